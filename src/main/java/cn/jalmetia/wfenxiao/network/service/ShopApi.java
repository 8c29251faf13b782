/*
 * Declares the shop-management endpoints as a Retrofit interface, which Retrofit turns into HTTP
 * calls; each method returns void and hands its parsed result or failure to the ApiCallback passed
 * as its last argument, so callers must act on the response inside that callback. Reads use GET
 * with @Query parameters, while changes to a shop's products use form-encoded POST with @Field
 * values. The batch listing and delisting calls take their product ids as one String in the ids
 * field rather than a list. Paged lists take page and count and come back as CursoredList, and
 * update sends a multipart request so the picture can travel as a TypedFile beside the text parts.
 * Not every path is under /shops: timelineList calls /statuses/timeline.
 */
package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.models.Notification;
import cn.jalmetia.wfenxiao.models.PayType;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Sale;
import cn.jalmetia.wfenxiao.models.SaleSummary;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.SuccessResult;
import cn.jalmetia.wfenxiao.models.TimeLine;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * 小店模块
 */
public interface ShopApi {

    /**
     * 创建
     * /shops/create
     */
    @FormUrlEncoded
    @POST("/shops/create")
    void create(@Field("shop_id") int shopId, @Field("name") String name, ApiCallback<Shop> callback);
    /**
     * 我的小店列表
     * /shops/mine
     */
    @GET("/shops/mine")
    void mine(ApiCallback<List<Shop>> callback);

    /**
     * Fetches one page of head shops from /shops/headshops, sending only page and count as query
     * parameters; no shop or user id is passed here, so whatever selects the result is outside
     * these arguments. The page arrives as a CursoredList of Shop, the same paged shape that
     * searchHeadshops and getSubshopsList use.
     */
    @GET("/shops/headshops")
    void headShopsList(@Query("page") int page, @Query("count") int count, ApiCallback<CursoredList<Shop>> callback);
    /**
     * 下属小店列表
     *
     * @param page  分页游标
     * @param count 每页记录数
     * /shops/subshops_list
     */

    @GET("/shops/subshops_list")
    void getSubshopsList(
            @Query("id") int id,
            @Query("page") int page,
            @Query("count") int count, @Query("type") int type, @Query("parent_shop_id") int parentShopId, ApiCallback<CursoredList<Shop>> callback
    );

    /**
     * /shops/subshops_summary
     */
    @GET("/shops/subshops_summary")
    void getSubshopsSummary(@Query("id") int id, ApiCallback<Shop> callback);

    /**
     * /shops/subshops_rank_list
     */
    @GET("/shops/subshops_rank_list")
    void getSubshopRankList(
            @Query("id") int id,
            @Query("page") int page,
            @Query("count") int count,
            @Query("from") String startDate,
            @Query("to") String endDate, @Query("type") int type, ApiCallback<CursoredList<Shop>> callback
    );

    /**
     * /shops/subshops_list_newly
     */
    @GET("/shops/subshops_list_newly")
    void getNewlySubshopList(
            @Query("id") int id,
            @Query("page") int page,
            @Query("count") int count,
            @Query("from") String startDate,
            @Query("to") String endDate, ApiCallback<CursoredList<Shop>> callback
    );

    /**
     * Same paging parameters and result type as headShopsList, plus the search text sent under the
     * query key q. Since it is a GET, the text is URL-encoded into the query string rather than
     * sent in a form body.
     */
    @GET("/shops/headshops_search")
    void searchHeadshops(@Query("q") String q, @Query("page") int page, @Query("count") int count, ApiCallback<CursoredList<Shop>> callback);

    /**
     * Issues a GET to /shops/show_by_code with the code as the invite_code query parameter and
     * passes the single Shop in the reply to the callback. Nothing is form-posted, so this call
     * only looks a shop up by its code; it sends no shop data of its own.
     */
    @GET("/shops/show_by_code")
    void createByCode(@Query("invite_code") String code, ApiCallback<Shop> callback);
    /**
     * 1级商店信息
     *
     * @param id 小店id
     * /shops/show
     */
    @GET("/shops/show")
    void info(@Query("id") int
                      id, ApiCallback<Shop> callback);

    /**
     * 根据公众号id获取绑定的小店信息
     * /shops/check
     */
    @GET("/shops/check")
    void getShopByHeadshopId(@Query("compid") int compid, ApiCallback<Shop> callback);

    /**
     * The Java parameter is named id, but it is sent under the query key shop_id. The reply is
     * read into the same Notification model that NotificationApi.getUnread returns, so both calls
     * can be handled by code that works with that type.
     */
    @GET("/shops/notifications")
    void getShopNotifications(@Query("shop_id") int id, ApiCallback<Notification> callback);

    /**
     * 小店所有的商品包括上架和下架
     *
     * @param shopId     小店id
     * @param parentId   父分类id
     * @param categoryId 分类id
     * @param sort       排序方式
     * @param page       页
     * @param count      多少个
     * @param listing    上架状态
     *                   /shops/products_list
     */
    @GET("/shops/products_list")
    void getShopProducts(@Query("shop_id") int shopId,
                         @Query("category_parentId") int parentId,
                         @Query("category_id") int categoryId,
                         @Query("sort") int sort,
                         @Query("page") int page,
                         @Query("count") int count,
                         @Query("listing") int listing, ApiCallback<CursoredList<Product>> callback);

    /**
     * /shops/products_search
     */
    @GET("/shops/products_search")
    void searchShopProducts(
            @Query("shop_id") int shopId,
            @Query("q") String key,
            @Query("page") int page,
            @Query("count") int count,
            @Query("listing") int listing, ApiCallback<CursoredList<Product>> callback
    );

    /**
     * 小店商品管理
     * /shops/products_listing_batch
     */
    @FormUrlEncoded
    @POST("/shops/products_listing_batch")
    void listingBatch(
            @Field("shop_id") int shopId,
            @Field("ids") String ids,
            @Field("category_parentId") int parentId,
            @Field("category_id") int catId,
            ApiCallback<SuccessResult> callback
    );

    /**
     * 获得商店支付方式
     * /shops/paytypes
     */
    @GET("/shops/paytypes")
    void getPaytypes(@Query("id") int id, ApiCallback<List<PayType>> callback);

    /**
     * 商品分类
     * /shops/categories
     */
    @GET("/shops/categories")
    void getCategories(@Query("id") int id, ApiCallback<List<Category>> callback);

    /**
     * 商品上架
     * /shops/products_listing
     */
    @FormUrlEncoded
    @POST("/shops/products_listing")
    void listingShopProduct(@Field("id") int id, @Field("shop_id") int shopId, ApiCallback<Product> callback);

    /**
     * 商品下架
     * /shops/products_delisting
     */
    @FormUrlEncoded
    @POST("/shops/products_delisting")
    void delistingShopProduct(@Field("id") int id, @Field("shop_id") int shopId, ApiCallback<Product> callback);

    /**
     * 商品批量下架
     * /shops/products_delisting_batch
     */
    @FormUrlEncoded
    @POST("/shops/products_delisting_batch")
    void delistingBatch(
            @Field("shop_id") int shopId,
            @Field("ids") String ids,
            @Field("category_parentId") int parentId,
            @Field("category_id") int catId,
            ApiCallback<SuccessResult> callback
    );

    /**
     * 商品详情
     * /shops/products_show
     */
    @GET("/shops/products_show")
    void showShopProduct(@Query("id") int id, @Query("shop_id") int shopId, ApiCallback<Product> callback);

    /**
     * 销售统计列表
     * /shops/sales_list
     */
    @GET("/shops/sales_list")
    void saleList(@Query("id") int id, @Query("page") int page, @Query("count") int count,
                  @Query("from") String from,
                  @Query("to") String to,
                  ApiCallback<CursoredList<Sale>> myShopCallback);

    /**
     * 销售总览
     * /shops/sales_summary
     */
    @GET("/shops/sales_summary")
    void saleSummary(@Query("id") int id, ApiCallback<SaleSummary> mySaleSummaryCallback);

    /**
     * 新鲜事列表
     * /statuses/timeline
     */
    @GET("/statuses/timeline")
    void timelineList(@Query("page") long page, @Query("count") int count, ApiCallback<CursoredList<TimeLine>> callback);

    /**
     * 小店信息更新
     * /shops/update
     */
    @Multipart
    @POST("/shops/update")
    void update(
            @Part("id") long id,
            @Part("name") String name,
            @Part("contact") String contact,
            @Part("cellphone") String cellphone,
            @Part("weixin") String weixin,
            @Part("qq") String qq,
            @Part("pic") TypedFile pic,
            ApiCallback<Shop> callback);

}
