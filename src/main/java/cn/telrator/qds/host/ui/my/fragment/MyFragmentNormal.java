/*
 * Builds a profile page from the cached user info and two server requests, and answers taps on its
 * entries. refreshMsg draws the avatar, name and store-application status; it runs on every resume
 * and after a pull-to-refresh has fetched the user info again. initView starts the store-list and
 * service-phone requests, whose results fill the shop adapter, the chosen store and the phone
 * number that later taps use. Most store entries only report the application status, while others
 * open activities, routed pages or a call dialog. Pending requests are collected in mDisposables
 * and dropped in onDestroyView before the views are unbound.
 */
package cn.telrator.qds.host.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.ChangeShopAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.my.MyShopDataBean;
import cn.telrator.qds.host.bean.my.ServicePhoneBean;
import cn.telrator.qds.host.helper.userinfo.QdsSpHelper;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.IOnLoginResult;
import cn.telrator.qds.host.ui.login.LoginRequestUtils;
import cn.telrator.qds.host.ui.my.activity.AddShopMsgActivity;
import cn.telrator.qds.host.ui.my.activity.AuthenticationNameActivity;
import cn.telrator.qds.host.ui.my.activity.SetUpActivity;
import cn.telrator.qds.host.uitls.CallPhoneUtils;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.GlideUtils;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.widget.QdsHeader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：我的fragment -普通账号
 */
public class MyFragmentNormal extends BaseQdsFragment {

    @BindView(R.id.v_switch)
    Switch vSwitch;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_open_shop)
    TextView tvOpenShop;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_more_data)
    TextView tvMoreData;
    @BindView(R.id.tv_shop_order)
    TextView tvShopOrder;
    @BindView(R.id.tv_shop_evaluate)
    TextView tvShopEvaluate;
    @BindView(R.id.tv_shop_business)
    TextView tvShopBusiness;
    @BindView(R.id.tv_shop_staff)
    TextView tvShopStaff;
    @BindView(R.id.tv_shop_money)
    TextView tvShopMoney;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_change_company)
    TextView tvChangeCompany;
    @BindView(R.id.lin_company_name)
    LinearLayout linCompanyName;
    @BindView(R.id.tv_tool_service)
    TextView tvToolService;
    @BindView(R.id.tv_tool_question)
    TextView tvToolQuestion;
    @BindView(R.id.tv_tool_about)
    TextView tvToolAbout;
    @BindView(R.id.tv_tool_account)
    TextView tvToolAccount;
    @BindView(R.id.tv_down_load)
    TextView tvDownLoad;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.lin_open_order)
    LinearLayout linOpenOrder;
    Unbinder unbinder;


    /**
     * Shared by the loaded list and the store picker dialog, so the dialog shows whatever the last
     * successful request delivered.
     */
    private ChangeShopAdapter mChangeShopAdapter;
    private List<MyShopDataBean.DataBean.StoresBean> mShopList;
    /**
     * Null until a non-empty store list first arrives; requestMyShopList uses null to tell the
     * first load from a later one.
     */
    private MyShopDataBean.DataBean.StoresBean mCurSelectShop;
    /**
     * Null until the phone request succeeds with non-empty data; the service entry checks it
     * before offering a call.
     */
    private String mServicePhone;

    /**
     * The requests still pending for this view; cleared with it so no answer reaches unbound views.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        initRefresh();
        //初始化数据
        mChangeShopAdapter = new ChangeShopAdapter(getContext());
        // The list has to exist before requestMyShopList, because its success handler clears and
        // refills it.
        mShopList = new ArrayList<>();
        requestMyShopList();
        requestGetPhone();
        // A click listener rather than a check listener: the tap is undone at once so the switch
        // never stays on, and the status message is shown instead.
        vSwitch.setOnClickListener(view -> {
            vSwitch.setChecked(false);
            showToastUser();
        });
    }

    private void initRefresh() {
        // Only pull-down refresh is used; there is no paging.
        swipeRefresh.setEnableLoadmore(false);
        QdsHeader qdsHeader = new QdsHeader(getContext());
        swipeRefresh.setRefreshHeader(qdsHeader);
        swipeRefresh.setOnRefreshListener(refreshLayout -> onRefresh());
    }

    /**
     * Fetches user info for the stored user id and token. Both user-info outcomes stop the refresh
     * header, and success also redraws the page with refreshMsg.
     */
    private void onRefresh() {
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        LoginRequestUtils.getOtherUserInfo(getContext(), userInfo.userId, userInfo.tokenId, false, new IOnLoginResult() {
            @Override
            public void onLoginFail(String msg, int status) {
            }

            @Override
            public void onGetUserInfoFail(String msg) {
                swipeRefresh.finishRefresh();
            }

            @Override
            public void onGetUserInfoSuccess() {
                swipeRefresh.finishRefresh();
                refreshMsg();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the cached user info again on each resume, so the page shows the info as stored at
        // that moment.
        refreshMsg();
    }

    private void refreshMsg() {
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        // The avatar is loaded from the cached URL as a circle.
        GlideUtils.LoadImageWithPathCircle(getContext(), userInfo.avatarUrl, imHead);
        String userName = userInfo.userName;
        // An empty or null user name falls back to the phone number.
        tvName.setText(TextUtils.isEmpty(userName) ? userInfo.phone : userName);
        int storeStatus = userInfo.storeStatus;
        // Only status 0 gets the in-review text and a visible company row. For example, status 2
        // shows the open-a-store text and hides the row.
        tvOpenShop.setText(storeStatus == 0 ? "正在审核中，请耐心等待" : "立即开店，赚取佣金");
        linCompanyName.setVisibility(storeStatus == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求商户列表
     */
    private void requestMyShopList() {
        HashMap params = new HashMap<>();
        params.put("userId", QdsUserHelper.getInstance().getUserInfo(getContext()).userId);
        // Each of the two requests started in initView shows the progress dialog and dismisses it
        // in its own handlers.
        getmBaseActivity().showProgressDialog();
        // doOnSubscribe adds the subscription to mDisposables, so onDestroyView can drop the
        // request before its answer reaches any view.
        ApiHelper.getShopApi().postMyShopList(params).compose(Transformer.switchSchedulers(null)).doOnSubscribe(mDisposables::add).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String msg) {
                getmBaseActivity().dismissProgressDialog();
                getmBaseActivity().showToast(msg);
            }

            @Override
            protected void onSuccess(String data) {
                // The progress dialog is dismissed on either outcome before the body is checked.
                getmBaseActivity().dismissProgressDialog();
                if (StringUtils.isJson(data)) {
                    MyShopDataBean bean = FastJsonUtils.parseObject(data, MyShopDataBean.class);
                    if (bean != null) {
                        // A missing or empty store list ends here with no message, and the
                        // previous list, adapter contents and selection stay unchanged.
                        if (bean.getData() != null && bean.getData().getStores() != null && bean.getData().getStores().size() > 0) {
                            mShopList.clear();
                            mShopList.addAll(bean.getData().getStores());
                            mChangeShopAdapter.setListData(mShopList);
                            mChangeShopAdapter.notifyDataSetChanged();
                            //刷新数据
                            if (null != mShopList && mShopList.size() > 0) {
                                // First load: the first store is picked quietly and its name
                                // shown, without calling QdsSpHelper.
                                if (mCurSelectShop == null) {
                                    mCurSelectShop = mShopList.get(0);
                                    tvCompanyName.setText(mCurSelectShop.getMerchantName());
                                } else {
                                    // On later loads, such as from the change-company entry, the
                                    // picker dialog opens while the fragment is visible. Otherwise
                                    // the first store is taken again.
                                    if (isVisible()) {
                                        //可见的时候才弹窗
                                        DialogUtils.showChangeShopDialog(getContext(), mChangeShopAdapter, new DialogUtils.OnItemClick() {
                                            @Override
                                            public void onSelect(MyShopDataBean.DataBean.StoresBean data, int position) {
                                                // A choice in the dialog becomes the selection, its
                                                // name is shown, and it is passed to
                                                // QdsSpHelper.setCurrentStoreId.
                                                tvCompanyName.setText(data.getMerchantName());
                                                mCurSelectShop = data;
                                                QdsSpHelper.setCurrentStoreId(mCurSelectShop, getContext());
                                            }
                                        });
                                    } else {
                                        //不可见的时候则不弹窗
                                        tvCompanyName.setText(mShopList.get(0).getMerchantName());
                                        mCurSelectShop = mShopList.get(0);
                                    }
                                }
                            } else {
                                getmBaseActivity().showToast(bean.getMessage());
                            }
                        }
                    } else {
                        // A body that parses to no object gets the same network-error toast as a
                        // body that is not JSON.
                        getmBaseActivity().showToastNetError();
                    }
                } else {
                    getmBaseActivity().showToastNetError();
                }
            }
        });
    }

    /**
     * 获取客服电话
     */
    private void requestGetPhone() {
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().getServicePhone().compose(Transformer.switchSchedulers(null)).doOnSubscribe(mDisposables::add).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String msg) {
                getmBaseActivity().dismissProgressDialog();
                getmBaseActivity().showToast(msg);
            }

            @Override
            protected void onSuccess(String data) {
                getmBaseActivity().dismissProgressDialog();
                if (StringUtils.isJson(data)) {
                    ServicePhoneBean bean = FastJsonUtils.parseObject(data, ServicePhoneBean.class);
                    if (bean != null) {
                        // Only a non-empty phone is kept; otherwise the server message is shown
                        // and mServicePhone keeps its earlier value.
                        if (!TextUtils.isEmpty(bean.getData())) {
                            mServicePhone = bean.getData();
                        } else {
                            getmBaseActivity().showToast(bean.getMessage());
                        }
                    } else {
                        getmBaseActivity().showToastNetError();
                    }
                } else {
                    getmBaseActivity().showToastNetError();
                }
            }
        });
    }

    /**
     * 展示没权限信息
     */
    private void showToastUser() {
        // Reads the status fresh from the cached user info. -1 and 2 call showDialogAddShop with
        // different titles, 0 and 1 give a toast, and any other value does nothing.
        int storeStatus = QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus;
        if (storeStatus == -1) {
            DialogUtils.showDialogAddShop(getmBaseActivity(), "还不是商家？");
        } else if (storeStatus == 0) {
            getmBaseActivity().showToast("入驻审核中，暂不能操作");
        } else if (storeStatus == 1) {
            getmBaseActivity().showToast("已入驻成功");
        } else if (storeStatus == 2) {
            DialogUtils.showDialogAddShop(getmBaseActivity(), "入驻审核拒绝，请重新入驻");
        }
    }

    @OnClick({R.id.tv_more_data, R.id.tv_shop_order, R.id.tv_shop_evaluate, R.id.tv_shop_business,
            R.id.tv_shop_staff, R.id.tv_shop_money, R.id.tv_base_msg, R.id.tv_change_company,
            R.id.tv_tool_service, R.id.tv_tool_question, R.id.tv_tool_about, R.id.tv_tool_account, R.id.tv_down_load, R.id.tv_open_shop, R.id.tv_set})
    public void onClickView(View view) {
        // Taps for which ClickUtil.isFastDoubleClick reports true are dropped, for every entry.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_change_company:
                // Reloads the stores. Once a store has been selected, a success while visible
                // opens the picker instead of taking the first store.
                requestMyShopList();
                break;
            case R.id.tv_open_shop:
                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
                // certificationStatus must be 1, or AuthenticationNameActivity opens instead. With
                // it, store status -1 or 2 opens AddShopMsgActivity with the phone as the
                // user_phone extra. Status 0 gives the in-review toast, and any other value, such
                // as 1, gives the success toast.
                if (userInfo.certificationStatus == 1) {
                    //审核成功后，如果为拒绝或者第一次入驻跳入入驻界面
                    if (userInfo.storeStatus == -1 || userInfo.storeStatus == 2) {
                        Intent intent = new Intent(getContext(), AddShopMsgActivity.class);
                        intent.putExtra("user_phone", QdsUserHelper.getInstance().getUserInfo(getContext()).phone);
                        startActivity(intent);
                    } else if (userInfo.storeStatus == 0) {
                        getmBaseActivity().showToast("入驻审核中，暂不能操作");
                    } else {
                        getmBaseActivity().showToast("已入驻成功");
                    }

                } else {
                    startActivity(new Intent(getContext(), AuthenticationNameActivity.class));
                }
                break;
            case R.id.tv_set:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.tv_down_load:
                // Opened through ARouter by route path rather than by class.
                ARouter.getInstance().build("/ui/my/DownLoadActivity").navigation();
                break;
            case R.id.tv_tool_question:
                JumpToJs.jumpToJsPage(getActivity(), "pages/personalCenter/commonProblem/problemList/commonProblem", "");
                break;
            case R.id.tv_tool_about:
                JumpToJs.jumpToJsPage(getmBaseActivity(), "pages/agreement/innerPath/about/about", "");
                break;
            case R.id.tv_tool_service:
                // With no fetched phone number no dialog is offered; confirming the dialog places
                // the call through CallPhoneUtils with the stored number.
                if (TextUtils.isEmpty(mServicePhone)) {
                    getmBaseActivity().showToast("未获取到客服电话");
                } else {
                    DialogUtils.showYesOrNo(getActivity(), "提示", "拨打集团客服电话 ，电话" + mServicePhone, "确认",
                            "取消", new DialogUtils.OnSelectSureOrCancel() {
                                @Override
                                public void onSure() {
                                    CallPhoneUtils.callPhone(getmBaseActivity(), mServicePhone);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
            // All these store features only report the account's store status through
            // showToastUser.
            case R.id.tv_base_msg:
            case R.id.tv_more_data:
            case R.id.tv_shop_order:
            case R.id.tv_shop_evaluate:
            case R.id.tv_shop_business:
            case R.id.tv_shop_staff:
            case R.id.tv_shop_money:
            case R.id.tv_tool_account:
                showToastUser();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
        // Dismissed here because the handlers of the dropped requests, which would otherwise
        // dismiss it, no longer run.
        getmBaseActivity().dismissProgressDialog();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my_normal;
    }
}
