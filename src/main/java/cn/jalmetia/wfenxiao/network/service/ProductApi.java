package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.FlashSale;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.ShopIndexList;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 产品模块
 */
public interface ProductApi {

    /**
     * 商品搜索
     * /products/search
     */
    @GET("/products/search")
    void searchProducts(@Query("shop_id") int shop_id, @Query("q") String key, @Query("page") int page, @Query("count") int count, ApiCallback<CursoredList<Product>> callback);

    /**
     * 产品列表
     * /products/list
     */
    @GET("/products/list")
    void getProductsList(@Query("shop_id") int shop_id, @Query("category_id") int category_id, @Query("type") int type, @Query("page") int page, ApiCallback<CursoredList<Product>> callback);

    /**
     * 秒杀商品列表
     * /products/flash_sales
     */
    @GET("/products/flash_sales")
    void getFlashSales(@Query("shop_id") int shop_id, @Query("page") int page, @Query("count") int count, ApiCallback<CursoredList<FlashSale>> callback);

    /**
     * 产品详情
     * /products/show
     */
    @GET("/products/show")
    void showProduct(@Query("id") int id, @Query("shop_id") int shop_id, ApiCallback<Product> callback);

    /**
     * 首页
     * /products/index
     */
    @GET("/products/index")
    void getProductsIndex(@Query("shop_id") int shop_id, ApiCallback<ShopIndexList> callback);
}
