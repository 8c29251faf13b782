package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrdersCount;
import cn.jalmetia.wfenxiao.models.Pay;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.models.RefundProcess;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 订单模块，所有与订单相关的模块这里定义
 */
public interface OrderApi {

    /**
     * 订单列表
     * /orders/list
     */
    @GET("/orders/list")
    void getOrders(@Query("page") long page, @Query("count") int count, @Query("type") int type, ApiCallback<CursoredList<Order>> callback);

    /**
     * 订单详情
     * /orders/show
     */
    @FormUrlEncoded
    @POST("/orders/show")
    void getOrderDetail(@Field("id") int order_id, ApiCallback<Order> callback);

    /**
     * 订单各种状态的数量
     * /orders/count
     */
    @GET("/orders/count")
    void getOrdersCount(ApiCallback<OrdersCount> callback);

    /**
     * 订单支付
     * /orders/pay
     */
    @FormUrlEncoded
    @POST("/orders/pay")
    void pay(@Field("id") int order_id, @Field("pay_type_id") int pay_type, ApiCallback<Pay> callback);

    /**
     * 订单取消
     * /orders/cancel
     */
    @FormUrlEncoded
    @POST("/orders/cancel")
    void cancelOrder(@Field("id") int order_id, ApiCallback<Order> callback);

    /**
     * 订单确认收货
     * /orders/confirm
     */
    @FormUrlEncoded
    @POST("/orders/confirm")
    void confirmRecieve(@Field("id") int order_id, ApiCallback<Order> callback);

    /**
     * 订单创建（based on shopping cart）
     * /orders/create
     */
    @FormUrlEncoded
    @POST("/orders/create")
    void createOrderFromShoppingCart(@Field("shop_id") int shop_id,
                                     @Field("products_json") String products_json,
                                     @Field("address_id") int address_id,
                                     @Field("message") String message,
                                     @Field("weixin") String weixin,
                                     @Field("user_coupon_id") int user_coupon_id,
                                     ApiCallback<Order> callback);

    /**
     * 订单创建（based on single product）
     * /orders/create_single
     */
    @FormUrlEncoded
    @POST("/orders/create_single")
    void createOrderFromSingleProduct(@Field("shop_id") int shop_id, @Field("product_id") int product_id,
                                      @Field("sku_id") int sku_id, @Field("quantity") int quantity,
                                      @Field("address_id") int address_id, @Field("message") String message,
                                      @Field("weixin") String weixin, @Field("user_coupon_id") int user_coupon_id,
                                      ApiCallback<Order> callback);

    /**
     * 拼团订单
     * /orders/create_tuan
     */
    @FormUrlEncoded
    @POST("/orders/create_tuan")
    void createTuanOrder(@Field("shop_id") int shop_id, @Field("tuan_id") int tuan_id,
                         @Field("sku_id") int skuId, @Field("quantity") int quantity,
                         @Field("address_id") int address_id, @Field("message") String message,
                         @Field("weixin") String weixin, ApiCallback<Order> callback);

    /**
     * 订单确认（based on shopping cart）
     * /orders/checkout
     */
    @FormUrlEncoded
    @POST("/orders/checkout")
    void checkout(@Field("shop_id") int shop_id, @Field("products_json") String products_json, ApiCallback<Order> callback);

    /**
     * 订单确认（based on single product）
     * /orders/checkout_single
     */
    @FormUrlEncoded
    @POST("/orders/checkout_single")
    void checkoutSingle(@Field("shop_id") int shop_id, @Field("product_id") int product_id,
                        @Field("sku_id") int sku_id, @Field("quantity") int quantity,
                        @Field("address_id") int address_id, ApiCallback<Order> callback);

    /**
     * 拼团订单确认
     * /orders/checkout_tuan
     */
    @FormUrlEncoded
    @POST("/orders/checkout_tuan")
    void checkoutTuan(@Field("shop_id") int shop_id, @Field("tuan_id") int tuan_id,
                      @Field("product_id") int product_id, @Field("sku_id") int sku_id,
                      @Field("quantity") int quantity, ApiCallback<Order> callback);

    /**
     * 按小店的订单列表
     * /orders/list_by_shop
     */
    @GET("/orders/list_by_shop")
    void getShopOrders(@Query("shop_id") int shop_id,
                       @Query("page") int page,
                       @Query("count") int count,
                       @Query("type") int type,
                       @Query("from") String from,
                       @Query("to") String to, ApiCallback<CursoredList<Order>> callback);

    /**
     * 退货（退款）申请服务
     * /orders/refund_create
     */
    @FormUrlEncoded
    @POST("/orders/refund_create")
    void createRefund(@Field("order_id") int order_id,
                      @Field("reason") int reason,
                      @Field("return_good") int return_good,
                      @Field("contain_freight") int contain_freight,
                      @Field("account_type") int account_type,
                      @Field("alipay_name") String alipay_name,
                      @Field("alipay_account") String alipay_account,
                      @Field("bank_account") String bank_account,
                      @Field("bank_name") String bank_name,
                      @Field("bank_number") String bank_number, ApiCallback<Refund> callback);

    /**
     * 退货（退款）申请修改
     * /orders/refund_edit
     */
    @FormUrlEncoded
    @POST("/orders/refund_edit")
    void editRefund(@Field("id") int id,
                    @Field("reason") int reason,
                    @Field("return_good") int return_good,
                    @Field("contain_freight") int contain_freight,
                    @Field("account_type") int account_type,
                    @Field("alipay_name") String alipay_name,
                    @Field("alipay_account") String alipay_account,
                    @Field("bank_account") String bank_account,
                    @Field("bank_name") String bank_name,
                    @Field("bank_number") String bank_number, ApiCallback<Refund> callback);

    /**
     * 退货（退款）申请信息
     * /orders/refund_show
     */
    @GET("/orders/refund_show")
    void showRefund(@Query("id") int id,ApiCallback<Refund> callback);

    /**
     * 退货（退款）申请进度
     * /orders/refund_progress
     */
    @GET("/orders/refund_progress")
    void getRefundProcess(@Query("refund_id") int refundId,ApiCallback<List<RefundProcess>> callback);

    /**
     * 礼品订单确认
     * /orders/checkout_gift
     */
    @FormUrlEncoded
    @POST("/orders/checkout_gift")
    void checkoutGift(@Field("gift_id") int giftId, @Field("product_id") int productId,
                      @Field("sku_id") int skuId, @Field("quantity") int quantity,ApiCallback<Order> callback);

    /**
     * 礼品订单创建
     * /orders/create_gift
     */
    @FormUrlEncoded
    @POST("/orders/create_gift")
    void createOrderGift(@Field("shop_id") int shop_id, @Field("address_id") int address_id,
                         @Field("gift_id") int giftId, @Field("sku_id") int skuId,
                         @Field("quantity") int quantity,
                         @Field("message") String message,
                         @Field("weixin") String weixin,ApiCallback<Order> callback);
}
