/*
 * Declares three GET endpoints, for the honor roll, the message center and company cities, each
 * parsed into a home bean.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.home.HomeCityBean;
import cn.telrator.qds.host.bean.home.HonorListBean;
import cn.telrator.qds.host.bean.home.MessageCenterBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HonorListApi {

    /**
     * This path has no leading slash, so it is appended to the base URL's path; the two below
     * start with '/' and resolve against the host root instead.
     */
    @GET("api/white/merchant/store_message/v1/get_store_honor_roll.do")
    Observable<HonorListBean> getHonorListData(@QueryMap HashMap<String,Object> map);

    @GET("/api/portal/merchant/message_record/v1/get_message.do")
    Observable<MessageCenterBean> getMessageCenter(@QueryMap HashMap<String,Object> map);

    @GET("/api/white/merchant/city/v1/get_company_city.do")
    Observable<HomeCityBean> getCity();
}
