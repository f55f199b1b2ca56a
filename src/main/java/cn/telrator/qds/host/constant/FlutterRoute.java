/*
 * Per the class comment, these are Flutter routes for native code to call. The constants are route
 * paths (values starting with a slash), a method channel name, and names of methods passed over
 * that channel. No value is computed or checked, so each string is matched only as text and the
 * compiler does not catch a mistyped value.
 */
package cn.telrator.qds.host.constant;

/**
 * flutter路由，供原生调用
 */
public class FlutterRoute {
    public static final String ORDERDETAIL="/orderDetail";
    /**
     * Holds the same text as order_handing further down, but the two are separate constants, so
     * editing one leaves the other unchanged.
     */
    public static final String ORDER_HANDING="/orderHanding";
    public static final String TASK_DETAIL_INPROCESS="/taskDetailInProcess";
    public static final String ORDER_UPDATE_PROGRESS="/orderUpdateProgress";
    /**
     * Unlike the route paths around it, this value has no leading slash.
     */
    public static final String get_camera="dggGetCamera";

    /**====flutter与原生 方法channel名称===*/
    public static final  String channel_jump_act = "dggMerchant.flutter";

    /**===原生提供相关方法提供调用===*/
    public static final String call_iphone = "callIphone";
    public static final String exit_login = "flutterLoginOut";
    public static final String action_show_msg = "AlertMessage";
    public static final String back_search_msg = "dggBackSearchInfo";

    /** **** 超级任务详情****/
    // 待接单
    public static final String wait_grab_sheet = "/grabSingle";
    // 待领取
    public static final String wait_receive = "/waitRecive";

    //任务详情
    public static final String task_detail = "/orderDetailsInProgress";
    public static final String search_info = "/serachDgg";

    /**
     * 我的任务
     */
    public static final String my_order_list="/myOrderList";
    /**
     * 正在进行
     */
    public static final String order_handing ="/orderHanding";

    public static final String back_cheching = "/orderRefundtoExamined";

    public static final String completed_check = "/orderCompletionToReviewed";
    public static final String order_completed = "/orderCompleted";
    public static final String order_back_order = "/singleBackOrder";
    public static final String order_over_time = "/orderOverTime";
    public static final String grab_ing = "/grabSheetIng";
    public static final String task_update = "/taskUpdateProgress";


}
