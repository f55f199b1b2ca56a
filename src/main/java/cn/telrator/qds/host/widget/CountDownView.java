/*
 * Shows the time remaining until a stop timestamp, refreshed once a second by a runnable that
 * reposts itself until zero.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文字：每秒显示距结束时间的剩余 时:分:秒，到点停在00:00:00
 */
public class CountDownView extends TextView {

    private long stopTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, (stopTime - System.currentTimeMillis()) / 1000);
            // Hours do not wrap at 24: 3725 s left shows 01:02:05, and 100 hours shows 100:00:00.
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            if (left > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param stopTime 结束时间(毫秒时间戳)
     */
    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
        // Any pending tick is removed first, so repeated calls never leave two chains running; the
        // immediate run shows the new value at once.
        removeCallbacks(tick);
        tick.run();
    }
}
