/*
 * Backs the shop index screen with three network calls: shop info, product detail and adding an
 * item to the cart. Each result goes to the ShopIndexListener, and each failure is mapped through
 * ErrorEnums to a toast. The product and cart calls show a modal progress dialog before the
 * request and dismiss it when the request ends. Shop info runs without a dialog.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

import retrofit.client.Response;

public class ActivityShopIndexVM extends BaseViewModel {

    private Context context;
    private ApiClient client;

    ShopIndexListener listener;

    /**
     * The token authenticates the API client, and the context is used only to show the modal
     * progress dialog.
     */
    public ActivityShopIndexVM(Context context, ShopIndexListener listener, String token) {
        this.context = context;
        this.listener = listener;
        client = new ApiClient(token);
    }


    /**
     * 店铺信息
     * @param shopId 店铺ID
     */
    public void getShopInfoById(int shopId) {
        // On failure only a toast appears, and the listener receives nothing.
        client.shopApi().info(shopId, new ApiCallback<Shop>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(App.getContext(), e.getErrorMessage());
            }

            @Override
            public void success(Shop shop, Response response) {
                listener.setShop(shop);
            }
        });
    }

    /**
     * 商品信息
     * @param productId 商品ID
     * @param shopId 店铺ID
     */
    public void getProductById(int productId, int shopId) {
        showModalProgress(context);
        client.productApi().showProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(App.getContext(), e.getErrorMessage());
                dismissModalProgress();
            }

            @Override
            public void success(final Product product, Response response) {
                // The product reaches the listener only after the dialog is gone, through a
                // one-shot dismiss listener. It clears itself after running, so later dismissals
                // of the shared dialog do not deliver the product again. A null product is
                // dropped.
                getModalProgress().setDismissListener(new ProgressDialog.DismissListener() {
                    @Override
                    public void disMiss() {
                        if (product != null) {
                            listener.setProduct(product);
                        }
                        getModalProgress().setDismissListener(null);
                    }
                });
                dismissModalProgress();
            }
        });
    }

    /**
     * 仅加入购物车
     * @param shopId 店铺ID
     * @param productId 商品ID
     * @param skuId skuId
     * @param quantity 商品数量
     */
    public void addShopCart(int shopId, int productId, int skuId, int quantity) {
        showModalProgress(context);
        client.shoppingCartApi().addItem(shopId, productId, skuId, quantity, new ApiCallback<CartItem>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(App.getContext(), e.getErrorMessage());
                dismissModalProgress();
            }

            @Override
            public void success(CartItem cartItem, Response response) {
                // Unlike the product call, the listener gets the cart item before the dialog is
                // dismissed.
                listener.addCartComplate(cartItem);
                dismissModalProgress();
            }
        });
    }


    /**
     * Callbacks the screen implements to receive each result; they are invoked from the network
     * callbacks.
     */
    public interface ShopIndexListener {
        public void setShop(Shop shop);

        public void setProduct(Product p);

        public void addCartComplate(CartItem cartItem);

    }
}
