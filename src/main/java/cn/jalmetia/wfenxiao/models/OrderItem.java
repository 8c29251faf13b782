/*
 * Holds one order line parsed from JSON: product, chosen SKU, prices, quantity and weight. The
 * name and SKU getters turn null into "", and the price getters turn null into zero at two decimal
 * places; Order sums getPriceTotal over its items. getSkuValuesText turns the raw SKU value string
 * into a display label.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderItem implements Serializable{

    @SerializedName("product_id")
    private int productId;
    @SerializedName("sku_id")
    private int skuId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("sku_properties")
    private String skuProperties;
    @SerializedName("sku_values")
    private String skuValues;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("market_price")
    private BigDecimal marketPrice;
    @SerializedName("price_total")
    private BigDecimal priceTotal;
    @SerializedName("weight")
    private float weight;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("bn")
    private String bn;

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getProductName() {
        return productName != null ? productName : "";
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returned as stored and may be null, unlike the name and SKU getters.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuProperties() {
        return skuProperties != null ? skuProperties : "";
    }

    public void setSkuProperties(String skuProperties) {
        this.skuProperties = skuProperties;
    }

    public String getSkuValues() {
        return skuValues != null ? skuValues : "";
    }

    public void setSkuValues(String skuValues) {
        this.skuValues = skuValues;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getPrice() {
        // Scaled with half-up rounding like the other prices, so a missing price reads 0.00.
        return (price != null ? price : new BigDecimal(0)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMarketPrice() {
        return (marketPrice == null ? new BigDecimal(0):marketPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getPriceTotal() {
        // Null becomes 0.00, so an item without priceTotal adds nothing to Order's sums; a stored
        // 19.995 reads as 20.00.
        return (priceTotal == null ? new BigDecimal(0):priceTotal).setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public void setPriceTotal(BigDecimal priceTotal) {
        this.priceTotal = priceTotal;
    }

    /**
     * Expects "name:value" entries separated by semicolons: "color:red;size:L" becomes "red  L  ",
     * with each value followed by two spaces, including the last. Empty segments and segments
     * without a colon add nothing, and a null or empty string returns "".
     */
    public String getSkuValuesText(){
        if(TextUtils.isEmpty(skuValues)) return "";
        StringBuilder sb = new StringBuilder();
        String[] valuesArr = skuValues.split(";");
        for(String values : valuesArr){
            if(TextUtils.isEmpty(values)) continue;
            // For "a:b:c" only "b" is kept, since split gives three parts and index 1 is read.
            String[] valueArr = values.split(":");
            // each entry is "name:value"; only the value is shown
            if(valueArr != null & valueArr.length > 1){
                sb.append(valueArr[1]).append("  ");
            }
        }
        return sb.toString();
    }
}
