/*
 * Contract a presenter's view implements so the presenter can show and hide a loading state.
 */
package cn.telrator.qds.host.base;

/**
 * MVPView基类
 */

public interface MVPView {

    void showLoading(boolean proportional);

    void dismissLoading();

}
