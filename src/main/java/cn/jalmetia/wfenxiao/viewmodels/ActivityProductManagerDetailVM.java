/*
 * Lets a shop owner view one of the shop's products and put it on sale or take it off sale. The
 * listener supplies the token for the single ApiClient and receives each result. The fetched
 * product is exposed through the bindable product property. Listing and delisting report the new
 * state through listChanged using the isListing flag the server returns, without replacing the
 * bound product.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;

import retrofit.client.Response;

public class ActivityProductManagerDetailVM extends BaseObservable {

    public Product product;
    private ProductManagerDetailListenner listenner;
    ApiClient apiClient;

    public ActivityProductManagerDetailVM(ProductManagerDetailListenner listenner) {
        this.listenner = listenner;
        this.apiClient = new ApiClient(listenner.getToken());
    }

    @Bindable
    public Product getProduct() {
        return product;
    }


    public void setProduct(Product product) {
        this.product = product;
        notifyPropertyChanged(BR.product);

    }

    /**
     * The API takes productId before shopId, the reverse of this method's parameter order.
     */
    public void getProductInfo(int shopId ,int productId){
        listenner.showProgressBar();
        apiClient.shopApi().showShopProduct(productId,shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e= ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.hideProgressBar();
            }

            @Override
            public void success(Product product, Response response) {
                listenner.hideProgressBar();
                // setProduct runs first, so the bindings hold the product before the listener is
                // told.
                setProduct(product);
                listenner.getProductComplate(product);
            }
        });
    }

    /**
     * On success, shows a fixed confirmation toast and passes on the server's isListing value; the
     * bound product keeps its old listing state until it is fetched again.
     */
    public void listing(int shopId ,int productId){
        listenner.showLoadingDialog();
        apiClient.shopApi().listingShopProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e= ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.dismissLoadingDialog();
            }

            @Override
            public void success(Product product, Response response) {
                listenner.dismissLoadingDialog();
                listenner.showToast("上架成功");
                listenner.listChanged(product.isListing());
            }
        });
    }

    /**
     * Mirrors listing, using the delisting endpoint and its own confirmation text; a failure shows
     * the mapped error and dismisses the dialog.
     */
    public void deListing(int shopId ,int productId){
        listenner.showLoadingDialog();
        apiClient.shopApi().delistingShopProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e= ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.dismissLoadingDialog();
            }

            @Override
            public void success(Product product, Response response) {
                listenner.dismissLoadingDialog();
                listenner.showToast("下架成功");
                listenner.listChanged(product.isListing());
            }
        });
    }

    /**
     * BaseView provides the token, progress bar, loading dialog and toast methods this class
     * calls.
     */
    public interface ProductManagerDetailListenner extends BaseView{
        public void getProductComplate(Product product);
        public void listChanged(boolean isList);
    }
}
