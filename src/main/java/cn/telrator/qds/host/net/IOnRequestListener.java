/*
 * Reports a request outcome: response text, possibly null, or a bare failure.
 */
package cn.telrator.qds.host.net;

public interface IOnRequestListener {
    //请求成功
    void onSuccess(String result);

    //请求失败
    void onFailure();
}
