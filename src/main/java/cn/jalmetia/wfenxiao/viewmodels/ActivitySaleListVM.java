/*
 * Shows one shop's sales between two dates as a paged list with pull-to-refresh and load-more.
 * requestDate starts again from page 1, and loadmore asks for the next page of 15 and appends it.
 * The two share the page number and refreshCount, and this lets a load-more reply that arrives
 * after a newer refresh be dropped, not appended to the new list. Each reply turns load-more on
 * only when the server gives a positive next cursor.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.view.LayoutInflater;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.ItemSaleBinding;
import cn.jalmetia.wfenxiao.adapters.CommonAdapter;
import cn.jalmetia.wfenxiao.models.Sale;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.util.List;

import retrofit.client.Response;

public class ActivitySaleListVM extends BaseListViewVM {
    /**
     * Page size sent with each request.
     */
    private static final int COUNT = 15;
    public CommonAdapter adapter;
    private int page = 1;
    /** Goes up by one for each refresh, so replies to earlier load-more requests can be told apart. */
    private int refreshCount;
    private int shopId;
    private String fromDate;
    private String endDate;

    protected ApiClient apiClient;
    Context context;

    public ActivitySaleListVM(Context context, int shopId, String fromDate, String endDate){
        super(context);
        this.context = context;
        // Each row inflates an ItemSaleBinding and gets its Sale through setSale.
        adapter = new CommonAdapter<Sale, ItemSaleBinding>(context){

            @Override
            public ItemSaleBinding createBinding(LayoutInflater inflate) {
                return ItemSaleBinding.inflate(inflate);
            }

            @Override
            public void bindDate(ItemSaleBinding itemSaleBinding, Sale sale) {
                itemSaleBinding.setSale(sale);
            }
        };

        // The context must be the App instance, or the cast throws ClassCastException; the token
        // it holds signs every request.
        apiClient = new ApiClient(((App)context).getAccessToken());
        this.shopId = shopId;
        this.fromDate = fromDate;
        this.endDate = endDate;
    }

    @Override
    public CommonAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the rows, used for page 1; addDate appends, used for later pages.
     */
    public void setDate(List<Sale> dates) {
        adapter.clear();
        adapter.addAll(dates);
    }

    public void addDate(List<Sale> dates) {
        adapter.addAll(dates);
    }

    @Override
    protected void requestDate() {
        // Resetting the page and bumping refreshCount together marks every load-more still in
        // flight as stale.
        page = 1;
        refreshCount++;
        apiClient.shopApi().saleList(shopId, page, COUNT,
                fromDate, endDate, new ApiCallback<CursoredList<Sale>>() {
                    @Override
                    public void failure(ApiError apiError) {
                        swipeRefreshComplate();
                        hideLoading();
                        ErrorEnums e = ErrorEnums.getError(apiError.getError());
                        ToastUtil.showToast(context, e.getErrorMessage());
                    }

                    @Override
                    public void success(CursoredList<Sale> sales, Response response) {
                        swipeRefreshComplate();
                        hideLoading();
                        if(sales != null && !sales.isEmpty()){
                            setDate(sales);
                        }else {
                            showEmptyView();
                        }
                        // A next cursor of 0 or less, or a null reply, turns load-more off.
                        setListViewCanLoadmore(sales != null && sales.getNextCursor() > 0);
                    }
                });
    }

    @Override
    protected void loadmore() {
        // The page is advanced before the request, so a second load-more issued before this one
        // returns asks for the page after it.
        page++;
        final int requestRefreshCount = refreshCount;
        apiClient.shopApi().saleList(shopId, page, COUNT,
                fromDate, endDate, new ApiCallback<CursoredList<Sale>>() {
                    @Override
                    public void failure(ApiError apiError) {
                        listViewComplate();
                        ErrorEnums e = ErrorEnums.getError(apiError.getError());
                        ToastUtil.showToast(context, e.getErrorMessage());
                        // The rollback happens only if no refresh came in between. For example, a
                        // failed request for page 3 brings page back to 2, so the next load-more
                        // asks for 3 again. After a refresh, page has been reset to 1 and must be
                        // left alone.
                        if (requestRefreshCount == refreshCount) {
                            page--;
                        }
                    }

                    @Override
                    public void success(CursoredList<Sale> sales, Response response) {
                        listViewComplate();
                        // A reply to a request made before the latest refresh is dropped.
                        if (requestRefreshCount != refreshCount) {
                            return;
                        }
                        if (sales != null) {
                            addDate(sales);
                        }
                        setListViewCanLoadmore(sales != null && sales.getNextCursor() > 0);
                    }
                });
    }
}
