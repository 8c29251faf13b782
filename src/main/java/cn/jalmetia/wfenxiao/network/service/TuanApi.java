/*
 * Retrofit interface for tuan lookups; each void method with a trailing ApiCallback runs
 * asynchronously and hands the parsed response to that callback, with every argument sent as a GET
 * query parameter.
 */
package cn.jalmetia.wfenxiao.network.service;

import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import retrofit.http.GET;
import retrofit.http.Query;

public interface TuanApi {
    @GET("/tuan/show")
    public void getTuan(@Query("id") int tuanId, @Query("shop_id") int shopId, ApiCallback<Tuan> cb);

    /**
     * The page number is a long, unlike the int ids, and the reply is parsed as a CursoredList of
     * OpenTuan.
     */
    @GET("/tuan/open_list")
    public void getMyOpenTuanList(@Query("page") long page, @Query("count") int count, ApiCallback<CursoredList<OpenTuan>> cb);

    @GET("/tuan/open_show")
    public void getMyOpenTuanInfo(@Query("id") int id, ApiCallback<OpenTuan> cb);

    @GET("/tuan/open_show_by_order")
    public void getMyOpenTuanInfoByOrder(@Query("order_id") int orderId, ApiCallback<OpenTuan> cb);
}
