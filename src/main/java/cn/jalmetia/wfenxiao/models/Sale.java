package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One sale of a shop in a date range: the order it came from, its amount and the commission.
 */
public class Sale implements Serializable {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("price_total")
    private BigDecimal priceTotal;
    @SerializedName("commission")
    private BigDecimal commission;
    @SerializedName("created_at")
    private Date createdAt;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public BigDecimal getPriceTotal() {
        return priceTotal;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public String getCreateTime() {
        return TimeUtil.formatTime(createdAt, "yyyy-MM-dd HH:mm");
    }
}
