/*
 * Declares Retrofit endpoints for the home screen, each returning an RxJava Observable. Every path
 * starts with a service prefix such as qdsmerchant, qdsproduction, qdsgssc or qdsoperate and has
 * no leading slash, so each resolves relative to the base URL's path. GET methods that take
 * parameters pass them through @QueryMap. POST methods, except getOtherMessageCount, send a
 * HashMap as the body, serialized by the configured converter. Each response except getTradeType's
 * is parsed into the bean named in its return type.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.home.DataBroadcastBean;
import cn.telrator.qds.host.bean.home.DownLoadBean;
import cn.telrator.qds.host.bean.home.GrabSingleBean;
import cn.telrator.qds.host.bean.home.GrabSingleMessageCountBean;
import cn.telrator.qds.host.bean.home.HomeCityBean;
import cn.telrator.qds.host.bean.home.HomeOrderListBean;
import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.bean.home.HonorListBean;
import cn.telrator.qds.host.bean.home.JoinInvitationInfoBean;
import cn.telrator.qds.host.bean.home.MessageCenterBean;
import cn.telrator.qds.host.bean.home.NameInspectionShopBean;
import cn.telrator.qds.host.bean.home.NowJoinInvitation;
import cn.telrator.qds.host.bean.home.OtherMessageCountBean;
import cn.telrator.qds.host.bean.home.PlatformOrderBean;
import cn.telrator.qds.host.bean.home.ResetUserUnReadMessageCountBean;
import cn.telrator.qds.host.bean.home.UserUnReadMessageCountBean;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HomeApi {

    @GET("qdsmerchant/api/white/merchant/store_message/v1/get_store_honor_roll.do")
    Observable<HonorListBean> getHonorListData(@QueryMap HashMap<String,Object> map);

    /**
     * Takes no parameters, so the request carries no query string.
     */
    @GET("qdsmerchant/api/white/merchant/store_message/v1/get_data_broadcast.do")
    Observable<DataBroadcastBean> getDataBroadcast();

    /**
     * The body map is serialized by the converter, and the count comes back wrapped in
     * GrabSingleMessageCountBean.
     */
    @POST("qdsproduction/api/portal/production/sc_order/v1/count_waiting_grab.do")
    Observable<GrabSingleMessageCountBean> getGrabSingleMessageCount(@Body HashMap<String,Object> map);

    /**
     * The key type is Object here, unlike the String-keyed maps elsewhere, so any key the
     * converter can serialize is accepted.
     */
    @POST("qdsmerchant/api/portal/merchant/message_record/v1/read_msg.do")
    Observable<ResetUserUnReadMessageCountBean> resetUserUnReadMessageCount(@Body HashMap<Object,Object> map);

    @GET("qdsmerchant/api/portal/merchant/message_record/v1/get_un_read.do")
    Observable<UserUnReadMessageCountBean> getUserUnReadMessageCount();

    @GET("qdsmerchant/api/portal/merchant/message_record/v1/get_message.do")
    Observable<MessageCenterBean> getMessageCenter(@QueryMap HashMap<String,Object> map);

    @POST("qdsgssc/api/portal/gssc/gs_order/v1/statistics_order_status.do")
    Observable<OtherMessageCountBean> getOtherMessageCount();

    /**
     * The response is parsed into a bean from the logins package, not the home package.
     */
    @GET("qdsoperate/api/white/operate/advertising/v1/get_adv_and_app_icon.do")
    Observable<BannerAndIconBean> getBannerAndIcon(@QueryMap HashMap<String,Object> map);
    /**
     * The response comes back as raw text, so callers parse it themselves; ShopApi.getTradeType
     * requests the same URL.
     */
    @GET("qdsmerchant/api/white/merchant/product/v1/get_yt_info.do")
    Observable<String> getTradeType();

    @GET("qdsmerchant/api/portal/merchant/store/v1/get_join_store_info.do")
    Observable<JoinInvitationInfoBean> getJoinInvitationInfo(@QueryMap HashMap<String,Object> map);

    @POST("qdsmerchant/api/portal/merchant/usershoprelate/v1/add_store_user_agree.do")
    Observable<NowJoinInvitation> joinInvitation(@Body HashMap<String,Object> map);

    @GET("qdsmerchant/api/portal/merchant/store/v1/is_store_name_repeat.do")
    Observable<NameInspectionShopBean> nameInspectionShop(@QueryMap HashMap<String,Object> map);

    /**
     * Like resetUserUnReadMessageCount, this uses an Object-keyed body map.
     */
    @POST("qdsproduction/api/portal/production/sc_order/v1/platform_order_page.do")
    Observable<PlatformOrderBean> getPlatformOrder(@Body HashMap<Object,Object> map);

    /**
     * PlatformOrdersApi declares the same call with a leading slash and no qdsproduction prefix.
     */
    @POST("qdsproduction/api/portal/production/sc_order/v1/get_grab_order_page.do")
    Observable<HomeOrderListBean> getHomeOrderList(@Body HashMap<String,Object> map);

    /**
     * HonorListApi.getCity and ShopApi.getCompanyCity request the same company-city path.
     */
    @GET("qdsmerchant/api/white/merchant/city/v1/get_company_city.do")
    Observable<HomeCityBean> getCity();

    /**
     * The same tree_book_list.do path appears in PlatformOrdersApi, resolved there from the host
     * root.
     */
    @GET("qdsproduction/api/portal/production/sc_order/v1/tree_book_list.do")
    Observable<HomeTheSecondaryFormatsBean> getHomeTheSecondaryFormats(@QueryMap HashMap<String,Object> map);

    /**
     * Posts to the same sc_order v1 service as the order-page and count calls above.
     */
    @POST("qdsproduction/api/portal/production/sc_order/v1/save_grab_store.do")
    Observable<GrabSingleBean> grabSingle(@Body HashMap<String,Object> map);

    @GET("qdsmerchant/api/portal/merchant/user/v1/get_annex_record.do")
    Observable<DownLoadBean> getDownLoad(@QueryMap HashMap<String,Object> map);

}
