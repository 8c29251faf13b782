/*
 * Holds one withdrawal record that Gson fills from the JSON keys in the SerializedName
 * annotations, and turns its raw fields into display text. The money getters replace null with
 * zero and round to two decimal places. The text getters build on them: the state code picks a
 * status label and decides whether the amount and fee get a leading minus sign. The type field
 * decides whether the account name and number come from the Alipay object or the bank card object.
 * The masked text variants pass those values through StringUtil.startXing.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Withdraw implements Serializable{
    @SerializedName("type")
    private int type;//支付方式 1支付宝 其他银行卡
    @SerializedName("alipay")
    private Alipay alipay;
    @SerializedName("bank_card")
    private BankCard bankCard;
    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("amount")
    private BigDecimal amount;//提现金额
    /**
     * The text getters read this code as follows: 0 and 2 are under review, 1 is success, and 3
     * and 8 are failure. Any other code makes those getters return an empty string.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("created_at")
    private Date createAt;
    @SerializedName("commission")
    Commission commission;
    @SerializedName("withdraw_type")
    private int withdrawType;//提现方式
    @SerializedName("withdraw_charge")
    private BigDecimal withdrawCharge;//提现手续费
    @SerializedName("state_desc")
    private String stateDesc;//状态原因

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Alipay getAlipay() {
        return alipay;
    }

    public void setAlipay(Alipay alipay) {
        this.alipay = alipay;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getAmount() {
        // Null becomes zero, so callers never receive null. setScale(2, HALF_UP) then gives two
        // decimals: 12.345 becomes 12.35, and null becomes 0.00.
        BigDecimal value = (this.amount == null ? new BigDecimal(0) : this.amount);//避免显示NULL
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Commission getCommission() {
        return commission;
    }

    public void setCommission(Commission commission) {
        this.commission = commission;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public BigDecimal getWithdrawCharge() {
        // Uses the same null-to-zero and two-place rounding as getAmount, so a missing fee shows
        // as 0.00.
        BigDecimal value = (this.withdrawCharge == null ? new BigDecimal(0) : this.withdrawCharge);//避免显示NULL
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setWithdrawCharge(BigDecimal withdrawCharge) {
        this.withdrawCharge = withdrawCharge;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getCreateDateText() {
        // Renders the creation time as year-month-day followed by hours:minutes:seconds on a
        // 24-hour clock (HH).
        return TimeUtil.formatTime(this.createAt, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取提现账号名
     * @return 提现账号名
     */
    public String getAccountName() {
       // Type 1 reads the Alipay object and every other type reads the bank card. The object that
       // matches the type must be non-null, or this throws NullPointerException.
       return this.type == 1 ? this.alipay.getName() : this.bankCard.getAccountName();
    }

    /**
     * 获取提现账号号码
     * @return 提现账号号码
     */
    public String getAccountNum() {
       // Uses the same type switch as getAccountName and returns either the Alipay account or the
       // bank card number.
       return this.type == 1 ? this.alipay.getAccount() : this.bankCard.getAccountNumber();
    }

    /**
     * 提现状态说明
     * @return 提现状态说明
     */
    public String getWithdrawState() {
        String stateStr = "";
        // Codes 0 and 2 share the under-review label, and codes 3 and 8 share the failure label.
        // Codes outside 0–3 and 8 leave the empty string.
        switch (state) {
            case 0:
            case 2:
                stateStr = "审核中";
                break;
            case 1:
                stateStr = "提现成功";
                break;
            case 3:
            case 8:
                stateStr = "提现失败";
                break;
        }
        return stateStr;
    }

    /**
     * 获取提现总金额描述
     * @return 获取提现总金额描述
     */
    public String getAmountText() {
        String amountStr = "";
        // Pending and successful withdrawals (states 0, 1, 2) show the amount as money out with a
        // minus sign, so 100 becomes -100.00. Failed ones (states 3, 8) show it unsigned, and
        // other codes give an empty string.
        switch (state) {
            case 0:
            case 1:
            case 2:
                amountStr = "-" + this.getAmount().toString();
                break;
            case 3:
            case 8:
                amountStr = this.getAmount().toString();
                break;
        }
        return amountStr;
    }

    /**
     * 获取提现手续费描述
     * @return  提现手续费描述
     */
    public String getFeeText() {
        String feeStr = "";
        // Mirrors getAmountText for the fee: a 2.5 charge reads -2.50 in state 1 and 2.50 in state
        // 3.
        switch (state) {
            case 0:
            case 1:
            case 2:
                feeStr = "-" + this.getWithdrawCharge().toString();
                break;
            case 3:
            case 8:
                feeStr = this.getWithdrawCharge().toString();
                break;
        }
        return feeStr;
    }

    /**
     * 获取名字描述
     * @return 获取名字描述
     */
    public String getAccountNameText() {
        // Calls the same StringUtil.startXing helper as getAccountNumText, passing 1 where that
        // method passes 4.
        return StringUtil.startXing(this.getAccountName(), 1);
    }

    /**
     * 获取号码描述
     * @return 号码描述
     */
    public String getAccountNumText() {
        return StringUtil.startXing(this.getAccountNum(), 4);
    }
}
