/*
 * Form row inflated into this horizontal layout, with setters that return the row itself so calls
 * can be chained. The input field and the right-hand hint text share one hint string, and
 * setEtInfoVisibility shows one or the other.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;

/**
 * 表单行：左边名称，右边输入框；输入框隐藏时右边改显示提示文字；可带右侧图标
 */
public class HintTextOnRightEt extends LinearLayout {

    public EditText etInfo;
    private TextView tvName;
    private TextView tvHintText;
    private ImageView iv;

    public HintTextOnRightEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Passing this as the root attaches the layout's views directly; the ids below must exist
        // in that layout, or the fields stay null and later setters throw.
        View.inflate(context, R.layout.widget_hint_text_on_right_et, this);
        tvName = (TextView) findViewById(R.id.htore_tv_name);
        etInfo = (EditText) findViewById(R.id.htore_et_info);
        tvHintText = (TextView) findViewById(R.id.htore_tv_hint_text);
        iv = (ImageView) findViewById(R.id.htore_iv);
    }

    public HintTextOnRightEt setTvName(String name) {
        tvName.setText(name);
        return this;
    }

    /**
     * 同时作为输入框的提示和右侧文字（输入框隐藏时显示）
     */
    public HintTextOnRightEt setHintText(String hintText) {
        etInfo.setHint(hintText);
        tvHintText.setText(hintText);
        return this;
    }

    public HintTextOnRightEt setHintTextColor(int color) {
        tvHintText.setTextColor(color);
        return this;
    }

    public HintTextOnRightEt setIvSrc(int resId) {
        iv.setImageResource(resId);
        // Setting a source also forces the icon to be visible.
        iv.setVisibility(VISIBLE);
        return this;
    }

    public HintTextOnRightEt setEtInfoVisibility(int visibility) {
        etInfo.setVisibility(visibility);
        // Any value other than VISIBLE, including INVISIBLE, shows the hint text in the field's
        // place.
        tvHintText.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
        return this;
    }

    public String getEtInfo() {
        // Returns the raw text without trimming.
        return etInfo.getText().toString();
    }

    public EditText getEtInfoView() {
        return etInfo;
    }

    public TextView getTvHintText() {
        return tvHintText;
    }
}
