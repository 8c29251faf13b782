/*
 * Holds a user's commission balances and bound payout accounts as parsed from JSON by Gson, and
 * checks a withdrawal request before it is sent. Amount getters turn a missing value into zero,
 * and some of them also round to two places. validateApply rebuilds the errors map, and
 * errorMessage then reads it, so errorMessage reflects only the latest validation or a map given
 * to setErrors. hasAlipay and hasBankCard decide whether validation passes the account check and
 * which label getAlipayInfo and getBankInfo build.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class Commission implements Serializable {

    @SerializedName("total")
    private BigDecimal total;

    @SerializedName("available")
    private BigDecimal available;
    @SerializedName("withdraw_limit")
    private BigDecimal withdrawLimit;
    @SerializedName("withdraw_total")
    private BigDecimal withdrawTotal;
    @SerializedName("available_total")
    private BigDecimal  availableTotal ;
    @SerializedName("available_frozen")
    private BigDecimal availableFrozen;
    @SerializedName("alipay")
    private Alipay alipay;
    @SerializedName("bank_card")
    private BankCard bankCard;
    @SerializedName("withdraw_fee")
    private BigDecimal withdrawFee;
    /**
     * Validation messages keyed by field, in the order the checks ran; null until validateApply or
     * setErrors sets it.
     */
    private Map<String,String> errors;

    public BigDecimal getTotal() {
        // Null becomes zero, then scale 2 with half-up rounding, so 12.345 reads as 12.35;
        // available, withdrawLimit, availableFrozen and withdrawFee come back unrounded.
        return (total == null ? new BigDecimal(0) : total).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getAvailable() {
        return available == null ? new BigDecimal(0) : available;
    }

    public void setAvailable(BigDecimal available) {
        this.available = available;
    }

    public BigDecimal getWithdrawLimit() {
        return withdrawLimit == null ? new BigDecimal(0) : withdrawLimit;
    }

    public void setWithdrawLimit(BigDecimal withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public BigDecimal getWithdrawTotal() {
        return (withdrawTotal == null ? new BigDecimal(0) : withdrawTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setWithdrawTotal(BigDecimal withdrawTotal) {
        this.withdrawTotal = withdrawTotal;
    }

    public BigDecimal getAvailableTotal() {
        return (availableTotal == null ? new BigDecimal(0) : availableTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setAvailableTotal(BigDecimal availableTotal) {
        this.availableTotal = availableTotal;
    }

    public BigDecimal getAvailableFrozen() {
        return availableFrozen == null ? new BigDecimal(0) : availableFrozen;
    }

    public void setAvailableFrozen(BigDecimal availableFrozen) {
        this.availableFrozen = availableFrozen;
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

    public BigDecimal getWithdrawFee() {
        return withdrawFee == null ? new BigDecimal(0) : withdrawFee;
    }

    public void setWithdrawFee(BigDecimal withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    public void setErrors(Map<String, String> errors) {
        this.errors = errors;
    }

    /**
     * Returns the first message in map order, which after validateApply is the earliest failed
     * check, so an account problem is shown before a limit or amount problem; null when nothing
     * failed.
     */
    public String errorMessage(){
        if(errors != null && !errors.isEmpty())
            return errors.entrySet().iterator().next().getValue();
        else
            return null;
    }

    public boolean validateApply(String amount, boolean isChecked) {
        // A fresh map on each call drops messages from earlier attempts, and LinkedHashMap keeps
        // the order the checks run in.
        errors = new LinkedHashMap<String,String>();
        // isChecked picks the payout route: true requires a bound Alipay account, false a bound
        // bank card.
        if(isChecked){
            if(!hasAlipay()) errors.put("alipay","请先绑定提现支付宝账户");
        }else{
            if(!hasBankCard()) errors.put("alipay","请先绑定提现银行卡账户");
        }
        // Both sides are truncated to whole units, so an available total of 99.99 against a limit
        // of 100 compares 99 < 100 and fails.
        if(getAvailableTotal().intValue() < getWithdrawLimit().intValue())
            errors.put("withdraw_limit","可提现金额不足"+getWithdrawLimit().intValue()+"元，无法提现");
        try {
            // Decimals are dropped, so "150.7" becomes 150; a non-numeric or null amount throws
            // here and lands in the catch, and the else-if chain records at most one amount
            // message.
            int value = new BigDecimal(amount).intValue();
            if(value <= 0){
                errors.put("amount", "提现金额不能是负数或零");
            }else if(value > getAvailableTotal().intValue()){
                errors.put("amount","提现金额超出可提现金额限制");
            }else if(getWithdrawLimit().intValue() > 0 && value % getWithdrawLimit().intValue() != 0){
                errors.put("amount", "提现金额必须是"+getWithdrawLimit().intValue()+"的整数倍");
            }
        } catch (Exception e) {
            errors.put("amount","提现金额必须是数字");
        }
        return errors.isEmpty();
    }

    /**
     * An Alipay account counts as bound only when it exists and has a non-empty name.
     */
    public boolean hasAlipay(){
        return alipay != null && !TextUtils.isEmpty(alipay.getName());
    }

    public String getAlipayInfo(){
        StringBuilder sb = new StringBuilder();
        if(hasAlipay()){
            return sb.append(alipay.getName()).append("  ").append(alipay.getAccount()).toString();
        }else{
            return sb.append("+ 添加支付宝帐号").toString();
        }
    }

    public boolean hasBankCard(){
        // A bank card counts as bound only when its id is nonzero.
        return bankCard != null && bankCard.getId() != 0;
    }

    public String getBankInfo(){
        StringBuilder sb = new StringBuilder();
        // Only the last four digits of the account number are shown, so "6222000011112222" shows
        // as 2222; a number of four or fewer digits is shown whole.
        if(hasBankCard()){
            String accountNumber = "";
            if(bankCard.getAccountNumber().length() <= 4){
                accountNumber =bankCard.getAccountNumber();
            }else{
                accountNumber = bankCard.getAccountNumber().substring(bankCard.getAccountNumber().length() - 4);
            }
            return sb.append(bankCard.getAccountName()).append("  ")
                    .append(bankCard.getBankName()).append("  ").append("尾号:").append(accountNumber).toString();
        }else{
            return sb.append("+ 添加银行卡帐号").toString();
        }
    }
}
