/*
 * Callback contract for the Alipay helpers, invoked on a worker thread.
 */
package cn.telrator.qds.host.alipay;

import java.util.Map;

/**
 * 支付宝回调，在子线程调用
 */
public interface IAlipayListener {
    /**
     * @param result 支付宝授权结果：resultStatus、result、memo
     */
    void onAuthorizeResult(Map<String, String> result);

    void onPayResult();
}
