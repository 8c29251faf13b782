package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.PullActivity;
import cn.jalmetia.wfenxiao.models.PullActivityReward;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 拉新活动
 */
public interface PullActivityApi {

    /**
     * 拉新活动设置
     * /pullactivities/current
     */
    @GET("/pullactivities/current")
    void getCurrent(@Query("shop_id") int shop_id, ApiCallback<PullActivity> callback);

    /**
     * 下属榜单详情
     * /pullactivities/reward
     */
    @GET("/pullactivities/reward")
    void getReward(@Query("pullactivity_id") int pullactivityId,
                   @Query("shop_id") int shopId,
                   @Query("from") String from,
                   @Query("to") String to, ApiCallback<PullActivityReward> callback);
}
