/*
 * Persists the logged-in user's JSON under a single key through QdsSPTools, and records the chosen
 * store id. setCurrentStoreId writes the id to SPUtils and then, if a user is stored, into that
 * user's record through QdsUserHelper. QdsUserHelper reads and writes its JSON through the first
 * two methods.
 */
package cn.telrator.qds.host.helper.userinfo;

import android.content.Context;

import cn.telrator.qds.host.bean.my.MyShopDataBean;
import cn.telrator.qds.host.uitls.QdsSPTools;

import com.dgg.library.utils.SPUtils;

/**
 * 用户信息的本地存储
 */
public class QdsSpHelper {
    /**
     * The only key for the user JSON. Changing it makes previously stored users unreadable.
     */
    private static final String KEY_USER_INFO = "user_info";

    /**
     * "" when no user is stored.
     */
    public static String getUserInfoJson(Context context) {
        return QdsSPTools.getStringData(context, KEY_USER_INFO);
    }

    /**
     * A null json removes the stored user.
     */
    public static void setUserInfoJson(Context context, String json) {
        QdsSPTools.saveStringData(context, KEY_USER_INFO, json);
    }

    /**
     * 保存"我的"页选中的店铺：SPUtils 的 currentStoreId（LoginRequestUtils 刷新资料时读取）和用户信息的 currentStoreId
     */
    public static void setCurrentStoreId(MyShopDataBean.DataBean.StoresBean storesBean, Context context) {
        // Written before the user check, so the SPUtils value is updated even when no user is
        // stored.
        SPUtils.put("currentStoreId", storesBean.getStoreId());
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(context);
        // With no stored user there is nothing to update, and only the SPUtils copy changes.
        if (userInfo != null) {
            userInfo.currentStoreId = storesBean.getStoreId();
            // Serializes the whole record again. The stored JSON now differs from the cached copy,
            // so QdsUserHelper parses it afresh on its next getUserInfo call.
            QdsUserHelper.getInstance().setUserInfo(context, userInfo);
        }
    }
}
