/*
 * Adds nothing to CountDownView; its single constructor has the context-plus-attributes signature
 * that layout inflation calls.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 抢单倒计时
 */
public class SnapUpCountDownTimerView extends CountDownView {

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
