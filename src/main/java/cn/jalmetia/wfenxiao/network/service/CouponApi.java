package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.math.BigDecimal;
import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 优惠券模块
 */
public interface CouponApi {

    /**
     * 领取优惠券
     * /coupons/receive
     */
    @FormUrlEncoded
    @POST("/coupons/receive")
    void receiveCoupon(@Field("coupon_id") int coupon_id, @Field("shop_id") int shop_id, ApiCallback<UserCoupon> callback);

    /**
     * 得到我的优惠券
     * /coupons/mine
     */
    @GET("/coupons/mine")
    void getMyCoupons(
            @Query("page") long page,
            @Query("count") int count,ApiCallback<CursoredList<UserCoupon>>callback);

    /**
     * 适用于该订单的优惠券
     * /coupons/deal_available
     */
    @GET("/coupons/deal_available")
    void getAvailableCoupons(@Query("shop_id") int shop_id, @Query("amount") BigDecimal amount,ApiCallback<List<UserCoupon>>callback);

    /**
     * 撤销优惠券
     * /coupons/destroy
     */
    @FormUrlEncoded
    @POST("/coupons/destroy")
    void destroyCoupon(@Field("id") int id,ApiCallback<UserCoupon>callback);

    /**
     * 得到小店优惠券列表
     * /coupons/shop
     */
    @GET("/coupons/shop")
    void getShopCoupons(@Query("shop_id") int shop_id,ApiCallback<List<Coupon>>callback);

}
