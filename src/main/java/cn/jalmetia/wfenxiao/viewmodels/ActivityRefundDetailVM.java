/*
 * Turns a Refund's raw codes into display strings for a refund detail screen. Each getter reads
 * the wrapped refund directly, so it must be non-null before binding.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.models.RefundReason;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

public class ActivityRefundDetailVM extends BaseObservable {

    private Refund refund;

    public ObservableBoolean refundComplate = new ObservableBoolean();

    public ActivityRefundDetailVM(Refund refund) {
        this.refund = refund;
    }

    public Refund getRefund() {
        return refund;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    public String getRefundType() {
        // A refund-good code of 0 shows "否" (no), and any other value shows "是" (yes).
        return refund.getRefundGood() == 0 ? "否" : "是";
    }

    public String getReason() {
        return RefundReason.getReason(refund.getReason()).getReason();
    }

    public String getAmount() {
        return refund.getAmount().toString();
    }

    public String getRefundAccount() {
        // Account type 1 shows the Alipay label, and every other type shows the bank card label;
        // the two getters below make the same split.
        return refund.getAccountType() == 1 ? "支付宝" : "银行卡";
    }

    public String getAccountNum() {
        return refund.getAccountType() == 1 ? refund.getAlipayAccount() : refund.getBankNumber();
    }

    public String getAccountName() {
        // For bank accounts this shows the account holder field, which pairs with the alipay name.
        return refund.getAccountType() == 1 ? refund.getAlipayName() : refund.getBankAccount();
    }

    public String getCreateAt() {
        return TimeUtil.formatTime(refund.getCreateAt(), "yyyy-MM-dd HH:mm:ss");
    }


}
