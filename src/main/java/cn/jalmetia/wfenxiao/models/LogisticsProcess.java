package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tracking step of a parcel: when it happened and what happened.
 */
public class LogisticsProcess implements Serializable {
    @SerializedName("time")
    private String time;
    @SerializedName("content")
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
