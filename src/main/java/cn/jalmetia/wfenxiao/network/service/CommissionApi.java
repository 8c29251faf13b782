package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.models.Bank;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.models.Commission;
import cn.jalmetia.wfenxiao.models.Province;
import cn.jalmetia.wfenxiao.models.Withdraw;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 佣金模块
 */
public interface CommissionApi {

    /**
     * 获取佣金账户信息
     * /commission/info
     */
    @GET("/commission/info")
    void info(@Query("shop_id") int shopId, ApiCallback<Commission> callback);

    /**
     * 获取省列表
     * /commission/provinces
     */
    @GET("/commission/provinces")
    void provinces(ApiCallback<List<Province>> callback);

    /**
     * 获取城市列表
     * /commission/cities
     */
    @GET("/commission/cities")
    void cities(@Query("province_code") String provinceCode,ApiCallback<List<City>> callback);

    /**
     * 获取银行列表
     * /commission/banks
     */
    @GET("/commission/banks")
    void banks(ApiCallback<List<Bank>> callback);

    /**
     * 绑定支付宝
     * /commission/bind_alipay
     */
    @FormUrlEncoded
    @POST("/commission/bind_alipay")
    void bindAlipay( @Field("shop_id") int shopId,
                     @Field("name") String name,
                     @Field("account") String account,ApiCallback<Alipay> callback) ;

    /**
     * 绑定银行卡
     * /commission/bind_bankcard
     */
    @FormUrlEncoded
    @POST("/commission/bind_bankcard")
    void bindBankCard(@Field("shop_id") int shopId,
                      @Field("account_name") String account_name,
                      @Field("account_number") String account_number,
                      @Field("bank_name") String bank_name,
                      @Field("bank_code") String bank_code,
                      @Field("province_code") String province_code,
                      @Field("city_code") String city_code,
                      @Field("sub_bank_name") String sub_bank_name,ApiCallback<BankCard> callback);

    /**
     * 绑定佣金账户
     * /commission/bind
     */
    @FormUrlEncoded
    @POST("/commission/bind")
    void bind( @Field("shop_id") int shopId,
               @Field("alipay") String alipay,
               @Field("alipay_name") String alipay_name,ApiCallback<Commission> callback);

    /**
     * 提现申请历史
     * /commission/withdraws
     */
    @GET("/commission/withdraws")
    void withdrawHistories(@Query("shop_id") int shop_id,
                          @Query("page") int page,
                          @Query("count") int count,ApiCallback<CursoredList<Withdraw> >callback);

    /**
     * 新建提现申请
     * /commission/withdraws_create
     */
    @FormUrlEncoded
    @POST("/commission/withdraws_create")
    void withdraw( @Field("shop_id") int shop_id,
                  @Field("amount") int amount,
                  @Field("type") int type,ApiCallback<Withdraw> callback);
}
