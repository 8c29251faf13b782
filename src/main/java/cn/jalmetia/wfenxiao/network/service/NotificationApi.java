package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Notification;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import retrofit.http.GET;

/**
 * 通知
 */
public interface NotificationApi {

    /**
     * 获取未读消息数
     * /notifications/unread
     */
    @GET("/notifications/unread")
    void getUnread(ApiCallback<Notification>callback);
}
