/*
 * Represents an order as parsed from JSON by Gson, including its line items, address, shop,
 * commissions, coupon and optional sub-orders of the same type. Getters replace missing strings
 * with "" and missing amounts with zero at two decimal places, so display code can format them
 * directly. The price helpers sum OrderItem.getPriceTotal over orderItems, then add freight and
 * subtract the coupon as each needs; isFree is built on getTotalPrice.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Order Model
 *
 */
public class Order implements Serializable{

    /**
     * Numeric state codes; they leave gaps (5, 10, 20, 30, 40, 90) and PAYING sits below
     * PENDINGPAYMENT, so they are not a run of consecutive values.
     */
    public static final int   PENDINGPAYMENT = 10;
    public static final int   PAYING = 5;
    public static final int   PENDINGDELIVER = 20;
    public static final int   PENDINGRECEIVE = 30;
    public static final int   DONEFRAGMENT = 40;
    public static final int   REFUNDFRAGMENT = 90;

    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("freight")
    private BigDecimal freight;
    @SerializedName("price_total")
    private BigDecimal priceTotal;
    @SerializedName("quantity_total")
    private int quantityTotal;
    @SerializedName("message")
    private String message;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("paid_at")
    private Date paidAt;
    @SerializedName("send_at")
    private Date sendAt;
    @SerializedName("finished_at")
    private Date finishedAt;
    @SerializedName("state")
    private int state;
    @SerializedName("address")
    private Address address;
    @SerializedName("order_items")
    private List<OrderItem> orderItems;
    @SerializedName("shop")
    private Shop shop;
    @SerializedName("commission")
    private BigDecimal commission;
    @SerializedName("third_commission")
    private BigDecimal thirdCommission;
    @SerializedName("sub_commission")
    private BigDecimal subCommission;
    @SerializedName("weixin")
    private String weixin;
    @SerializedName("prePayId")
    private String prePayId;
    @SerializedName("actions")
    private String[] actions;
    /**
     * Sub-orders use the same Order type, so each may carry its own items, state and further
     * sub-orders.
     */
    @SerializedName("sub_orders")
    private List<Order> subOrders;
    @SerializedName("user_coupon_id")
    private int userCouponId;
    @SerializedName("coupon_amount")
    private BigDecimal couponAmount;
    @SerializedName("refund_id")
    private int refundId;
    @SerializedName("state_desc")
    private String stateDesc;

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String[] getActions() {
        return actions;
    }

    public String getActionsTxt(){
        return "cancel,pay";
    }

    public void setActions(String[] actions) {
        this.actions = actions;
    }

    public List<Order> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<Order> subOrders) {
        this.subOrders = subOrders;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null and empty both become "", so callers never receive null here, nor from getMessage or
     * getWeixin.
     */
    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getFreight() {
        return (freight == null ? new BigDecimal(0) : freight).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getPriceTotal() {
        return (priceTotal == null ? new BigDecimal(0):priceTotal).setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public void setPriceTotal(BigDecimal priceTotal) {
        this.priceTotal = priceTotal;
    }

    public int getQuantityTotal() {
        return quantityTotal;
    }

    public void setQuantityTotal(int quantityTotal) {
        this.quantityTotal = quantityTotal;
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(Date paidAt) {
        this.paidAt = paidAt;
    }

    public Date getSendAt() {
        return sendAt;
    }

    public void setSendAt(Date sendAt) {
        this.sendAt = sendAt;
    }

    public Date getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(Date finishedAt) {
        this.finishedAt = finishedAt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public BigDecimal getCommission() {
        // Commissions use ROUND_UP rather than half-up, so 1.231 becomes 1.24 where the price
        // getters would give 1.23.
        return (commission == null ? new BigDecimal(0):commission).setScale(2, BigDecimal.ROUND_UP);
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getThirdCommission() {
        return (thirdCommission == null ? new BigDecimal(0):thirdCommission).setScale(2, BigDecimal.ROUND_UP);
    }

    public void setThirdCommission(BigDecimal thirdCommission) {
        this.thirdCommission = thirdCommission;
    }

    public BigDecimal getSubCommission() {
        return (subCommission == null ? new BigDecimal(0):subCommission).setScale(2, BigDecimal.ROUND_UP);
    }

    public void setSubCommission(BigDecimal subCommission) {
        this.subCommission = subCommission;
    }

    public String getWeixin() {
        return TextUtils.isEmpty(weixin) ? "" : weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    /**
     * Returns an empty string when createdAt is null; getCreateAtString below passes createdAt on
     * without that check and uses minute precision.
     */
    public String getCreateTime(){
        return createdAt == null ? "":TimeUtil.formatTime(this.createdAt,"yyyy-MM-dd HH:mm:ss");
    }

    public String getProductTotalPrice(){
        return getProductTotalPriceWithBigDeccimal().toString();
    }

    /**
     * Adds each item's two-place priceTotal onto the running sum and leaves freight and coupon
     * out. orderItems must be non-null or the loop throws NullPointerException; an empty list
     * gives 0.00.
     */
    public BigDecimal getProductTotalPriceWithBigDeccimal(){
        BigDecimal totalPrice = new BigDecimal(0);
        for(OrderItem orderItem : orderItems){
            totalPrice = orderItem.getPriceTotal().add(totalPrice);
        }
        return totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public String getTotalPrice(){
        BigDecimal totalPrice = new BigDecimal(0);
        for(OrderItem orderItem : orderItems){
            totalPrice = orderItem.getPriceTotal().add(totalPrice);
        }
        // Items 30.00 and 20.50, freight 8.00 and coupon 5.00 give 30.00 + 20.50 + 8.00 − 5.00 =
        // 53.50; a coupon larger than the rest yields a negative value.
        return totalPrice.add(getFreight()).subtract(getCouponAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Same sum as getTotalPrice without the coupon, so the numbers above give 58.50.
     */
    public String getProductTotalAndFreightPrice(){
        BigDecimal totalPrice = new BigDecimal(0);
        for(OrderItem orderItem : orderItems){
            totalPrice = orderItem.getPriceTotal().add(totalPrice);
        }
        return totalPrice.add(getFreight()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * The label prefix is kept even without an address, leaving only the prefix.
     */
    public String getConsigneeName(){
        return "收货人："+ (address != null ? address.getName(): "");
    }
    public String getAddressDetail(){
        // Formatting is left to Address.renderString when an address exists; otherwise the result
        // is "".
        return address != null ? address.renderString(): "";
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public BigDecimal getCouponAmount() {
        // A missing coupon reads as 0.00, so getTotalPrice subtracts nothing for orders without
        // one.
        return (couponAmount == null ? new BigDecimal(0):couponAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCreateAtString() {
        return TimeUtil.formatTime(createdAt,"yyyy-MM-dd HH:mm");
    }


    /**
     * Parses the string from getTotalPrice back into a BigDecimal and treats zero or below as
     * free; items 10.00, freight 0 and coupon 12.00 give -2.00, which counts as free.
     */
    public boolean isFree() {
        String totalPrice = this.getTotalPrice();
        BigDecimal priceTotal = new BigDecimal(totalPrice);
        return priceTotal.compareTo(new BigDecimal(0)) <=  0;
    }

    /**
     * Pads the main commission string with four spaces for every character it is shorter than the
     * longest of the commission, sub-commission and third commission strings. With 1.00, 12.50 and
     * 3.00 the longest is 5 characters, so one group of four spaces is appended; only the main
     * commission is returned.
     */
    public String formatCommission() {
        String f = new String();
        int len0 = getCommission().toString().length();
        int len1 = getSubCommission().toString().length();
        int len2 = getThirdCommission().toString().length();
        int max = len0;
        if (max <= len1) {
            max = len1;
        }
        if (max <= len2) {
            max = len2;
        }
        f = getCommission().toString();
        if (max > len0) {
            for (int i = 0; i < max - len0; i++) {
                    f += "    ";
            }
        }
        return f;
    }
}
