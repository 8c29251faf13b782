/*
 * Shows the step history of one refund as a list that arrives complete in a single request.
 * requestDate fetches all steps for the refund id and replaces the adapter contents, so paging is
 * switched off and loadmore does nothing.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.adapters.RefundProcessAdapter;
import cn.jalmetia.wfenxiao.models.RefundProcess;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.util.List;

import retrofit.client.Response;

public class ActivityRefundProcessVM extends BaseListViewVM {

    private RefundProcessAdapter adapter;
    private int refundId;
    /**
     * Kept here for the error toast in the request callback.
     */
    private Context context;
    private ApiClient apiClient;

    public ActivityRefundProcessVM(Context context, int refundId) {
        super(context);
        this.context = context;
        this.refundId = refundId;
        // The context must be the App instance, or this cast throws ClassCastException; the token
        // is read once, when the view model is built.
        this.apiClient = new ApiClient(((App) context).getAccessToken());
        this.adapter = new RefundProcessAdapter(context);
    }

    @Override
    public RefundProcessAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RefundProcessAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void requestDate() {
        apiClient.orderApi().getRefundProcess(refundId, new ApiCallback<List<RefundProcess>>() {
            @Override
            public void failure(ApiError apiError) {
                // Both outcomes end the pull-to-refresh and loading states and turn off load-more,
                // because the whole history comes back in one response.
                swipeRefreshComplate();
                hideLoading();
                setListViewCanLoadmore(false);
                ErrorEnums errorEnums = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, errorEnums.getErrorMessage());
            }

            @Override
            public void success(List<RefundProcess> refundProcesses, Response response) {
                swipeRefreshComplate();
                hideLoading();
                setListViewCanLoadmore(false);
                setDate(refundProcesses);
            }
        });
    }


    @Override
    protected void loadmore() {

    }

    /**
     * Clears before adding, so each refresh replaces the shown steps instead of appending
     * duplicates.
     */
    public void setDate(List<RefundProcess> refundProcesses) {
        adapter.clear();
        adapter.addAll(refundProcesses);
    }
}
