package cn.telrator.qds.host.ui.home;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.BusinessTopAdapter;
import cn.telrator.qds.host.adpter.CenterAdapter;
import cn.telrator.qds.host.adpter.FormatsAdapter;
import cn.telrator.qds.host.adpter.TopAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.bean.order.OrderMainOrderBeanNet;
import cn.telrator.qds.host.dialog.FiltrateCommercialActivitiesDialog;
import cn.telrator.qds.host.dialog.HomeChoiceCityDialog;
import cn.telrator.qds.host.helper.HomeCityHelp;
import cn.telrator.qds.host.helper.Router;
import cn.telrator.qds.host.helper.UserAuthorityManagement;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.SingleWebActivity;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.ui.home.homepresenter.HomePresenter;
import cn.telrator.qds.host.ui.home.homeview.HomeView;
import cn.telrator.qds.host.uitls.DensityUtil;
import cn.telrator.qds.host.uitls.GlideUtils;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.LoadingDialog;
import cn.telrator.qds.host.widget.MyRefreshLayout;
import cn.telrator.qds.host.widget.banner.GalleryView;
import cn.telrator.qds.host.widget.marqueeview.MarqueeView;
import cn.telrator.qds.host.widget.tablayout.SlidingTabLayout;
import cn.telrator.qds.host.widget.tablayout.listener.OnTabSelectListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseQdsFragment implements GalleryView.OnImageClickListener,
        HomeChoiceCityDialog.OnConfirmClick, FiltrateCommercialActivitiesDialog.OnPoductConfirmClick, HomeView, ViewPager.OnPageChangeListener, OnTabSelectListener, BaseRecyclerViewAdapter.OnItemClickListner {


    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.iv_read_dot)
    ImageView ivReadDot;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    Unbinder unbinder;
    @BindView(R.id.ll_toolbar)
    RelativeLayout llToolbar;
    @BindView(R.id.banner_home)
    GalleryView bannerHome;
    @BindView(R.id.rv_business_top)
    MyRecyclerView rvBusinessTop;
    @BindView(R.id.rv_business_slide_top)
    MyRecyclerView rvBusinessSlideTop;
    @BindView(R.id.rv_business_slide_center)
    MyRecyclerView rvBusinessSlideCenter;
    @BindView(R.id.stl_formats)
    SlidingTabLayout stlFormats;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    private HomePresenter homePresenter;

    private BusinessTopAdapter businessTopAdapter;
    private HomeChoiceCityDialog homeChoiceCityDialog;
    private FiltrateCommercialActivitiesDialog filtrateCommercialActivitiesDialog;
    @BindView(R.id.mrl_home)
    MyRefreshLayout mrlHome;
    private TopAdapter topAdapter;
    private CenterAdapter centerAdapter;

    private FormatsAdapter formatsAdapter;
    @BindView(R.id.rl_order_broadcast)
    RelativeLayout rlOrderBroadcast;
    @BindView(R.id.mv)
    MarqueeView mv;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles;
    private String city = "不限";
    private List<BannerAndIconBean.DataBean.AdvListBean> advList;
    private List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> appModuleHome1;
    private List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> appModuleHome2;
    private List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> appModuleHome3;
    private RelativeLayout rlOrderReceiving;
    private ImageView ivOrderReceiving;
    private TextView tvOrderReceiving;
    private TextView tvUnreadCountOrderReceiving;
    private TextView tvUnreadCountGrabASingle;
    private RelativeLayout rlGrabASingle;
    private ImageView ivGrabASingle;
    private TextView tvGrabASingle;
    private RelativeLayout rlWithNewOrders;
    private ImageView ivWithNewOrders;
    private TextView tvWithNewOrders;
    private TextView tvUnreadCountWithNewOrders;
    private RelativeLayout rlAreTheOrder;
    private ImageView ivAreTheOrder;
    private TextView tvAreTheOrder;
    private TextView tvUnreadCountAreTheOrder;

    private LinearLayout llTop;
    private UserInfo userInfo;
    private HomeTheSecondaryFormatsBean.DataBean dataBean;
    private ArrayList<HomeTheSecondaryFormatsBean.DataBean> formatsData;
    private LoadingDialog loadingDialog;
    public static HomeFragment homeFragment;

    //0:包含 MERCHANT_STORE_OWNER 角色
    //1:包含 MERCHANT_EMPLOYEE 角色
    //2:其他角色
    private int userRoles;
    @BindView(R.id.viw_left)
    View viwLeft;
    @BindView(R.id.view_Right)
    View viewRight;
    @BindView(R.id.iv_order_broadcast)
    ImageView ivOrderBroadcast;


    /**
     * 返回实例
     *
     * @return
     */
    public static HomeFragment newInstance() {
        homeFragment = new HomeFragment();
        return homeFragment;
    }

    public static HomeFragment getHomeFragment() {
        return homeFragment;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        super.initView();
        //用户信息
        userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        LogUitls.logI("用户信息userInfo", String.valueOf(userInfo));
        judgeRoles();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abl.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        //设置自定义弹窗
        homeChoiceCityDialog = new HomeChoiceCityDialog(getContext(), R.style.choiceCitydialogWindowAnim);

        /////////////业务类型
        //  region
        topAdapter = new TopAdapter(getContext(), R.layout.item_top);
        rvBusinessSlideTop.setAdapter(topAdapter);
        topAdapter.setOnItemLongClickListner(new BaseRecyclerViewAdapter.OnItemLongClickListner() {
            @Override
            public void onItemLongClickListner(View view, int position) {
                if (userRoles == 2) {
                    UserAuthorityManagement.manager(getmBaseQdsActivity());
                } else {
                    BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean appModuleHomeBean = businessTopAdapter.getDatasList().get(position);
                    String otherParams = appModuleHomeBean.getOtherParams();
                    Router.homeRouter(getContext(), otherParams);
                }
            }
        });
        //   endregion

        ///////////////////////////全部业务类型
        // region
        businessTopAdapter = new BusinessTopAdapter(getContext(), R.layout.item_business_top);
        rvBusinessTop.setAdapter(businessTopAdapter);
        if (userInfo != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), "MERCHANT_EMPLOYEE".equals(userInfo.roles) ? 3 : 4);
            rvBusinessTop.setLayoutManager(gridLayoutManager);
        }
        businessTopAdapter.setOnItemClickListner(this);
        // endregion

        //刷新头部折叠时滚动透明度渐变规则
        initAppbarAlphaChangeRules();

        //无限轮播图，有图片、有点击事件、
        bannerHome.setIndicatorStyle(true);
        bannerHome.setOnImageClickListener(this);
        bannerHome.setOnTouchingListener(new GalleryView.OnTouchingListener() {
            @Override
            public void onInTouch() {

            }

            @Override
            public void onOutTouch() {

            }
        });
        ////////////////////////////////////Tablayout+Vpddps
        mTitles = new ArrayList<>();
        mTitles.add("精选");
        formatsAdapter = new FormatsAdapter(getmBaseQdsActivity().getSupportFragmentManager());
        // 经销范围弹窗
        filtrateCommercialActivitiesDialog = new FiltrateCommercialActivitiesDialog(getContext());
        filtrateCommercialActivitiesDialog.setOnConfirmClick(this);
        loadingDialog = new LoadingDialog(getContext());
        vpHome.setOnPageChangeListener(this);
        stlFormats.setOnTabSelectListener(this);
        stlFormats.setIndicatorWidthEqualTitle(true);
        formatsData = new ArrayList<>();
        dataBean = new HomeTheSecondaryFormatsBean.DataBean();
        dataBean.setName("精选");
        dataBean.setCode(null);
        formatsData.add(dataBean);
        //初始化中心
        rlOrderReceiving = view.findViewById(R.id.rl_order_receiving);
        ivOrderReceiving = view.findViewById(R.id.iv_order_receiving);
        tvOrderReceiving = view.findViewById(R.id.tv_order_receiving);
        tvUnreadCountOrderReceiving = view.findViewById(R.id.tv_unread_count_order_receiving);
        rlGrabASingle = view.findViewById(R.id.rl_grab_a_single);
        rlGrabASingle.setVisibility(userRoles == 1 ? View.GONE : View.VISIBLE);
        ivGrabASingle = view.findViewById(R.id.iv_grab_a_single);
        tvGrabASingle = view.findViewById(R.id.tv_grab_a_single);
        tvUnreadCountGrabASingle = view.findViewById(R.id.tv_unread_count_grab_a_single);
        rlWithNewOrders = view.findViewById(R.id.rl_with_new_orders);
        ivWithNewOrders = view.findViewById(R.id.iv_with_new_orders);
        tvWithNewOrders = view.findViewById(R.id.tv_with_new_orders);
        tvUnreadCountWithNewOrders = view.findViewById(R.id.tv_unread_count_with_new_orders);
        rlAreTheOrder = view.findViewById(R.id.rl_are_the_order);
        ivAreTheOrder = view.findViewById(R.id.iv_are_the_order);
        tvAreTheOrder = view.findViewById(R.id.tv_are_the_order);
        tvUnreadCountAreTheOrder = view.findViewById(R.id.tv_unread_count_are_the_order);
        mrlHome.setLoadMoreEnable(false);
        filtrateCommercialActivitiesDialog = new FiltrateCommercialActivitiesDialog(getContext());
        filtrateCommercialActivitiesDialog.setOnConfirmClick(this);
        llTop = view.findViewById(R.id.ll_top);
        llTop.setVisibility(View.GONE);
        bannerHome.setVisibility(View.GONE);
        mrlHome.setQdsHeaderBg(getContext().getResources().getColor(R.color.color10BBB8));
    }


    @Override
    public void initData() {
        super.initData();
        homePresenter = new HomePresenter(this);
        if (userInfo != null) {
            rlWithNewOrders.setVisibility("MERCHANT_EMPLOYEE".equals(userInfo.roles) ? View.GONE : View.VISIBLE);
        }
        homePresenter.getBannerAndIconData("HOME_ADV", "app_module_home_1,app_module_home_2,app_module_home_3");//轮播   和icon返回
        homePresenter.getDataBroadcast();//订单播报
        homePresenter.getHomeTheSecondaryFormats();
        homePresenter.getUserUnReadMessageCount();
        homePresenter.getGrabSingleMessageCount(getContext());
        homePresenter.getOtherMessageCount();
        mrlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                judgeRoles();
                homePresenter.getBannerAndIconData("HOME_ADV", "app_module_home_1,app_module_home_2,app_module_home_3");//轮播   和icon返回
                homePresenter.getDataBroadcast();//订单播报
                homePresenter.getHomeTheSecondaryFormats();
                homePresenter.getGrabSingleMessageCount(getContext());
                homePresenter.getOtherMessageCount();
                homePresenter.getUserUnReadMessageCount();
                mrlHome.finishLoadOrRefresh();
            }
        });
    }

    protected void judgeRoles() {
        userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.roles) && userInfo.roles.contains("MERCHANT_STORE_OWNER")) {
            //包含管理员
            userRoles = 0;
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.roles)) {
            if (userInfo.roles.contains("MERCHANT_EMPLOYEE")) {
                //包含业务员
                userRoles = 1;
            } else {
                userRoles = 2;
            }
        }
    }

    /**
     * 设置产品数据
     *
     * @param list
     */
    private void setProductsData(List<HomeTheSecondaryFormatsBean.DataBean> list) {
        formatsAdapter.setData(list);
        vpHome.setAdapter(formatsAdapter);
        stlFormats.setViewPager(vpHome);
    }

    @Override
    public void onStart() {
        super.onStart();
        bannerHome.startImageCycle();//开始轮播
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerHome.stopImageCycle();//结束轮播
        mv.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        mv.startFlipping();
    }

    /**
     * 刷新头部折叠时滚动透明度渐变规则
     */
    private void initAppbarAlphaChangeRules() {
        abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();

                float loc_Y_Px = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(DensityUtil.dip2px(getContext(), 60));
                rvBusinessTop.setAlpha(loc_Y_Px);
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.rl_message, R.id.ll_toolbar, R.id.tv_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filtrate: //筛选弹窗
                filtrateCommercialActivitiesDialog.showDialog();
                break;
            case R.id.tv_address: // 地址弹窗
                homeChoiceCityDialog.setOnConfirmClick(this);
                homeChoiceCityDialog.show();
                break;
            case R.id.rl_message:
                ivReadDot.setVisibility(View.GONE);
                ARouter.getInstance().build("/ui/home/MessageCenterActivity").navigation();
                break;
        }

    }

    //监听地址弹窗确定后的点击
    @Override
    public void clickListener(String address) {
        tvAddress.setText(address);
        HomeCityHelp.getInstance().setCity(address);
        if (city.equals(address)) {
            return;
        }
        city = address;
        setProductsData(formatsData);
        stlFormats.setCurrentTab(stlFormats.getCurrentTab());
    }

    //监听产品弹窗确定后的点击
    @Override
    public void poductclickListener(List<TradeTypeBean.DataBean.YtListBean> ytlist) {
        if (ytlist != null) {
            formatsData.clear();
            HomeTheSecondaryFormatsBean.DataBean dataBean = new HomeTheSecondaryFormatsBean.DataBean();
            dataBean.setName("精选");
            dataBean.setCode("");
            formatsData.add(dataBean);
            for (int i = 0; i < ytlist.size(); i++) {
                TradeTypeBean.DataBean.YtListBean ytListBean = ytlist.get(i);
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


    /**
     * banner点击事件
     *
     * @param position
     */
    @Override
    public void onImageClick(int position) {
        if (advList != null && advList.size() > 0) {
            String targetUrl = advList.get(position).getTargetUrl();
            if (!TextUtils.isEmpty(targetUrl) && targetUrl.startsWith("http")) {
                Intent intent = new Intent(getContext(), SingleWebActivity.class);
                intent.putExtra("jump_to_js_url", targetUrl);
                getContext().startActivity(intent);
            }
        }
    }

    public void refreshMessageDot() {
        if (homePresenter != null) {
            homePresenter.getGrabSingleMessageCount(getContext());
            homePresenter.getOtherMessageCount();
        }
    }

    @Override
    public void getBannerAndIconBeanSuccessful(BannerAndIconBean.DataBean dataBean) {
        mrlHome.finishLoadOrRefresh();
        if (dataBean != null) {
            advList = dataBean.getAdvList();
            if (advList != null && advList.size() > 0) {
                bannerHome.setVisibility(View.VISIBLE);
                bannerHome.loadData(advList);
            } else {
                bannerHome.setVisibility(View.GONE);
            }
            //业务类型
            BannerAndIconBean.DataBean.AppIconsBean appIconsBean = dataBean.getAppIcons();
            if (appIconsBean != null) {
                appModuleHome2 = appIconsBean.getApp_module_home_2();
                appModuleHome1 = appIconsBean.getApp_module_home_1();
                appModuleHome3 = appIconsBean.getApp_module_home_3();
                if (userInfo != null) {
                    llTop.setVisibility(View.GONE);
                    //根据角色显示icon首页数字+名字
                    if (userRoles == 1) {
                        if (appModuleHome1 != null && appModuleHome1.size() > 0) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), appModuleHome1.size());//创建时设置列数
                            rvBusinessSlideTop.setLayoutManager(gridLayoutManager);
                            if (appModuleHome1.size() == 3) {
                                viwLeft.setVisibility(View.GONE);
                                viewRight.setVisibility(View.GONE);
                            } else {
                                viwLeft.setVisibility(View.VISIBLE);
                                viewRight.setVisibility(View.VISIBLE);
                            }
                            topAdapter.setDatasList(appModuleHome1);//设置数据icon业务
                            businessTopAdapter.setDatasList(appModuleHome1);//设置数据全部业务类型
                        }
                    } else {
                        if (appModuleHome3 != null && appModuleHome3.size() > 0) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), appModuleHome3.size());//创建时设置列数
                            rvBusinessSlideTop.setLayoutManager(gridLayoutManager);
                            rvBusinessSlideTop.getLayoutParams();
                            if (appModuleHome3.size() == 3) {
                                viwLeft.setVisibility(View.GONE);
                                viewRight.setVisibility(View.GONE);
                            } else {
                                viwLeft.setVisibility(View.VISIBLE);
                                viewRight.setVisibility(View.VISIBLE);
                            }
                            topAdapter.setDatasList(appModuleHome3);//设置数据icon业务
                            businessTopAdapter.setDatasList(appModuleHome3);//设置数据全部业务类型
                        }
                    }
                    //轮播下滑动
                    if (appModuleHome2 != null) {
                        centerData(appModuleHome2);
                    }
                }
            }
        }
    }

    /**
     * 轮播下滑动
     *
     * @param appModuleHome2
     */
    private void centerData(List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> appModuleHome2) {
        int iconCount = 0;
        if (appModuleHome2.size() == 0) {
            iconCount = 4;
        } else {
            iconCount = appModuleHome2.size();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), iconCount);//创建时设置列数

        rvBusinessSlideCenter.setLayoutManager(gridLayoutManager);
        centerAdapter = new CenterAdapter(getContext(), R.layout.item_center);
        rvBusinessSlideCenter.setAdapter(centerAdapter);
        //轮播图下点击
        centerAdapter.setCenterItemClickListener(new CenterAdapter.CenterItemClickListener() {
            @Override
            public void centerItemClickListener(int position) {
                if (position == 0) {
                    if (userRoles == 2) {
                        UserAuthorityManagement.manager(getmBaseQdsActivity());
                    } else {
                        BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean appModuleHomeBean = centerAdapter.getDatasList().get(position);
                        String otherParams = appModuleHomeBean.getOtherParams();
                        Router.homeRouter(getContext(), otherParams);
                    }
                } else {
                    BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean appModuleHomeBean = centerAdapter.getDatasList().get(position);
                    String otherParams = appModuleHomeBean.getOtherParams();
                    Router.homeRouter(getContext(), otherParams);
                }
            }
        });
        centerAdapter.setDatasList(appModuleHome2);
    }

    private void refreshCenter(final List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> appModuleHome) {
        llTop.removeAllViews();
        llTop.addView(rlOrderReceiving);
        llTop.addView(rlGrabASingle);
        llTop.addView(rlWithNewOrders);
        llTop.addView(rlAreTheOrder);
        if (appModuleHome != null) {
            int size = appModuleHome.size();
            if (size == 4) {
                GlideUtils.LoadImage(getContext(), appModuleHome3.get(0).getFilePath(), ivOrderReceiving, R.mipmap.app_home_top_icon);
                tvOrderReceiving.setText(appModuleHome3.get(0).getIconName());
                GlideUtils.LoadImage(getContext(), appModuleHome3.get(1).getFilePath(), ivGrabASingle, R.mipmap.app_home_top_icon);
                tvGrabASingle.setText(appModuleHome3.get(1).getIconName());
                GlideUtils.LoadImage(getContext(), appModuleHome3.get(2).getFilePath(), ivWithNewOrders, R.mipmap.app_home_top_icon);
                tvWithNewOrders.setText(appModuleHome3.get(2).getIconName());
                GlideUtils.LoadImage(getContext(), appModuleHome3.get(3).getFilePath(), ivAreTheOrder, R.mipmap.app_home_top_icon);
                tvAreTheOrder.setText(appModuleHome3.get(3).getIconName());
            } else if (size == 3) {
                llTop.removeView(rlGrabASingle);
                GlideUtils.LoadImage(getContext(), appModuleHome1.get(0).getFilePath(), ivOrderReceiving, R.mipmap.app_home_top_icon);
                tvOrderReceiving.setText(appModuleHome1.get(0).getIconName());
                GlideUtils.LoadImage(getContext(), appModuleHome1.get(1).getFilePath(), ivWithNewOrders, R.mipmap.app_home_top_icon);
                tvWithNewOrders.setText(appModuleHome1.get(1).getIconName());
                GlideUtils.LoadImage(getContext(), appModuleHome1.get(2).getFilePath(), ivAreTheOrder, R.mipmap.app_home_top_icon);
                tvAreTheOrder.setText(appModuleHome1.get(2).getIconName());
            } else if (size == 2) {
                llTop.removeView(rlGrabASingle);
                llTop.removeView(rlWithNewOrders);
                GlideUtils.LoadImage(getContext(), appModuleHome1.get(0).getFilePath(), ivOrderReceiving, R.mipmap.app_home_top_icon);
                tvOrderReceiving.setText(appModuleHome1.get(0).getIconName());
                GlideUtils.LoadImage(getContext(), appModuleHome1.get(1).getFilePath(), ivAreTheOrder, R.mipmap.app_home_top_icon);
                tvAreTheOrder.setText(appModuleHome1.get(1).getIconName());
            } else if (size == 1) {
                llTop.removeView(rlGrabASingle);
                llTop.removeView(rlWithNewOrders);
                llTop.removeView(rlAreTheOrder);
                GlideUtils.LoadImage(getContext(), appModuleHome1.get(0).getFilePath(), ivOrderReceiving, R.mipmap.app_home_top_icon);
                tvOrderReceiving.setText(appModuleHome1.get(0).getIconName());
            } else {
                llTop.removeAllViews();
            }

        }
        for (int i = 0; i < llTop.getChildCount(); i++) {
            final int finalI = i;
            llTop.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInfo != null) {
                        //判断角色
                        if (userRoles == 1) {
                            UserAuthorityManagement.manager(getmBaseQdsActivity());
                        } else if (userRoles == 0) {
                            topAdapter.setDatasList(appModuleHome);
                            BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean appModuleHomeBean = appModuleHome.get(finalI);
                            String otherParams = appModuleHomeBean.getOtherParams();
                            Router.homeRouter(getContext(), otherParams);
                        } else {
                            UserAuthorityManagement.manager(getmBaseQdsActivity());
                        }
                    }
                }
            });

        }

    }

    /**
     * 获取图标失败
     */
    @Override
    public void getBannerAndIconBeanFailed() {
        llTop.setVisibility(View.GONE);
    }


    @Override
    public void dataBroadcastError(String errorMsg) {
        mv.setVisibility(View.GONE);
        ToastUtil.showToast(getContext(), errorMsg);
    }

    @Override
    public void dataBroadcastSuccess(List<String> strings) {
        if (strings != null && strings.size() > 0) {
            mv.startWithList(strings);
            rlOrderBroadcast.setVisibility(View.VISIBLE);
        } else {
            rlOrderBroadcast.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHomeTheSecondaryFormatsError(String errorMsg) {
        ToastUtil.showToast(getContext(), errorMsg);
    }

    @Override
    public void getHomeTheSecondaryFormatsSuccess(List<HomeTheSecondaryFormatsBean.DataBean> body) {
        formatsData.clear();
        HomeTheSecondaryFormatsBean.DataBean dataBean = new HomeTheSecondaryFormatsBean.DataBean();
        dataBean.setName("精选");
        dataBean.setCode("");
        formatsData.add(dataBean);
        formatsData.addAll(body);
        setProductsData(formatsData);
        stlFormats.setCurrentTab(0);
        stlFormats.setTextBold(0);
    }

    @Override
    public void grabSingleMessageCountError(String errorMsg) {
        tvUnreadCountGrabASingle.setVisibility(View.GONE);
    }

    @Override
    public void grabSingleMessageCountSuccess(int data) {
        List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> datasList = topAdapter.getDatasList();
        for (int i = 0; i < datasList.size(); i++) {
            if ("抢单".equals(datasList.get(i).getIconName())) {
                datasList.get(i).setUnReadCount(data);
                topAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void getOtherMessageCountError(String errorMsg) {
        tvUnreadCountAreTheOrder.setVisibility(View.GONE);
        tvUnreadCountOrderReceiving.setVisibility(View.GONE);
        tvUnreadCountWithNewOrders.setVisibility(View.GONE);
    }

    @Override
    public void getOtherMessageCountSuccess(OrderMainOrderBeanNet.DataBean data) {
        List<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> datasList = topAdapter.getDatasList();
        for (int i = 0; i < datasList.size(); i++) {
            if ("接单".equals(datasList.get(i).getIconName())) {
                datasList.get(i).setUnReadCount(data.getQDS_SC_ORDER_STATUS_CODE07());
                topAdapter.notifyItemChanged(i);
            } else if ("更新订单".equals(datasList.get(i).getIconName())) {
                datasList.get(i).setUnReadCount(data.getQDS_SC_ORDER_STATUS_CODE01());
                topAdapter.notifyItemChanged(i);
            } else if ("超期订单".equals(datasList.get(i).getIconName())) {
                datasList.get(i).setUnReadCount(data.getQDS_SC_ORDER_OVERDUE());
                topAdapter.notifyItemChanged(i);
            }
        }
    }


    @Override
    public void showLoading(boolean isSuccess) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void getBannerAndIconBean(String errorMsg) {
        llTop.setVisibility(View.GONE);
    }

    @Override
    public void setUserUnReadMessageCount(String count) {
        int unreadCount = Integer.valueOf(count);
        ivReadDot.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    //全部业务类型点击
    @Override
    public void onItemClickListner(View view, int position) {
        if (userRoles == 2) {
            UserAuthorityManagement.manager(getmBaseQdsActivity());
        } else {
            BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean appModuleHomeBean = businessTopAdapter.getDatasList().get(position);
            String otherParams = appModuleHomeBean.getOtherParams();
            Router.homeRouter(getContext(), otherParams);
        }
    }

    @Override
    public void onDestroy() {//做置空处理
        super.onDestroy();
        if (tvAddress != null) {
            tvAddress.setText("");
        }
    }
}
