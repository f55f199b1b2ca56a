/*
 * Callback that reports a finished version check and carries no result data.
 */
package cn.telrator.qds.host.ui.login;

public interface ICheckVersionResult {

    void onCheckComplete();
}
