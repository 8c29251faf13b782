package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat OAuth answer: the access token and openid, and the nickname of the user info call.
 */
public class WeiXin implements Serializable {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("openid")
    private String openid;
    @SerializedName("nickname")
    private String nickname;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
