/*
 * Holds a bank card: fields mapped from JSON by Gson, plus two fields kept only on the client. The
 * form fills the card through its setters and setHasSubBank. validate then checks the required
 * fields in a fixed order and records at most one error, and errorMessage reads that error back.
 * getBankCardInfo builds a one-line summary from the holder name, bank name and card number.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bank card for withdrawals or refunds. hasSubBank is set locally when the chosen bank needs the
 * province, city and sub-bank; the errors map holds the outcome of the last validate call.
 */
public class BankCard implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_code")
    private String bankCode;
    @SerializedName("province_code")
    private String provinceCode;
    @SerializedName("province_name")
    private String provinceName;
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("sub_bank_name")
    private String subBankName;

    /**
     * Has no SerializedName, so Gson handles it under its field name. Its only effect here is to
     * make validate also require the province, the city and the sub-bank.
     */
    private boolean hasSubBank;

    /**
     * Null until validate first runs. After that it holds either nothing or exactly one entry, the
     * first rule that failed.
     */
    private Map<String, String> errors;

    public int getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setHasSubBank(boolean hasSubBank) {
        this.hasSubBank = hasSubBank;
    }

    /**
     * Same text as Commission.getBankInfo: holder, bank and the last four digits, e.g.
     * "张三  工商银行  尾号:1234".
     */
    public String getBankCardInfo() {
        String number = accountNumber == null ? "" : accountNumber;
        // Keeps only the last four digits, so "6222021234567890" gives "7890". A number of four
        // digits or fewer is shown whole, and a null number is treated as empty.
        String last = number.length() <= 4 ? number : number.substring(number.length() - 4);
        return accountName + "  " + bankName + "  尾号:" + last;
    }

    /**
     * Returns null if validate has not run yet or if the last validate passed.
     */
    public String errorMessage() {
        if (errors != null && !errors.isEmpty()) {
            // Since validate stores at most one entry, this first entry is the only message.
            return errors.entrySet().iterator().next().getValue();
        }
        return null;
    }

    /**
     * Stops at the first missing field: bank, holder, number, then province, city and sub-bank
     * when the bank needs them.
     */
    public boolean validate() {
        // A new map on each call, so no error left over from an earlier call can remain.
        errors = new LinkedHashMap<String, String>();
        if (StringUtil.isEmpty(bankName)) {
            errors.put("bank_name", "请选择开户银行");
        } else if (StringUtil.isEmpty(accountName)) {
            errors.put("account_name", "请输入开户人姓名");
        } else if (StringUtil.isEmpty(accountNumber)) {
            errors.put("account_number", "请输入银行卡号");
        } else if (hasSubBank && StringUtil.isEmpty(provinceCode)) {
            errors.put("province", "请选择开户省份");
        } else if (hasSubBank && StringUtil.isEmpty(cityCode)) {
            errors.put("city", "请选择开户城市");
        } else if (hasSubBank && StringUtil.isEmpty(subBankName)) {
            errors.put("sub_bank_name", "请输入开户支行");
        }
        return errors.isEmpty();
    }
}
