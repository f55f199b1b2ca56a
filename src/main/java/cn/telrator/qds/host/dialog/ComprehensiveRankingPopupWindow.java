/*
 * Shows the same three-option sort menu as a PopupWindow dropped below an anchor view.
 * initPopupWindow must be called first: it stores the activity and anchor, inflates the layout,
 * binds the rows and the background view, then builds the window. show opens it and hidden closes
 * it. Each row tap highlights the row, hides the window and reports the row's label and index to
 * the OnClickLisener.
 */
package cn.telrator.qds.host.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telrator.qds.host.R;

public class ComprehensiveRankingPopupWindow implements View.OnClickListener {


    /**
     * Null until initPopupWindow runs; hasShowing and hidden return early in that case.
     */
    public PopupWindow popupWindow = null;

    protected boolean isScroll = false;
    private LayoutInflater inflater;
    private Activity activity;
    private View view;
    private GridView gvCoditionList;
    private LinearLayout llComprehensiveRanking;
    private ImageView ivComprehensiveRanking;
    private TextView tvComprehensiveRanking;
    private LinearLayout llTime;
    private ImageView ivTime;
    private TextView tvTime;
    private LinearLayout llHighLow;
    private ImageView ivHighLow;
    private TextView tvHighLow;
    private OnClickLisener onClickLisener;
    private LinearLayout llContent;
    private View vBg;

    public void initPopupWindow(Activity activity, View view) {
        this.view = view;
        // The activity is stored before the views are bound, because switchItem, called inside
        // initView, reads colors through it.
        this.activity = activity;

        inflater = LayoutInflater.from(activity);
        View popupWindow_view = inflater.inflate(R.layout.dialo_comprehensive_ranking, null);

        createPopupWindow(popupWindow_view);

        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup never asks for an input method.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // PopupWindow获得焦点
        popupWindow.setFocusable(true);

    }

    private void createPopupWindow(View view) {
        initView(view);
        initData();
        setListener();
    }

    private void setListener() {
        // Only the background view gets the inner listener; the three rows use the outer onClick
        // that initView sets.
        vBg.setOnClickListener(new ViewClickListener());
    }

    /**
     * Handles clicks on the background view only, and hides the window.
     */
    class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    hidden();
                    break;
            }
        }
    }


    public void initData() {
    }

    private void initView(View view) {
        vBg = view.findViewById(R.id.view);
        llComprehensiveRanking = (LinearLayout) view.findViewById(R.id.ll_comprehensive_ranking);
        ivComprehensiveRanking = (ImageView) view.findViewById(R.id.iv_comprehensive_ranking);
        tvComprehensiveRanking = (TextView) view.findViewById(R.id.tv_comprehensive_ranking);
        llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        ivTime = (ImageView) view.findViewById(R.id.iv_time);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        llHighLow = (LinearLayout) view.findViewById(R.id.ll_high_low);
        ivHighLow = (ImageView) view.findViewById(R.id.iv_high_low);
        tvHighLow = (TextView) view.findViewById(R.id.tv_high_low);
        llComprehensiveRanking.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llHighLow.setOnClickListener(this);
        switchItem(1);

        llContent = (LinearLayout) view.findViewById(R.id.ll_content);

        // The background view is forced visible so that taps on it can close the window.
        vBg.setVisibility(View.VISIBLE);
    }

    /**
     * 判断PopupWindow是否正在显示
     */
    public boolean hasShowing() {
        // False before initPopupWindow has built the window.
        return (popupWindow == null) ? false : popupWindow.isShowing();
    }

    /**
     * 显示PopupWindow在View下方
     */
    public void show() {
        // Returns without action if the window is already showing, so repeated calls do not show
        // it again.
        if (hasShowing()) {
            return;
        }
        // 先检查activity是否有效
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With no anchor, falls back to the activity's decor view, so the menu drops below the
        // window's root view.
        if(view == null){
            view = activity.getWindow().getDecorView();
        }
        popupWindow.showAsDropDown(view);
    }

    /**
     * 隐藏PopupWindow
     */
    public void hidden() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * Each row highlights itself, hides the window and reports its label and index; index 2
     * reports 价格从高到低. setOnClickLisener must be called first, or the report fails on null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_comprehensive_ranking:
                switchItem(0);
                hidden();
                onClickLisener.item("综合排序", 0);
                break;
            case R.id.ll_time:
                hidden();
                switchItem(1);
                onClickLisener.item("时间从近到远", 1);
                break;
            case R.id.ll_high_low:
                switchItem(2);
                hidden();
                onClickLisener.item("价格从高到低", 2);
                break;
        }
    }

    /**
     * Shows the check icon, highlight color and bold text only on the row at position, and any
     * value outside 0 to 2 clears all three. It needs activity and the bound views, so call it
     * only after initPopupWindow.
     */
    private void switchItem(int position) {
        ivComprehensiveRanking.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ivTime.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        ivHighLow.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        tvComprehensiveRanking.setTextColor(position == 0 ? activity.getResources().getColor(R.color.color10BBB8) : activity.getResources().getColor(R.color.color000000));
        tvComprehensiveRanking.getPaint().setFakeBoldText(position == 0);
        tvTime.setTextColor(position == 1 ? activity.getResources().getColor(R.color.color10BBB8) : activity.getResources().getColor(R.color.color000000));
        tvTime.getPaint().setFakeBoldText(position == 1);
        tvHighLow.setTextColor(position == 2 ? activity.getResources().getColor(R.color.color10BBB8) : activity.getResources().getColor(R.color.color000000));
        tvHighLow.getPaint().setFakeBoldText(position == 2);

    }

    public interface OnClickLisener {
        void item(String item, int position);
    }

    /**
     * Gives callers the underlying window, which is null before initPopupWindow.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnClickLisener(OnClickLisener onClickLisener) {
        this.onClickLisener = onClickLisener;
    }

    public void setSelectItem(int position) {
        switchItem(position);
    }
}
