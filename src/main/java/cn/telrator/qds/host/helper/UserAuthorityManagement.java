/*
 * Reacts to the current user's store status: -1 and 2 open the add-shop dialog with different
 * prompts, 0 and 1 show a toast, and any other value does nothing.
 */
package cn.telrator.qds.host.helper;

import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.uitls.DialogUtils;

public class UserAuthorityManagement {

    /**
     * 入驻状态 -1-未入驻1-已入驻0-审核中,
     *
     * @param activity
     */
    public static void manager(BaseQdsActivity activity) {
        // Reads storeStatus straight off the returned user info, so a null result throws a
        // NullPointerException here.
        int storeStatus = QdsUserHelper.getInstance().getUserInfo(activity).storeStatus;
        if (storeStatus == -1) {
            //-1  未入驻
            DialogUtils.showDialogAddShop(activity, "还不是商家？");
        } else if (storeStatus == 0) {
            //0-审核中,
            activity.showToast("入驻审核中，暂不能操作");
        } else if (storeStatus == 1) {
            //1-已入驻
            activity.showToast("已入驻成功");
        } else if (storeStatus == 2) {
            //2-审核失败重新入驻
            DialogUtils.showDialogAddShop(activity, "入驻审核失败，请重新入驻");
        }

    }

}
