/*
 * Holds one product as decoded from JSON, with prices, commissions, stock, images, specs, SKUs,
 * properties and an optional flash sale, plus a local checked flag. Money getters turn a missing
 * value into 0.00 and round a present one to two places, and list getters turn a missing list into
 * an empty one. getSkuByProperties finds the SKU for a chosen "id:value;id:value" string. It sorts
 * the pairs of the chosen string and of each SKU by their numeric id and joins them back with
 * concatString before comparing. Equality and hash code depend on the id alone.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 商品model
 */
public class Product implements Serializable {
    /**
     * 商品原价
     */
    @SerializedName("market_price")
    private BigDecimal marketPrice;
    /**
     * 商品id
     */
    @SerializedName("id")
    private int id;
    /**
     * 商品名称
     */
    @SerializedName("name")
    private String name;
    /**
     * 商品销售价
     */
    @SerializedName("price")
    private BigDecimal price;
    /**
     * 商品描述
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 商品详情路径
     */
    @SerializedName("detail_url")
    private String detailUrl;
    /**
     * 商品详情图
     */
    @SerializedName("images")
    private ArrayList<String> images;
    /**
     * 商品规格
     */
    @SerializedName("specs")
    private ArrayList<Spec> specs;
    /**
     * 商品缩略图
     */
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * 商品库存
     */
    @SerializedName("inventory")
    private int inventory;
    /**
     * 是否上架
     */
    @SerializedName("listing")
    private boolean listing;

    /**
     * 是否在架
     */
    @SerializedName("listing_at")
    private boolean listingAt;
    /**
     * 销售总量
     */
    @SerializedName("sales_count")
    private int salesCount;
    /**
     * 采购店铺数
     */
    @SerializedName("shops_count")
    private int shopsCount;
    /**
     * 商品wap地址
     */
    @SerializedName("wap_url")
    private String wapUrl;
    /**
     * 商品佣金
     */
    @SerializedName("commission")
    private BigDecimal commission;
    /**
     * 二级商品佣金
     */
    @SerializedName("sub_commission")
    private BigDecimal subCommission;

    /**
     * 三级商品佣金
     */
    @SerializedName("third_commission")
    private BigDecimal thirdCommission;
    /**
     * 物流运费
     */
    @SerializedName("freight")
    private BigDecimal freight;


    /**
     * 是否显示销量
     */

    @SerializedName("show_sales_count")
    private boolean showSalesCount;

    /**
     * 商品规格明细
     */
    @SerializedName("skus")
    private ArrayList<Sku> skus;
    /**
     * 商品属性明细
     */
    @SerializedName("properties")
    private ArrayList<Property> properties;

    /**
     * 平台秒杀
     */
    @SerializedName("flash_sale")
    private FlashSale flashSale;
    /**
     * sku的值
     */

    @SerializedName("sku_values")
    private String skuValues;

    /**
     * Raw "id:value" pairs separated by ";"; getSkuValuesText reads the part after each colon.
     */
    public String getSkuValues() {
        return skuValues;
    }

    public void setSkuValues(String skuValues) {
        this.skuValues = skuValues;
    }
    // 是否选中
    private boolean checked;

    /**
     * Selection flag kept only on this object and changed only through setChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A null commission yields 0.00. Otherwise a new value rounded half up to two places is
     * returned, for example 3.145 gives 3.15, and the stored field is left as it was.
     */
    public BigDecimal getCommission() {
        return commission == null ? new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP) : commission.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    /**
     * Same rule as getCommission: null gives 0.00, otherwise rounded half up to two decimals.
     */
    public BigDecimal getSubCommission() {
        return subCommission == null ? new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP) : subCommission.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setSubCommission(BigDecimal subCommission) {
        this.subCommission = subCommission;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getShopsCount() {
        return shopsCount;
    }

    public void setShopsCount(int shopsCount) {
        this.shopsCount = shopsCount;
    }

    public boolean isListing() {
        return listing;
    }

    public void setListing(boolean listing) {
        this.listing = listing;
    }

    public boolean isListingAt() {
        return listingAt;
    }

    public void setListingAt(boolean listingAt) {
        this.listingAt = listingAt;
    }


    public FlashSale getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(FlashSale flashSale) {
        this.flashSale = flashSale;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" in place of null so callers can use the name without a null check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null price becomes 0.00 and any other value is rounded half up to two places; getPriceText
     * builds on this.
     */
    public BigDecimal getPrice() {
        return price == null ? new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP) : price.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Same null-to-0.00 and two-decimal rounding as the other money getters.
     */
    public BigDecimal getMarketPrice() {
        return marketPrice == null ? new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP) : marketPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetailUrl() {
        return detailUrl == null ? "" : detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Unlike getSpecs and getSkus, thumbnail and images come back as stored and may be null.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    /**
     * A null field gives a new empty list on each call that is not stored, so adding to it does
     * not change the product.
     */
    public List<Spec> getSpecs() {
        return specs == null ? new ArrayList<Spec>() : specs;
    }

    public void setSpecs(ArrayList<Spec> specs) {
        this.specs = specs;
    }

    /**
     * Same empty-list fallback; getSkuByProperties does not use this getter and reads the field
     * directly.
     */
    public List<Sku> getSkus() {
        return skus == null ? new ArrayList<Sku>() : skus;
    }

    public void setSkus(ArrayList<Sku> skus) {
        this.skus = skus;
    }


    public List<Property> getProperties() {
        return properties == null ? new ArrayList<Property>() : properties;
    }

    public void setProperties(ArrayList<Property> properties) {
        this.properties = properties;
    }

    public BigDecimal getThirdCommission() {
        return thirdCommission == null ? new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP) : thirdCommission.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setThirdCommission(BigDecimal thirdCommission) {
        this.thirdCommission = thirdCommission;
    }

    /**
     * Missing freight reads as 0.00, so totals that add it stay defined.
     */
    public BigDecimal getFreight() {
        return freight == null ? new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP) : freight.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public boolean isShowSalesCount() {
        return showSalesCount;
    }

    public void setShowSalesCount(boolean showSalesCount) {
        this.showSalesCount = showSalesCount;
    }

    /**
     * 使用规则：
     * 1、拼接顺序按照属性ID的值进行拼接
     * 2、数据之间用 ; 符号
     * 3、比如:1:1;2:1（颜色:红色 衣码:XL）
     *
     * @param properties 获取规格
     * @return
     */
    public Sku getSkuByProperties(String properties) {
        // The chosen properties are split into "id:value" pairs, for example "2:1;1:1" gives
        // ["2:1", "1:1"].
        String[] paramsProperties = properties.split(";");
        Sku sku = null;

        /**
         * 需要对属性进行正序排列，比如: 1:1;2:1 或者2:1;1:1 都会取值
         */
        Comparator c = new Comparator() {
            // Orders pairs by the integer before the colon; a pair whose id is not a number makes
            // parseInt throw NumberFormatException.
            @Override
            public int compare(Object lhs, Object rhs) {
                String left = (String) lhs;
                String right = (String) rhs;
                String[] leftParts = left.split(":");
                String[] rightParts = right.split(":");
                int leftId = Integer.parseInt(leftParts[0]);
                int rightId = Integer.parseInt(rightParts[0]);
                return leftId - rightId;
            }
        };

        // Sorting makes the match independent of order: "2:1;1:1" and "1:1;2:1" both become
        // "1:1;2:1" after concatString.
        Arrays.sort(paramsProperties, c);//进行排序
        /**
         * 字符拼接（SB）
         */

        String s = concatString(paramsProperties);

        /**
         * 与产品中的数据进行比对 同样需要对产品的数据进行排序，
         */
        for (int i = 0; i < skus.size(); i++) {
            // Each SKU's property string is normalised the same way. The skus field must be
            // non-null here, since this loop does not go through getSkus.
            String[] properties2 = skus.get(i).getProperties().split(";");
            Arrays.sort(properties2, c);//进行排序
            String s2 = concatString(properties2);
            // The first SKU whose normalised string equals the chosen one wins, and the search
            // stops there.
            if (s2.equals(s)) {
                sku = skus.get(i);
                break;
            }
        }

        // Null when no SKU matched.
        return sku;
    }

    /**
     * 字符拼接
     *
     * @param tempProperties
     * @return
     */
    private String concatString(String[] tempProperties) {
        // Joins the pairs with ";" by appending one after each element.
        StringBuilder sb = new StringBuilder();
        for (String pro : tempProperties) {
            sb.append(pro).append(";");
        }
        // Drops the trailing ";", so ["1:1", "2:1"] gives "1:1;2:1". An empty array makes
        // substring(0, -1) throw.
        return sb.substring(0, sb.length() - 1);
    }


    public String getPriceText() {
        // getPrice already rounds to two places, so the text is for example "12.35", or "0.00"
        // when no price is set.
        String priceString = this.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return priceString;
    }


    /**
     * 查看是否有库存
     *
     * @return
     */
    public boolean hasInvertroy() {
        // Stock of zero or below counts as none.
        return inventory > 0;
    }

    /**
     * 查看是否是秒杀商品
     *
     * @return
     */
    public boolean isFlashSale() {
        // A flash sale counts only when the object is present and its id is not 0.
        return flashSale != null && flashSale.getId() != 0;
    }

    /**
     * 查看该商品是否有规格
     *
     * @return
     */
    public boolean hasSpecs() {
        // Checks the raw field, so a null or empty specs list both mean no specs.
        return specs != null && !specs.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        // Two products are equal when they are the same class and have the same id; the other
        // fields are ignored.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        return id == product.id;

    }

    @Override
    public int hashCode() {
        // The id alone is the hash, which matches equals.
        return id;
    }

    /**
     * 获得sku的值，做订单确认页面中显示用
     * @return
     */
    public  String getSkuValuesText(){
        // Null or empty skuValues gives "" rather than a bare prefix.
        if(TextUtils.isEmpty(skuValues)){
            return "";
        }
        StringBuilder sb = new StringBuilder("规格：");
        String[]skus=skuValues.split(";");
        // For example "1:红色;2:XL" yields "规格：红色  XL  ", with two spaces after each value,
        // including the last.
        for(String s :skus){
            if(!TextUtils.isEmpty(s)){
               String[] values = s.split(":");
                // Empty entries and entries without a colon add nothing.
                if(values!=null && values.length>1){
                    sb.append(values[1]).append("  ");
                }
            }
        }
        return sb.toString();
    }
}
