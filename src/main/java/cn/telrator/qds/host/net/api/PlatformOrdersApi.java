/*
 * Declares the order-hall category endpoint and the order-page endpoint. Both paths start with
 * '/', so Retrofit resolves them against the host root of the base URL instead of appending them
 * to its path.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.home.HomeOrderListBean;
import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * HomeApi declares the same two calls under a qdsproduction prefix.
 */
public interface PlatformOrdersApi {
    /**
     * 获取大厅一级分类名称
     * @param map
     * @return
     */
    @GET("/api/portal/production/sc_order/v1/tree_book_list.do")
    Observable<HomeTheSecondaryFormatsBean> getHomeTheSecondaryFormats(@QueryMap HashMap<String, Object> map);

    //用户获取二级分页数据
    @POST("/api/portal/production/sc_order/v1/get_grab_order_page.do")
    Observable<HomeOrderListBean> getHomeOrderList(@Body HashMap<String,Object> map);
}
