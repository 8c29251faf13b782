/*
 * Holds a coupon mapped from JSON by Gson, with mostly read-only getters. The derived helpers turn
 * the money fields into whole-number text and answer two questions: whether the coupon needs a
 * minimum order amount, and whether any stock is left to claim. state has no meaning assigned to
 * it in this class.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A shop coupon: amount off, optionally above a minimum order amount (overAmount), with a stock
 * (quantity), a count already claimed and a per-user claim limit.
 */
public class Coupon implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("over_amount")
    private BigDecimal overAmount;
    @SerializedName("begin_time")
    private String beginTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * Total stock of the coupon; getOverplus compares it with receiveQuantity.
     */
    @SerializedName("quantity")
    private int quantity;
    /**
     * Number of coupons already claimed.
     */
    @SerializedName("receive_quantity")
    private int receiveQuantity;
    /**
     * Limit of claims per user. getOverplus does not take it into account.
     */
    @SerializedName("receive_limit")
    private int receiveLimit;
    @SerializedName("state")
    private int state;
    @SerializedName("over_time")
    private boolean overTime;
    @SerializedName("qr_code")
    private String qrCode;
    @SerializedName("wap_url")
    private String wapUrl;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_content")
    private String shareContent;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getOverAmount() {
        return overAmount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getReceiveQuantity() {
        return receiveQuantity;
    }

    public int getReceiveLimit() {
        return receiveLimit;
    }

    public int getState() {
        return state;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * The amount without its fraction, e.g. 12.50 gives "12"; null gives "0".
     */
    public String getIntAmount() {
        // intValue drops the fraction, so 12.99 gives "12".
        return String.valueOf(amount == null ? 0 : amount.intValue());
    }

    public String getIntOverAmount() {
        // Same rule as getIntAmount: 99.50 gives "99", and null gives "0".
        return String.valueOf(overAmount == null ? 0 : overAmount.intValue());
    }

    /**
     * True when the coupon needs a minimum order amount (满X元可用).
     */
    public boolean isLimit() {
        // Compared with compareTo rather than equals, because equals would treat 0 and 0.00 as
        // different; 0.00 gives false and 50 gives true.
        return overAmount != null && overAmount.compareTo(new BigDecimal(0)) > 0;
    }

    /**
     * True while coupons are left to claim.
     */
    public boolean getOverplus() {
        // Compares stock with the claimed count only: a quantity of 100 with 100 claimed gives
        // false, and 99 claimed gives true.
        return quantity > receiveQuantity;
    }
}
