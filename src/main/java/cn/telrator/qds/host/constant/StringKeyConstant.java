/*
 * Holds shared strings: a file provider authority, two Chinese titles, three user role codes and a
 * call type. The call type is not final, so any code may reassign it, and readers see the last
 * value written, starting from login.
 */
package cn.telrator.qds.host.constant;

/**
 * 常用字符
 */
public class StringKeyConstant {
    /**
     * The authority is the app package followed by .fileprovider.
     */
    public static final String FILE_PROVIDER = "cn.telrator.qds.host.fileprovider";
    public static final String MY_TASK = "我的任务";
    public static final String MY_ORDER = "我的订单";
    /**
     * 用户角色 -> 接单员工
     */
    public static final String ROLE_STAFF = "MERCHANT_EMPLOYEE";
    /**
     * 用户角色 -> 普通用户
     */
    public static final String ROLE_NORMAL = "MERCHANT_NORMAL_USER";
    /**
     * 用户角色 -> 店长
     */
    public static final String ROLE_STORE = "MERCHANT_STORE_OWNER";
    /**
     * 微信调用类型
     */
    public static String WX_USE_TYPE = "login";
}
