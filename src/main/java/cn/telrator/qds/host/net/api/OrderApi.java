/*
 * Declares endpoints for order counts and the task list, all returning raw text.
 */
package cn.telrator.qds.host.net.api;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi {

    /**
     * Because of its leading slash, postTaskList resolves against the host root like postOrderNum,
     * while postOrderNumSc has none and is appended to the base URL's path.
     */
    public static String orderGateway = "/qdsgssc";

    @POST("/qdsgssc/api/portal/gssc/gs_order/v1/statistics_order_status.do")
    Observable<String> postOrderNum(@Body HashMap map);

    @POST("qdsproduction/api/portal/production/sc_order/v1/count_grab.do")
    Observable<String> postOrderNumSc(@Body HashMap map);


    @POST(orderGateway+ "/api/portal/gssc/gs_template_task/v1/select_task_handler_page.do")
    Observable<String> postTaskList(@Body HashMap map);

}
