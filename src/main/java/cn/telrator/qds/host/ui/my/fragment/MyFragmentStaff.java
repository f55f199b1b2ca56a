/*
 * Runs the "my" page for shop staff: it shows the signed-in user's avatar, name and open-shop
 * prompt, loads the stores the user belongs to, and switches the page between an owner layout and
 * a staff layout for the chosen store. User details come from QdsUserHelper and are re-read on
 * resume, on pull-to-refresh and before each status check. Store data flows from requestMyShopList
 * into mShopList and the adapter, then into mCurSelectShop, which showUIIsMyOrOther and
 * requestMyShopData read. Every request is tracked in mDisposables and cleared in onDestroyView,
 * which also unbinds the views.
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
import android.widget.RelativeLayout;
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
import cn.telrator.qds.host.bean.my.ShopDataBeanStaff;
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
import cn.telrator.qds.host.ui.my.activity.ShopDataActivity;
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
import java.util.Map;

/**
 * Fragment whose views are bound by ButterKnife; the fields below are null until onCreateView has
 * bound them.
 */
public class MyFragmentStaff extends BaseQdsFragment {

    /**
     * Set in onCreateView and released in onDestroyView, after pending requests are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_more_data_staff)
    TextView tvMoreDataStaff;
    @BindView(R.id.tv_change_company)
    TextView tvChangeCompany;
    @BindView(R.id.lin_company_name)
    LinearLayout linCompanyName;
    @BindView(R.id.tv_shop_money)
    TextView tvShopMoney;
    @BindView(R.id.tv_shop_business)
    TextView tvShopBusiness;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_shop_staff)
    TextView tvShopStaff;
    @BindView(R.id.tv_shop_evaluate)
    TextView tvShopEvaluate;
    @BindView(R.id.tv_order_num_staff)
    TextView tvOrderNumStaff;
    @BindView(R.id.tv_task_num_staff)
    TextView tvTaskNumStaff;
    @BindView(R.id.tv_shop_order)
    TextView tvShopOrder;
    @BindView(R.id.tv_open_shop)
    TextView tvOpenShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_tool_service)
    TextView tvToolService;
    @BindView(R.id.tv_tool_question)
    TextView tvToolQuestion;
    @BindView(R.id.tv_tool_about)
    TextView tvToolAbout;
    @BindView(R.id.v_switch)
    Switch vSwitch;
    @BindView(R.id.tv_more_data)
    TextView tvMoreData;
    @BindView(R.id.tv_tool_account)
    TextView tvToolAccount;
    @BindView(R.id.lin_open_order)
    LinearLayout linOpenOrder;
    @BindView(R.id.tv_open_shop_cl)
    TextView tvOpenShopCl;
    @BindView(R.id.lin_my)
    LinearLayout linMy;
    @BindView(R.id.rl_staff_shop)
    RelativeLayout rlStaffShop;
    @BindView(R.id.tv_down_load)
    TextView tvDownLoad;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.lin_my_shop)
    LinearLayout linMyShop;
    @BindView(R.id.lin_notify)
    LinearLayout linNotify;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;

    /**
     * Created in initView and shared with the change-shop dialog; it is given mShopList as its
     * data.
     */
    private ChangeShopAdapter mChangeShopAdapter;
    /**
     * Filled in place by requestMyShopList, so the adapter keeps pointing at this same list across
     * reloads.
     */
    private List<MyShopDataBean.DataBean.StoresBean> mShopList;
    /**
     * Null until requestGetPhone succeeds; the service tool refuses to dial while it is empty.
     */
    private String mServicePhone;
    /**
     * Last user info read by refreshMsg; onRefresh uses its userId and tokenId for its first
     * request.
     */
    private UserInfo userInfo;
    /**
     * Null until the first store list arrives; its non-null state makes a later requestMyShopList
     * open the switch dialog instead of picking a store.
     */
    private MyShopDataBean.DataBean.StoresBean mCurSelectShop;
    /**
     * Copy of storeStatus taken in refreshMsg; showUIIsMyOrOther reads it to decide whether the
     * staff open-shop prompt is shown.
     */
    private int status;

    /**
     * The requests still pending for this view; cleared with it so no answer reaches unbound views.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my_staff;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are looked up inside the view the base class inflated, so binding must follow
        // the super call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initView() {
        // Sets up refresh first, then creates the adapter and list before the two requests,
        // because the shop-list success handler writes into both.
        super.initView();
        initRefresh();
        mChangeShopAdapter = new ChangeShopAdapter(getContext());
        mShopList = new ArrayList<>();
        requestMyShopList();
        requestGetPhone();

        // Tapping the switch never leaves it on: it is unchecked again and the tap is handled like
        // the other shop tools, by store status.
        vSwitch.setOnClickListener(view -> {
            vSwitch.setChecked(false);
            showToastUser();
        });

        tvOpenShopCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read fresh on each tap so the branch sees the latest store status, not the copy
                // kept in the field.
                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
                // A certificationStatus of 1 is needed before anything about a store is checked;
                // any other value sends the user to the real-name activity.
                if (userInfo.certificationStatus == 1) {
                    // Status -1 or 2 opens the store form, passing the user's phone; 0 shows a
                    // pending-review toast; any other value shows an already-settled toast.
                    if ((userInfo.storeStatus == -1 || userInfo.storeStatus == 2)) {// 未入驻或审核拒绝
                        Intent intent = new Intent(getContext(), AddShopMsgActivity.class);
                        intent.putExtra("user_phone", QdsUserHelper.getInstance().getUserInfo(getContext()).phone);
                        startActivity(intent);
                    } else if (userInfo.storeStatus == 0) { // 待审核状态
                        getmBaseActivity().showToast("入驻审核中，暂不能操作");
                    } else { // 入驻审核通过
                        getmBaseActivity().showToast("已入驻成功");
                    }
                } else {
                    Intent intent = new Intent(getContext(), AuthenticationNameActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Only pull-down refresh is enabled; each pull runs onRefresh with a QdsHeader as the
     * indicator.
     */
    private void initRefresh() {
        swipeRefresh.setEnableLoadmore(false);
        QdsHeader header = new QdsHeader(getContext());
        swipeRefresh.setRefreshHeader(header);
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
    }

    /**
     * Fetches the user info from the server, repaints the header and reloads store data, then
     * fetches user info again with a callback.
     */
    private void onRefresh() {
        // Uses the field set by the last refreshMsg; no callback is passed, so the outcome does
        // not affect the indicator.
        LoginRequestUtils.getOtherUserInfo(getContext(), userInfo.userId, userInfo.tokenId, false, null);
        refreshMsg();
        requestMyShopData();

        // A fresh read into a local that hides the field, used for the second request.
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        LoginRequestUtils.getOtherUserInfo(getContext(), userInfo.userId, userInfo.tokenId, false, new IOnLoginResult() {
            @Override
            public void onLoginFail(String message, int errorCode) {

            }

            @Override
            public void onGetUserInfoSuccess() {
                // Stops the pull indicator and repaints with the user info just fetched.
                swipeRefresh.finishRefresh();
                refreshMsg();
            }

            @Override
            public void onGetUserInfoFail(String message) {
                // The indicator is also stopped on a user-info failure, leaving the old header
                // data on screen.
                swipeRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads user info on each return to the page, so changes made in other screens appear
        // here.
        refreshMsg();
    }

    private void refreshMsg() {
        // Refreshes the field from the helper; later code reads userInfo and status from here.
        userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        GlideUtils.LoadImageWithPathCircle(getContext(), userInfo.avatarUrl, imHead);
        String userName = userInfo.userName;
        // Falls back to the phone number when the user name is empty or null.
        tvName.setText(TextUtils.isEmpty(userName) ? userInfo.phone : userName);
        status = userInfo.storeStatus;
        // Both open-shop labels show the under-review text only when storeStatus is 0; every other
        // status shows the open-a-shop invitation.
        tvOpenShop.setText(status == 0 ? "正在审核中，请耐心等待" : "立即开店，赚取佣金");
        tvOpenShopCl.setText(status == 0 ? "正在审核中，请耐心等待" : "立即开店，赚取佣金");
    }

    /**
     * Serves both the first load and the change-company tap: the first success picks the first
     * store, later successes open the picker dialog.
     */
    private void requestMyShopList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(getContext()).userId);
        getmBaseActivity().showProgressDialog();
        // Requests go through Transformer.switchSchedulers and are added to mDisposables on
        // subscribe, so onDestroyView can clear them before the views go away.
        ApiHelper.getShopApi().postMyShopList(map).compose(Transformer.switchSchedulers(null)).doOnSubscribe(mDisposables::add).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                getmBaseActivity().dismissProgressDialog();
                getmBaseActivity().showToast(errorMsg);
                // On failure the company-name row is hidden, so no stale or empty store name
                // shows.
                linCompanyName.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(String response) {
                getmBaseActivity().dismissProgressDialog();
                if (StringUtils.isJson(response)) {
                    MyShopDataBean bean = FastJsonUtils.parseObject(response, MyShopDataBean.class);
                    if (bean != null) {
                        if (bean.getData() != null
                                && bean.getData().getStores() != null
                                && bean.getData().getStores().size() > 0) {
                            linCompanyName.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled rather than replaced, keeping the
                            // adapter's reference valid.
                            mShopList.clear();
                            mShopList.addAll(bean.getData().getStores());
                            mChangeShopAdapter.setListData(mShopList);
                            mChangeShopAdapter.notifyDataSetChanged();

                            if (mShopList == null || mShopList.size() <= 0) {
                                getmBaseActivity().showToast("没有可以切换的店铺");
                            } else {
                                // Example: first load with stores A and B sets mCurSelectShop to
                                // A, shows A's name and calls showUIIsMyOrOther(-1); a later tap
                                // reloads and opens the dialog.
                                if (mCurSelectShop == null) {
                                    mCurSelectShop = mShopList.get(0);
                                    tvCompanyName.setText(mCurSelectShop.getMerchantName());
                                    // Position -1 marks a selection not made in the dialog; for
                                    // staff under review it hides the staff open-shop prompt.
                                    showUIIsMyOrOther(-1);
                                } else {
                                    // The dialog lists the adapter's stores; picking an item
                                    // reports that store and its index.
                                    DialogUtils.showChangeShopDialog(getContext(), mChangeShopAdapter, new DialogUtils.OnItemClick() {
                                        @Override
                                        public void onSelect(MyShopDataBean.DataBean.StoresBean data, int position) {
                                            //刷新
                                            if (!mCurSelectShop.getStoreId().equals(data.getStoreId())) {
                                                // Runs only when the picked store id differs from
                                                // the current one; choosing the current store again
                                                // changes nothing.
                                                tvCompanyName.setText(data.getMerchantName());
                                                mCurSelectShop = data;
                                                showUIIsMyOrOther(position);
                                                // Stores the new selection through QdsSpHelper after
                                                // the UI has switched.
                                                QdsSpHelper.setCurrentStoreId(mCurSelectShop, getContext());
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // Reached when data or its store list is missing or empty; the
                            // server's message is shown instead.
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
     * Picks the layout for the current store: the owner role shows the personal and notify
     * sections, any other role shows the staff panel and loads its figures.
     */
    private void showUIIsMyOrOther(int position) {
        if (mCurSelectShop == null) return;
        if (mCurSelectShop.getRoleCode().equals("MERCHANT_STORE_OWNER")) {
            linMy.setVisibility(View.VISIBLE);
            rlStaffShop.setVisibility(View.GONE);
            linNotify.setVisibility(View.VISIBLE);
        } else {
            linMy.setVisibility(View.GONE);
            rlStaffShop.setVisibility(View.VISIBLE);
            linNotify.setVisibility(View.GONE);
            requestMyShopData();
            // Example: with status 0, position 0 from the dialog shows the prompt, while -1 from
            // the first load or 1 hides it; other statuses always show it.
            if (status == 0) { // 正在审核
                if (position == 0) {
                    tvOpenShopCl.setVisibility(View.VISIBLE);
                } else {
                    tvOpenShopCl.setVisibility(View.GONE);
                }
            } else {
                tvOpenShopCl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns without a request or progress dialog when no store is selected or its id is empty.
     */
    private void requestMyShopData() {
        if (mCurSelectShop == null || TextUtils.isEmpty(mCurSelectShop.getStoreId())) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(getContext()).userId);
        // Sends the one selected store id under the storeIds key.
        map.put("storeIds", mCurSelectShop.getStoreId());
        map.put("timeType", "2");
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().postShopDataStaff(map).compose(Transformer.switchSchedulers(null)).doOnSubscribe(mDisposables::add).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                getmBaseActivity().dismissProgressDialog();
                getmBaseActivity().showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                getmBaseActivity().dismissProgressDialog();
                if (StringUtils.isJson(response)) {
                    ShopDataBeanStaff bean = FastJsonUtils.parseObject(response, ShopDataBeanStaff.class);
                    if (bean != null) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // Only the first entry of the returned list is shown; adding the count
                            // to an empty string makes setText treat it as text.
                            tvOrderNumStaff.setText("" + bean.getData().get(0).getOrderNum());
                            tvTaskNumStaff.setText("" + bean.getData().get(0).getTaskNum());
                        } else {
                            // An empty or missing data list shows the server's message and leaves
                            // the old numbers in place.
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
     * Loads the service phone once, from initView; a failure leaves mServicePhone empty until the
     * fragment is created again.
     */
    private void requestGetPhone() {
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().getServicePhone().compose(Transformer.switchSchedulers(null)).doOnSubscribe(mDisposables::add).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                getmBaseActivity().dismissProgressDialog();
                getmBaseActivity().showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                getmBaseActivity().dismissProgressDialog();
                if (StringUtils.isJson(response)) {
                    ServicePhoneBean bean = FastJsonUtils.parseObject(response, ServicePhoneBean.class);
                    if (bean != null) {
                        // Only a non-empty value is kept; otherwise the server's message is shown.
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
     * Handles the bound tool and shop views; shop features are gated by store status through
     * showToastUser, and the open-shop tap repeats the certification check used in initView.
     */
    @OnClick({R.id.tv_more_data, R.id.tv_set, R.id.tv_shop_money, R.id.tv_shop_business, R.id.tv_base_msg, R.id.tv_shop_staff,
            R.id.tv_shop_evaluate, R.id.tv_shop_order, R.id.tv_open_shop, R.id.tv_tool_service, R.id.tv_tool_question,
            R.id.tv_tool_about, R.id.tv_tool_account, R.id.tv_change_company, R.id.tv_more_data_staff, R.id.tv_down_load})
    public void onClickView(View view) {
        // Quick repeat taps are dropped, so one tap cannot open two activities or dialogs.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_down_load:
                // Opened through ARouter by route path rather than by class.
                ARouter.getInstance().build("/ui/my/DownLoadActivity").navigation();
                break;
            case R.id.tv_set:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.tv_more_data_staff:
                // The staff data page needs the selected store id; before the store list loads
                // only a toast appears.
                if (mCurSelectShop != null) {
                    Intent intent = new Intent(getContext(), ShopDataActivity.class);
                    intent.putExtra("shop_id_data", mCurSelectShop.getStoreId());
                    startActivity(intent);
                } else {
                    getmBaseActivity().showToast("未获取到店铺信息");
                }
                break;
            // All of these shop features go through one store-status check instead of opening
            // anything directly.
            case R.id.tv_more_data:
            case R.id.tv_shop_money:
            case R.id.tv_shop_business:
            case R.id.tv_base_msg:
            case R.id.tv_shop_staff:
            case R.id.tv_shop_evaluate:
            case R.id.tv_shop_order:
            case R.id.tv_tool_account:
                showToastUser();
                break;
            case R.id.tv_change_company:
                // Once a store is selected, reloading the list opens the picker with fresh data.
                requestMyShopList();
                break;
            case R.id.tv_open_shop:
                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
                if (userInfo.certificationStatus == 1) {
                    if ((userInfo.storeStatus == -1 || userInfo.storeStatus == 2)) {// 未入驻或审核拒绝
                        Intent intent = new Intent(getContext(), AddShopMsgActivity.class);
                        intent.putExtra("user_phone", QdsUserHelper.getInstance().getUserInfo(getContext()).phone);
                        startActivity(intent);
                    } else if (userInfo.storeStatus == 0) { // 待审核状态
                        getmBaseActivity().showToast("入驻审核中，暂不能操作");
                    } else { // 入驻审核通过
                        getmBaseActivity().showToast("已入驻成功");
                    }
                } else {
                    Intent intent = new Intent(getContext(), AuthenticationNameActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_tool_service:
                // Stops before the dialog when the phone request failed or has not returned yet.
                if (TextUtils.isEmpty(mServicePhone)) {
                    getmBaseActivity().showToast("未获取到客服电话");
                    return;
                }
                // The number is dialed only after the user confirms; cancel does nothing.
                DialogUtils.showYesOrNo(getActivity(), "提示", "拨打集团客服电话 ，电话" + mServicePhone, "确认", "取消", new DialogUtils.OnSelectSureOrCancel() {
                    @Override
                    public void onSure() {
                        CallPhoneUtils.callPhone(getmBaseActivity(), mServicePhone);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_tool_question:
                // Opens a page in the JS bridge by its path, passing an empty argument.
                JumpToJs.jumpToJsPage(getActivity(), "pages/personalCenter/commonProblem/problemList/commonProblem", "");
                break;
            case R.id.tv_tool_about:
                JumpToJs.jumpToJsPage(getmBaseActivity(), "pages/agreement/innerPath/about/about", "");
                break;
        }
    }

    /**
     * Reads the status fresh, hiding the field; -1 and 2 offer a shop-registration dialog, 0 shows
     * a pending toast, 1 opens the wallet by route, and any other value does nothing.
     */
    private void showToastUser() {
        int status = QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus;
        if (status == -1) {// 未入驻
            DialogUtils.showDialogAddShop(getmBaseActivity(), "还不是商家？");
        } else if (status == 0) {// 待审核
            getmBaseActivity().showToast("入驻审核中，暂不能操作");
        } else if (status == 1) {// 已入驻
            ARouter.getInstance().build("/ui/home/WalletActivity").navigation();
        } else if (status == 2) {// 审核拒绝
            DialogUtils.showDialogAddShop(getmBaseActivity(), "入驻审核拒绝，请重新入驻");
        }
    }

    /**
     * Clears pending requests before unbinding so no late answer touches released views, and
     * closes any progress dialog a cleared request would have dismissed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
        getmBaseActivity().dismissProgressDialog();
        unbinder.unbind();
    }
}
