/*
 * Feeds a paged ranking list of sub-shops into an adapter for the list screen. requestDate reloads
 * from page 1 and replaces the adapter contents, while loadmore appends the next page. Both use
 * the cursor returned by the server to decide whether more pages exist. The shop id and ranking
 * type are fixed per instance. The date range is set through setFromEndDate, which must be called
 * before a reload for the range to apply.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.fragment.SubShopRankFragment;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class FragmentSubShopRankVM extends BaseListViewVM{
	private int shopId;
	private SubShopRankFragment.RankAdapter adapter;
	private Context context;
	private ApiClient apiClient;
	private int type;
	private String fromDate;
	private String endDate;
	public FragmentSubShopRankVM(Context context, String token, int shopId,int type) {
		super(context);
		this.context=context;
		adapter=new SubShopRankFragment.RankAdapter(context);
		adapter.setCurrentShopId(shopId);
		apiClient=new ApiClient(token);
		this.shopId=shopId;
		this.type=type;
	}
	public void setFromEndDate(String fromDate,String endDate){
		this.fromDate=fromDate;
		this.endDate=endDate;
	}
	/**
	 * The next page to request. It is reset to 1 on each reload and replaced by the server's next
	 * cursor after each successful page.
	 */
	private int page=1;
	private static final int COUNT=15;
	@Override
	protected void requestDate() {
		page=1;
		apiClient.shopApi().getSubshopRankList(shopId, page,COUNT,fromDate,endDate, type, new ApiCallback<CursoredList<Shop>>() {
			@Override
			public void failure(ApiError apiError) {
				hideLoading();
				swipeRefreshComplate();
				ErrorEnums e = ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context,e.getErrorMessage());
			}

			@Override
			public void success(CursoredList<Shop> shops, Response response) {
				hideLoading();
				swipeRefreshComplate();
				setShops(shops);
				// A positive cursor enables load-more and becomes the next page, so cursor 2 means
				// the following loadmore asks for page 2 with 15 items. A cursor of zero or less
				// disables load-more.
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
		apiClient.shopApi().getSubshopRankList(shopId, page,COUNT,fromDate,endDate, type, new ApiCallback<CursoredList<Shop>>() {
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
	 * Clears the adapter before adding, so a reload never keeps old rows. An empty page shows the
	 * empty view instead.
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
	 * Appends the page without touching the empty view.
	 */
	private void addShops(CursoredList<Shop> shops) {
		adapter.addAll(shops);
	}

	@Override
	public SubShopRankFragment.RankAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(SubShopRankFragment.RankAdapter adapter) {
		this.adapter = adapter;
	}
}
