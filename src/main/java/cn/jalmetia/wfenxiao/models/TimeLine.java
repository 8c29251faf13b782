package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An entry of the shop feed. Type 1 is a flash sale, 2 new products, 3 an article (web detail,
 * maybe about products), 4 a notice (web detail); TimeLineAdapter picks the card from type,
 * thumbnail and product count.
 */
public class TimeLine implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("detail_url")
    private String detailUrl;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("shop")
    private Shop shop;
    @SerializedName("products")
    private List<Product> products;
    @SerializedName("flash_sale")
    private FlashSale flashSale;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public Shop getShop() {
        return shop;
    }

    public List<Product> getProducts() {
        return products;
    }

    public FlashSale getFlashSale() {
        return flashSale;
    }

    public String getTime() {
        return TimeUtil.formatTime(createdAt, "yyyy-MM-dd HH:mm");
    }

    public boolean showTagView() {
        return tags != null && !tags.isEmpty();
    }

    /**
     * The tags joined by spaces, e.g. "新品 包邮".
     */
    public String getTagString() {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(tag);
            }
        }
        return sb.toString();
    }

    /**
     * The product a single-product card shows: the first product, else the flash sale's one.
     */
    private Product getCardProduct() {
        if (products != null && !products.isEmpty()) {
            return products.get(0);
        }
        return flashSale != null ? flashSale.getProduct() : null;
    }

    public String getProductBigThumbnail() {
        Product product = getCardProduct();
        return product != null ? product.getThumbnail() : null;
    }

    public String getProductPrice() {
        Product product = getCardProduct();
        return product != null ? product.getPriceText() : null;
    }
}
