package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Logistics;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 物流模块
 */
public interface LogisticsApi {

    /**
     * 订单物流查询
     * /logistics/tracking
     */
    @GET("/logistics/tracking")
    void trackingOrder(@Query("order_id") int order_id, ApiCallback<Logistics> callback);

    /**
     * 用户的地址列表
     * /logistics/addresses_list
     */
    @GET("/logistics/addresses_list")
    void getAddressList(ApiCallback<List<Address>> callback);

    /**
     * 添加地址
     * /logistics/addresses_create
     */
    @FormUrlEncoded
    @POST("/logistics/addresses_create")
    void createAddress(@Field("name") String name,
                       @Field("cellphone") String cellphone,
                       @Field("province_code") String province_code,
                       @Field("city_code") String city_code,
                       @Field("area_code") String area_code,
                       @Field("detail") String detail,
                       @Field("is_default") int is_default, ApiCallback<Address> callback);

    /**
     * 更新地址
     * /logistics/addresses_update
     */
    @FormUrlEncoded
    @POST("/logistics/addresses_update")
    void updateAddress(@Field("id") int id,
                       @Field("name") String name,
                       @Field("cellphone") String cellphone,
                       @Field("province_code") String province_code,
                       @Field("city_code") String city_code,
                       @Field("area_code") String area_code,
                       @Field("detail") String detail,
                       @Field("is_default") int is_default, ApiCallback<Address> callback);

    /**
     * 删除地址
     * /logistics/addresses_destroy
     */
    @FormUrlEncoded
    @POST("/logistics/addresses_destroy")
    void deleteAddress(@Field("id") int id, ApiCallback<Address> callback);

    /**
     * 批量删除地址
     * /logistics/addresses_destroy_batch
     */
    @FormUrlEncoded
    @POST("/logistics/addresses_destroy_batch")
    void deleteAddressBatch(@Field("ids") String ids, ApiCallback<List<Address>> callback);

    /**
     * 购物车获取配送费
     * /logistics/delivery_calculate
     */
    @GET("/logistics/delivery_calculate")
    void calculateFreightByShoppingCart(@Query("shop_id") int shop_id,
                                        @Query("address_id") int address_id,
                                        @Query("products_json") String products_json, ApiCallback<Logistics> callback);

    /**
     * 单品获取配送费
     * /logistics/delivery_calculate_single
     */
    @GET("/logistics/delivery_calculate_single")
    void calculateFreightBySku(@Query("shop_id") int shop_id, @Query("address_id") int address_id,
                               @Query("product_id") int product_id, @Query("sku_id") int sku_id,
                               @Query("quantity") int quantity,
                               ApiCallback<Logistics> callback);
}
