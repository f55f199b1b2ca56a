/*
 * Registers the "ui" route group: loadInto fills a map supplied by the caller with twenty-two
 * entries, each binding a route key to a RouteMeta that names an activity class. All puts go into
 * that one map, so a lookup by key finds an entry only after this method has run on it. Every
 * entry uses the ACTIVITY type, the group name "ui" and identical trailing arguments.
 */
package com.alibaba.android.arouter.routes;

import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.home.HonorListActivity;
import cn.telrator.qds.host.ui.home.JoinInvitationActivity;
import cn.telrator.qds.host.ui.home.MessageCenterActivity;
import cn.telrator.qds.host.ui.home.PlatformOrdersActivity;
import cn.telrator.qds.host.ui.login.ForgetPassWordActivity;
import cn.telrator.qds.host.ui.login.GuideActivity;
import cn.telrator.qds.host.ui.login.LoginActivity;
import cn.telrator.qds.host.ui.login.RegisterActivity;
import cn.telrator.qds.host.ui.login.RegisterSuccessfulActivity;
import cn.telrator.qds.host.ui.my.activity.DownLoadActivity;
import cn.telrator.qds.host.ui.wallet.AddBankCardActivity;
import cn.telrator.qds.host.ui.wallet.BalanceActivity;
import cn.telrator.qds.host.ui.wallet.BankCardActivity;
import cn.telrator.qds.host.ui.wallet.BankCardSMSVerificationActivity;
import cn.telrator.qds.host.ui.wallet.InputOldPasswordActivity;
import cn.telrator.qds.host.ui.wallet.InputPayPasswordAgainActivity;
import cn.telrator.qds.host.ui.wallet.PayMangerActivity;
import cn.telrator.qds.host.ui.wallet.SetPayPasswordActivity;
import cn.telrator.qds.host.ui.wallet.UnBindBankCardSMSVerificationActivity;
import cn.telrator.qds.host.ui.wallet.VerifyMyIdentityActivity;
import cn.telrator.qds.host.ui.wallet.WalletActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Implements IRouteGroup so that a caller holding only that interface can load this group's routes
 * through loadInto without referring to the activity classes itself.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Writes into atlas with put, so an existing entry under the same key is replaced, and a second
   * call replaces each entry with an equivalent one; a null atlas throws NullPointerException at
   * the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the third argument is its all-lowercase form, for example
    // "/ui/guide/GuideActivity" and "/ui/guide/guideactivity"; the last three arguments pass null,
    // -1 and -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/ui/guide/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/ui/guide/guideactivity", "ui", null, -1, -2147483648));
    // Key segments do not follow package names: AddBankCardActivity lives in the wallet package
    // yet is keyed under "/ui/home/", so moving a class between packages leaves its key as written
    // here.
    atlas.put("/ui/home/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/ui/home/addbankcardactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/BalanceActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/ui/home/balanceactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/BankCardActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardActivity.class, "/ui/home/bankcardactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/BankCardSMSVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardSMSVerificationActivity.class, "/ui/home/bankcardsmsverificationactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/ForgetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPassWordActivity.class, "/ui/home/forgetpasswordactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/ui/home/homeactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/InputOldPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, InputOldPasswordActivity.class, "/ui/home/inputoldpasswordactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/InputPayPasswordAgainActivity", RouteMeta.build(RouteType.ACTIVITY, InputPayPasswordAgainActivity.class, "/ui/home/inputpaypasswordagainactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/LogInActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/home/loginactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/ui/home/messagecenteractivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/PayMangerActivity", RouteMeta.build(RouteType.ACTIVITY, PayMangerActivity.class, "/ui/home/paymangeractivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/ui/home/registeractivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/RegisterSuccessfulActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterSuccessfulActivity.class, "/ui/home/registersuccessfulactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/SetPayPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPayPasswordActivity.class, "/ui/home/setpaypasswordactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/UnBindBankCardSMSVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, UnBindBankCardSMSVerificationActivity.class, "/ui/home/unbindbankcardsmsverificationactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/VerifyMyIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyMyIdentityActivity.class, "/ui/home/verifymyidentityactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/ui/home/walletactivity", "ui", null, -1, -2147483648));
    // Entries under "/ui/my/" mix packages: DownLoadActivity comes from the my.activity package,
    // while the next three classes come from the home package.
    atlas.put("/ui/my/DownLoadActivity", RouteMeta.build(RouteType.ACTIVITY, DownLoadActivity.class, "/ui/my/downloadactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/my/HonorListActivity", RouteMeta.build(RouteType.ACTIVITY, HonorListActivity.class, "/ui/my/honorlistactivity", "ui", null, -1, -2147483648));
    // The key says "JoinTheInvitationActivity" but binds JoinInvitationActivity; renaming the
    // class changes neither the key nor what a lookup under it must use.
    atlas.put("/ui/my/JoinTheInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, JoinInvitationActivity.class, "/ui/my/jointheinvitationactivity", "ui", null, -1, -2147483648));
    // Last entry; a new route needs another put with a key distinct from all the others here,
    // otherwise it silently overwrites the existing entry.
    atlas.put("/ui/my/PlatformOrdersActivity", RouteMeta.build(RouteType.ACTIVITY, PlatformOrdersActivity.class, "/ui/my/platformordersactivity", "ui", null, -1, -2147483648));
  }
}
