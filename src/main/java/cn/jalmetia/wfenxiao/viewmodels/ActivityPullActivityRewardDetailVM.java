/*
 * Pages through the sub-shops newly added to a shop between the from and to bounds and fills the
 * list adapter with them. requestDate reloads from page 1 and replaces the adapter contents, while
 * loadmore appends the page named by the last cursor. Both use the returned next cursor to decide
 * whether more can be loaded. Loading, refresh and empty-view states come from BaseListViewVM.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.PullActivityRewardDetailActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class ActivityPullActivityRewardDetailVM extends BaseListViewVM {

    private int shopId;
    private String from;
    private String to;
    private ApiClient apiClient;
    private int page;
    /**
     * Page size sent with every request.
     */
    private final int COUNT = 15;
    private PullActivityRewardDetailActivity.Adapter adapter;

    public ActivityPullActivityRewardDetailVM(Context context, int shopId, String from, String to,String token) {
        super(context);
        adapter = new PullActivityRewardDetailActivity.Adapter(context);
        this.shopId = shopId;
        this.from = from;
        this.to = to;
        apiClient = new ApiClient(token);

    }

    @Override
    protected void requestDate() {
          // Restarting at page 1 discards any cursor left over from earlier load-more calls.
          page = 1;
        apiClient.shopApi().getNewlySubshopList(shopId, page, COUNT, from, to, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context,e.getErrorMessage());
                hideLoading();
                swipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                hideLoading();
                swipeRefreshComplate();
                setShops(shops);
                // A positive next cursor becomes the next page, e.g. cursor 2 makes loadmore ask
                // for page 2 with 15 items; zero or less turns load-more off.
                if (shops.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = (int) shops.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }

            }
        });
    }

    @Override
    protected void loadmore() {


        // Uses the page stored by the last successful response; page does not change on failure,
        // so a retry asks for the same page.
        apiClient.shopApi().getNewlySubshopList(shopId, page, COUNT, from, to, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context,e.getErrorMessage());
                listViewComplate();
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                addShops(shops);
                listViewComplate();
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
     * Clears before adding, so a refresh replaces the old rows, and shows or hides the empty view
     * depending on whether this first page has items.
     */
    private void setShops(CursoredList<Shop> shops) {
        adapter.clear();
        if (shops.isEmpty()) {
            showEmptyView();
        } else {
            adapter.addAll(shops);
            hideEmptyView();
        }
    }


    /**
     * Appends without touching the empty view.
     */
    private void addShops(CursoredList<Shop> shops) {
        adapter.addAll(shops);
    }

    public void setAdapter(PullActivityRewardDetailActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public PullActivityRewardDetailActivity.Adapter getAdapter() {
        return adapter;
    }
}
