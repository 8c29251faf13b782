/*
 * Collects the fields of a refund request, such as reason, whether goods are returned, freight,
 * amount and payout account, into one Refund object. It then submits that object either as a new
 * refund for an order or as an edit of an existing refund. The screen fills the object through the
 * setters, and edit or commit validate it locally before any network call. Progress, errors and
 * results are reported through RefundEditListenner, which also supplies the access token.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.models.RefundReason;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;

import java.math.BigDecimal;

import retrofit.client.Response;

public class ActivityRefundEditVM extends BaseObservable {

    private RefundEditListenner listenner;

    private Refund refund;

    private ApiClient apiClient;

    private int orderId;

    /**
     * Starts with no goods returned and account type 1 (Alipay); the amount argument is not stored
     * here, so setAmount must be used to fill it.
     */
    public ActivityRefundEditVM(RefundEditListenner listenner, int orderId, BigDecimal amount) {
        this.listenner = listenner;
        this.orderId = orderId;
        apiClient = new ApiClient(listenner.getToken());
        refund = new Refund();
        refund.setRefundGood(false);
        refund.setAccountType(1);
    }

    @Bindable
    public Refund getRefund() {
        return refund;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    public void setReturnGood(boolean returnGood) {
        // Stores the flag as 1 for true and 0 for false, the encoding the detail screen reads
        // back.
        refund.setRefundGood(returnGood ? 1 : 0);
    }

    public void setAliPay(Alipay alipay) {
        refund.setAlipayAccount(alipay.getAccount());
        refund.setAlipayName(alipay.getName());
    }

    /**
     * Card details and Alipay details are kept side by side in the refund; only the account type
     * chooses which one applies, and both sets are sent in the request.
     */
    public void setBankCad(BankCard bankCard) {
        refund.setBankName(bankCard.getBankName());
        refund.setBankAccount(bankCard.getAccountName());
        refund.setBankNumber(bankCard.getAccountNumber());
    }

    /**
     * Type 2 selects the bank card and type 1 selects Alipay; switching does not erase the other
     * account's fields.
     */
    public void checkBankCard() {
        refund.setAccountType(2);
    }

    public void checkAlipay() {
        refund.setAccountType(1);
    }

    public void setReason(RefundReason reason) {
        refund.setReason(reason.getReasonCode());
    }

    public void setContainFreight(int containFreight) {
        refund.setContainFreight(containFreight);
    }

    public void setAmount(BigDecimal amount) {
        refund.setAmount(amount);
    }

    public void edit() {
        // A failed local validation shows the refund's own error message and sends nothing, so the
        // progress bar is never shown for invalid input.
        if (refund.validate()) {
            listenner.showProgressBar();
            // Edits by refund id, so the refund must have been given through setRefund with an
            // existing id; commit uses the constructor's order id instead.
            apiClient.orderApi().editRefund(refund.getId(), refund.getReason(), refund.getRefundGood(), refund.getContainFreight(), refund.getAccountType(), refund.getAlipayName(), refund.getAlipayAccount(), refund.getBankAccount(), refund.getBankName(), refund.getBankNumber(), new ApiCallback<Refund>() {
                @Override
                public void failure(ApiError apiError) {
                    // Server error codes are mapped to a user message, and the progress bar is
                    // hidden on both outcomes.
                    ErrorEnums error = ErrorEnums.getError(apiError.getError());
                    listenner.showToast(error.getErrorMessage());
                    listenner.hideProgressBar();
                }

                @Override
                public void success(Refund refund, Response response) {
                    listenner.hideProgressBar();
                    listenner.editSuccess(refund);
                }
            });
        } else {
            listenner.showToast(refund.errorMessage());
        }
    }

    public void commit() {
        if (refund.validate()) {
            listenner.showProgressBar();
            apiClient.orderApi().createRefund(orderId, refund.getReason(), refund.getRefundGood(), refund.getContainFreight(), refund.getAccountType(), refund.getAlipayName(), refund.getAlipayAccount(), refund.getBankAccount(), refund.getBankName(), refund.getBankNumber(), new ApiCallback<Refund>() {
                @Override
                public void failure(ApiError apiError) {
                    ErrorEnums error = ErrorEnums.getError(apiError.getError());
                    listenner.showToast(error.getErrorMessage());
                    listenner.hideProgressBar();
                }

                @Override
                public void success(Refund refund, Response response) {
                    listenner.hideProgressBar();
                    listenner.commitSuccess(refund);
                }
            });
        } else {
            listenner.showToast(refund.errorMessage());
        }
    }

    /**
     * Returns an empty string when no refund is set; otherwise it joins holder, bank name and the
     * card number's last four digits, so 6222021234567890 gives 7890, and a number of four or
     * fewer digits is shown whole.
     */
    public String getBankCardInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        String bankCardinfo = "";
        if (refund != null) {
            String bankNumLast;
            if (refund.getBankNumber().length() <= 4) {
                bankNumLast = refund.getBankNumber();
            } else {
                bankNumLast = refund.getBankNumber().substring(refund.getBankNumber().length() - 4);
            }
            bankCardinfo = stringBuilder.append(refund.getBankAccount()).append("  ").append(refund.getBankName()).append("  尾号:").append(bankNumLast).toString();
        }

        return bankCardinfo;
    }

    public interface RefundEditListenner extends BaseView {

        void editSuccess(Refund refund);

        void commitSuccess(Refund refund);

    }
}
