/*
 * Drives the shopping cart screen: it fetches cart items from the server, mirrors them into the
 * local CartItem store, and rebuilds per-shop ShoppingCart groups from a loader cursor for the
 * bound adapter. fetchShoppingCart replaces the stored items through syncCartItems while keeping
 * earlier selections. onLoadFinished then rebuilds dbCartItems and cartList, and setCarts splits
 * off the last group as invalid items. The checkbox, quantity, delete and checkout listeners
 * handed to the adapter change stored items or call the API, and they report outcomes through the
 * bindable mState codes, with any failure kept in apiError.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.Bindable;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.fragment.ShoppingCartFragment;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.ShoppingCart;
import cn.jalmetia.wfenxiao.models.SuccessResult;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.ui.ShopManagerActivity;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;
import cn.jalmetia.wfenxiao.views.NumChangeView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

public class CartListViewModel extends BaseViewModel implements AdapterView.OnItemClickListener {

    /**
     * Codes published through mState for the hosting screen to react to. STATE_SHOW_DIALOG is set
     * before each quantity update, delete and checkout request, and a success or failure code
     * follows from the callback.
     */
    public final static int STATE_REFRSHING = 1;
    public final static int STATE_REFRSHED = 2;
    public final static int STATE_REFRSH_FAILED = 3;
    public final static int STATE_UPDATE_FAILED = 4;
    public final static int STATE_UPDATE_SUCCESS = 5;

    public final static int STATE_DELETE_FAILED = 6;
    public final static int STATE_DELETE_SUCCESS = 7;

    public final static int STATE_SHOW_DIALOG = 8;

    public final static int STATE_CHECKOUT_FAILED = 9;
    public final static int STATE_CHECKOUT_SUCCESS = 10;
    public final static int STATE_NONE_SELECT = 11;
    public final static int STATE_SHOW_CUSTOM_DIALOG = 12;

    private CartItem deleteItem;
    /**
     * cartList holds the valid per-shop groups shown by the adapter, dbCartItems holds every item
     * read from the last cursor, and invalidCartItems holds the contents of the group that
     * setCarts removes.
     */
    private List<ShoppingCart> cartList;
    private ShoppingCartFragment.CartListAdapter adapter;
    private List<CartItem> cartItems;
    private List<CartItem> dbCartItems;
    private List<CartItem> invalidCartItems;
    /**
     * productsJson and cartItemIds are filled by checkOut from the selected items and read back
     * through their getters.
     */
    private String productsJson;
    private User user;

    private int mState;
    private ApiError apiError;

    private ApiClient apiClient;

    public List<ShoppingCart> getCartList() {
        return cartList;
    }

    public void setCartList(List<ShoppingCart> cartList) {
        this.cartList = cartList;
    }

    @Bindable
    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
        notifyPropertyChanged(mState);
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public CartListViewModel(User user, ShoppingCartFragment.CartListAdapter adapter) {
        super();
        this.user = user;
        this.adapter = adapter;
        dbCartItems = new ArrayList<>();
        cartList = new ArrayList<>();
        cartItems = new ArrayList<>();
        invalidCartItems = new ArrayList<>();
    }

    public void setCarts() {
        // buildCarts fills cartList from dbCartItems, and its last group is taken as the invalid
        // items. cartList must not be empty here, or remove(size - 1) throws
        // IndexOutOfBoundsException.
        ShoppingCart.buildCarts(dbCartItems, cartList);
        invalidCartItems.clear();
        invalidCartItems.addAll(cartList.remove(cartList.size() - 1).getCartItems());

        adapter.notifyDataSetChanged();
        // Content is shown when either invalid items or adapter rows exist. For example, 0 invalid
        // items and 2 rows gives SHOWCONTENT, while 0 and 0 gives SHOWEMPTY.
        setShowState(invalidCartItems.size()+adapter.getCount()>0?SHOWCONTENT:SHOWEMPTY);
    }

    @Bindable
    public ShoppingCartFragment.CartListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ShoppingCartFragment.CartListAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Shop shop = ((ShoppingCart) parent.getItemAtPosition(position)).getShop();
        Intent intent = new Intent(view.getContext(), ShopManagerActivity.class);
        intent.putExtra(Shop.class.getSimpleName(), shop);
        // A shop that isn't one of the user's own opens its home instead of its management.
        if (Shop.findByShopId(shop.getShopId()) == null) {
            intent = new Intent(view.getContext(), ShopIndexActivity.class);
            intent.putExtra("shopId", shop.getShopId());
        }
        view.getContext().startActivity(intent);
    }

    public void fetchShoppingCart() {

        // A fresh client carrying the user's access token is built on each fetch and kept in
        // apiClient, which checkOut later reuses.
        apiClient = new ApiClient(user.getAccessToken());
        apiClient.shoppingCartApi().getItemList(new ApiCallback<List<CartItem>>() {
            @Override
            public void success(List<CartItem> cartItems, Response response) {
                syncCartItems(cartItems);
                setmState(STATE_REFRSHED);
            }

            @Override
            public void failure(ApiError apiError) {
                setApiError(apiError);
                setmState(STATE_REFRSH_FAILED);
            }
        });
    }

    /**
     * 同步服务端返回的数据和本地数据
     */
    private void syncCartItems(List<CartItem> cartItems) {
        // Records the ids of selected items in dbCartItems and deletes each of those local rows
        // before the server list is saved. Selection therefore survives a refresh only for items
        // whose id the server still returns.
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < dbCartItems.size(); i++) {
            if (dbCartItems.get(i).isSelected()) {
                selected.add(dbCartItems.get(i).getCartItemId());
            }
            CartItem.deleteCartItem(dbCartItems.get(i).getCartItemId(), user);
        }

        for (CartItem cartItem : cartItems) {
            if (selected.contains(cartItem.getCartItemId())) {
                cartItem.setSelected(true);
            }
            // Each server item gets the same user that CartItem.deleteCartItem is called with, and
            // is then saved.
            cartItem.setUser(user);
            cartItem.save();
        }

    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        CartItem cartItem;
        // Both lists are rebuilt from scratch on each load, so rows from an earlier cursor never
        // linger.
        dbCartItems.clear();
        cartList.clear();
        while (cursor.moveToNext()) {
            cartItem = new CartItem();
            cartItem.loadFromCursor(cursor);
            dbCartItems.add(cartItem);
        }
        setCarts();
    }

    public void onLoaderReset() {
        dbCartItems.clear();
        cartList.clear();
    }

    public View.OnClickListener getOnCartCheckoutListener(ShoppingCart cart) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOut(cart);
            }
        };
    }

    /**
     * 点击结算按钮后
     */
    private void checkOut(ShoppingCart cart) {
        // cartItems is shared across checkouts and is refilled with only the selected items of the
        // tapped shop's group.
        cartItems.clear();
        for (CartItem cartItem : cart.getCartItems()) {
            if (cartItem.isSelected()) {
                cartItems.add(cartItem);
            }
            LogUtil.e("aaa","cart=="+cartItem.isSelected());
        }
        for (int i=0;i<cartItems.size();i++){
            LogUtil.e("aaa",i+","+cartItems.get(i).isSelected());
        }
        // When nothing is selected, no request is made; a local ApiError carries the prompt text
        // for the screen to show with STATE_NONE_SELECT.
        if (cartItems.size() == 0) {
            ApiError apiError=new ApiError();
            apiError.setErrorMessage("请选择要结算的商品");
            setApiError(apiError);
            setmState(STATE_NONE_SELECT);

        } else {
            List<InnerProduct> list;
            list = new ArrayList<>();
            // cartItemIds keeps the checked-out ids in the same order as cartItems and the JSON
            // list.
            cartItemIds = new int[cartItems.size()];
            InnerProduct product;
            for (int i = 0; i < cartItems.size(); i++) {
                CartItem cart1 = cartItems.get(i);
                cartItemIds[i] = cart1.getCartItemId();
                product = InnerProduct.transform(cart1);
                list.add(product);
            }
            Gson gson = new Gson();
            // Gson serializes each InnerProduct by field name, so the body is an array of objects
            // with id, name, sku_id and quantity keys.
            productsJson = gson.toJson(list);
            setmState(STATE_SHOW_DIALOG);
            // apiClient is not created here; it must already have been set by an earlier
            // fetchShoppingCart, quantity update, deleteCartItem or clearInvalid call.
            apiClient.orderApi().checkout(cart.getShop().getShopId(), productsJson, new ApiCallback<Order>() {
                @Override
                public void failure(ApiError apiError) {
                    setApiError(apiError);
                    setmState(STATE_CHECKOUT_FAILED);
                }

                @Override
                public void success(Order order, Response response) {
                    setOrder(order);
                    setmState(STATE_CHECKOUT_SUCCESS);
                }
            });
        }
    }

    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    private int[] cartItemIds;
    public List<CartItem> getCartItems() {
        return cartItems;
    }
    public String getProductsJson() {
        return productsJson;
    }

    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * Deletes only local rows by id and then notifies the adapter; no server request is made.
     */
    public void removeItems(int[] cartItemIds) {
        for (int i = 0; i < cartItemIds.length; i++) {
            int id = cartItemIds[i];
            CartItem.deleteCartItem(id, user);
        }
        adapter.notifyDataSetChanged();
    }

    public CompoundButton.OnCheckedChangeListener getOnCartToggleListener(final ShoppingCart cart) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when the checkbox differs from the group's current selection, so a
                // callback that reports the existing state writes nothing. On a real change, every
                // loaded item of that shop is set and saved.
                if (cart.isSelected() != isChecked) {
                    for (CartItem cartItem : dbCartItems) {
                        if (cartItem.getShopId() == cart.getShop().getShopId()) {
                            cartItem.setSelected(isChecked);
                            cartItem.save();
                        }
                    }
                }
            }
        };
    }
    public CompoundButton.OnCheckedChangeListener getOnCartItemToggleListener(final CartItem item) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as the group toggle: only a real change updates and saves the item.
                if (item.isSelected() != isChecked) {
                    item.setSelected(isChecked);
                    item.save();
                    LogUtil.e("aaa","isselected="+isChecked);
                    for (int i=0;i<cartItems.size();i++){
                        LogUtil.e("aaa",i+","+cartItems.get(i).isSelected());
                    }
                }
            }
        };
    }

    public NumChangeView.NumberChangeListener getOnCartItemNumChangeListener(final CartItem item) {
        return new NumChangeView.NumberChangeListener() {
            @Override
            public void onNumberChanged(final NumChangeView view, final int oldNum, int newNum) {
                // Each change goes straight to the server with a fresh client, and the stepper
                // already shows newNum while the request runs.
                setmState(STATE_SHOW_DIALOG);
                apiClient = new ApiClient(user.getAccessToken());
                apiClient.shoppingCartApi().updateItem(item.getCartItemId(), newNum, new ApiCallback<CartItem>() {
                    @Override
                    public void success(CartItem cartItem, Response response) {

                        // Quantity and price are copied from the server's reply rather than from
                        // newNum, so the server's values are what get stored.
                        item.setQuantity(cartItem.getQuantity());
                        item.setPrice(cartItem.getPrice());
                        item.save();
                        setmState(STATE_UPDATE_SUCCESS);
                    }

                    @Override
                    public void failure(ApiError apiError) {

                        // Sets the stepper back to oldNum so the display matches the unchanged
                        // stored quantity.
                        view.setNum(oldNum);
                        setApiError(apiError);
                        setmState(STATE_UPDATE_FAILED);
                    }
                });
            }
        };

    }

    public View.OnClickListener getOnCartItemDeleteListener(final CartItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // Only remembers the item and asks the screen to confirm; the removal itself
                // happens when deleteCartItem is called afterwards.
                deleteItem = item;
                setmState(STATE_SHOW_CUSTOM_DIALOG);
            }
        };
    }

    /**
     * 删除购物车中的商品
     */
    public void deleteCartItem() {
        setmState(STATE_SHOW_DIALOG);
        apiClient = new ApiClient(user.getAccessToken());
        apiClient.shoppingCartApi().removeItem(deleteItem.getCartItemId(), new ApiCallback<CartItem>() {
            @Override
            public void success(CartItem cartItem, Response response) {
                // The local row is removed using the id from the server's reply.
                CartItem.deleteCartItem(cartItem.getCartItemId(), user);
                setmState(STATE_DELETE_SUCCESS);
            }

            @Override
            public void failure(ApiError apiError) {
                setApiError(apiError);
                // A PRODUCT_NOT_EXISTED error counts as success: the item is removed locally and
                // STATE_DELETE_SUCCESS is set, so the cart stops listing a product the server no
                // longer has.
                if(apiError.getError() == ErrorEnums.PRODUCT_NOT_EXISTED.getErrorCode()){
                    CartItem.deleteCartItem(deleteItem.getCartItemId(), user);
                    setmState(STATE_DELETE_SUCCESS);
                }else{
                    setmState(STATE_DELETE_FAILED);
                }
            }
        });
    }

    public List<CartItem> getInvalidCartItems() {
        return invalidCartItems;
    }

    /**
     * 清除无效
     */
    public void clearInvalid() {
        apiClient = new ApiClient(user.getAccessToken());
        apiClient.shoppingCartApi().removeInvalid(new ApiCallback<SuccessResult>() {
            @Override
            public void success(SuccessResult successResult, Response response) {
                // Only a non-null result that reports success calls CartItem.deleteCartItems for
                // the user; otherwise nothing further happens and mState is left unchanged.
                if (successResult != null && successResult.isSuccess()) {
                    CartItem.deleteCartItems(user);
                }
            }

            @Override
            public void failure(ApiError apiError) {
                setApiError(apiError);
                setmState(STATE_DELETE_FAILED);
            }
        });
    }

    public int[] getCartItemIds() {
        return cartItemIds;
    }

    /**
     * Request shape for one checked-out product. Gson uses these field names as the JSON keys,
     * which is why sku_id is spelled this way.
     */
    static class InnerProduct {
        private int id;
        private String name;
        private int sku_id;
        private int quantity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Copies the product id, name, quantity and sku id. For example, productId 5, skuId 9 and
         * quantity 2 become {"id":5,"name":...,"sku_id":9,"quantity":2}. A null item yields zero
         * ids and quantity and a null name.
         */
        public static InnerProduct transform(CartItem cartItem) {
            InnerProduct product = new InnerProduct();
            if (cartItem != null) {
                product.setId(cartItem.getProductId());
                product.setName(cartItem.getProductName());
                product.setQuantity(cartItem.getQuantity());
                product.setSku_id(cartItem.getSkuId());
            }
            return product;
        }
    }
}
