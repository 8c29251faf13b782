package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.SuccessResult;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * 购物车模块
 */
public interface ShoppingCartApi {

    /**
     * get shopping cart items
     * /shoppingcarts/list
     */
    @GET("/shoppingcarts/list")
    void getItemList(ApiCallback<List<CartItem>> callback);

    /**
     * add an item to the shopping cart
     * /shoppingcarts/add
     */
    @FormUrlEncoded
    @POST("/shoppingcarts/add")
    void addItem(
            @Field("shop_id") int shop_id,
            @Field("product_id") int product_id,
            @Field("sku_id") int sku_id,
            @Field("quantity") int quantity, ApiCallback<CartItem> callback);

    /**
     * remove an item from the shopping cart
     * /shoppingcarts/remove
     */
    @FormUrlEncoded
    @POST("/shoppingcarts/remove")
    void removeItem(@Field("cart_item_id") int cart_item_id, ApiCallback<CartItem> callback);

    /**
     * update a shopping cart item
     * /shoppingcarts/update
     */
    @FormUrlEncoded
    @POST("/shoppingcarts/update")
    void updateItem(@Field("cart_item_id") int cart_item_id, @Field("quantity") int quantity, ApiCallback<CartItem> callback);

    /**
     * remove invalid items from the shopping cart
     * /shoppingcarts/remove_invalid
     */
    @POST("/shoppingcarts/remove_invalid")
    void removeInvalid(ApiCallback<SuccessResult> callback);

}
