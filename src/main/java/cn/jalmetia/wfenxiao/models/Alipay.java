/*
 * Holds a payout account number and holder name that Gson maps from JSON. validate records a
 * message for each missing field, errorMessage returns the first one recorded, and hasAlipay is
 * true when either field is non-empty.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Alipay implements Serializable {
	@SerializedName("account")
	private String account;
	@SerializedName("name")
	private String name;

	private Map<String, String> errors;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String errorMessage() {
		if (errors != null && !errors.isEmpty()) {
			return errors.entrySet().iterator().next().getValue();
		}
		return null;
	}

	public boolean validate() {
		errors = new LinkedHashMap<String, String>();
		// Both checks run, so a form missing both fields records two errors; errorMessage still
		// returns the account message first.
		if (StringUtil.isEmpty(getAccount())) {
			errors.put("alipay", "请输入支付宝账户名");
		}
		if (StringUtil.isEmpty(getName())) {
			errors.put("alipay_name", "请输入用户姓名");
		}
		return errors.isEmpty();
	}

	public boolean hasAlipay() {
		return !(TextUtils.isEmpty(getName()) && TextUtils.isEmpty(getAccount()));
	}

	public String getAlipayInfo() {
		return getName() + "  " + getAccount();
	}
}
