/*
 * Loads the shop's current pull activity and exposes it for data binding, along with its prize
 * list through a recycler adapter. fetchData shows the loading state, requests the activity with
 * the stored token and shop id, and then either fills the content or switches to an empty or
 * no-network view. The adapter must be given through setAdapter before a response with an activity
 * arrives.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.ItemPullActivitiesRecyclerAdapter;
import cn.jalmetia.wfenxiao.models.PullActivity;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;

import retrofit.client.Response;

public class ActivityPullVM extends BaseViewModel {

    /**
     * Turned on only when an activity with a positive id is received; it is never set back to
     * false here.
     */
    public  ObservableBoolean setContent = new ObservableBoolean(false);

    private PullActivity pullActivity;

    private ItemPullActivitiesRecyclerAdapter adapter;

    private ApiClient apiClient;

    private String accessToken;

    private int shopId;

    private ApiError apiError;

    /**
     * Leaves the token null and the shop id 0; fetchData still builds a client and sends the
     * request with these values.
     */
    public ActivityPullVM() {

    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public ActivityPullVM(String accessToken, int shopId) {
        this.accessToken = accessToken;
        this.shopId = shopId;
    }

    @Bindable
    public PullActivity getPullActivity() {
        return pullActivity;
    }

    public void setPullActivity(PullActivity pullActivity) {
        this.pullActivity = pullActivity;
        // notifyChange refreshes every bound property, not just the activity, so setContent-driven
        // and other bindings are re-read too.
        notifyChange();
    }

    public ItemPullActivitiesRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemPullActivitiesRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public void fetchData() {
        showLoading();
        // A new client is built on every call from the token passed to the constructor.
        apiClient = new ApiClient(accessToken);
        apiClient.pullActivityApi().getCurrent(shopId, new ApiCallback<PullActivity>() {
            @Override
            public void failure(ApiError apiError) {
                hideLoading();
                setApiError(apiError);
                LogUtil.i("dev","apiError==");
                showNoInternetView();
            }

            @Override
            public void success(PullActivity pullActivity, Response response) {
                hideLoading();
                // An id of 0 or less means no activity is running, and the empty view is
                // configured and shown instead of the content.
                if (pullActivity.getId() > 0) {
                    setContent.set(true);
                    setPullActivity(pullActivity);
                    // Throws NullPointerException here if setAdapter was never called.
                    adapter.setPullActivityPrizeList(pullActivity.getPrizes());
                    adapter.notifyDataSetChanged();
                } else {
                    setEmptyImg(R.mipmap.no_timeline);
                    setEmptyText("亲 目前还没有进行中的活动哦");
                    showEmptyView();
                }
            }
        });
    }
}
