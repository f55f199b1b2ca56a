/*
 * Integer request codes; every value here is distinct, so none can be mistaken for another.
 */
package cn.telrator.qds.host.constant;

/**
 * requestCode
 */
public class RequestCodeContant {
    /** **** activity/fragment****/
    public static final int CHOOSE_PIC = 560;

    public static final int CARD_SCAN = 569;

    public static final int CARD_SCAN_FRONT = 12;

    public static final int CARD_SCAN_BACK = 13;
    /**
     * 正在进行
     */
    public static final int ORDER_ING = 0x00000002;


    /**
     * Together with ORDER_ING these take the values 1, 2 and 3.
     */
    public static final int ORDER_STAY = 0x00000001;
    public static final int ORDER_NOT_RECEIVE = 0x00000003;
    public static final int OVER_TIME =30000;

}
