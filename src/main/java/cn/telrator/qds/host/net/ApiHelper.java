/*
 * Hands out HTTP service interfaces built by RxHttpUtils.createApi, with one static getter per
 * feature area. Most getters use the library's default setup. The OCR, order, shop and my getters
 * also pass a key from AppUrlConfig and a base address from NetConstant, so those interfaces are
 * built against that address.
 */
package cn.telrator.qds.host.net;

import cn.telrator.qds.host.net.api.HomeApi;
import cn.telrator.qds.host.net.api.HonorListApi;
import cn.telrator.qds.host.net.api.JSApi;
import cn.telrator.qds.host.net.api.LoginApi;
import cn.telrator.qds.host.net.api.MyApi;
import cn.telrator.qds.host.net.api.OcrApi;
import cn.telrator.qds.host.net.api.OrderApi;
import cn.telrator.qds.host.net.api.PlatformOrdersApi;
import cn.telrator.qds.host.net.api.ShopApi;
import cn.telrator.qds.host.net.api.WalletApi;

import com.dgg.library.RxHttpUtils;

public class ApiHelper {
    //首页Api
    public static HomeApi getHomeApi() {
        return RxHttpUtils.createApi(HomeApi.class);
    }

    public static HonorListApi getHonorListApi() {
        return RxHttpUtils.createApi(HonorListApi.class);
    }

    //平台订单
    public static PlatformOrdersApi getPlatformOrdersApi() {
        return RxHttpUtils.createApi(PlatformOrdersApi.class);
    }

    //登录，注册，获取验证码
    public static LoginApi getLoginApi() {
        return RxHttpUtils.createApi(LoginApi.class);
    }

    //钱包
    public static WalletApi getWalletApi() {
        return RxHttpUtils.createApi(WalletApi.class);
    }

    //OCR识别
    public static OcrApi getOcrApi() {
        // URL_OCR ends in a slash, and when the qds.server property is set it points at that local
        // server.
        return RxHttpUtils.createApi(AppUrlConfig.OCR_KEY, NetConstant.URL_OCR, OcrApi.class);
    }

    //订单Panel
    public static OrderApi getOrderApi() {
        // URL_ORDER, URL_SHOP and URL_MY are non-final fields read at call time, so the value
        // passed is whatever they hold then; by default each equals BASE_URL.
        return RxHttpUtils.createApi(AppUrlConfig.ORDER_KEY, NetConstant.URL_ORDER, OrderApi.class);
    }

    //商户Panel
    public static ShopApi getShopApi() {
        return RxHttpUtils.createApi(AppUrlConfig.SHOP_KEY, NetConstant.URL_SHOP, ShopApi.class);
    }

    //我的Panel
    public static MyApi getMyApi() {
        return RxHttpUtils.createApi(AppUrlConfig.MY_KEY, NetConstant.URL_MY, MyApi.class);
    }

    //JSApi
    public static JSApi getJsApi(String business) {
        return RxHttpUtils.createApi(JSApi.class);
    }

    //文件上传
    public static HomeApi getUpload() {
        return RxHttpUtils.createApi(HomeApi.class);
    }
}
