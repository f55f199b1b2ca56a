/*
 * Static integer codes that tag app events: a bank-list refresh, platform order filter and city
 * refreshes, city set changes, business-adding steps, a Flutter search message and shop display;
 * listeners compare them by value.
 */
package cn.telrator.qds.host.event;

public class EventType {

    /**
     * 刷新银行列表
     */
    public static final int REFRESH_BANK_LIST = 2;

    // test
    public final int TEST_1 = 1;

    /**
     * ADD_BUSINESS_ONE to ADD_BUSINESS_THREE take the consecutive codes 3, 4 and 5.
     */
    public static final int ADD_BUSINESS_ONE = 3;

    public static final int ADD_BUSINESS_TWO = 4;

    public static final int ADD_BUSINESS_THREE = 5;

    /**
     * 刷新全平台订单筛梯度选项
     */
    public static final int REFRESH_PLATFORM_ORDER_FORMATS_SORT = 6;

    /**
     * 刷新全平台订单筛选城市
     */
    public static final int REFRESH_PLATFORM_ORDER_FORMATS_CITY = 7;

    /**
     * 刷新设置城市
     */
    public static final int SET_CITY_MODIFY = 8;
    public static final int SET_CITY_ADD = 9;

    public static final int FLUTTER_SEARCH_MSG = 16;

    public static final int SHOP_DISPLAY = 17;
}
