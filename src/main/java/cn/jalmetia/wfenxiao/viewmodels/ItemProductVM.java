/*
 * Backs one product row: it lists or delists the product in a shop through the shop API and shows
 * a modal progress dialog while the request runs. On success it broadcasts the server-returned
 * product on the local broadcast bus, so receivers in the same app can update. The constructor
 * casts its Context to BaseActivity to read the token for ApiClient, so it must be given a
 * BaseActivity. allowProductOnSale is a bindable flag set from outside, and toogle flips the
 * product's checked mark in place.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.support.v4.content.LocalBroadcastManager;

import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

import retrofit.client.Response;

public class ItemProductVM extends BaseObservable{
    private Context context;
    private String token ;
    private Product product;
    private ProgressDialog modalProgress;
    private ApiClient apiClient ;
    private LocalBroadcastManager mLocalBroadcastManager;

    public ObservableBoolean allowProductOnSale = new ObservableBoolean();

    public void setAllowProductOnSale(boolean allowProductOnSale){
        this.allowProductOnSale.set(allowProductOnSale);
    }
    public ItemProductVM(Context context, Product product){
        this.context = context;
        // Throws ClassCastException if the context is not a BaseActivity; the token read here is
        // fixed for this view model's lifetime.
        token = ((BaseActivity)context).getToken();
        this.product = product;
        apiClient = new ApiClient(token);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public Product getProduct() {
        return product;
    }

    /**
     * The API call takes productId before shopId. The progress dialog is dismissed in both
     * callbacks, so it never stays up after a completed request.
     */
    public void listing(final int shopId, final int productId, final int position){
        showModalProgress();
        apiClient.shopApi().listingShopProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                // The numeric error code is mapped through ErrorEnums to the message shown in the
                // toast.
                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;

                ToastUtil.showToast(context, error.getErrorMessage());
                dismissModalProgress();
            }

            @Override
            public void success(Product product, Response response) {
                dismissModalProgress();
                ToastUtil.showToast(context, "上架成功");
                // Receivers tell listing from delisting by the ONLINE action and read the product
                // from the "product" extra.
                Intent intent = new Intent();
                intent.setAction(Const.Action.ONLINE.toString());
                // This `product` is the callback parameter returned by the server, not the field
                // held by this view model.
                intent.putExtra("product",product);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    /**
     * Mirrors listing, but calls the delisting endpoint and broadcasts the OFFLINE action instead
     * of ONLINE.
     */
    public void deListing(final int shopId, final int productId, final int position){
        showModalProgress();
        apiClient.shopApi().delistingShopProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {

                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;

                ToastUtil.showToast(context, error.getErrorMessage());
                dismissModalProgress();
            }

            @Override
            public void success(Product product, Response response) {
                dismissModalProgress();
                ToastUtil.showToast(context, "下架成功");
                Intent intent = new Intent() ;
                intent.setAction(Const.Action.OFFLINE.toString());
                intent.putExtra("product" ,product);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    private void showModalProgress(){

        // The dialog is created on first use and reused by later requests on this row.
        if( modalProgress ==null ){
            modalProgress = new ProgressDialog(context);
        }

        modalProgress.show();
    }

    private void dismissModalProgress(){
        // Guards against dismiss being reached before any dialog was created.
        if( modalProgress != null ){
            modalProgress.dismiss();

        }
    }

    public void toogle(int position ) {
        // Flips the checked flag on the shared Product object, so anything holding the same
        // instance sees the change.
        product.setChecked(!product.isChecked());
    }
}
