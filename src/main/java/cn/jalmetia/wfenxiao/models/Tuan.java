package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A group buy (团购) of one product: a group of headcountLimit people buys at price within
 * duration hours of opening. State 0 is open for new groups.
 */
public class Tuan implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("headcount")
    private int headcount;
    @SerializedName("headcount_limit")
    private int headcountLimit;
    @SerializedName("duration")
    private int duration;
    @SerializedName("state")
    private int state;
    @SerializedName("state_desc")
    private String stateDesc;
    @SerializedName("wap_url")
    private String wapUrl;
    @SerializedName("product")
    private Product product;

    public int getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getHeadcount() {
        return headcount;
    }

    public int getHeadcountLimit() {
        return headcountLimit;
    }

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public Product getProduct() {
        return product;
    }
}
