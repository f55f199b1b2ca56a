/*
 * ImageView that scales itself with a pinch. Every touch event goes to a ScaleGestureDetector,
 * whose callback multiplies the view's current scale by the gesture factor and clamps the result.
 */
package cn.telrator.qds.host.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放(1~4倍)的图片
 */
public class PhotoView extends ImageView {

    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the scale to the range 1 to 4; for example, at scale 3 a factor of 1.5
                // gives 4.5, which is stored as 4. Y copies X, so the aspect ratio stays fixed.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                // Returning true makes the detector measure the next factor from this event, so
                // the factors compound step by step.
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scaleDetector.onTouchEvent(event);
    }
}
