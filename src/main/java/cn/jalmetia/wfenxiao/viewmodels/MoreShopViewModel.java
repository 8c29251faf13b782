/*
 * Lists head shops page by page in a MoreShopAdapter. getHeadShops, also run by onrefresh, fetches
 * page 1 and replaces the rows. loadmoreHeadShops, run by loadmore when the listener allows it,
 * increments the page and appends. Both tell the listener from the next cursor whether more can
 * load, and item clicks are forwarded to the listener by position. The show state is 2 when the
 * adapter has rows and 1 otherwise.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.view.View;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.MoreShopAdapter;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.client.Response;

public class MoreShopViewModel extends BaseViewModel implements AdapterView.OnItemClickListener{
    private BaseListViewListenner listenner;
    private MoreShopAdapter adapter ;
    private ApiClient apiClient ;
    /**
     * Field initializers run before the constructor body, so these runnables exist before
     * listenner is assigned. They only read it when run.
     */
    public Runnable loadmore = getLoadMore();
    public Runnable onrefresh = getOnRefresh();
    private static final int COUNT = 15 ;
    /**
     * The number of the last page requested. It is 0 until getHeadShops sets it to 1.
     */
    private int page ;
    public MoreShopViewModel(BaseListViewListenner listenner){
        this.listenner = listenner ;
        adapter = new MoreShopAdapter( listenner.getContext() );
        apiClient = new ApiClient( listenner.getToken());
    }

    public void setShops(List<Shop> shops){
        adapter.clear();
        adapter.addAll(shops);
        setAdapter(adapter);
    }
    public void addShops(List<Shop> shops){
        adapter.addAll(shops);
        notifyPropertyChanged(BR.adapter);
        // Same notification and show-state rule as setAdapter, but the adapter reference is not
        // reassigned.
        setShowState( adapter.getCount() > 0 ? 2 : 1 );
    }
    public MoreShopAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MoreShopAdapter adapter) {
        this.adapter = adapter;
        this.notifyPropertyChanged(BR.adapter);
        setShowState( adapter.getCount() > 0 ? 2 : 1 );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listenner.clickItem(position);
    }

    public void getHeadShops(){
        // A refresh always restarts at page 1.
        page = 1 ;
        apiClient.shopApi().headShopsList(page, COUNT, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;
                listenner.showToast(error.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<Shop> headShops, Response response) {
                // The cursor here only decides whether load more is allowed; the page counter is
                // advanced by loadmoreHeadShops itself.
                listenner.setSwipeRefreshComplate();
                setShops(headShops);
                listenner.setListViewCanLoadmore(headShops.getNextCursor()>0);
            }
        });
    }

    public void loadmoreHeadShops(){
        // The page is incremented before the request. For example, page 1 becomes 2, and page 2 is
        // requested.
        ++ page ;
        apiClient.shopApi().headShopsList( page , COUNT, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;
                listenner.showToast(error.getErrorMessage());
                listenner.listViewComplate();
                // The increment is rolled back on failure, so the retry asks for the same page
                // again. For example, 2 goes back to 1.
                -- page ;
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                addShops(shops);
                listenner.setListViewCanLoadmore(shops.getNextCursor()>0);
                listenner.listViewComplate();
            }
        });
    }
    protected Runnable getOnRefresh(){
        return new Runnable() {
            @Override
            public void run() {
                getHeadShops();
            }
        };
    }
    public Runnable getLoadMore(){
        return new Runnable() {
            @Override
            public void run() {
                // Load more is skipped when the listener reports that no further page is
                // available.
                if(listenner.listViewCanLoadmore()){
                    loadmoreHeadShops();
                }
            }
        };
    }

}
