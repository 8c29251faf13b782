/*
 * Shows the branch-growth results of one pull activity: a reward summary line and a paged list of
 * newly added sub-shops for a shop and a from/to range. Callers set the activity with
 * setPullActivity and the range with setFromAndTo before requestDate runs, because both requests
 * read those fields. requestDate sends the reward request and the first-page shop request
 * together, and the shop response replaces the adapter contents. loadmore then appends later
 * pages, using the cursor stored in page. Reward data and the empty/non-empty state are also
 * passed back to the hosting screen through the Listenner the context implements.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.PullActivity;
import cn.jalmetia.wfenxiao.models.PullActivityReward;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.PullActivitiyRewardListActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class ActivityPullActivityRewardListVM extends BaseListViewVM {

    /**
     * Page size sent with every sub-shop list request, for both the first page and later pages.
     */
    private final int COUNT = 15;
    /**
     * Cursor for the next sub-shop page: requestDate sets it to 1, and each response with a
     * positive next cursor overwrites it; loadmore does nothing while it is 0 or below.
     */
    private int page;
    private ApiClient apiClient;
    private int shopId;

    private PullActivitiyRewardListActivity.PullactivityRewardAdapter adapter;

    private PullActivity pullActivity;

    private String tip;

    private String from, to;

    private Listenner listenner;

    private final int TYPE = 1;

    public ActivityPullActivityRewardListVM(Context context, int shopId, String token) {
        super(context);
        apiClient = new ApiClient(token);
        // The context must implement Listenner, or this cast throws ClassCastException when the
        // view model is built.
        this.listenner = (Listenner) context;
        this.shopId = shopId;
        this.adapter = new PullActivitiyRewardListActivity.PullactivityRewardAdapter(context);
        setEmptyImg(R.mipmap.empty_recent_subshops);
        setEmptyText(context.getString(R.string.noRecentSubshops));

    }

    @Bindable
    public PullActivity getPullActivity() {
        return pullActivity;
    }

    public void setPullActivity(PullActivity pullActivity) {
        this.pullActivity = pullActivity;
        notifyPropertyChanged(BR.pullActivity);
    }

    /**
     * Replaces the shop id given to the constructor as well as the range; the new values take
     * effect on the next requestDate or loadmore.
     */
    public void setFromAndTo(int shopId, String from, String to) {
        this.from = from;
        this.to = to;
        this.shopId = shopId;
    }

    public void setAdapter(PullActivitiyRewardListActivity.PullactivityRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void loadmore() {
        // page stays 0 until requestDate has run, so a load-more before the first refresh sends no
        // request.
        if (page > 0) {
            apiClient.shopApi().getNewlySubshopList(shopId, page, COUNT, from, to, new ApiCallback<CursoredList<Shop>>() {
                @Override
                public void failure(ApiError apiError) {
                    ErrorEnums errorEnums = ErrorEnums.getError(apiError.getError());
                    ToastUtil.showToast(context, errorEnums.getErrorMessage());
                    listViewComplate();
                }

                @Override
                public void success(CursoredList<Shop> shops, Response response) {
                    addShops(shops);
                    listViewComplate();
                    // The cursor is stored before it is checked, so a response with a next cursor
                    // of 0 sets page to 0, and any later loadmore call sends nothing.
                    page = (int) shops.getNextCursor();
                    if (shops.getNextCursor() > 0) {
                        setListViewCanLoadmore(true);
                    } else {
                        setListViewCanLoadmore(false);
                    }
                }
            });
        }
    }

    @Override
    protected void requestDate() {

        // Reads pullActivity.getId(), so setPullActivity must have been called first or this
        // throws NullPointerException; this request is independent of the list request below and
        // may finish in either order.
        apiClient.pullActivityApi().getReward(pullActivity.getId(), shopId, from, to, new ApiCallback<PullActivityReward>() {
            @Override
            public void failure(ApiError apiError) {

            }

            @Override
            public void success(PullActivityReward pullActivityReward, Response response) {
                // Nothing is sent to the listener and the tip keeps its previous value unless at
                // least one new sub-shop was added.
                if (pullActivityReward != null && pullActivityReward.getNewSubshopsCount() > 0) {
                    if (listenner != null) {
                        listenner.setPullActivityReward(pullActivityReward);
                    }
                    // Builds the tip from the new sub-shop count plus one of three clauses: the
                    // prize name when a prize with a non-zero id is present, else the valid-branch
                    // count when it is above 0, else a no-valid-branch clause. For example, 3 new
                    // and 2 valid with a prize named X gives the count 3, then 2 valid branches
                    // earning one X, then the closing phrase.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("新增").append(pullActivityReward.getNewSubshopsCount()).append("个分店,");
                    if (pullActivityReward.getPrize() != null && pullActivityReward.getPrize().getId() != 0) {
                        stringBuilder.append(pullActivityReward.getValidSubshopsCount() + "个下级分店满足要求，可获赠1个");
                        stringBuilder.append(pullActivityReward.getPrize().getName()).append("!");
                    } else if (pullActivityReward.getValidSubshopsCount() > 0) {
                        stringBuilder.append(pullActivityReward.getValidSubshopsCount() + "个下级分店满足要求，很遗憾没有获得赠品，");
                    } else {
                        stringBuilder.append("暂无下级店满足要求，很遗憾没有获得赠品，");
                    }
                    stringBuilder.append("继续加油哦！");
                    setTip(stringBuilder.toString());
                }
            }
        });
        // Resets the cursor so a refresh always starts again from the first page.
        page = 1;
        apiClient.shopApi().getNewlySubshopList(shopId, page, COUNT, from, to, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums errorEnums = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, errorEnums.getErrorMessage());
                hideLoading();
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {

                hideLoading();
                setShops(shops);
                if (shops.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = (int) shops.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }
            }
        });

    }

    /**
     * Clears before adding so a refresh replaces the list instead of appending; on an empty result
     * only the empty view is shown and showRootView is not called.
     */
    private void setShops(CursoredList<Shop> shops) {
        adapter.clear();
        if (shops.isEmpty()) {
            showEmptyView();
        } else {
            if (listenner != null) {
                listenner.showRootView();
            }
            adapter.addAll(shops);
            hideEmptyView();
        }
    }

    /**
     * Appends a further page to what setShops put in; nothing is cleared, so each page must be
     * requested only once.
     */
    private void addShops(CursoredList<Shop> shops) {
        adapter.addAll(shops);
    }

    @Override
    public PullActivitiyRewardListActivity.PullactivityRewardAdapter getAdapter() {
        return adapter;
    }

    public void setTip(String tip) {
        this.tip = tip;
        notifyPropertyChanged(BR.tip);
    }

    @Bindable
    public String getTip() {
        return tip;
    }

    public interface Listenner {

        void setPullActivityReward(PullActivityReward pullActivityReward);

        void showRootView();

    }
}
