/*
 * Holds a flash sale mapped from JSON by Gson: the sale price, its start and end times, its state
 * and its purchase limits, along with the product and the shop. hasBegin checks the start time
 * against the current clock, and getFlashSaleInfo turns the two limits into display text.
 * quantityMin and onlySubshopUser are only exposed through their getters.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A time-limited sale of one product. State 1 is running (buyable once begun), 2 ended, 0 and 3
 * expired.
 */
public class FlashSale implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("begin_at")
    private Date beginAt;
    @SerializedName("end_at")
    private Date endAt;
    @SerializedName("state")
    private int state;
    @SerializedName("quantity_min")
    private int quantityMin;
    @SerializedName("quantity_max")
    private int quantityMax;
    @SerializedName("limit_times")
    private int limitTimes;
    @SerializedName("only_subshop_user")
    private boolean onlySubshopUser;
    @SerializedName("product")
    private Product product;
    @SerializedName("shop")
    private Shop shop;

    public int getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Date getBeginAt() {
        return beginAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    public int getState() {
        return state;
    }

    public int getQuantityMin() {
        return quantityMin;
    }

    public int getQuantityMax() {
        return quantityMax;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public boolean isOnlySubshopUser() {
        return onlySubshopUser;
    }

    public Product getProduct() {
        return product;
    }

    public Shop getShop() {
        return shop;
    }

    /**
     * True once beginAt has passed; a missing beginAt counts as begun.
     */
    public boolean hasBegin() {
        // Checked against the clock on every call, so the answer can change between calls. The
        // exact instant of beginAt already counts as begun.
        return beginAt == null || !beginAt.after(new Date());
    }

    /**
     * The purchase limits as text, e.g. "每人限购2件 限购1次"; empty when there is no limit.
     */
    public String getFlashSaleInfo() {
        // A value of zero or less for either limit means no limit and adds nothing to the text.
        // With quantityMax 0 and limitTimes 3 the result is "限购3次", with no leading space.
        StringBuilder sb = new StringBuilder();
        if (quantityMax > 0) {
            sb.append("每人限购").append(quantityMax).append("件");
        }
        if (limitTimes > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append("限购").append(limitTimes).append("次");
        }
        return sb.toString();
    }
}
