/*
 * Loads a shop's flash sales in pages of 15 for a list with pull-to-refresh and load-more.
 * getFlashSales resets to page 1 and replaces the adapter contents, while loadMore requests the
 * next page and appends it. Both tell the listener that more can be loaded only when the reply's
 * next cursor is positive. refreshCount ties each load-more reply to the refresh it followed, so a
 * late reply neither appends stale rows nor rolls back the page counter of a newer refresh.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.FlashSaleAdapter;
import cn.jalmetia.wfenxiao.models.FlashSale;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import retrofit.client.Response;

public class ActivityFlashSaleVM extends BaseViewModel implements AdapterView.OnItemClickListener {
    /**
     * Page size sent with every request.
     */
    private final static  int COUNT=15;
    FlashSaleListenner listenner;
    FlashSaleAdapter adapter;
    ApiClient client;
    private int shopId;
    /**
     * Page last requested: 1 after a refresh, and raised by loadMore before its request is sent.
     */
    private int page;
    /** Goes up by one for each refresh, so replies to earlier load-more requests can be told apart. */
    private int refreshCount;

    public ActivityFlashSaleVM(FlashSaleListenner listenner,int shopId){
        this.listenner = listenner;
        adapter = new FlashSaleAdapter(listenner.getContext(),shopId);
        client = new ApiClient(listenner.getToken());
        this.shopId = shopId;
    }

    public void getFlashSales()
    {
        page=1;
        // Bumping this makes any load-more request still in flight stale.
        refreshCount++;
        client.productApi().getFlashSales(shopId, page, COUNT, new ApiCallback<CursoredList<FlashSale>>() {
            @Override
            public void failure(ApiError apiError) {
                listenner.setSwipeRefreshComplate();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
            }

            @Override
            public void success(CursoredList<FlashSale> flashSales, Response response) {
                listenner.setSwipeRefreshComplate();
                setFlashSales(flashSales);
                // The listener's handler is started only once a refresh has returned data.
                listenner.startHandler();
                listenner.setListViewCanLoadmore(flashSales.getNextCursor() > 0);
            }
        });

    }
    public void loadMore()
    {

        // The page is raised before the reply arrives, so two quick calls ask for pages 2 and 3.
        page++;
        // Snapshot of the refresh generation this request belongs to.
        final int requestRefreshCount = refreshCount;
       client.productApi().getFlashSales(shopId, page, COUNT, new ApiCallback<CursoredList<FlashSale>>() {
           @Override
           public void failure(ApiError apiError) {
               ErrorEnums e = ErrorEnums.getError(apiError.getError());
               listenner.showToast(e.getErrorMessage());
               // Lets the user trigger load-more again after the failure.
               listenner.listViewCanLoadmore();
               // A failed page is rolled back so the next call retries it; for example, if page 3
               // fails, page drops to 2 and the next loadMore asks for 3 again. The rollback is
               // skipped when a refresh has already reset the page.
               if (requestRefreshCount == refreshCount) {
                   page--;
               }
           }

           @Override
           public void success(CursoredList<FlashSale> flashSales, Response response) {
               // The list's loading state is cleared even when the reply is then dropped.
               listenner.listViewComplate();
               // A reply to a request made before the latest refresh is dropped.
               if (requestRefreshCount != refreshCount) {
                   return;
               }
               listenner.setListViewCanLoadmore(flashSales.getNextCursor()>0);
               addFlashSale(flashSales);
           }
       });

    }

    private void addFlashSale(CursoredList<FlashSale> flashSales) {
        adapter.addAll(flashSales);
        // Show state 2 when rows exist, 1 when empty.
        setShowState(adapter.getCount() > 0 ? 2 : 1);
    }
    @Bindable
    public FlashSaleAdapter getAdapter() { return adapter; }
    public void setAdapter(FlashSaleAdapter adapter) {
        this.adapter = adapter;
        // Only this path notifies the binding of a new adapter; the load paths change the existing
        // adapter in place.
        notifyPropertyChanged(BR.adapter);
    }
    public void setFlashSales(CursoredList<FlashSale> flashSales) {

        adapter.clear();
        adapter.addAll(flashSales);
        setShowState(adapter.getCount() > 0 ? 2 : 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listenner.clickItem(position);
    }

    public  interface FlashSaleListenner extends BaseListViewListenner
    {
        void startHandler();
    }
}
