/*
 * Title bar that inflates a layout into this RelativeLayout and caches its child views. Pages
 * style it only through the getters, which hand out the views themselves, so any change made
 * through them shows at once. The register entry is the one child whose getter also changes it, by
 * turning it visible.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;

/**
 * 页面标题栏：左侧返回(箭头+文字)、居中标题、右侧文字/图片/注册入口、底部分割线。
 * 左侧文字、右侧文字和图片默认隐藏，由页面按需显示。
 */
public class QdsTitleBar extends RelativeLayout {

    private View flLeft1;
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitleBarName;
    private RelativeLayout rlRight;
    private TextView tvRight;
    private ImageView ivRight;
    private TextView tvRegisterAccount;
    private View vDivide;

    public QdsTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The white background is set on this container, so it paints behind every inflated child.
        setBackgroundColor(Color.WHITE);
        // Inflating with this as the root attaches the layout's views as children, so every
        // findViewById below searches that layout; an id missing from it leaves the field null.
        View.inflate(context, R.layout.widget_qds_title_bar, this);
        flLeft1 = findViewById(R.id.fl_left1);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitleBarName = (TextView) findViewById(R.id.tv_title_bar_name);
        rlRight = (RelativeLayout) findViewById(R.id.rl_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvRegisterAccount = (TextView) findViewById(R.id.tv_register_account);
        vDivide = findViewById(R.id.v_divide);
    }

    public View getFlLeft1() {
        return flLeft1;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvTitleBarName() {
        return tvTitleBarName;
    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    /**
     * 注册入口只有登录页取用，取用即显示
     */
    public TextView getTvRegisterAccount() {
        // Showing the view is a side effect of the getter, so any caller of this method makes the
        // register entry appear.
        tvRegisterAccount.setVisibility(VISIBLE);
        return tvRegisterAccount;
    }

    public View getvDivide() {
        return vDivide;
    }
}
