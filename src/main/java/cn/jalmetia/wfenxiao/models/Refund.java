/*
 * Holds a refund request: its amount, its reason code, its state, its payout account (Alipay or
 * bank card) and its timestamps, mapped from JSON. getStateValue and getStateText map the state
 * code to a short label and to a longer message, and getRefundReason resolves the reason code
 * through RefundReason. validate checks the form before submission and records messages in an
 * ordered errors map. errorMessage then returns the first message recorded.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class Refund implements Serializable {
    @SerializedName("id")
    private int id;       // 申请退款id
    @SerializedName("amount")
    private BigDecimal amount;       // 需要返回付款金额（元）
    /**
     * Numeric reason code; 0 means none was chosen, and validate rejects that.
     */
    @SerializedName("reason")
    private int reason;       // 退款原因
    @SerializedName("state")
    private int state;
    /**
     * 1 when goods are returned and 0 when not; the boolean setter below converts to this form.
     */
    @SerializedName("return_good")
    private int refundGood;       // 是否退货 1 或 0
    @SerializedName("contain_freight")
    private int containFreight;       // 是否包含运费 1 或 0
    @SerializedName("account_type")
    private int accountType;
    @SerializedName("alipay_account")
    private String alipayAccount;
    @SerializedName("alipay_name")
    private String alipayName;
    @SerializedName("bank_account")
    private String bankAccount;       // 银行卡账户
    @SerializedName("bank_name")
    private String bankName;          // 开户银行
    @SerializedName("bank_number")
    private String bankNumber;        // 银行卡号
    @SerializedName("商家联系电话")
    private String cellphone;         // 商家联系电话
    @SerializedName("refuse_reason")
    private String refuseReason;

    @SerializedName("last_refused_at")
    private Date lastRefusedAt;         //拒绝时间
    @SerializedName("created_at")
    private Date createAt;
    @SerializedName("refund_num")
    private String refundNum;

    @SerializedName("serial_num")
    private String serialNum;

    /**
     * Payout account codes; validate tests accountType against these values, 1 and 2, written as
     * literals.
     */
    public final static int AliPayType =1;
    public final static int BankCardType=2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getRefundGood() {
        return refundGood;
    }

    public void setRefundGood(int refundGood) {
        this.refundGood = refundGood;
    }
    public void setRefundGood(boolean refundGood) {
        // true is stored as 1 and false as 0.
        this.refundGood = refundGood?1:0;
    }

    public int getContainFreight() {
        return containFreight;
    }

    public void setContainFreight(int containFreight) {
        this.containFreight = containFreight;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public Date getLastRefusedAt() {
        return lastRefusedAt;
    }

    public void setLastRefusedAt(Date lastRefusedAt) {
        this.lastRefusedAt = lastRefusedAt;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAlipayName() {
        return alipayName == null ?"":alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount == null ?"":alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getBankAccount() {
        return bankAccount == null ?"":bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName == null ?"":bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber == null ?"":bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * States 0, 1, 2 and 4 get labels; any other code returns "".
     */
    public String getStateValue() {
        String stateValue="";
        switch (state){
            case 0:
                stateValue ="默认";
                break;
            case 1:
                stateValue ="成功";
                break;
            case 2:
                stateValue ="拒绝";
                break;
            case 4:
                stateValue ="处理中";
                break;
        }
        return stateValue;
    }

    /**
     * Same codes as getStateValue, but returns the message shown to the buyer; state 0 and unknown
     * codes both give "".
     */
    public String getStateText() {
        String stateValue="";
        switch (state){
            case 0:
                stateValue ="";
                break;
            case 1:
                stateValue ="商家同意退款，请与卖家联系。";
                break;
            case 2:
                stateValue ="商家拒绝退款";
                break;
            case 4:
                stateValue ="买家申请退款，等待商家处理";
                break;
        }
        return stateValue;
    }

    public String getRefundReason() {
        // Unknown reason codes fall back to REASON10.
        return RefundReason.getReason(reason).getReason();
    }

    /**
     * Insertion-ordered map from field key to message, filled by the validate methods, so the
     * first problem found stays first.
     */
    LinkedHashMap<String, String> errors;

    public String errorMessage() {
        // Returns the message of the earliest entry, or null when no validation ran or nothing
        // failed.
        return (null != errors && !errors.isEmpty()) ? errors.entrySet().iterator().next().getValue() : null;
    }

    public boolean validate() {
         // Reusing and clearing the map means messages from an earlier run do not leak into this
         // one.
         if(null ==  errors ) {
            errors = new LinkedHashMap<String, String>();
        }else{
             errors.clear();
         }
        boolean flag = true;
        // A missing reason is reported on its own: after the put the map is not empty, so false is
        // returned and the account is not checked.
        if(0==reason){
            errors.put("refuseReason","请选择退款原因");
            flag =  errors.isEmpty();
        }else{
            // Only account types 1 and 2 are checked; any other type passes as valid.
            if(accountType==1)  //支付宝
                flag =valideAliPayInfo();
            else if(accountType==2) //银行卡
                flag = valideBankCardInfo();
        }
        return flag;
    }

    /**
     * Clears the map itself, so calling it directly also starts from no messages.
     */
    public boolean valideAliPayInfo(){
        if(null ==  errors ) {
            errors = new LinkedHashMap<String, String>();
        }else{
            errors.clear();
        }
        boolean flag = true;

        // Stops at the first empty field, so at most one message is recorded: the account first,
        // then the name.
        if (TextUtils.isEmpty(alipayAccount)) {
            flag = false;
            errors.put("alipayAccount", "请添加支付宝账号");
        } else if (TextUtils.isEmpty(alipayName)) {
            flag = false;
            errors.put("alipayName", "请添加支付宝账户姓名");
        }
        return  flag;
    }

    /**
     * This method does not clear the map, so leftover entries stay when it is called on its own.
     * Through validate, the map has already been cleared.
     */
    public boolean valideBankCardInfo(){
        if(null ==  errors ) {
            errors = new LinkedHashMap<String, String>();
        }
        boolean flag = true;
        // Checks account, bank and card number in that order and records only the first that is
        // missing. Each message is stored under the key "bankAccount".
        if (TextUtils.isEmpty(bankAccount)) {
            flag = false;
            errors.put("bankAccount", "请添加银行卡账户");
        } else if (TextUtils.isEmpty(bankName)) {
            flag = false;
            errors.put("bankAccount", "请添加银行卡开户银行");
        }else if (TextUtils.isEmpty(bankNumber)) {
            flag = false;
            errors.put("bankAccount", "请添加银行卡号");
        }
        return  flag  ;
    }
}
