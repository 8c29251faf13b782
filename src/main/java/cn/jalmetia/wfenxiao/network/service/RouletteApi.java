package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Roulette;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 抽奖机
 */
public interface RouletteApi {

    /**
     * 小店抽奖
     * /roulettes/list
     */
    @GET("/roulettes/list")
    void getRouletteList(@Query("shop_id") int shop_id, ApiCallback<List<Roulette>> callback);
}
