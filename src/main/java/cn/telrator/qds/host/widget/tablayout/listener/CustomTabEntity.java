/*
 * Per-tab data read by CommonTabLayout: a title and two drawable resource ids.
 */
package cn.telrator.qds.host.widget.tablayout.listener;

/**
 * 底部tab的标题和选中/未选中图标
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
