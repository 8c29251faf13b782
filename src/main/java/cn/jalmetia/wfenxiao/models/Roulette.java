package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A lucky-draw roulette of a shop; it is played on its web page (wapUrl).
 */
public class Roulette implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("begin_at")
    private Date beginAt;
    @SerializedName("end_at")
    private Date endAt;
    @SerializedName("qr_code")
    private String qrCode;
    @SerializedName("share_logo")
    private String shareLogo;
    @SerializedName("wap_url")
    private String wapUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getBeginAt() {
        return beginAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getWapUrl() {
        return wapUrl;
    }
}
