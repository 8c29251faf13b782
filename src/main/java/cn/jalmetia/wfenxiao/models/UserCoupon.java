/*
 * Holds a coupon a user has received, with its shop, the coupon itself and a local selection flag,
 * as parsed by Gson. getSelectUserCoupon builds the display label for the coupon, or the
 * no-discount label when there is nothing to apply.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserCoupon implements Serializable {


    @SerializedName("id")
    private int id;

    @SerializedName("compid")
    private int compid;

    @SerializedName("state")
    private int state;

    @SerializedName("received_at")
    private Date receivedAt;

    @SerializedName("used_at")
    private Date usedAt;

    @SerializedName("shop")
    private Shop shop;

    @SerializedName("coupon")
    private Coupon coupon;

    /**
     * Local selection state, read through isSelect and changed through setIsSelect.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompid() {
        return compid;
    }

    public void setCompid(int compid) {
        this.compid = compid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Date getReceivedAt() {
        return receivedAt;
    }

    public void setReceivedAt(Date receivedAt) {
        this.receivedAt = receivedAt;
    }

    public Date getUsedAt() {
        return usedAt;
    }

    public void setUsedAt(Date usedAt) {
        this.usedAt = usedAt;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getSelectUserCoupon(){
        String result = "";
        // A missing coupon and a missing or zero amount both give the same no-discount label.
        if (coupon==null){
            result = "不使用优惠";
        } else if(coupon.getAmount()!=null&&(coupon.getAmount()!=null&&coupon.getAmount().compareTo(new BigDecimal(0))!=0)){
                // A positive threshold adds the minimum spend: amount 5 and threshold 50 give
                // "省5元（满50元可用）"; otherwise the coupon is labeled as usable without condition.
                if (coupon.getOverAmount().compareTo(new BigDecimal(0)) > 0) {
                    result = "省" + coupon.getAmount() + "元" + "（满" + coupon.getOverAmount() + "元可用）";
                } else {
                    result = "省" + coupon.getAmount() + "元" + "（无条件使用）";
                }
            } else {
                result = "不使用优惠";
            }
        return result;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
