/*
 * Shows a full-width city picker at the top of the screen as a four-column grid. A constructor
 * inflates the layout and sizes the window, then initView binds the views and the adapter and
 * initData wires the buttons. On first show, onCreate seeds the list with a 不限 entry and fetches
 * cities, appending them on success. Tapping a cell moves the single selection there and stores
 * its name in selectCity, which the confirm button passes to the OnConfirmClick callback.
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

public class ChoiceCityDialog extends Dialog implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListner {

    private final View mContentView;
    private MyRecyclerView mrvCity;
    private LinearLayout flLeft;
    private TextView tvTitleBarName;
    private TextView tvCancel;
    private TextView tvConfirm;
    private RelativeLayout rlTitle;
    /**
     * When true the title bar is hidden. Only the three-argument constructor sets it, before
     * initView reads it.
     */
    private boolean isShowTitle;
    /**
     * Only the three-argument constructor stores lp and window, for later use by setXY.
     */
    private WindowManager.LayoutParams lp;
    private Window window;

    /**
     * The context must be an Activity because it is cast for the screen height; style is the
     * window animation style.
     */
    public ChoiceCityDialog(Context context, int style) {
        super(context, R.style.comment_dialog);
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_choice_city, null);
        setContentView(mContentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the screen height less dip2px(105). If getMobileHeight gives 1920 and
        // dip2px gives 315, the window is 1605 px tall.
        lp.height = DensityUtil.getMobileHeight((Activity) context) - DensityUtil.dip2px(context, 105);
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(style);
        // initView must follow setContentView, because its findViewById calls search the layout
        // set there.
        initView(context);
        initData(context);
    }


    public ChoiceCityDialog(Context context, int style, boolean isShowTitle) {
        super(context, R.style.comment_dialog);
        this.isShowTitle = isShowTitle;
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_choice_city, null);
        setContentView(mContentView);
        window = getWindow();

        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This leaves 169 dp instead of 105 dp. These attributes are written back to the window
        // when setXY calls setAttributes.
        lp.height = DensityUtil.getMobileHeight((Activity) context) - DensityUtil.dip2px(context, 169);

        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(style);
        initView(context);
        initData(context);
    }

    /**
     * Use only after the three-argument constructor, which stores window and lp. Sets the window
     * offset and applies lp, including its width and height.
     */
    public void  setXY(int x,int y){
        lp.x = x ;
        lp.y = y ;
        window.setAttributes(lp);
    }

    private void initData(Context context) {
        flLeft.setOnClickListener(this);
        tvTitleBarName.setText("地区切换");
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void initView(Context context) {
        flLeft = (LinearLayout) mContentView.findViewById(R.id.fl_left);
        tvTitleBarName = (TextView) findViewById(R.id.tv_title_bar_name);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mrvCity = (MyRecyclerView) findViewById(R.id.mrv_city);

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);

        if (isShowTitle){
            rlTitle.setVisibility(View.GONE);
        }

        // Four cities per row. cityAdapter is created here, so onCreate and the item click handler
        // depend on initView having run.
        mrvCity.setLayoutManager(new GridLayoutManager(context,4));
        cityAdapter = new CityAdapter(context, R.layout.item_city);
        mrvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListner(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // Dismisses first, then reports selectCity, which is 不限 unless a cell was tapped.
                // setOnConfirmClick must have been called, or this call fails on null.
                onConfirmClick.clickListener(selectCity);
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    private OnConfirmClick onConfirmClick;
    private CityAdapter cityAdapter;
    private List<HomeCityBean.DataBean> cityList = new ArrayList<>();
    /**
     * Defaults to the name of the seed entry that onCreate marks as selected, so confirming
     * without a tap reports 不限.
     */
    private String selectCity = "不限";

    @Override
    public void onItemClickListner(View view, int position) {
        HomeCityBean.DataBean dataBean = cityAdapter.getDatasList().get(position);
        // Tapping the cell that is already selected does nothing.
        if (!dataBean.getCitySelect()){
            // Walks every row. Rows equal to the tapped bean are marked selected and selectCity
            // takes its name; all others are cleared.
            for (int i = 0; i < cityAdapter.getItemCount(); i++) {
                HomeCityBean.DataBean itemBean = cityAdapter.getDatasList().get(i);
                if (dataBean.equals(itemBean)){
                    cityAdapter.getDatasList().get(i).setCitySelect(true);
                    selectCity = dataBean.getName() ;
                }else {
                    cityAdapter.getDatasList().get(i).setCitySelect(false);
                }
            }
            // Redraws the whole grid, because several rows may have changed.
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs when the dialog is first created for showing, not in the constructor, so the seed entry
     * and the request happen once per instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeCityBean.DataBean cityBean = new HomeCityBean.DataBean();
        cityBean.setName("不限");
        cityBean.setCitySelect(true);
        cityList.add(cityBean) ;
        // The seed entry is shown before the network reply arrives.
        cityAdapter.setDatasList(cityList);
        getCityData();
    }

    private void getCityData() {
        ApiHelper.getHomeApi().getCity().compose(Transformer.switchSchedulers(null)).
                subscribe(new CommonObserver<HomeCityBean>() {
                    @Override
                    protected void onSuccess(HomeCityBean homeCityBean) {
                        // A null reply or any code other than 200 leaves only the seed entry.
                        if (homeCityBean==null || homeCityBean.getCode()!=200){
                            return;
                        }
                        List<HomeCityBean.DataBean> data = homeCityBean.getData();
                        if (data==null || data.size()<=0){
                            return;
                        }
                        HomeCityHelp.getInstance().getCity();
                        // Appends after the seed, so 不限 stays first in the grid.
                        cityList.addAll(data);
                        cityAdapter.setDatasList(cityList);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    public interface OnConfirmClick {
        void clickListener(String cityName);
    }
}
