/*
 * Loads a paged list of sub-shops for one shop into a SubShopAdapter, and drives the list's
 * loading, refresh, empty and load-more states through hooks in the base class. requestDate
 * restarts at page 1 and replaces the adapter's rows, while loadmore asks for the stored page and
 * appends to them. Both read the next cursor from the reply: a positive cursor becomes the next
 * page and keeps load-more on, and any other value turns load-more off. An optional listener
 * receives the total count after each full reload.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.fragment.SubShopFragment;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class FragmentSubShopVM extends BaseListViewVM {

    /**
     * Sent unchanged as the parent argument on every sub-shop request.
     */
    private static final int PARENTID = 0;
    /**
     * Page size for both reload and load-more requests.
     */
    private static final int COUNT = 15;
    /**
     * Page for the next request. It is reset to 1 on each reload and then replaced by the server's
     * next cursor instead of being incremented here.
     */
    private int page = 1;
    private int shopId;
    private Context context;
    private ApiClient apiClient;
    private SubShopFragment.SubShopAdapter adapter;
    private int type;
    private Listenner listenner;

    /**
     * The adapter is given the shop id before any data arrives. The token goes into one ApiClient
     * that every request of this view model reuses.
     */
    public FragmentSubShopVM(Context context, String token, int shopId, int type) {
        super(context);
        this.context = context;
        this.adapter = new SubShopFragment.SubShopAdapter(context);
        adapter.setCurrentShopId(shopId);
        apiClient = new ApiClient(token);
        this.shopId = shopId;
        this.type = type;
    }

    public void setListenner(FragmentSubShopVM.Listenner listenner) {
        this.listenner = listenner;
    }

    @Override
    protected void requestDate() {
        // Resetting here makes a refresh fetch the first page, whatever page load-more had
        // reached.
        page = 1;
        apiClient.shopApi().getSubshopsList(shopId, page, COUNT, type, PARENTID, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                hideLoading();
                swipeRefreshComplate();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                hideLoading();
                swipeRefreshComplate();
                setShops(shops);
                // For example, a next cursor of 2 stores page 2 for the next loadmore, and a
                // cursor of 0 or less ends paging. The long cursor is narrowed to int.
                if (shops.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = (int) shops.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }
                // The listener is optional, and the total is reported only on a full reload, not
                // on load-more.
                if (listenner != null) {
                    listenner.setTotalNum(shops.getTotalNumber());
                }
            }
        });
    }

    @Override
    protected void loadmore() {
        apiClient.shopApi().getSubshopsList(shopId, page, COUNT, type, PARENTID, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
                // listViewComplate also runs on failure so the load-more indicator ends. page is
                // left as it was, so the next loadmore asks for the same page again.
                listViewComplate();
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                // The empty view is not re-checked when appending; only setShops decides it.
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
     * Clearing first makes a reload replace the list rather than extend it. An empty reply shows
     * the empty view instead of rows.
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

    private void addShops(CursoredList<Shop> shops) {
        adapter.addAll(shops);
    }

    public SubShopFragment.SubShopAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replacing the adapter neither resets page nor reloads, and later replies fill the new
     * adapter.
     */
    public void setAdapter(SubShopFragment.SubShopAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Lets the owner show the total number of sub-shops reported by a full reload.
     */
    public interface Listenner {
        public void setTotalNum(int totalNum);
    }
}
