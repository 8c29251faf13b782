/*
 * An ActiveAndroid row in table "banks" that Gson can also fill from JSON. Only name, code and
 * position are table columns. The id and the four need flags come from JSON only and are not
 * stored. position is stored but has no JSON name.
 */
package cn.jalmetia.wfenxiao.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Table(id = "_id", name = "banks")
public class Bank extends Model implements Serializable {

	/**
	 * Not a column, so a Bank loaded from the table has bankId 0; the table's own key column is
	 * "_id".
	 */
	@SerializedName("id")
	private int bankId;

	@Column(name = "name")
	@SerializedName("name")
	private String bankname;

	@Column(name = "code", index = true)
	@SerializedName("code")
	private String bankcode;

	/**
	 * Indexed column with no JSON mapping, so it is set only through setIssort or by loading a row
	 * from the table.
	 */
	@Column(name = "position", index = true)
	private int issort;

	/**
	 * Ints read from JSON and not stored; the person and company variants are read through
	 * separate getters.
	 */
	@SerializedName("need_area_for_person")
	private int needAreaForPerson;
	@SerializedName("need_sub_bank_for_person")
	private int needSubBankForPerson;
	@SerializedName("need_area_for_comp")
	private int needAreaForComp;
	@SerializedName("need_sub_bank_for_comp")
	private int needSubBankForComp;

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getBankcode() {
		return bankcode;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public int getIssort() {
		return issort;
	}

	public void setIssort(int issort) {
		this.issort = issort;
	}

	public int getBankId() {
		return bankId;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public int getNeedAreaForPerson() {
		return needAreaForPerson;
	}

	public void setNeedAreaForPerson(int needAreaForPerson) {
		this.needAreaForPerson = needAreaForPerson;
	}

	public int getNeedSubBankForPerson() {
		return needSubBankForPerson;
	}

	public void setNeedSubBankForPerson(int needSubBankForPerson) {
		this.needSubBankForPerson = needSubBankForPerson;
	}

	public int getNeedAreaForComp() {
		return needAreaForComp;
	}

	public void setNeedAreaForComp(int needAreaForComp) {
		this.needAreaForComp = needAreaForComp;
	}

	public int getNeedSubBankForComp() {
		return needSubBankForComp;
	}

	public void setNeedSubBankForComp(int needSubBankForComp) {
		this.needSubBankForComp = needSubBankForComp;
	}
}
