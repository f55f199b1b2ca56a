/*
 * Screen listing platform orders in tabs, one per business type, with a city dialog, a ranking
 * popup and a filter dialog above the pager. initData fetches the level-1 types for BUS_YT_CY and
 * builds the tab list with a leading "全部" tab whose code is empty; the filter dialog can replace
 * that list. City and ranking choices are written to the PlatformHelp singleton, which the tab
 * pages read on each load, and the tab list is then re-applied to the pager. The city and ranking
 * headers open on click and reset on dismiss; onDestroy restores the singleton to "不限" and sort 0.
 */
package cn.telrator.qds.host.ui.home;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.PlatformOrdersAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.dialog.ChoiceCityDialog;
import cn.telrator.qds.host.dialog.ComprehensiveRankingPopupWindow;
import cn.telrator.qds.host.dialog.FiltrateCommercialActivitiesDialog;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.helper.PlatformHelp;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.widget.CustomViewPager;
import cn.telrator.qds.host.widget.tablayout.SlidingTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ui/my/PlatformOrdersActivity")
public class PlatformOrdersActivity extends BaseQdsActivity implements FiltrateCommercialActivitiesDialog.OnPoductConfirmClick,
        ChoiceCityDialog.OnConfirmClick,
        ComprehensiveRankingPopupWindow.OnClickLisener {

    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_comprehensive_ranking)
    RelativeLayout rlComprehensiveRanking;
    @BindView(R.id.iv_comprehensive_ranking)
    ImageView ivComprehensiveRanking;
    @BindView(R.id.tv_comprehensive_ranking)
    TextView tvComprehensiveRanking;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.stl_formats)
    SlidingTabLayout stlFormats;
    @BindView(R.id.cvp_comprehensive_ranking)
    CustomViewPager cvpComprehensiveRanking;

    private FiltrateCommercialActivitiesDialog filtrateCommercialActivitiesDialog;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PlatformOrdersAdapter formatsAdapter;
    private ComprehensiveRankingPopupWindow comprehensiveRankingPopupWindow;
    private ChoiceCityDialog choiceCityDialog;
    /**
     * Top offset for the city dialog, computed in initDialog.
     */
    private int y;
    private List<HomeTheSecondaryFormatsBean.DataBean> data;
    /**
     * Tab list shown by the pager; both methods that build it put the "全部" tab with an empty code
     * first.
     */
    private ArrayList<HomeTheSecondaryFormatsBean.DataBean> formatsData = new ArrayList<>();
    /**
     * Ranking row last picked in the popup; it is passed back to the popup so that row is marked
     * when the popup reopens.
     */
    private int switchItem;
    private PlatformHelp instance;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true);

        ivComprehensiveRanking.setBackgroundResource(R.mipmap.icon_close);
        tvComprehensiveRanking.setTextColor(getResources().getColor(R.color.color000000));
        ivCity.setBackgroundResource(R.mipmap.icon_close);
        tvCity.setTextColor(getResources().getColor(R.color.color000000));

        cvpComprehensiveRanking.setPagingEnabled(true);
        formatsAdapter = new PlatformOrdersAdapter(getSupportFragmentManager());
        filtrateCommercialActivitiesDialog = new FiltrateCommercialActivitiesDialog(this);
        filtrateCommercialActivitiesDialog.setOnConfirmClick(this);

        choiceCityDialog = new ChoiceCityDialog(this, 0, true);
        choiceCityDialog.setOnConfirmClick(this);
        // Dismissing the city dialog by any means returns the city header to its closed look.
        choiceCityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                changeCity(false);
            }
        });
        stlFormats.setIndicatorWidthEqualTitle(true);
        comprehensiveRankingPopupWindow = new ComprehensiveRankingPopupWindow();
        comprehensiveRankingPopupWindow.initPopupWindow(this, llSelect);
        comprehensiveRankingPopupWindow.setOnClickLisener(this);
        comprehensiveRankingPopupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the ranking popup likewise returns the ranking header to its closed
                // look.
                changeComprehensiveRanking(false);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The city dialog is repositioned on every focus change, so its offset follows the current
        // layout of the selector bar.
        initDialog();
    }

    private void initDialog() {
        //  根据获取到的位置以及控件的高定义城市弹窗的位置
        //  获取状态栏的高度
        int statusBarHeight;
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
        int ret[] = new int[2];
        llSelect.getLocationInWindow(ret);
        llSelect.getLocationOnScreen(ret);
        // The offset is the selector bar's bottom edge on screen minus the status bar height; e.g.
        // a bar at y 300 with height 120 and a 60 px status bar gives 360.
        y = ret[1] + llSelect.getHeight() - statusBarHeight;
        choiceCityDialog.setXY(0, y);
    }

    @OnClick({R.id.tv_filtrate, R.id.rl_comprehensive_ranking, R.id.rl_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filtrate:
                filtrateCommercialActivitiesDialog.showDialog();
                break;
            case R.id.rl_comprehensive_ranking:
                changeComprehensiveRanking(true);
                break;
            case R.id.rl_city:
                changeCity(true);
                break;
            default:
                break;
        }
    }

    private void changeCity(boolean isClick) {
        if (isClick) {
            ivCity.setBackgroundResource(R.mipmap.icon_open);
            tvCity.setTextColor(getResources().getColor(R.color.color10BBB8));
            choiceCityDialog.show();
        } else {
            ivCity.setBackgroundResource(R.mipmap.icon_close);
            tvCity.setTextColor(getResources().getColor(R.color.color000000));
        }
    }

    private void changeComprehensiveRanking(boolean isClick) {
        if (isClick) {
            ivComprehensiveRanking.setBackgroundResource(R.mipmap.icon_open);
            tvComprehensiveRanking.setTextColor(getResources().getColor(R.color.color10BBB8));
            // The popup is told the last picked row before it shows.
            comprehensiveRankingPopupWindow.setSelectItem(switchItem);
            comprehensiveRankingPopupWindow.show();
        } else {
            ivComprehensiveRanking.setBackgroundResource(R.mipmap.icon_close);
            tvComprehensiveRanking.setTextColor(getResources().getColor(R.color.color000000));
        }
    }

    private void setProductsData(List<HomeTheSecondaryFormatsBean.DataBean> list) {
        // Hands the tab list to the adapter, sets the adapter on the pager again and rebinds the
        // tab strip to the pager.
        formatsAdapter.setData(list);
        cvpComprehensiveRanking.setAdapter(formatsAdapter);
        stlFormats.setViewPager(cvpComprehensiveRanking);
    }

    @Override
    public void poductclickListener(List<TradeTypeBean.DataBean.YtListBean> list) {
        // Rebuilds the tabs from the filter dialog's types with "全部" first; an empty list leaves
        // only that tab, and a null list changes nothing. The selection then returns to tab 0,
        // shown in bold.
        if (list != null) {
            formatsData.clear();
            HomeTheSecondaryFormatsBean.DataBean dataBean = new HomeTheSecondaryFormatsBean.DataBean();
            dataBean.setName("全部");
            dataBean.setCode("");
            formatsData.add(dataBean);
            for (int i = 0; i < list.size(); i++) {
                TradeTypeBean.DataBean.YtListBean ytListBean = list.get(i);
                HomeTheSecondaryFormatsBean.DataBean formatsDataBean = new HomeTheSecondaryFormatsBean.DataBean();
                formatsDataBean.setName(ytListBean.getName());
                formatsDataBean.setCode(ytListBean.getCode());
                formatsData.add(formatsDataBean);
            }
            setProductsData(formatsData);
            stlFormats.setCurrentTab(0);
            stlFormats.setTextBold(0);
        }
    }

    @Override
    public void clickListener(String city) {
        // The header text changes only for a non-empty city, but the header look resets in every
        // case.
        if (city != null && city.length() > 0) {
            tvCity.setText(city);
        }
        changeCity(false);
        // Picking "不限" while the stored city is empty counts as no change, since the tab pages
        // send an empty city for either value.
        if ("不限".equals(city) && "".equals(instance.getCity())) {
            return;
        }
        // A null city, like an unchanged one, keeps the pages as they are.
        if (city == null || city.equals(instance.getCity())) {
            return;
        }
        // The new city is stored before the tabs are re-applied, and the current tab is selected
        // again so the user stays on it. This relies on instance having been set in initData.
        instance.setCity(city);
        if (formatsData != null && formatsData.size() > 0) {
            setProductsData(formatsData);
            stlFormats.setCurrentTab(stlFormats.getCurrentTab());
        }
    }

    @Override
    public void item(String content, int selectItem) {
        changeComprehensiveRanking(false);
        tvComprehensiveRanking.setText(content);
        // The label and remembered row update even when the sort is unchanged; only storing the
        // sort and re-applying the tabs are skipped.
        switchItem = selectItem;
        if (instance.getSort() == selectItem) {
            return;
        }
        // Only rows 0 to 2 are stored as the sort, and the tab pages send sort 2 as sortType 4.
        // Any other row leaves the stored sort as it was but still re-applies the tabs.
        switch (selectItem) {
            case 0:
                instance.setSort(0);
                break;
            case 1:
                instance.setSort(1);
                break;
            case 2:
                instance.setSort(2);
                break;
            default:
                break;
        }
        // The tabs are re-applied only once a tab list exists.
        if (formatsData != null && formatsData.size() > 0) {
            setProductsData(formatsData);
            stlFormats.setCurrentTab(stlFormats.getCurrentTab());
        }

    }

    @Override
    protected void initData() {
        instance = PlatformHelp.getInstance();
        getHomeTheSecondaryFormats();
    }

    /**
     * Requests the level-1 types under BUS_YT_CY. A non-200 reply shows its message, and a null or
     * empty list leaves the pager without tabs.
     */
    public void getHomeTheSecondaryFormats() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", "BUS_YT_CY");
        map.put("type", String.valueOf(1));
        map.put("level", String.valueOf(1));

        ApiHelper.getHomeApi().getHomeTheSecondaryFormats(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<HomeTheSecondaryFormatsBean>() {
            @Override
            protected void onError(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            protected void onSuccess(HomeTheSecondaryFormatsBean homeTheSecondaryFormatsBean) {
                if (homeTheSecondaryFormatsBean != null) {
                    if (homeTheSecondaryFormatsBean.getCode() == 200) {
                        data = homeTheSecondaryFormatsBean.getData();
                        if (data != null) {
                            if (data.size() > 0) {
                                //定义‘全部’。
                                HomeTheSecondaryFormatsBean.DataBean dataBean = new HomeTheSecondaryFormatsBean.DataBean();
                                dataBean.setName("全部");
                                dataBean.setCode("");
                                formatsData.add(dataBean);
                                formatsData.addAll(data);
                                setProductsData(formatsData);
                            }
                        }
                    } else {
                        showToast(homeTheSecondaryFormatsBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared city and sort, so the next opening of this screen starts from "不限" and
        // sort 0 rather than the last choice.
        if (instance != null) {
            instance.setCity("不限");
            instance.setSort(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void platFormEventMethod(Event event) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_platform_orders;
    }

    @Override
    protected String getTitleName() {
        return "平台订单";
    }
}
