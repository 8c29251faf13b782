package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.CommonResponse;
import cn.jalmetia.wfenxiao.models.Version;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * 系统接口
 */
public interface SystemApi {

    /**
     * 获取手机验证码
     * /system/verify_code
     */
    @FormUrlEncoded
    @POST("/system/verify_code")
    void getVerifyCode(@Field("type") int type, @Field("cellphone") String cellphone, ApiCallback<CommonResponse> callback);

    /**
     * 检查验证码
     * /system/verify_code_check
     */
    @FormUrlEncoded
    @POST("/system/verify_code_check")
    void checkVerifyCode(@Field("type") int type, @Field("cellphone") String cellphone, @Field("verify_code") String verify_code, ApiCallback<CommonResponse> callback);

    /**
     * 检查版本号
     * /system/version
     */
    @GET("/system/version")
    void checkVersion(ApiCallback<Version> callback);


}
