/*
 * Retrofit interface for account and profile calls against the user endpoints. Each void method
 * runs asynchronously and every one delivers a User to its trailing ApiCallback; the POSTs are
 * form-encoded except the avatar upload, which is multipart.
 */
package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface UserApi {
    @FormUrlEncoded
    @POST("/users/signup")
    public void signup(@Field("verify_code") String verifyCode, @Field("cellphone") String cellphone,
                       @Field("password") String password, ApiCallback<User> cb);

    @FormUrlEncoded
    @POST("/users/login")
    public void login(@Field("login") String loginAccount, @Field("password") String password, ApiCallback<User> cb);

    @GET("/users/check")
    public void check(@Query("login") String loginAccount, ApiCallback<User> cb);

    @GET("/users/profile")
    public void profile(ApiCallback<User> cb);

    @FormUrlEncoded
    @POST("/users/profile_update")
    public void updateUserInfo(@Field("name") String uname, ApiCallback<User> cb);

    /**
     * Multipart, so the file bytes go in a part named pic, with the content type carried by the
     * TypedFile.
     */
    @Multipart
    @POST("/users/avatar_upload")
    public void uploadUserAvatar(@Part("pic") TypedFile avatarFile, ApiCallback<User> cb);

    /**
     * The current password goes out under the field name password and the replacement under
     * new_password.
     */
    @FormUrlEncoded
    @POST("/users/password_update")
    public void updatePassword(@Field("password") String oldpassword, @Field("new_password") String newPassword, ApiCallback<User> cb);

    @FormUrlEncoded
    @POST("/users/password_reset")
    public void resetPassword(@Field("cellphone") String cellphone, @Field("password") String password, @Field("verify_code") String verify_code, ApiCallback<User> cb);

    @FormUrlEncoded
    @POST("/users/cellphone_update")
    public void updatePhone(@Field("cellphone") String cellphone, @Field("verify_code") String verify_code, ApiCallback<User> cb);
}
