/*
 * Retrofit interface for the WeChat OAuth2 calls under /sns, covering token exchange, refresh,
 * validation and user info. Calls are asynchronous, with results delivered to the trailing
 * callback.
 */
package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.WeiXin;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.exception.ApiError;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface WeiXinApi {
    @GET("/sns/oauth2/access_token")
    public void getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String authorization_code, ApiCallback<WeiXin> cb);

    /**
     * The Java argument order differs from the wire names: the second argument is sent as
     * grant_type and the third as refresh_token.
     */
    @GET("/sns/oauth2/refresh_token")
    public void refreshAccessToken(@Query("appid") String appid, @Query("grant_type") String refresh_token, @Query("refresh_token") String new_refresh_token, ApiCallback<WeiXin> cb);

    /**
     * The reply is parsed as ApiError, so the result of the token check arrives as that type.
     */
    @FormUrlEncoded
    @POST("/sns/auth")
    public void checkAccessToken(@Field("access_token") String access_token, @Field("openid") String oauth_consumer_key, ApiCallback<ApiError> cb);

    @FormUrlEncoded
    @POST("/sns/userinfo")
    public void getUserInfo(@Field("access_token") String access_token, @Field("openid") String opend_id, ApiCallback<WeiXin> weiXinApiCallback);
}
