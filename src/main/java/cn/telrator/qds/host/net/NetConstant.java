/*
 * Builds the network addresses the app calls. A gateway base address and a file-upload address are
 * picked once at class load, alongside an OCR address and endpoint paths formed as a business-line
 * prefix plus a fixed path. Setting the qds.server system property sends the gateway, file and OCR
 * addresses to that one server instead. The endpoint paths carry no host; only UPLOAD_FILE is a
 * full address, built from the upload host.
 */
package cn.telrator.qds.host.net;

/**
 * Static fields initialize in source order, so LOCAL_SERVER and the three environment flags must
 * stay above BASE_URL and UPLOAD_FILE_URL. If they were moved below, LOCAL_SERVER would read as
 * null and be ignored, and the flag checks would call equals on null.
 */
public class NetConstant {
    //正式环境标识
    public static String Zurl = "z";
    //测试环境标识
    public static String Turl = "t";
    //dev环境标识
    public static String Durl = "d";

    /*----------------------------------基础url------------------------------------*/
    //本机替身服务器（系统属性 qds.server，默认不设）：设了它，网关、文件、OCR 和 H5 都指向它
    public static final String LOCAL_SERVER = System.getProperty("qds.server");
    //BaseUrl
    public static final String BASE_URL = getBaseUrl();
    //文件上传BaseUrl
    public static final String UPLOAD_FILE_URL = getFileUrl();
    //地址配置
    //我的Panel
    public static String URL_MY = BASE_URL;
    //订单Panel
    public static String URL_ORDER = BASE_URL;
    //商户Panel
    public static String URL_SHOP = BASE_URL;
    //OCR识别
    public static final String URL_OCR = LOCAL_SERVER != null ? LOCAL_SERVER + "/" : "https://ocr.vendor.example/";

    /*----------------------------------业务线路径------------------------------------*/
    //账户
    public static final String QDSMERCHANT = "qdsmerchant";
    //订单
    public static final String QDSORDER = "qdsorder";
    //营运
    public static final String QDSOPERATE = "qdsoperate";
    //商品
    public static final String QDSPRODUCTION = "qdsproduction";
    //资金
    public static final String QDSGSSC = "qdsgssc";
    /*-----------------------------------接口地址------------------------------------*/
    //登录
    public static final String URL_LOGIN = QDSMERCHANT + "/api/white/authfund/v1/loginin.do";
    //验证码
    public static final String URL_GET_VERIFICATION_CODE = QDSMERCHANT + "/api/white/authfund/v1/send_sms.do";
    //注册
    public static final String URL_REGISTER = QDSMERCHANT + "/api/white/authfund/v1/register.do";
    //验证手机号
    public static final String URL_BINDING_PHONE = QDSMERCHANT + "/api/white/authfund/v1/other_band_phone.do";
    //验证实名认证
    public static final String URL_VERIFY_REAL_NAME_AUTHENTICATION = QDSMERCHANT + "/api/white/merchant/user/v1/query_user_byphone.do";
    //第一步修改密码(验证身份证)
    public static final String URL_VERIFY_MY_IDENTITY = QDSMERCHANT + "/api/portal/merchant/user/v1/verify_identity.do";
    //第二步 验证旧密码
    public static final String URL_VERIFY_OLD_PASSWORD = QDSMERCHANT + "/api/portal/account/account/v1/verify_pay_pwd.do";
    //忘记密码提交新密码
    public static final String URL_FORGET_PASS_WORD_SUBMIT = QDSMERCHANT + "/api/white/authfund/v1/forget_password.do";
    //第三步 设置新密码
    public static final String URL_SET_PASWORD = QDSMERCHANT + "/api/portal/account/account/v1/set_up_pwd.do";
    //根据userid获取用户信息
    public static final String URL_GET_OTHER_USER_INFO = QDSMERCHANT + "/api/portal/merchant/user/v1/query_user_data.do";
    //账户资产（钱包）
    public static final String URL_WALLET = QDSMERCHANT + "/api/portal/account/account/v1/get_account_info.do";
    //查询保证金
    public static final String URL_DEPOSIT = QDSMERCHANT + "/api/portal/merchant/store/v1/get_margin.do";
    //账户资金（余额）
    public static final String URL_BALANCE = QDSMERCHANT + "/api/portal/account/account/v1/get_account_info.do";
    //解绑银行卡
    public static final String URL_UNBIND_BANK_CARD = QDSMERCHANT + "/api/portal/merchant/bankcard_record/v1/release_bankcard.do";
    //验证银行卡姓名和身份证号是否一致
    public static final String URL_VERIFY_BANK_CARD_AND_USER = QDSMERCHANT + "/api/portal/merchant/bankcard_record/v1/verify_bankcardanduser.do";
    //绑定银行卡
    public static final String URL_ADD_BANK_CARD = QDSMERCHANT + "/api/portal/merchant/bankcard_record/v1/bind_bankcard.do";
    //获取绑定的银行卡
    public static final String URL_BANKCARD_LIST = QDSMERCHANT + "/api/portal/merchant/bankcard_record/v1/get_bind_bankcard.do";



    //图片上传
    public static final String UPLOAD_FILE = UPLOAD_FILE_URL + "/annex/upload.do";


    /**
     * Runs once, when BASE_URL is initialized, so later changes to the flags do not change
     * BASE_URL. The local server wins outright and is returned without a trailing slash, unlike
     * URL_OCR.
     */
    private static String getBaseUrl() {
        String host = "";
        if (LOCAL_SERVER != null) {
            return LOCAL_SERVER;
        }
        // The first flag equal to "z" picks the host, checked in the order production, test, dev.
        // With the values above, Zurl is "z", so production is chosen and the other two flags are
        // never read.
        if (Zurl.equals("z")) {
            //正式环境
            host = "https://microuag.vendor.example";
        } else if (Turl.equals("z")) {
            //测试环境
            host = "https://tmicrouag.vendor.example";
        } else if (Durl.equals("z")) {
            //dev环境
            host = "https://dmicrouag.vendor.example";
        }
        return host;
    }

    /**
     * Same rules as getBaseUrl, for the upload host behind UPLOAD_FILE; with a local server S,
     * UPLOAD_FILE becomes S + "/annex/upload.do".
     */
    private static String getFileUrl() {
        String host = "";
        if (LOCAL_SERVER != null) {
            return LOCAL_SERVER;
        }
        if (Zurl.equals("z")) {
            //正式环境
            host = "https://qdbannex.vendor.example";
        } else if (Turl.equals("z")) {
            //测试环境
            host = "https://tqdsannex.vendor.example";
        } else if (Durl.equals("z")) {
            //dev环境
            host = "https://dqdsannex.vendor-net.example";
        }
        return host;
    }
}
