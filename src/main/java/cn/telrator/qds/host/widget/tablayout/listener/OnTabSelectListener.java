/*
 * Tab tap callbacks; both receive the tapped tab's zero-based index.
 */
package cn.telrator.qds.host.widget.tablayout.listener;

/**
 * tab点击：切换到新tab回调onTabSelect，点当前tab回调onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
