package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Message;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 站内信模块
*/ 
public interface MessageApi {

    /**
     * 站内信列表
     * /messages/list
     */
    @GET("/messages/list")
    void list(
            @Query("page") int page,
            @Query("count") int count,ApiCallback<CursoredList<Message>> callback);

    /**
     * 站内信详情
     * /messages/show
     */
    @GET("/messages/show")
    void show(
            @Query("id") int id,ApiCallback<Message>callback);

    /**
     * 站内信删除
     * /messages/destroy
     */
    @FormUrlEncoded
    @POST("/messages/destroy")
    void destroy(
            @Field("id") int id,ApiCallback<Message>callback);
}
