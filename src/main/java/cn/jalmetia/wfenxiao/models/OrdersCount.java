package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's order counts per state, shown as badges on the Mine tab.
 */
public class OrdersCount implements Serializable {
    @SerializedName("pending")
    private int pending;
    @SerializedName("paid")
    private int paid;
    @SerializedName("shipping")
    private int shipping;
    @SerializedName("completed")
    private int completed;
    @SerializedName("refunded")
    private int refunded;

    public int getPending() {
        return pending;
    }

    public int getPaid() {
        return paid;
    }

    public int getShipping() {
        return shipping;
    }

    public int getCompleted() {
        return completed;
    }

    public int getRefunded() {
        return refunded;
    }
}
