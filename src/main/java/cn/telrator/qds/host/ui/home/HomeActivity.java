/*
 * Hosts the three bottom tabs, home, orders and my, in a `CustomViewPager` that the
 * `CommonTabLayout` drives. `initBundle` reads the starting tab from the intent. `initView` binds
 * views, styles the status bar, builds tabs and fragments, and reads the cached user. Choosing a
 * tab switches the page, refreshes the user's info through `LoginRequestUtils` and recolours the
 * status bar. The home tab also rechecks roles in `HomeFragment`. Every resume after the first
 * refreshes user info, and each resume refreshes the message dot. Two back presses within one
 * second send the app to the background.
 */
package cn.telrator.qds.host.ui.home;

import android.content.Intent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.HomePagerAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.ui.login.LoginRequestUtils;
import cn.telrator.qds.host.ui.my.fragment.MyFragment;
import cn.telrator.qds.host.ui.order.fragment.OrderMainFragment;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.widget.CustomViewPager;
import cn.telrator.qds.host.widget.tablayout.CommonTabLayout;
import cn.telrator.qds.host.widget.tablayout.TabEntity;
import cn.telrator.qds.host.widget.tablayout.listener.CustomTabEntity;
import cn.telrator.qds.host.widget.tablayout.listener.OnTabSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

@Route(path = "/ui/home/HomeActivity")
public class HomeActivity extends BaseQdsActivity {

    @BindView(R.id.cvp_home)
    CustomViewPager cvpHom;
    @BindView(R.id.ctl_home)
    CommonTabLayout ctlHome;

    private HomePagerAdapter mAdapter;
    /**
     * The titles and both icon arrays are parallel, so index i of each belongs to tab i;
     * `initBottomNavigationBar` walks `mTitles.length`, so the icon arrays need at least that many
     * entries.
     */
    private String[] mTitles = {"首页", "订单", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_icon_home_unselected, R.mipmap.tab_icon_order_unselected,
            R.mipmap.tab_icon_my_unselected};
    private int[] mIconSelectIds = {
            R.mipmap.tab_icon_home_selected, R.mipmap.tab_icon_oder_selected,
            R.mipmap.tab_icon_my_selected};
    private ArrayList<BaseQdsFragment> mFragments = new ArrayList<>();
    /**
     * Comes from the `selectTab` intent extra, defaulting to 0, and reaches the tab bar only if
     * `initBundle` runs before `initFragments`.
     */
    private int selectTab;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private long lastBackPressedTime;
    private UserInfo userInfo;
    /**
     * Set true in `initView` and false at the end of every `onResume`, so only the first resume
     * skips the user-info request.
     */
    private Boolean isFirst;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills `cvpHom` and `ctlHome` through `HomeActivity_ViewBinding`; this must precede
        // `initFragments`, which uses both.
        ButterKnife.bind(this);
        setImmersionBar(R.color.color10BBB8, true, true);
        setTitleBarGone();
        initFragments();
        // Read once; the refresh requests below pass a null callback, and this class assigns the
        // field nowhere else.
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        isFirst = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            selectTab = intent.getIntExtra("selectTab", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            if (userInfo != null) {
                LoginRequestUtils.getOtherUserInfo(this, userInfo.userId, userInfo.tokenId, false, null);
            }
        }
        // Reaches the home page through the static `getHomeFragment` accessor rather than through
        // `mFragments`.
        HomeFragment.getHomeFragment().refreshMessageDot();
        isFirst = false;
    }

    private void initFragments() {
        initBottomNavigationBar();
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(OrderMainFragment.newInstance());
        mFragments.add(MyFragment.getInstance());
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        cvpHom.setAdapter(mAdapter);
        // A limit of 3 keeps every one of the three pages alive while another is shown.
        cvpHom.setOffscreenPageLimit(3);
        // With swiping off, pages change only through the tab bar's select listener.
        cvpHom.setPagingEnabled(false);
        ctlHome.setCurrentTab(selectTab);
        // The fragments are handed to the adapter after it is attached to the pager.
        mAdapter.setData(mFragments);
    }

    private void initBottomNavigationBar() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        ctlHome.setTabData(mTabEntities);
        ctlHome.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                cvpHom.setCurrentItem(position);
                // Each tab switch, not only a resume, asks the server for fresh user info.
                if (userInfo != null) {
                    LoginRequestUtils.getOtherUserInfo(HomeActivity.this, userInfo.userId, userInfo.tokenId, false, null);
                }
                if (position == 0) {
                    setImmersionBar(R.color.color10BBB8, true);
                    HomeFragment.getHomeFragment().judgeRoles();
                } else {
                    setImmersionBar(R.color.colorFFFFFF, true);
                }
            }

            @Override
            public void onTabReselect(int position) {
                LogUitls.logI("onTabReselect", position + "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the toast. A second press before t plus 1000 ms
        // backgrounds the task. One at t plus 1500 ms shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressedTime < 1000) {
            // Moves the whole task behind other apps without finishing this activity.
            moveTaskToBack(true);
            // 释放内存资源
            Runtime.getRuntime().gc();
        } else {
            lastBackPressedTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
