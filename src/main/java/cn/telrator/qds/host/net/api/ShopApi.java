/*
 * Declares the shop-management endpoints: cities, products, business area and type, shop info and
 * statistics, balance, staff, adding and deleting products, opening a shop, document file ids,
 * version and the service phone. Every method returns the raw response text, so parsing happens in
 * the caller. Most paths are built from shopGateway, while getServicePhone and getVersion use a
 * qdsoperate prefix. A null @Query argument is left out of the URL, and POST bodies are untyped
 * HashMaps. getMyProduct is overloaded on one URL, and the two-argument form adds a code query
 * parameter.
 */
package cn.telrator.qds.host.net.api;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call is a separate cold Observable, so nothing is sent until a subscriber arrives, and
 * each new subscription repeats the request.
 */
public interface ShopApi {
    /**
     * Interface fields are implicitly public static final, which lets the annotations below
     * concatenate this value. Editing it moves every path that uses it.
     */
    String shopGateway = "qdsmerchant/";


    /**
     * 根据编码获取城市名称-rx
     * @param code
     * @return
     */
    @GET(shopGateway+ "api/white/merchant/city/v1/get_city.do")
    Observable<String> getAllCity(@Query("code") String code);

    /**
     * 获取产品列表-rx
     * @return
     */
    @GET(shopGateway+ "/api/white/merchant/product/v1/get_product_list.do")
    Observable<String> getAllProduct(@Query("area")String area, @Query("proType") String proType,
                                     @Query("keywords") String keywords, @Query("pageNO") String pageNO,
                                     @Query("pageSize") String pageSize);

    /**
     * 更新经营性质和配送区域-rx
     * @return
     */
    @POST(shopGateway+ "/api/portal/merchant/store_applicant/v2/update_product_area.do")
    Observable<String>getModifyArea(@Body HashMap map);

    /**
     * 获取商家行业-rx
     * @return
     */
    @GET(shopGateway+ "api/white/merchant/product/v1/get_yt_info.do")
    Observable<String>getTradeType();

    /**
     * Uses the qdsoperate prefix and a system path instead of shopGateway.
     */
    @GET("qdsoperate/api/system/operate/common/v1/get_server_tell.do")
    Observable<String>getServicePhone();

    /**
     * 获取店铺信息-rx
     * @param id
     * @return
     */
    @GET(shopGateway+ "/api/portal/merchant/store/v1/get_store_info_vo.do")
    Observable<String>getShopInfo(@Query("storeId")String id);

    /**
     * 获取商品-rx
     * @param storeId
     * @param code
     * @param pageNO
     * @param pageSize
     * @return
     */
    @GET(shopGateway+ "/api/portal/merchant/product/v2/get_product_by_yt.do")
    Observable<String> getMyBusiness(@Query("storeId")String storeId,@Query("code")String code,
                                                   @Query("pageNO")String pageNO,@Query("pageSize")String pageSize);

    /**
     * 获取商品数量-rx
     * @return
     */
    @GET(shopGateway+ "/api/portal/merchant/product/v2/count_shop_product_relate.do")
    Observable<String>getMyProduct(@Query("storeId")String id);

    /**
     * 获取某业务编码下的商品数量-rx
     * @return
     */
    @GET(shopGateway+ "/api/portal/merchant/product/v2/count_shop_product_relate.do")
    Observable<String>getMyProduct(@Query("storeId")String id,@Query("code")String code);

    /**
     * 接单/停单-rx
     * @return
     */
    @POST(shopGateway+ "/api/portal/merchant/store/v1/set_store_permission.do")
    Observable<String>postOpenOrCloseOrder(@Body HashMap map);

    /**
     * 店铺统计数据（本人）-rx
     * @return
     */
    @POST(shopGateway+ "/api/portal/merchant/store/v1/count_store_data.do")
    Observable<String>postShopDataMe(@Body HashMap map);


    /**
     * 店铺统计数据（别人）-rx
     * @return
     */
    @POST(shopGateway+ "/api/portal/merchant/store/v1/get_my_store.do")
    Observable<String>postShopDataOther(@Body HashMap map);

    /**
     * 店铺统计数据(员工)-rx
     * @return
     */
    @POST(shopGateway+ "/api/portal/merchant/store/v1/count_employee_store_data.do")
    Observable<String>postShopDataStaff(@Body HashMap map);


    /**
     * 获取店铺余额-rx
     * @param map
     * @return
     */
    @POST(shopGateway+ "/api/portal/account/account/v1/get_account_info.do")
    Observable<String>postShopMoney(@Body HashMap map);

    /**
     * 添加员工
     * @param map
     * @return
     */
    @POST( shopGateway+ "/api/portal/merchant/usershoprelate/v1/add_store_user.do")
    Observable<String> postStaffAdd(@Body HashMap map);

    /**
     * Posts to a system path, whereas postShopDataOther posts to a portal path that also ends in
     * get_my_store.do.
     */
    @POST( shopGateway+ "/api/system/merchant/store/v1/get_my_store.do")
    Observable<String> postMyShopList(@Body HashMap map);

    /**
     * Sits in the store_applicant v2 path family, like getModifyArea.
     */
    @POST( shopGateway+ "/api/portal/merchant/store_applicant/v2/add_product.do")
    Observable<String> postAddProduct(@Body HashMap map);

    /**
     * Deletion goes through the product v2 path, not through store_applicant like postAddProduct.
     */
    @POST( shopGateway+ "api/portal/merchant/product/v2/del_store_product.do")
    Observable<String> postDeleteProduct(@Body HashMap map);

    /**
     * 开店
     * @param map
     * @return
     */
    @POST( shopGateway+ "/api/portal/merchant/store/v1/apply_store.do")
    Observable<String> postAddShop(@Body HashMap map);


    /**
     * 获取用户身份证照片文件ID
     * @param userId
     * @return
     */
    @GET( shopGateway+ "/api/portal/merchant/user/v1/get_card_file_id.do")
    Observable<String> getIdCardPath(@Query("userId") String userId);

    /**
     * 获取用户营业执照信息
     * @param userId
     * @return
     */
    @GET( shopGateway+ "/api/portal/merchant/user/v1/get_business_license_file_id.do")
    Observable<String> getBusinessLicense(@Query("userId") String userId);

    /**
     * 获取用户头像
     * @param userId
     * @return
     */
    @GET( shopGateway+ "/api/portal/merchant/user/v1/get_photo_file_id.do")
    Observable<String> getHeadFilePath(@Query("userId") String userId);

    /**
     * 版本更新
     * @return
     */
    @GET( "qdsoperate/api/white/operate/version/app_version_record/v1/get_app_version_info.do")
    Observable<String> getVersion();


    /**
     * Uses the same company-city path as HomeApi.getCity and HonorListApi.getCity, but returns raw
     * text.
     */
    @GET(shopGateway+"/api/white/merchant/city/v1/get_company_city.do")
    Observable<String> getCompanyCity();
}
