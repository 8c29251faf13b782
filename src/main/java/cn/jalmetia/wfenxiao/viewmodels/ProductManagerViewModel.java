/*
 * Loads a shop's products page by page, either by category or by the search word q, into a
 * ProductManagerAdapter, tracks which products are checked, and sends batch listing or delisting
 * requests once the user confirms in a dialog. requestDate resets paging and selection, then picks
 * a search or category load depending on whether q is empty; loadmore advances page and appends
 * the next page. Checked state lives on each Product and is mirrored in selectIds, which the
 * adapter observer rebuilds on every change while also pushing the checked count to the Listenner.
 * showDialog records the wanted batch action, and the dialog's dismiss callback runs it only after
 * OK. A successful batch calls ptrAutoRefresh to reload the list.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.database.DataSetObserver;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import cn.jalmetia.wfenxiao.adapters.ProductManagerAdapter;
import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.SuccessResult;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

/**
 * Cause: 店铺商品管理界面的ViewModel
 */
public class ProductManagerViewModel extends BaseListViewVM{

	/**
	 * Values for offlineState set by showDialog: OFFLINESELECTED sends the comma-joined checked
	 * ids, and OFFLINEALL sends "0" in place of ids.
	 */
	public static final int OFFLINESELECTED=0;//下架或者上架选中的商品
	public static final int OFFLINEALL=1;//下架或者上架 某一类的商品
	private ProductManagerAdapter adapter;
	private int shopId;
	private String q;//查询的词
	public ObservableBoolean allowProductOnSale=new ObservableBoolean();
	public ObservableBoolean selectAll=new ObservableBoolean(false);
	public ObservableBoolean search=new ObservableBoolean(false);//是否为搜索状态

	private CustomDialog dialog;
	private Category category;
	/**
	 * Passed as a filter to every product query; it also picks the batch action: 0 runs
	 * listingBatch, 1 runs delistingBatch, and any other value runs neither.
	 */
	private int listing;
	private int offlineState;
	private Listenner listenner;
	/**
	 * Maps product id to checked state; selectAll() and isSelectAllState rebuild it from the
	 * adapter, and setProducts reads it to restore checks when the list is replaced.
	 */
	private Map<Integer,Boolean>selectIds=new HashMap<Integer, Boolean>();

	private int page;
	/** Goes up by one for each refresh, so replies to earlier load-more requests can be told apart. */
	private int refreshCount;
	private int sort;
	/**
	 * Set by the OK or cancel button and read in the dismiss callback, which resets it so that a
	 * later dismissal without OK runs nothing.
	 */
	private boolean confirmed;//确定框中的确定按钮是否被点击
	private Context context;
	private static final int COUNT=15;

	private ApiClient apiClient;
	public ProductManagerViewModel(Context context, int shopId, Category category, String q, final boolean allowProductOnSale, int listing) {
		super(context);
		this.context=context;
		this.shopId=shopId;
		this.q=q;
		this.allowProductOnSale.set(allowProductOnSale);
		this.category=category;
		this.listing=listing;
		adapter=new ProductManagerAdapter(context,this.shopId, allowProductOnSale);
		// On each adapter change this keeps the select-all flag and the shown count in step with
		// the items; with an empty adapter the flag is left as it was. isSelectAllState also
		// rebuilds selectIds as a side effect.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				if (adapter.getCount()>0){
					selectAll.set(isSelectAllState());
				}
				if (listenner!=null){
					listenner.setSelectedNum(getSelectedNum());
				}
			}
		});
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		apiClient=new ApiClient(((BaseActivity)context).getToken());
	}
	/**
	 * Only swaps the filter and empties the list; nothing is fetched until a refresh calls
	 * requestDate.
	 */
	public void setDae(Category category,String q){
		this.category=category;
		this.q=q;
		selectAll.set(false);
		adapter.clear();
	}
	private void createDialog(){
		// Built once, lazily from showDialog, which rewrites the title before each show.
		dialog=new CustomDialog(context).setTitleText("确定取消该订单吗？")
						.setBtnOkText("确定").setOkBtnClikListenner(new CustomDialog.OkBtnClickListenner() {
			@Override
			public void okClick() {
				confirmed=true;
			}
		}).setBtnCancelText("取消").setCancelClickListener(new CustomDialog.CancleBtnClickListenner() {
			@Override
			public void cancleClick() {
				confirmed=false;
			}
		}).setDismissListenner(new CustomDialog.DismissListenner() {
			@Override
			public void dismiss() {
				// The batch action runs from the dismiss callback and only when okClick set
				// confirmed first.
				if (confirmed){
					confirmed=false;
					if (offlineState==OFFLINESELECTED){
						if (listing==0){//上架
							listingBatch(getSelectedIds());
						}else if (listing==1){//下架
							delistingBatch(getSelectedIds());
						}
					}else if (offlineState==OFFLINEALL){
						if (listing==0){
							listingBatch("0");
						}else if (listing==1){
							delistingBatch("0");
						}
					}
				}
			}
		});
	}
	@Override
	public ProductManagerAdapter getAdapter() {
		return adapter;
	}

	public int getListing() {
		return listing;
	}

	public void setListing(int listing) {
		this.listing = listing;
	}

	public void setAdapter(ProductManagerAdapter adapter) {
		this.adapter = adapter;
	}

	public void setListenner(Listenner listenner) {
		this.listenner = listenner;
	}

	/**
	 * Replaces the whole list. With select-all on, every product arrives checked and selectIds is
	 * rebuilt from this page alone; otherwise each product takes the state stored in selectIds,
	 * and unknown ids start unchecked.
	 */
	public void setProducts(CursoredList<Product>products){
		adapter.clear();
		if (products.isEmpty()){
			showEmptyView();
		}else if (selectAll.get()){
			selectIds.clear();
			for (Product product:products){
				product.setChecked(true);
				selectIds.put(product.getId(),true);
			}
			adapter.addAll(products);
			hideEmptyView();
		}else {
			for (Product product:products){
				// containsKey is checked first because get returns null for an unknown id, and
				// unboxing that null would throw.
				product.setChecked(selectIds.containsKey(product.getId())&&selectIds.get(product.getId()));
			}
			adapter.addAll(products);
			hideEmptyView();
		}

	}
	/**
	 * Appends a page; under select-all the new items arrive checked, so the observer keeps
	 * select-all true.
	 */
	private void addProducts(CursoredList<Product>products){
		if (selectAll.get()){
			for (Product product:products){
				product.setChecked(true);
			}
		}
		adapter.addAll(products);
	}

	@Override
	protected void requestDate() {
		page=1;
		refreshCount++;
		selectIds.clear();
		selectAll.set(false);
		search.set(!TextUtils.isEmpty(q));
		if (TextUtils.isEmpty(q)){
			getShopProducts();
		}else{
			getSearchProducts();
		}

	}

	private void getSearchProducts() {
		apiClient.shopApi().searchShopProducts(shopId, q,page, COUNT,listing, new ApiCallback<CursoredList<Product>>() {
			@Override
			public void failure(ApiError apiError) {
				swipeRefreshComplate();
				hideLoading();
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context, e.getErrorMessage());
			}

			@Override
			public void success(CursoredList<Product> products, Response response) {
				swipeRefreshComplate();
				hideLoading();
				setProducts(products);
				if (listenner!=null){
					listenner.setTotalNum(products.getTotalNumber());
				}
				// More pages exist only while the next cursor is positive.
				setListViewCanLoadmore(products.getNextCursor()>0);
			}
		});
	}
	private void getShopProducts() {
		// Category loads need a non-null category; both its parent id and its own id are sent.
		apiClient.shopApi().getShopProducts(shopId, category.getParentId(), category.getId(), sort, page, COUNT,listing, new ApiCallback<CursoredList<Product>>() {
			@Override
			public void failure(ApiError apiError) {
				swipeRefreshComplate();
				hideLoading();
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context,e.getErrorMessage());
			}

			@Override
			public void success(CursoredList<Product> products, Response response) {
				swipeRefreshComplate();
				hideLoading();
				setProducts(products);
				if (listenner!=null){
					listenner.setTotalNum(products.getTotalNumber());
				}
				setListViewCanLoadmore(products.getNextCursor()>0);
			}
		});
	}

	@Override
	public void loadmore() {
		// page moves up before the request is sent. For example, page 2 becomes 3; if that call
		// fails with no refresh in between, it goes back to 2, but if a refresh reset page to 1,
		// the late failure leaves it at 1.
		page++;
		if (TextUtils.isEmpty(q)){
			loadMoreProducts();
		}else{
			loadMoreSearchProducts();
		}

	}

	private void loadMoreSearchProducts() {
		final int requestRefreshCount=refreshCount;
		apiClient.shopApi().searchShopProducts(shopId, q, page, COUNT, listing, new ApiCallback<CursoredList<Product>>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context,e.getErrorMessage());
				listViewComplate();
				if (requestRefreshCount==refreshCount){
					page--;
				}
			}

			@Override
			public void success(CursoredList<Product> products, Response response) {
				// A reply to a request made before the latest refresh is dropped.
				if (requestRefreshCount!=refreshCount){
					listViewComplate();
					return;
				}
				addProducts(products);
				listViewComplate();
				setListViewCanLoadmore(products.getNextCursor() > 0);
			}
		});
	}
	private void loadMoreProducts() {
		final int requestRefreshCount=refreshCount;
		apiClient.shopApi().getShopProducts(shopId, category.getParentId(), category.getId(), sort, page, COUNT,listing, new ApiCallback<CursoredList<Product>>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context,e.getErrorMessage());
				listViewComplate();
				if (requestRefreshCount==refreshCount){
					page--;
				}
			}

			@Override
			public void success(CursoredList<Product> products, Response response) {
				// A reply to a request made before the latest refresh is dropped.
				if (requestRefreshCount!=refreshCount){
					listViewComplate();
					return;
				}
				addProducts(products);
				listViewComplate();
				setListViewCanLoadmore(products.getNextCursor()>0);
			}
		});
	}
	/**
	 * Shows a modal progress first; the progress is dismissed on both paths, and the list reloads
	 * only when the server reports success.
	 */
	private void listingBatch(String id){
		showModalProgress(context);
		apiClient.shopApi().listingBatch(shopId, id, category.getParentId(), category.getId(), new ApiCallback<SuccessResult>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context, e.getErrorMessage());
				dismissModalProgress();
			}

			@Override
			public void success(SuccessResult successResult, Response response) {
				dismissModalProgress();
				if (successResult.isSuccess()){
					ToastUtil.showToast(context, "商品上架成功");
					ptrAutoRefresh();
				}
			}
		});
	}
	/**
	 * Same flow as listingBatch, calling the delisting endpoint with a different toast.
	 */
	private void delistingBatch(String id){
		showModalProgress(context);
		apiClient.shopApi().delistingBatch(shopId, id, category.getParentId(), category.getId(), new ApiCallback<SuccessResult>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e=ErrorEnums.getError(apiError.getError());
				ToastUtil.showToast(context, e.getErrorMessage());
				dismissModalProgress();
			}

			@Override
			public void success(SuccessResult successResult, Response response) {
				dismissModalProgress();
				if (successResult.isSuccess()){
					ToastUtil.showToast(context, "商品下架成功");
					ptrAutoRefresh();
				}
			}
		});
	}
	/**
	 * Toggles select-all and writes the new state to every loaded item and to selectIds.
	 * notifyDataSetChanged then fires the observer, which recomputes the same flag and sends the
	 * new count.
	 */
	public void selectAll(){
		selectAll.set(!selectAll.get());
		selectIds.clear();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (selectAll.get()){
				adapter.getItem(i).setChecked(true);
			}else{
				adapter.getItem(i).setChecked(false);
			}
			selectIds.put(adapter.getItem(i).getId(),selectAll.get());
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * OFFLINESELECTED needs at least one checked item, and OFFLINEALL needs a non-empty list and a
	 * non-null category. Category id 0 gets the shop-wide title, and a listing value other than 0
	 * or 1 leaves the title empty.
	 */
	public void showDialog(int state){
		if (dialog==null){
			createDialog();
		}
		offlineState=state;
		if (offlineState==OFFLINESELECTED){
			if (dialogCanShow()){
				String title="";
				if (listing==1){
					title="下架所有选中的商品吗？";
				}else if (listing==0){
					title="上架所有选中的商品吗？";
				}
				dialog.setTitleText(title).show();
			}else{
				ToastUtil.showToast(context,"请先选择要操作的商品");
			}
		}else if(offlineState==OFFLINEALL){
			if (adapter.getCount()==0){
				ToastUtil.showToast(context,"暂无商品可操作");
			}else {
				String title="";
				if (listing==1){
					if (category.getId()==0){
						title="下架店铺中的全部商品吗？";
					}else {
						title = "下架" + category.getName() + "中的全部商品吗？";
					}
				}else if (listing==0){
					if (category.getId()==0){
						title="上架店铺中的全部商品吗？";
					}else {
						title = "上架" + category.getName() + "中的全部商品吗？";
					}
				}
				dialog.setTitleText(title).show();
			}
		}
	}
	private boolean dialogCanShow(){
		boolean result=false;
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).isChecked()){
				result=true;
				break;
			}
		}
		return result;
	}


	/**
	 * Returns true only when the list is non-empty and every item is checked; it also rebuilds
	 * selectIds from the adapter on each call.
	 */
	public boolean isSelectAllState(){
		boolean result=true;
		if (adapter.getCount()==0){
			result=false;
		}
		selectIds.clear();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (!adapter.getItem(i).isChecked()){
				result=false;
			}
			selectIds.put(adapter.getItem(i).getId(),adapter.getItem(i).isChecked());
		}
		return result;
	}
	public int getSelectedNum(){
		int result=0;
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).isChecked()){
				result++;
			}
		}
		return result;
	}
	/**
	 * Joins the ids of checked items with commas and drops the trailing one. For example, checked
	 * ids 5 and 9 give "5,9", and no checked items give an empty string.
	 */
	public String getSelectedIds(){

		StringBuilder sb=new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).isChecked()){
				sb.append(adapter.getItem(i).getId()).append(",");
			}
		}
		return sb.length()>0?sb.substring(0,sb.length()-1):sb.toString();
	}
	/**
	 * setSelectedNum is called on every adapter change, and setTotalNum after each first-page load
	 * with the server's total.
	 */
	public interface Listenner{
		void setSelectedNum(int num);
		void setTotalNum(int num);
	}
}
