/*
 * Shows a top-anchored dialog with a four-column grid of cities for single-choice selection.
 * onCreate seeds the grid with a selected "不限" entry, then requests the city list and appends it
 * after that entry. Tapping a city makes it the selected one and records its name in selectCity.
 * Confirm closes the dialog and passes that name to the OnConfirmClick callback, while the back
 * area and cancel only close it.
 */
package cn.telrator.qds.host.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.CityAdapter;
import cn.telrator.qds.host.bean.home.HomeCityBean;
import cn.telrator.qds.host.helper.HomeCityHelp;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.uitls.DensityUtil;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeChoiceCityDialog extends Dialog implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListner {

    private final View mContentView;
    private LinearLayout flLeft;
    private TextView tvTitleBarName, tvCancel, tvConfirm;
    private MyRecyclerView mrvCity;
    private CityAdapter cityAdapter;
    private List<HomeCityBean.DataBean> cityList = new ArrayList<>();
    /**
     * Name sent on confirm; it stays "不限" until another city is tapped, which matches the seeded
     * first entry.
     */
    private String selectCity = "不限";
    private RelativeLayout rlTitle;
    /**
     * Read by initView, so it must be set before initView runs; the first constructor leaves it
     * true and the title bar shows.
     */
    private boolean isShowTitle = true;

    /**
     * 确定回调
     */
    public interface OnConfirmClick {
        void clickListener(String cityName);
    }

    private OnConfirmClick onConfirmClick;

    /**
     * 构造方法一
     *
     * @param context
     */
    public HomeChoiceCityDialog(Context context, int style) {
        super(context, R.style.DialogTheme);
        //填充布局
        this.mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_choice_city, null);
        setContentView(mContentView);//为dialog设置布局
        //初始化窗口
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = DensityUtil.getMobileHeight((Activity) context) - DensityUtil.dip2px(context, 105);//高度
        window.setAttributes(lp);//将属性设置给窗口
        window.setGravity(Gravity.TOP);//设置窗口弹出位置
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景透明
        window.setWindowAnimations(style);//设置窗口动画

        initView(context);
        initData(context);
    }

    /**
     * 自定义置顶高度、是否显示
     *
     * @param context
     * @param style
     * @param x
     * @param y
     * @param isShowTitle
     */
    public HomeChoiceCityDialog(Context context, int style, int x, int y, boolean isShowTitle) {
        super(context, R.style.comment_dialog);
        this.isShowTitle = isShowTitle;
        //填充布局
        this.mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_choice_city, null);
        setContentView(mContentView);//为dialog设置布局
        //初始化窗口
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = DensityUtil.getMobileHeight((Activity) context) - DensityUtil.dip2px(context, 169);//高度
        // With a gravity set on the window, x and y act as offsets from the top-anchored position.
        lp.x = x;
        lp.y = y;
        window.setAttributes(lp);//将属性设置给窗口
        window.setGravity(Gravity.TOP);//设置窗口弹出位置
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景透明
        window.setWindowAnimations(style);//设置窗口动画

        initView(context);
        initData(context);
    }

    private void initData(Context context) {
        flLeft.setOnClickListener(this);
        tvTitleBarName.setText("地区切换");
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void initView(Context context) {
        flLeft = (LinearLayout) mContentView.findViewById(R.id.fl_left);
        tvTitleBarName = (TextView) this.findViewById(R.id.tv_title_bar_name);
        tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) this.findViewById(R.id.tv_confirm);
        mrvCity = (MyRecyclerView) findViewById(R.id.mrv_city);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        if (!isShowTitle) {
            rlTitle.setVisibility(View.GONE);
        }
        mrvCity.setLayoutManager(new GridLayoutManager(context, 4));
        cityAdapter = new CityAdapter(context, R.layout.item_city);
        mrvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListner(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                this.dismiss();
                // setOnConfirmClick must have been called first; the dialog is dismissed before
                // the callback runs.
                onConfirmClick.clickListener(selectCity);
                break;
        }
    }
    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    public void onItemClickListner(View view, int position) {
        HomeCityBean.DataBean cityBean = cityAdapter.getDatasList().get(position);
        // Tapping the city that is already selected changes nothing; otherwise the match found by
        // equals is selected and every other entry is cleared.
        if (!cityBean.getCitySelect()) {
            for (int i = 0; i < cityAdapter.getItemCount(); i++) {
                if (cityBean.equals(cityAdapter.getDatasList().get(i))) {
                    cityAdapter.getDatasList().get(i).setCitySelect(true);
                    selectCity = cityBean.getName();
                } else {
                    cityAdapter.getDatasList().get(i).setCitySelect(false);
                }
            }
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show only, so "不限" is added once per dialog and sits at index
        // 0, ahead of the fetched cities.
        HomeCityBean.DataBean cityBean = new HomeCityBean.DataBean();
        cityBean.setName("不限");
        cityBean.setCitySelect(true);
        cityList.add(cityBean);
        cityAdapter.setDatasList(cityList);
        getCityData();
    }

    private void getCityData() {
        ApiHelper.getHomeApi().getCity()
                .compose(Transformer.<HomeCityBean>switchSchedulers(null))
                .subscribe(new CommonObserver<HomeCityBean>() {
                    // Failures are ignored, which leaves only "不限" in the grid.
                    @Override
                    protected void onError(String s) {
                    }

                    @Override
                    protected void onSuccess(HomeCityBean cityBean) {
                        if (cityBean == null) return;
                        if (cityBean.getCode() == 200) {
                            List<HomeCityBean.DataBean> list = cityBean.getData();
                            if (list != null && list.size() > 0) {
                                HomeCityHelp.getInstance().getCity();
                                // Fetched cities are appended after "不限" in cityList, and that
                                // same list is handed to the adapter again.
                                cityList.addAll(list);
                                cityAdapter.setDatasList(cityList);
                            }
                        }
                    }
                });
    }
}
