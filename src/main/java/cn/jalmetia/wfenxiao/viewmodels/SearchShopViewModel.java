/*
 * Fills a shop list for the more-shops page through a MoreShopAdapter. getHeadShops and search
 * each load page 1 and replace the list, and loadmoreHeadShops appends the next page from
 * searchHeadshops using the current searchText. Each replace or append goes through
 * notifyPropertyChanged(BR.adapter) and setShowState so the bound view updates. The
 * BaseListViewListenner supplies the context and token and handles toasts, progress and the
 * load-more flag.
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
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import java.util.List;

import retrofit.client.Response;

/**
 * Cause: 更多店铺页的SearchShopViewModel
 */
public class SearchShopViewModel extends BaseViewModel implements AdapterView.OnItemClickListener{

	private BaseListViewListenner listenner;
	public BindableString searchText=new BindableString();
	private MoreShopAdapter adapter;

	private static final int COUNT=15;
	private int page;
	/** Goes up by one for each reload or search, so replies to earlier load-more requests can be told apart. */
	private int refreshCount;

	private ApiClient apiClient;
	/**
	 * Built at field initialisation, before the constructor assigns listenner; this works because
	 * listenner is read only when the Runnable runs. Nothing is requested unless the listener
	 * reports that loading more is allowed.
	 */
	public Runnable loadmore=getLoadMore();
	public SearchShopViewModel(BaseListViewListenner listenner) {
		super();
		this.listenner=listenner;
		adapter=new MoreShopAdapter(listenner.getContext());
		apiClient=new ApiClient(listenner.getToken());
	}
	/**
	 * Calling setAdapter after the refill is what notifies the binding and updates the show state.
	 */
	public void setShops(List<Shop>shops){
		adapter.clear();
		adapter.addAll(shops);
		setAdapter(adapter);
	}
	public void addShops(List<Shop>shops){
		adapter.addAll(shops);
		notifyPropertyChanged(BR.adapter);
		// 1: 无数据, 2: 有数据
		setShowState(adapter.getCount()<=0?1:2);
	}

	public MoreShopAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(MoreShopAdapter adapter) {
		this.adapter = adapter;
		notifyPropertyChanged(BR.adapter);
		// 1: 无数据, 2: 有数据
		setShowState(adapter.getCount()<=0?1:2);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listenner.clickItem(position);
	}
	/**
	 * Resets page and bumps refreshCount before the request is sent, so replies to earlier
	 * load-more requests are ignored.
	 */
	public void getHeadShops(){
		page=1;
		refreshCount++;
		apiClient.shopApi().headShopsList(page, COUNT, new ApiCallback<CursoredList<Shop>>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				listenner.showToast(e.getErrorMessage());
				listenner.setSwipeRefreshComplate();
			}

			@Override
			public void success(CursoredList<Shop> shops, Response response) {
				listenner.setSwipeRefreshComplate();
				setShops(shops);
				listenner.setListViewCanLoadmore(shops.getNextCursor()>0);
			}
		});
	}
	public void loadmoreHeadShops(){
		page++;
		// The captured count lets a late reply be recognised: a failure rolls page back only if no
		// reload or search happened in between, and a success appends only then.
		final int requestRefreshCount=refreshCount;
		apiClient.shopApi().searchHeadshops(searchText.get(), page, COUNT, new ApiCallback<CursoredList<Shop>>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				listenner.showToast(e.getErrorMessage());
				listenner.listViewComplate();
				if (requestRefreshCount==refreshCount){
					page--;
				}
			}

			@Override
			public void success(CursoredList<Shop> shops, Response response) {

				// A reply to a request made before the latest reload or search is dropped.
				if (requestRefreshCount!=refreshCount){
					listenner.listViewComplate();
					return;
				}
				addShops(shops);
				listenner.setListViewCanLoadmore(shops.getNextCursor()>0);
				listenner.listViewComplate();
			}
		});
	}
	public Runnable getLoadMore() {
		return new Runnable() {
			@Override
			public void run() {
				if (listenner.listViewCanLoadmore()){
					loadmoreHeadShops();
				}
			}
		};
	}
	/**
	 * Same reset as getHeadShops, but progress is shown with the progress bar rather than swipe
	 * refresh, and the request filters by searchText.
	 */
	public void search(){
		page=1;
		refreshCount++;
		listenner.showProgressBar();
		apiClient.shopApi().searchHeadshops(searchText.get(), page, COUNT, new ApiCallback<CursoredList<Shop>>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				listenner.showToast(e.getErrorMessage());
				listenner.hideProgressBar();
			}

			@Override
			public void success(CursoredList<Shop> shops, Response response) {
				setShops(shops);
				listenner.hideProgressBar();
				listenner.setListViewCanLoadmore(shops.getNextCursor()>0);
			}
		});
	}
}
