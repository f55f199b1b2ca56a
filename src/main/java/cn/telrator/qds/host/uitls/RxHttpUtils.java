/*
 * Configures the app-wide HTTP client of the networking library. It first registers every URL from
 * AppUrlConfig with RxUrlManager so that requests can switch base URL at runtime. It then
 * initialises the library singleton with the Application, sets the default base URL and installs
 * an OkHttpClient built here. That client attaches a header map from buildHeaders holding fixed
 * client tags, the app version code, a system code chosen by the environment flags and, when a
 * user is logged in, the auth token. init has to run before any request that relies on this setup.
 */
package cn.telrator.qds.host.uitls;

import android.app.Application;
import android.text.TextUtils;

import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.AppUrlConfig;
import cn.telrator.qds.host.net.NetConstant;

import com.dgg.library.config.OkHttpConfig;
import com.dgg.library.interfaces.BuildHeadersListener;
import com.dgg.library.manage.RxUrlManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class RxHttpUtils {

    public static void init(final Application application){
        //动态替换URL
        RxUrlManager.getInstance().setMultipleUrl(AppUrlConfig.getAllUrl());

        // Fully qualified because this class has the same simple name as the library's
        // RxHttpUtils.
        com.dgg.library.RxHttpUtils
                .getInstance()
                .init(application)
                .config()
                .setBaseUrl(NetConstant.BASE_URL)
                .setOkClient(createOkHttp(application));
    }

    private static OkHttpClient createOkHttp(final Application application){
        return new OkHttpConfig.Builder(application)
                .setHeaders(new BuildHeadersListener() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        Map<String, String> headermap = new HashMap<>();
                        headermap.put("X-Req-Client", "ANDROID");
                        // The version code and user info are looked up inside buildHeaders, not
                        // once in init, so each header build reflects the current state.
                        headermap.put("versionNumber", String.valueOf(DeviceUtil.getVersionCode(application)));
                        headermap.put("sysCode", getKey());
                        headermap.put("deviceType", "android");
                        headermap.put("X-Req-YT", "BUS_YT_CY");
                        headermap.put("replaceEmoji", "true");
                        UserInfo info = QdsUserHelper.getInstance().getUserInfo(application);
                        // The token header is left out entirely when there is no user info or the
                        // tokenId is empty.
                        if(info != null && !TextUtils.isEmpty(info.tokenId)){
                            headermap.put("X-Auth-Token", info.tokenId);
                        }
                        return headermap;
                    }
                })
                .setAddInterceptor()
                .setCache(false)
                .setHasNetCacheTime(0)
                .setReadTimeout(20)
                .setWriteTimeout(20)
                .setConnectTimeout(20)
                .setDebug(false)
                .build();
    }

    /**
     * Checks Zurl, Turl and Durl in that order and uses the first one equal to "z". If none of
     * them matches, sysCode is sent as an empty string.
     */
    private static String getKey(){
        String key = "";
        if("z".equals(NetConstant.Zurl)){
            key = "YOUR_SYS_CODE";
        }else if("z".equals(NetConstant.Turl)){
            key = "YOUR_TEST_SYS_CODE";
        }else if("z".equals(NetConstant.Durl)){
            key = "YOUR_TEST_SYS_CODE";
        }
        return key;
    }

}
