/*
 * ViewFlipper that shows one line of text per child, switching every 3 seconds with a fade;
 * startWithList replaces all children and starts the cycle.
 */
package cn.telrator.qds.host.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 跑马灯：每3秒切换到下一条文字
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is in milliseconds.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startWithList(List<String> list) {
        // Clearing first lets repeated calls replace the previous lines instead of appending to
        // them; an empty list leaves no child to show.
        removeAllViews();
        for (String text : list) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            // A single line with an end ellipsis keeps long texts from wrapping.
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(13);
            tv.setTextColor(0xFF333333);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startFlipping();
    }
}
