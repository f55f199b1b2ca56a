/*
 * Shows a three-option sort menu as a full-width dialog placed at a given x and y from the top.
 * The constructor positions the window, and initView binds the rows, selects index 1 by default
 * and sizes a filler view that dismisses the dialog on tap. Tapping a row highlights it through
 * switchItem, dismisses, and reports the row's label and its index 0, 1 or 2 to the
 * OnClickLisener.
 */
package cn.telrator.qds.host.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.uitls.DensityUtil;

public class ComprehensiveRankingDialog extends Dialog implements View.OnClickListener {

    private LinearLayout llComprehensiveRanking;
    private ImageView ivComprehensiveRanking;
    private TextView tvComprehensiveRanking;
    private LinearLayout llTime;
    private ImageView ivTime;
    private TextView tvTime;
    private LinearLayout llHighLow;
    private ImageView ivHighLow;
    private TextView tvHighLow;
    private Context context;
    private View view;
    private LinearLayout llContent;
    private int height;
    private OnClickLisener onClickLisener;
    private final View mContentView;
    private final int y;
    private Window window;

    public ComprehensiveRankingDialog(Context context, int x, int y) {
        super(context, R.style.comment_dialog);
        this.context = context;
        // getContentViewResId is public and called from the constructor, so an override in a
        // subclass runs before that subclass's fields are set.
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        // Assigned before initView, which needs it to size the filler view.
        this.y = y;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        // A tap outside the window also dismisses the dialog.
        setCanceledOnTouchOutside(true);

        initView();
    }

    public void initView() {
        llComprehensiveRanking = (LinearLayout) mContentView.findViewById(R.id.ll_comprehensive_ranking);
        ivComprehensiveRanking = (ImageView) mContentView.findViewById(R.id.iv_comprehensive_ranking);
        tvComprehensiveRanking = (TextView) mContentView.findViewById(R.id.tv_comprehensive_ranking);
        llTime = (LinearLayout) mContentView.findViewById(R.id.ll_time);
        ivTime = (ImageView) mContentView.findViewById(R.id.iv_time);
        tvTime = (TextView) mContentView.findViewById(R.id.tv_time);
        llHighLow = (LinearLayout) mContentView.findViewById(R.id.ll_high_low);
        ivHighLow = (ImageView) mContentView.findViewById(R.id.iv_high_low);
        tvHighLow = (TextView) mContentView.findViewById(R.id.tv_high_low);
        llComprehensiveRanking.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llHighLow.setOnClickListener(this);
        // Index 1, the time row, starts as the selected one.
        switchItem(1);

        view = mContentView.findViewById(R.id.view);
        llContent = (LinearLayout) mContentView.findViewById(R.id.ll_content);
        // measure(0, 0) passes an unspecified spec, so getMeasuredHeight returns the menu's
        // natural height before any layout pass.
        llContent.measure(0, 0);
        height = llContent.getMeasuredHeight();
        // The filler height is screen height minus menu height, minus dip2px(y), minus the
        // navigation bar, plus dip2px(10). With 1920, 300, 150, 120 and 30 this gives 1380 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.getMobileWidth(context),DensityUtil.getMobileHeight(context) - height - DensityUtil.dip2px(context,y) -DensityUtil.getNavigationBarHeight(context) + DensityUtil.dip2px(context,10));
        view.setLayoutParams(layoutParams);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Each row highlights itself, dismisses and reports its label and index. setOnClickLisener
     * must be called first, or the report fails on null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_comprehensive_ranking:
                switchItem(0);
                dismiss();
                onClickLisener.item("综合排序", 0);
                break;
            case R.id.ll_time:
                dismiss();
                switchItem(1);
                onClickLisener.item("时间从近到远", 1);
                break;
            case R.id.ll_high_low:
                switchItem(2);
                dismiss();
                onClickLisener.item("价格从低到高", 2);
                break;
        }
    }

    /**
     * Shows the check icon, highlight color and bold text only on the row at position. Any value
     * outside 0 to 2 clears all three rows.
     */
    private void switchItem(int position) {
        ivComprehensiveRanking.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ivTime.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        ivHighLow.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        tvComprehensiveRanking.setTextColor(position == 0 ? context.getResources().getColor(R.color.color10BBB8) : context.getResources().getColor(R.color.color000000));
        tvComprehensiveRanking.getPaint().setFakeBoldText(position == 0);
        tvTime.setTextColor(position == 1 ? context.getResources().getColor(R.color.color10BBB8) : context.getResources().getColor(R.color.color000000));
        tvTime.getPaint().setFakeBoldText(position == 1);
        tvHighLow.setTextColor(position == 2 ? context.getResources().getColor(R.color.color10BBB8) : context.getResources().getColor(R.color.color000000));
        tvHighLow.getPaint().setFakeBoldText(position == 2);

    }

    public interface OnClickLisener {
        void item(String item, int position);
    }

    public void setOnClickLisener(OnClickLisener onClickLisener) {
        this.onClickLisener = onClickLisener;
    }

    /**
     * Lets a caller set the highlighted row without reporting it to the listener.
     */
    public void setSelectItem(int position) {
        switchItem(position);
    }

    public int getContentViewResId() {
        return R.layout.dialo_comprehensive_ranking;
    }
}
