/*
 * Base activity for list screens: the subclass layout sits inside a SmartRefreshLayout under a
 * title bar, with a no-data area of an image and text that subclasses can toggle. Pull-to-refresh
 * and load-more call onBaseRefresh and onBaseLoadMore, which subclasses override to fetch data and
 * then end the indicator with finishLoadOrRefresh. onCreate registers with the application's
 * activity list and EventBus, and onDestroy removes both. The same sticky ERROR_5104 and
 * ERROR_5223 handling as the title-bar base activity shows a one-time "logged in on another
 * device" dialog. Pausing ends any running indicator.
 */
package cn.telrator.qds.host.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.telrator.qds.host.QdsApplication;
import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.LoginOutHelper;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ErrorCode;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.widget.QdsHeader;
import cn.telrator.qds.host.widget.QdsTitleBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.utils.ErrorCodeEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseRefreshActivity基类
 */
public abstract class BaseRefreshActivity extends BaseActivity {

     /**
      * Public so subclasses can swap the empty-state image directly.
      */
     public ImageView mImNoData;  //无数据图片

     public TextView mTvNoData; //无数据文字

    private QdsTitleBar qtbBase;

    /**
     * Container for the empty-state image and text; subclasses show or hide it as a whole.
     */
    public LinearLayout mLinNoData;

    private SmartRefreshLayout mSwipeRefresh;

    private FrameLayout mFrameLayBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_refresh);
        QdsApplication.getInstance().getActivityList().add(this);
        EventBus.getDefault().register(this);
        qtbBase = findViewById(R.id.qtb_base);

        qtbBase.setVisibility(View.VISIBLE);
        mFrameLayBase = findViewById(R.id.frame_lay_base);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        mLinNoData = findViewById(R.id.lin_no_data);
        mTvNoData = findViewById(R.id.tv_no_data);
        mImNoData = findViewById(R.id.im_no_data);

        // The custom header and a gray classic footer are set before the listeners, so both
        // indicators use this styling.
        QdsHeader header = new QdsHeader(this);
        mSwipeRefresh.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(getResources().getColor(R.color.gray1));
        mSwipeRefresh.setRefreshFooter(footer);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with a null parent, so layout_ attributes on the subclass layout's root are
        // ignored.
        mFrameLayBase.addView(mInflater.inflate(getLayoutResID(),null));

        // Both gestures go to overridable hooks, so subclasses never touch the refresh layout
        // directly.
        mSwipeRefresh.setOnRefreshListener(refreshLayout -> onBaseRefresh());
        mSwipeRefresh.setOnLoadmoreListener(refreshLayout -> onBaseLoadMore());
        // Back on the title bar finishes the activity directly; there is no overridable back hook
        // here.
        qtbBase.getFlLeft1().setOnClickListener(view -> finish());
        if(getTitleName() != null && getTitleName().length() > 0){
            qtbBase.getTvTitleBarName().setVisibility(View.VISIBLE);
            qtbBase.getTvTitleBarName().setText(getTitleName());
        } else {
            qtbBase.getTvTitleBarName().setVisibility(View.GONE);
        }
        // Only initView is called; there are no initBundle or initData hooks in this base class.
        initView();
    }

    protected abstract String getTitleName();

    protected abstract int getLayoutResID();

    /**
     * initView:初始化view <br/>
     */
    protected void initView() {
        ButterKnife.bind(this);
    }

    public QdsTitleBar getQtbBase() {
        return qtbBase;
    }

    public void setRefreshEnable(boolean enable) {
        mSwipeRefresh.setEnableRefresh(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        mSwipeRefresh.setEnableLoadmore(enable);
    }

    /**
     * 设置刷新
     */
    public void onBaseRefresh() {
        // If a subclass does not override this, the refresh indicator closes as failed after 30000
        // ms instead of spinning forever.
        mSwipeRefresh.finishRefresh(30000, false);
    }

    /**
     * 设置加载更多
     */
    public void onBaseLoadMore() {
        // Same 30000 ms failed-close fallback for load-more when a subclass does not override it.
        mSwipeRefresh.finishLoadmore(30000,false);
    }

    /**
     * Ends whichever indicator is active as a success and skips the idle one; it does nothing
     * before onCreate has found the refresh layout.
     */
    public void finishLoadOrRefresh() {
        if (mSwipeRefresh != null) {
            if (mSwipeRefresh.isLoading()) {
                mSwipeRefresh.finishLoadmore(true);
            }
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.finishRefresh(true);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventErrorCode(ErrorCodeEvent event) {
        int code = event.getCode();
        // Removing the sticky event right away stops it being redelivered to the next activity
        // that registers.
        EventBus.getDefault().removeStickyEvent(event);
        switch (code) {
            case ErrorCode.ERROR_5104:
            case ErrorCode.ERROR_5223:
                // The shared LoginOutHelper flag lets only the first receiver show the dialog,
                // because it is set false right after showing.
                if (!LoginOutHelper.getInstance().isShow()) {
                    return;
                }
                DialogUtils.showYesOrNo(BaseRefreshActivity.this, "提示信息", "该账号在其他设备登录，如非本人操作请及时修改密码",
                        "确定", "", new DialogUtils.OnSelectSureOrCancel() {
                            @Override
                            public void onSure() {
                                QdsUserHelper.getInstance().clearUserInfo(BaseRefreshActivity.this);
                                ARouter.getInstance()
                                        .build("/ui/home/LogInActivity")
                                        .navigation();
                                QdsApplication.getInstance().exitAllAct();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                LoginOutHelper.getInstance().setShow(false);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends any running indicator as a success so it is not still spinning when the screen
        // comes back.
        finishLoadOrRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        QdsApplication.getInstance().getActivityList().remove(this);
    }


}
