/*
 * Configures the status bar through a builder. with() creates a fresh instance, the chained
 * setters only record settings, and init() applies them to the window and the content view.
 * Nothing happens until init() runs, and init() needs setContentView to have run first, because it
 * adjusts the first child of the content frame.
 */
package cn.telrator.qds.host.helper.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容铺到状态栏下面，状态栏着色，可选深色图标
 */
public class ImmersionBar {
    private final Activity mActivity;
    /**
     * A color resource id, not a color value. init() resolves it, so the default yields a
     * transparent bar.
     */
    private int mStatusBarColor = android.R.color.transparent;
    private boolean mDarkFont;
    private float mDarkAlpha;
    private boolean mFits;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColor 颜色资源 id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColor = statusBarColor;
        return this;
    }

    /**
     * @param alpha 系统不支持深色图标(6.0 以下)时，状态栏叠加的黑色比例
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        mDarkFont = isDarkFont;
        mDarkAlpha = alpha;
        return this;
    }

    /**
     * true 时页面内容让出状态栏高度
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    /**
     * 仅魅族 Flyme 系统使用，其它系统忽略
     */
    public ImmersionBar flymeOSStatusBarFontColor(int color) {
        return this;
    }

    /**
     * The window changes apply only on Lollipop and later. The fitsSystemWindows part below runs
     * on every version.
     */
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // setStatusBarColor has effect only when the translucent-status flag is cleared and
            // the draws-system-bar-backgrounds flag is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // The flags start from the current visibility and add LAYOUT_FULLSCREEN and
            // LAYOUT_STABLE, so content lays out beneath the status bar with stable insets.
            int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // Resolves the stored id. Passing a raw ARGB value to statusBarColor instead of an id
            // makes this call throw a resource-not-found exception.
            int color = ContextCompat.getColor(mActivity, mStatusBarColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later, dark icons come from LIGHT_STATUS_BAR. The flag is cleared
                // explicitly when the setting is off, because the flags start from the current
                // visibility and an earlier dark setting would otherwise persist.
                flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (mDarkFont) {
                // Without dark-icon support, the bar is darkened instead so that light icons stay
                // readable. For example, white blended with alpha 0.2 gives 255 * 0.8 = 204 per
                // channel, which is 0xFFCCCCCC.
                color = ColorUtils.blendARGB(color, Color.BLACK, mDarkAlpha);
            }
            decor.setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        }
        // If the content frame has no child yet, getChildAt returns null and this step is skipped
        // silently.
        View content = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(mFits);
            // Re-dispatches the insets so that the new fitsSystemWindows value takes effect on a
            // view that has already been laid out.
            ViewCompat.requestApplyInsets(content);
        }
    }
}
