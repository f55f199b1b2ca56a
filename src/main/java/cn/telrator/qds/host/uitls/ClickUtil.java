/*
 * Debounces clicks with two app-wide static timestamps, one for each window length, so a click on
 * any screen starts the window for every caller of the same method.
 */
package cn.telrator.qds.host.uitls;

/**
 * 防止快速重复点击
 */
public class ClickUtil {
    private static long lastClickTime;
    private static long lastClickTime2;

    /**
     * 距上次点击不足 500ms 返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A blocked click does not move the timestamp, so clicks at t, t+300 and t+600 ms return
        // false, true, false.
        if (lastClickTime != 0 && time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 单独计时，间隔 1000ms
     */
    public static boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        if (lastClickTime2 != 0 && time - lastClickTime2 < 1000) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }

    /**
     * 记录一次点击，与 isFastDoubleClick 共用计时
     */
    public static boolean checkFastClick() {
        return isFastDoubleClick();
    }
}
