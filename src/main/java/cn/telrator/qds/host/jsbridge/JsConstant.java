/*
 * Collects the H5 page paths, intent extra keys and bridge handler names shared by JumpToJs and
 * SingleWebActivity. JumpToJs joins JS_SERVER_URL with a page path and passes the result, with a
 * title, under JUMP_URL and JUMP_TITLE. SingleWebActivity reads those extras and registers bridge
 * handlers under the native_* and DGG_ERRORTIP names.
 */
package cn.telrator.qds.host.jsbridge;

import cn.telrator.qds.host.net.NetConstant;

/**
 * 交易js H5服务器
 */
public class JsConstant {

    public static final String js_person_manage = "pages/personalCenter/shopSettings/personnelManagement/personnelManagement";//成员管理
    /**
     * Computed once, during class initialisation, so later changes to the NetConstant fields do
     * not reach it; whenever it is set, it ends in '#', and page paths are appended right after
     * that.
     */
    public final static String JS_SERVER_URL = getH5Url();
    public static final String js_wallet_info = "pages/personalCenter/moneyBag/balanceDetails/balanceDetails";//钱包余额
    public static final String js_bill_info = "pages/personalCenter/moneyBag/balanceDetails/itemDetails";//交易账单详情
    public static final String js_bond = "pages/personalCenter/moneyBag/Bond/bondBag";//保证金信息
    public static final String js_bond_post = "pages/personalCenter/moneyBag/moneyOperation/moneyOperation";//操作保证金
    public static final String js_bond_info = "pages/personalCenter/moneyBag/Bond/bondBag";//保证金信息
    public final static String INDEX_AGREEMENT = "pages/agreement/innerPath/indexAgreement/indexAgreement";//用户协议
    public final static String REGISTRATION = "pages/agreement/innerPath/registration/registration";//隐私政策
    public final static String js_about_platform = "pages/agreement/innerPath/about/about";//关于我们
    public static final String js_get_cash = "pages/personalCenter/moneyBag/cashOut/cashOut";//提现金额
    public static final String js_base_msg = "pages/personalCenter/shopSettings/basicInformation/basicInformation";//基本信息
    public static final String js_into_info = "pages/personalCenter/personalSettings/certificationData/certificationData";//认证资料
    public static final String js_shop_info = "pages/homePage/labelMenu/businessDynamics/businessDynamics";//店铺动态
    public static final String js_my_evaluate = "pages/personalCenter/shopSettings/evaluate/evaluate";//我的评价
    public static final String js_detail_result = "pages/personalCenter/moneyBag/detailsOfResults/detailsOfResults";//详细结果
    public static final String js_problem = "pages/personalCenter/commonProblem/problemList/commonProblem";//问题列表
    public static final String js_problem_msg = "pages/personalCenter/commonProblem/problemInfo/problemInfo";//问题详情
    public static final String js_bond_get_out = "pages/personalCenter/moneyBag/BondCashOut/BondCashOut";//保证金提现
    //jsbridge
    public static final String JUMP_TITLE = "jump_to_js_title";//标题
    public static final String JUMP_URL = "jump_to_js_url";//链接

    /**
     * SingleWebActivity.registerHandler registers under exactly these strings, so they must match
     * the names the H5 page calls.
     */
    public static final String native_net_get = "getRequest";//get请求
    public static final String native_net_post = "postRequest";//post请求
    public static final String native_userinfo = "dgg_getUserInfo";//本地获取用户信息
    public static final String native_back = "dgg_popvc";//退出至原生

    public static final String DGG_ERRORTIP = "dgg_errorTip";

    /**
     * A non-null LOCAL_SERVER wins, with "/h5/index.html#" appended. Otherwise Zurl, Turl and Durl
     * are checked in that order, and the first that equals "z" picks the address; Turl and Durl
     * give the same one. If none matches, the initial empty value is returned.
     */
    private static String getH5Url() {
        String getH5Url = "";
        if (NetConstant.LOCAL_SERVER != null) {
            return NetConstant.LOCAL_SERVER + "/h5/index.html#";
        }
        if ("z".equals(NetConstant.Zurl)) {
            getH5Url = "https://static.merchant.example/html/merchant/index.html#";
        } else if ("z".equals(NetConstant.Turl)) {
            getH5Url = "http://test.merchant.example/merchant/#";
        } else if ("z".equals(NetConstant.Durl)) {
            getH5Url = "http://test.merchant.example/merchant/#";
        }
        return getH5Url;
    }


}
