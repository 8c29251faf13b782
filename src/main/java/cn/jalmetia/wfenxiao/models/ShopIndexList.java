package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * First page of a shop's index: its flash sales and products, and the cursor of the next page.
 */
public class ShopIndexList implements Serializable {
    @SerializedName("flash_sales")
    private List<FlashSale> flashSaleList;
    @SerializedName("products")
    private List<Product> productList;
    @SerializedName("next_cursor")
    private int nextCursor;

    public List<FlashSale> getFlashSaleList() {
        return flashSaleList;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public int getNextCursor() {
        return nextCursor;
    }
}
