package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 礼品模块
 */
public interface GiftApi {

    /**
     * 礼品列表
     */
    @GET("/gifts/list")
    void getMyGiftList(@Query("page") long page, @Query("count") int count, ApiCallback<CursoredList<Gift>> callback);

    /**
     * 礼品详情
     */
    @GET("/gifts/show")
    void showGift(@Query("id") int giftId, ApiCallback<Gift> callback);
}
