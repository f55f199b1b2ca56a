/*
 * Shows three message lists (order, trade and system) as pages of a CustomViewPager, each page a
 * MessageCenterFragment told its index 0 to 2, with three text tabs above the pager. Tapping a tab
 * jumps to the matching page without animation. Any page change, whether from a tap or a swipe,
 * restyles the tabs through onPageSelected, so the highlighted tab and the shown page stay in
 * step. When data loads, the activity sends one request to reset the user's unread-message count
 * and ignores the reply.
 */
package cn.telrator.qds.host.ui.home;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.MessageCenterAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.home.ResetUserUnReadMessageCountBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.widget.CustomViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息中心
 */
@Route(path = "/ui/home/MessageCenterActivity")
public class MessageCenterActivity extends BaseQdsActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_message)
    TextView tvOrderMessage;
    @BindView(R.id.tv_deal_message)
    TextView tvDealMessage;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.cvp_message_center)
    CustomViewPager cvpMessageCenter;
    /**
     * The page list handed to the adapter. Its order fixes which page index holds which message
     * type, and it must match the tab indices used in onClick.
     */
    private ArrayList<BaseQdsFragment> fragments = new ArrayList<>();
    /**
     * Only keeps the last fragment built by addFragments, the one for index 2.
     */
    private MessageCenterFragment messageCenterFragment;
    private MessageCenterAdapter messageCenterAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置StatusBar日间模式
        setImmersionBar(R.color.colorFFFFFF, true);
        // Hides the base activity's title bar; this layout carries its own back button and tabs.
        getQtbBase().setVisibility(View.GONE);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate a fragment or reload its list.
        cvpMessageCenter.setOffscreenPageLimit(2);
        // The fragments must be in the list before the adapter is built from it below.
        addFragments();
        cvpMessageCenter.setCurrentItem(0, false);
        messageCenterAdapter = new MessageCenterAdapter(getSupportFragmentManager(),fragments);
        cvpMessageCenter.setAdapter(messageCenterAdapter);
        cvpMessageCenter.setOnPageChangeListener(this);
    }

    /**
     * 添加Fragment
     */
    private void addFragments() {
        // Index i becomes each fragment's data value, which the fragment turns into the message
        // type it requests: 0 order, 1 trade, 2 system.
        for(int i = 0;i < 3;i++){
            messageCenterFragment = new MessageCenterFragment();
            messageCenterFragment.setData(i);
            fragments.add(messageCenterFragment);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_order_message, R.id.tv_deal_message,R.id.tv_system_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_message:
                selectedTab(0);
                cvpMessageCenter.setCurrentItem(0, false);
                break;
            case R.id.tv_deal_message:
                selectedTab(1);
                cvpMessageCenter.setCurrentItem(1, false);
                break;
            case R.id.tv_system_message:
                selectedTab(2);
                cvpMessageCenter.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    /**
     * Makes tab (0 to 2) bold in the accent colour and resets the other two to normal. Any
     * other value leaves all three unchanged.
     */
    private void selectedTab(int tab) {
        switch (tab) {
            case 0:
                tvOrderMessage.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvOrderMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvDealMessage.setTextColor(getResources().getColor(R.color.colorA6000000));
                tvDealMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvSystemMessage.setTextColor(getResources().getColor(R.color.colorA6000000));
                tvSystemMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                tvOrderMessage.setTextColor(getResources().getColor(R.color.colorA6000000));
                tvOrderMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvDealMessage.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvDealMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvSystemMessage.setTextColor(getResources().getColor(R.color.colorA6000000));
                tvSystemMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                tvOrderMessage.setTextColor(getResources().getColor(R.color.colorA6000000));
                tvOrderMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvDealMessage.setTextColor(getResources().getColor(R.color.colorA6000000));
                tvDealMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvSystemMessage.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvSystemMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab styling in step when the user swipes between pages, not only when a tab is
        // tapped.
        selectedTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initData() {
        super.initData();
        // The request body is the single fixed pair "1" to "1"; no user id is put into it.
        HashMap<Object,Object> map = new HashMap<>();
        map.put("1","1");
        ApiHelper.getHomeApi().resetUserUnReadMessageCount(map).compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<ResetUserUnReadMessageCountBean>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(ResetUserUnReadMessageCountBean data) {

            }
        });
    }
}
