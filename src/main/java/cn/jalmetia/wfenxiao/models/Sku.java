/*
 * Holds one SKU as parsed by Gson: its id, property and value strings, price and stock quantity.
 * getPrice always returns a two-decimal value, and getSkuValuesText turns the semicolon-separated
 * values string into display text.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Sku implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("properties")
    private String properties;

    @SerializedName("values")
    private String values;

    @SerializedName("price")
    private BigDecimal price;

    @SerializedName("quantity")
    private int quantity;

    /**
     * 获取库存数量
     * @return
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * 设置库存
     * @param quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * 获取自定义ID
     * @return
     */
    public String getProperties() {
        return properties;
    }

    /**
     * 设置自定义ID
     * @param properties
     */
    public void setProperties(String properties) {
        this.properties = properties;
    }

    /**
     * 获取SKU值描述
     * @return
     */
    public String getValues() {
        return values;
    }

    /**
     * 设置SKU规属性描述值
     * @param values
     */
    public void setValues(String values) {
        this.values = values;
    }

    /**
     * 获取SKUID
     * @return
     */
    public int getId() {
        return id;
    }

    /**
     * 设置SKUID
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取SKU加价
     * @return
     */
    public BigDecimal getPrice() {
        // A null price reads as 0.00; other prices round half up, so 1.005 gives 1.01.
        return price==null?new BigDecimal(0).setScale(2,BigDecimal.ROUND_HALF_UP):price.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 设置SKU加价
     * @param price
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * sku 各项描述名称
     * @return
     */
    public String getSkuValuesText() {
        // Returned unchanged when values is null or empty.
        String valueText = "";
        if (TextUtils.isEmpty(values))
            return valueText;
        StringBuilder vb = new StringBuilder();
        // Entries look like "颜色:红;尺码:L", which yields "红  L  ": the part after each entry's first
        // colon, each followed by two spaces.
        String[] vs = values.split(";");
        for (String v : vs) {
            if (!TextUtils.isEmpty(v)) {
                String[] a = v.split(":");
                // Entries with no colon are skipped; for "a:b:c" only b is kept.
                if (a != null & a.length > 1) {
                    vb.append(a[1]).append("  ");
                }
            }
        }

        return vb.toString();
    }
}
