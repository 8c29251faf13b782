package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The latest app version; needUpgrade 1 means the upgrade is required.
 */
public class Version implements Serializable {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("need_upgrade")
    private int needUpgrade;
    @SerializedName("download_url")
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getNeedUpgrade() {
        return needUpgrade;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
