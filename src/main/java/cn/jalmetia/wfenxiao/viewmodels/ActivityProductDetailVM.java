/*
 * Loads one product of a shop for display and lets the user add a chosen SKU to the cart or check
 * it out at once. shopId and productId are fixed at construction. The listener supplies the token
 * for the single ApiClient and receives every result, progress toggle and error toast. A loaded
 * product is published through the bindable product property and copied into showSalesCount, so
 * the layout can show or hide sales figures.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import retrofit.client.Response;

public class ActivityProductDetailVM extends BaseObservable {

    private ApiClient client;
    private int shopId;
    private int productId;
    private ProductDetailListenner listenner;

    public BindableString shopName = new BindableString();
    public ObservableBoolean showSalesCount = new ObservableBoolean();
    public Product product;

    public ActivityProductDetailVM(int shopId, int productId, ProductDetailListenner listenner) {
        this.shopId = shopId;
        this.productId = productId;
        this.listenner = listenner;
        // The listener must be non-null here, because its token is read at once.
        this.client = new ApiClient(listenner.getToken());
    }

    public void setShopName(String shopName) {
        this.shopName.set(shopName);
    }

    /**
     * Uses the progress bar, whereas the cart and checkout calls use the loading dialog.
     */
    public void getProductById(){
        listenner.showProgressBar();
        client.productApi().showProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e= ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.hideProgressBar();
            }

            @Override
            public void success(Product product, Response response) {
                listenner.hideProgressBar();
                setProduct(product);
                listenner.loadComplate(product);
            }
        });
    }

    @Bindable
    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
        notifyPropertyChanged(BR.product);
        setShowSalesCount();
    }

    public void setShowSalesCount(){
        // Reads product directly, so it must only run after a product is set; setProduct calls it
        // for that reason.
        showSalesCount.set(product.isShowSalesCount());
    }

    public void addShopCart(CartItem item){
        listenner.showLoadingDialog();
        // Only the product id, SKU id and quantity are taken from the item; the shop is always
        // this view model's shopId.
        client.shoppingCartApi().addItem(shopId,item.getProductId(),item.getSkuId(),item.getQuantity(),new ApiCallback<CartItem>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.dismissLoadingDialog();
            }

            @Override
            public void success(CartItem cartItem, Response response) {
                listenner.addCartComplate(cartItem);
                listenner.dismissLoadingDialog();

            }
        });
    }


    public void checkout(CartItem item){
        listenner.showLoadingDialog();
        client.orderApi().checkoutSingle(shopId,item.getProductId(),item.getSkuId(),item.getQuantity(),0,new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.dismissLoadingDialog();
            }

            @Override
            public void success(Order order, Response response) {
                // The server's order goes to checkoutComplate before the dialog is dismissed.
                listenner.checkoutComplate(order);
                listenner.dismissLoadingDialog();
            }
        });

    }



    /**
     * Screen-side callbacks; BaseView supplies the token, progress, dialog and toast methods used
     * above.
     */
    public interface ProductDetailListenner extends BaseView {
        void loadComplate(Product product);
        void addCartComplate(CartItem cartItem);
        void checkoutComplate(Order order);
    }
}
