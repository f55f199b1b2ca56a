package cn.telrator.qds.host.helper.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * 登录用户信息：保存在 QdsSpHelper 的 JSON 里，未登录时 getUserInfo 返回 null
 */
public class QdsUserHelper {
    private static final QdsUserHelper INSTANCE = new QdsUserHelper();

    private String mJson;
    private UserInfo mUserInfo;

    public static QdsUserHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The parsed object is reused while the stored JSON is unchanged, so a caller that edits a
     * field of the returned object (SplashActivity) sees the edit on later calls.
     */
    public synchronized UserInfo getUserInfo(Context context) {
        String json = QdsSpHelper.getUserInfoJson(context);
        if (TextUtils.isEmpty(json)) {
            mJson = null;
            mUserInfo = null;
        } else if (!json.equals(mJson)) {
            mJson = json;
            mUserInfo = JSON.parseObject(json, UserInfo.class);
        }
        return mUserInfo;
    }

    public synchronized void setUserInfo(Context context, UserInfo userInfo) {
        QdsSpHelper.setUserInfoJson(context, JSON.toJSONString(userInfo));
    }

    public synchronized void clearUserInfo(Context context) {
        QdsSpHelper.setUserInfoJson(context, null);
    }

    public synchronized void setCertificationStatus(int certificationStatus, Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            userInfo.certificationStatus = certificationStatus;
            setUserInfo(context, userInfo);
        }
    }
}
