/*
 * Drives the shop side of the "my" tab: the user header, the current merchant store and a way to
 * switch it, today's figures, the wallet balance, the auto-accept switch and menu entries that
 * open other screens. initView starts the store-list and service-phone requests. The store-list
 * answer fills mShopList and sets mCurSelectShop or offers a choice; onChangeShop then picks the
 * owner or staff layout and starts the per-store requests. Pull-to-refresh reruns the three owner
 * requests for the same mCurSelectShop. Each request registers with mDisposables on subscribe, and
 * onDestroyView clears them before unbinding the views their callbacks write to.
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
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.MyShopDataBean;
import cn.telrator.qds.host.bean.my.ServicePhoneBean;
import cn.telrator.qds.host.bean.my.ShopDataBeanMe;
import cn.telrator.qds.host.bean.my.ShopDataBeanStaff;
import cn.telrator.qds.host.bean.my.ShopInfoBean;
import cn.telrator.qds.host.bean.my.ShopMoneyBean;
import cn.telrator.qds.host.helper.userinfo.QdsSpHelper;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerOneActivity;
import cn.telrator.qds.host.ui.my.activity.SetUpActivity;
import cn.telrator.qds.host.ui.my.activity.ShopDataActivity;
import cn.telrator.qds.host.ui.my.activity.StaffMangerActivity;
import cn.telrator.qds.host.uitls.CallPhoneUtils;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DataConversionUitls;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.GlideUtils;
import cn.telrator.qds.host.uitls.JumpFlutterPage;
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
 * Its layout comes from getLayoutResID, and ButterKnife injects the views below in onCreateView.
 * None of them may be used before that call or after onDestroyView unbinds them.
 */
public class MyFragmentShop extends BaseQdsFragment {
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_staff)
    TextView tvShopStaff;
    @BindView(R.id.tv_shop_order)
    TextView tvShopOrder;
    @BindView(R.id.tv_shop_money)
    TextView tvShopMoney;
    @BindView(R.id.tv_shop_evaluate)
    TextView tvShopEvaluate;
    @BindView(R.id.tv_shop_business)
    TextView tvShopBusiness;
    @BindView(R.id.tv_tool_account)
    TextView tvToolAccount;
    @BindView(R.id.tv_tool_service)
    TextView tvToolService;
    @BindView(R.id.tv_tool_question)
    TextView tvToolQuestion;
    @BindView(R.id.tv_tool_about)
    TextView tvToolAbout;
    @BindView(R.id.tv_dev)
    TextView tvDev;
    @BindView(R.id.tv_down_load)
    TextView tvDownLoad;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_more_data_staff)
    TextView tvMoreDataStaff;
    @BindView(R.id.tv_order_num_staff)
    TextView tvOrderNumStaff;
    @BindView(R.id.tv_task_num_staff)
    TextView tvTaskNumStaff;
    @BindView(R.id.rl_staff_shop)
    RelativeLayout rlStaffShop;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_more_data)
    TextView tvMoreData;
    @BindView(R.id.tv_data_cur_money)
    TextView tvDataCurMoney;
    @BindView(R.id.tv_data_get_cash)
    TextView tvDataGetCash;
    @BindView(R.id.tv_data_get_money)
    TextView tvDataGetMoney;
    @BindView(R.id.tv_data_get_num)
    TextView tvDataGetNum;
    @BindView(R.id.tv_data_complete_num)
    TextView tvDataCompleteNum;
    @BindView(R.id.rl_order_date)
    RelativeLayout rlOrderDate;
    @BindView(R.id.v_switch)
    Switch vSwitch;
    @BindView(R.id.lin_open_order)
    LinearLayout linOpenOrder;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.lin_my_shop)
    LinearLayout linMyShop;
    @BindView(R.id.lin_money)
    LinearLayout linMoney;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_change_company)
    TextView tvChangeCompany;
    @BindView(R.id.lin_company_name)
    LinearLayout linCompanyName;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it as its last step.
     */
    Unbinder unbinder;
    /**
     * Pull-down container. initRefresh disables load-more, and only requestMyShopDataMe ends its
     * refresh animation.
     */
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * The one list instance given to mChangeShopAdapter. Each non-empty store-list answer clears
     * and refills it in place rather than replacing it, so the adapter keeps reading the same
     * object.
     */
    private List<MyShopDataBean.DataBean.StoresBean> mShopList;
    /**
     * The same adapter feeds the picker dialog opened by DialogUtils.showChangeShopDialog, so the
     * picker always lists the latest stores.
     */
    private ChangeShopAdapter mChangeShopAdapter;

    /**
     * Every per-store request reads its store id from here. It stays null until the first
     * non-empty store list arrives. After that, a new list only replaces it through the picker, or
     * by resetting to the first store when the fragment is hidden.
     */
    private MyShopDataBean.DataBean.StoresBean mCurSelectShop;

    /**
     * Set only from a non-empty answer to requestGetPhone; while it is empty, the help entry shows
     * a toast instead of the call dialog.
     */
    private String mServicePhone;

    /**
     * The requests still pending for this view; cleared with it so no answer reaches unbound views.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class and fills the @BindView fields and
        // the @OnClick handler that the rest of the fragment uses.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // Sets up the pull-down header before any request can try to finish a refresh.
        initRefresh();
        mChangeShopAdapter = new ChangeShopAdapter(getContext());
        mShopList = new ArrayList<>();
        // mCurSelectShop is still null here, so the first store-list answer selects the first
        // store and starts the per-store requests through onChangeShop.
        requestMyShopList();
        // Loaded once per view; the help entry reads the stored number later.
        requestGetPhone();
        // A click listener is used, not a checked-change listener, so the setChecked calls in
        // requestShopInfoData and requestOpenOrCloseOrder never send a request. By the time it
        // runs the Switch has already toggled itself, so isChecked is the state the user asked
        // for: on sends "1" and off sends "0".
        vSwitch.setOnClickListener(v -> {
            if (checkShopStatus(QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus)) {
                if (vSwitch.isChecked()) {
                    requestOpenOrCloseOrder("1");
                } else {
                    requestOpenOrCloseOrder("0");
                }
            } else {
                // For any store status other than 1 the switch is put back to off; checkShopStatus
                // has already shown the matching toast or dialog.
                vSwitch.setChecked(false);
            }
        });
    }

    /**
     * Only pull-down is enabled, and a pull only calls onRefresh.
     */
    private void initRefresh() {
        swipeRefresh.setEnableLoadmore(false);
        QdsHeader qdsHeader = new QdsHeader(getContext());
        swipeRefresh.setRefreshHeader(qdsHeader);
        swipeRefresh.setOnRefreshListener(refreshlayout -> onRefresh());
    }

    /**
     * Reruns the owner figures for the current store. Each of the three returns early when there
     * is no store id. Only requestMyShopDataMe ends the refresh, both in its callbacks and in its
     * own early return, so the header closes whether or not a store is selected.
     */
    private void onRefresh() {
        requestMyMoney();
        requestShopInfoData();
        requestMyShopDataMe();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so avatar and name edits made on other screens show when the
        // user comes back.
        GlideUtils.LoadImageWithPathCircle(getContext(), QdsUserHelper.getInstance().getUserInfo(getContext()).avatarUrl, imHead);
        String userName = QdsUserHelper.getInstance().getUserInfo(getContext()).userName;
        // A null or empty user name falls back to the phone number from the same user info.
        tvName.setText(TextUtils.isEmpty(userName) ? QdsUserHelper.getInstance().getUserInfo(getContext()).phone : userName);
    }


    /**
     * 拿所有的店铺
     */
    private void requestMyShopList() {
        // Fetches the stores of the logged-in user by userId. The first load and the
        // change-company entry both use this call. What happens with the answer depends on whether
        // mCurSelectShop is already set and whether the fragment is visible.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(getContext()).userId);
        // Both callbacks dismiss the progress dialog. If the view is destroyed first,
        // onDestroyView dismisses it instead.
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().postMyShopList(map)
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        // A body that is not JSON, or that parses to null, is reported as a
                        // network error rather than shown.
                        if (StringUtils.isJson(response)) {
                            MyShopDataBean myShopDataBean = FastJsonUtils.parseObject(response, MyShopDataBean.class);
                            if (myShopDataBean != null) {
                                // A missing or empty store list shows the server message and
                                // leaves mShopList, the adapter and the current store as they
                                // were.
                                if (myShopDataBean.getData() != null && myShopDataBean.getData().getStores() != null && myShopDataBean.getData().getStores().size() > 0) {
                                    // Clearing and refilling keeps the instance the adapter holds;
                                    // notifyDataSetChanged then redraws the picker rows.
                                    mShopList.clear();
                                    mShopList.addAll(myShopDataBean.getData().getStores());
                                    mChangeShopAdapter.setListData(mShopList);
                                    mChangeShopAdapter.notifyDataSetChanged();

                                    //切换商户
                                    if (mShopList != null && mShopList.size() > 0) {
                                        // On the first load the first store is picked without
                                        // asking the user.
                                        if (mCurSelectShop == null) {
                                            mCurSelectShop = mShopList.get(0);
                                            tvCompanyName.setText(mCurSelectShop.getMerchantName());
                                            onChangeShop();
                                        } else {
                                            // A reload while the fragment is visible, as from the
                                            // change-company entry, opens the picker. The current
                                            // store changes only if the user chooses a row.
                                            if (isVisible()) {
                                                DialogUtils.showChangeShopDialog(getContext(), mChangeShopAdapter, new DialogUtils.OnItemClick() {
                                                    @Override
                                                    public void onSelect(MyShopDataBean.DataBean.StoresBean storesBean, int position) {
                                                        tvCompanyName.setText(storesBean.getMerchantName());
                                                        mCurSelectShop = storesBean;
                                                        onChangeShop();
                                                        // Saved after onChangeShop, so the chosen store is
                                                        // stored as the current one.
                                                        QdsSpHelper.setCurrentStoreId(mCurSelectShop, getContext());
                                                    }
                                                });
                                            } else {
                                                // A reload while the fragment is hidden resets the
                                                // selection to the first store without a dialog.
                                                tvCompanyName.setText(mShopList.get(0).getMerchantName());
                                                mCurSelectShop = mShopList.get(0);
                                                onChangeShop();
                                            }
                                        }
                                    } else {
                                        getmBaseActivity().showToast("没有可以切换的店铺");
                                    }

                                } else {
                                    getmBaseActivity().showToast(myShopDataBean.getMessage());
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
     * 切换了店铺
     */
    private void onChangeShop() {
        // The role code decides the layout. "MERCHANT_STORE_OWNER" shows the ordering switch, shop
        // menu, today's figures and the tv_dev entry, and starts three owner requests. Any other
        // role code shows the staff block and starts one staff request. With no store selected,
        // nothing changes.
        if (mCurSelectShop != null) {
            if (mCurSelectShop.getRoleCode().equals("MERCHANT_STORE_OWNER")) {
                //创建者
                linOpenOrder.setVisibility(View.VISIBLE);
                linMyShop.setVisibility(View.VISIBLE);
                rlOrderDate.setVisibility(View.VISIBLE);
                tvDev.setVisibility(View.VISIBLE);
                rlStaffShop.setVisibility(View.GONE);

                // Today's figures, the balance and the auto-accept state, each requested with the
                // new store id.
                requestMyShopDataMe();
                requestMyMoney();
                requestShopInfoData();
            } else {
                //普通员工
                linOpenOrder.setVisibility(View.GONE);
                linMyShop.setVisibility(View.GONE);
                rlOrderDate.setVisibility(View.GONE);
                tvDev.setVisibility(View.GONE);
                rlStaffShop.setVisibility(View.VISIBLE);
                // Staff figures are requested with both the user id and this store id.
                requestMyShopDataStaff(mCurSelectShop.getStoreId());
            }
        }
    }

    /**
     * 店铺钱包金额
     */
    private void requestMyMoney() {
        // Without a store id no request is sent, and the balance keeps its previous text.
        if (mCurSelectShop == null || TextUtils.isEmpty(mCurSelectShop.getStoreId())) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("storeId", mCurSelectShop.getStoreId());
        // This fixed app tag is sent with every balance request; only storeId varies.
        map.put("affiliatioApp", "QDS_AFFILIATIO_APP_QDS");
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().postShopMoney(map)
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        if (StringUtils.isJson(response)) {
                            ShopMoneyBean shopMoneyBean = FastJsonUtils.parseObject(response, ShopMoneyBean.class);
                            if (shopMoneyBean != null) {
                                // A non-empty balance string is shown as is after the currency
                                // sign, so "88.5" becomes "¥ 88.5". A missing balance shows "¥ 0"
                                // together with the server message.
                                if (shopMoneyBean.getData() != null && !TextUtils.isEmpty(shopMoneyBean.getData().getBalance())) {
                                    tvDataCurMoney.setText("¥ " + shopMoneyBean.getData().getBalance());
                                } else {
                                    tvDataCurMoney.setText("¥ " + 0);
                                    getmBaseActivity().showToast(shopMoneyBean.getMessage());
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
     * 商户的今日数据
     */
    private void requestMyShopDataMe() {
        // With no store to ask for, the refresh header is closed here, since no callback will.
        if (mCurSelectShop == null || TextUtils.isEmpty(mCurSelectShop.getStoreId())) {
            swipeRefresh.finishRefresh();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("storeId", mCurSelectShop.getStoreId());
        //当日数据 请传值为 2
        map.put("timeType", "2");
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().postShopDataMe(map)
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                        // The refresh header is also closed on failure, so a failed pull does not
                        // leave it spinning.
                        swipeRefresh.finishRefresh();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        // Closed before parsing, so a bad body still ends the refresh animation.
                        swipeRefresh.finishRefresh();
                        if (StringUtils.isJson(response)) {
                            ShopDataBeanMe shopDataBeanMe = FastJsonUtils.parseObject(response, ShopDataBeanMe.class);
                            if (shopDataBeanMe != null) {
                                if (shopDataBeanMe.getData() != null) {
                                    // The commission is turned into a string, formatted by
                                    // DataConversionUitls.m2, and the appended "" makes the result
                                    // text for setText.
                                    tvDataGetMoney.setText(DataConversionUitls.m2(String.valueOf(shopDataBeanMe.getData().getCommission())) + "");
                                    // Appending "" turns each count into text, so setText shows
                                    // the digits and does not treat a number as a resource id.
                                    tvDataGetNum.setText(shopDataBeanMe.getData().getOrderNum() + "");
                                    tvDataCompleteNum.setText(shopDataBeanMe.getData().getFinishOrder() + "");
                                } else {
                                    getmBaseActivity().showToast(shopDataBeanMe.getMessage());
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
     * Sends the user id, the given store id as storeIds and timeType "2". Unlike the owner
     * request, it never touches the refresh header.
     */
    private void requestMyShopDataStaff(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(getContext()).userId);
        map.put("storeIds", id);
        //当日数据 请传值为 2
        map.put("timeType", "2");
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().postShopDataStaff(map)
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        if (StringUtils.isJson(response)) {
                            ShopDataBeanStaff shopDataBeanStaff = FastJsonUtils.parseObject(response, ShopDataBeanStaff.class);
                            if (shopDataBeanStaff != null) {
                                // Only the first entry of the returned list is shown. An empty
                                // list shows the server message and keeps the old counts.
                                if (shopDataBeanStaff.getData() != null && shopDataBeanStaff.getData().size() > 0) {
                                    tvOrderNumStaff.setText(shopDataBeanStaff.getData().get(0).getOrderNum() + "");
                                    tvTaskNumStaff.setText(shopDataBeanStaff.getData().get(0).getTaskNum() + "");
                                } else {
                                    getmBaseActivity().showToast(shopDataBeanStaff.getMessage());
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
     * 请求店铺自动接单数据
     */
    private void requestShopInfoData() {
        // Without a store id no request is sent, and the switch keeps whatever state it shows.
        if (mCurSelectShop == null || TextUtils.isEmpty(mCurSelectShop.getStoreId())) {
            return;
        }

        getmBaseActivity().showProgressDialog();
        // The store id is passed directly to the API call, with no parameter map.
        ApiHelper.getShopApi().getShopInfo(mCurSelectShop.getStoreId())
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        if (StringUtils.isJson(response)) {
                            ShopInfoBean shopInfoBean = FastJsonUtils.parseObject(response, ShopInfoBean.class);
                            if (shopInfoBean != null) {
                                if (shopInfoBean.getData() != null) {
                                    // isReceiveOrder 0 means off and any other value means on. The
                                    // switch only listens for clicks, so these setChecked calls
                                    // send nothing back.
                                    if (shopInfoBean.getData().getIsReceiveOrder() == 0) {
                                        //不接单
                                        vSwitch.setChecked(false);
                                    } else {
                                        //接单
                                        vSwitch.setChecked(true);
                                    }
                                } else {
                                    getmBaseActivity().showToast(shopInfoBean.getMessage());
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
     * 自动接单接口
     *
     * @param status 是否接单 1接单 0不接单
     */
    private void requestOpenOrCloseOrder(String status) {
        // status comes from the click listener as "1" or "0" and is sent as val; flag and source
        // are the same on every call.
        HashMap<String, String> map = new HashMap<>();
        // Falls back to the storeId in the saved user info when no store has been selected yet.
        if (mCurSelectShop != null) {
            map.put("storeId", mCurSelectShop.getStoreId());
        } else {
            map.put("storeId", QdsUserHelper.getInstance().getUserInfo(getContext()).storeId);
        }
        map.put("flag", "1");
        map.put("val", status);
        map.put("source", "client");
        //当前用户id
        map.put("currentUserId", QdsUserHelper.getInstance().getUserInfo(getContext()).userId);
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().postOpenOrCloseOrder(map)
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        if (StringUtils.isJson(response)) {
                            PostResultBean postResultBean = FastJsonUtils.parseObject(response, PostResultBean.class);
                            if (postResultBean != null) {
                                // Code 200 shows the message and leaves the switch where the user
                                // put it. Any other code shows the message and sets the switch to
                                // off.
                                if (postResultBean.getCode() == 200) {
                                    //修改成功
                                    getmBaseActivity().showToast(postResultBean.getMessage());
                                } else {
                                    getmBaseActivity().showToast(postResultBean.getMessage());
                                    vSwitch.setChecked(false);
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
     * 获取客服电话
     */
    private void requestGetPhone() {
        // Called once from initView. On failure mServicePhone stays unset, and the help entry
        // reports that.
        getmBaseActivity().showProgressDialog();
        ApiHelper.getShopApi().getServicePhone()
                .compose(Transformer.switchSchedulers(null))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        getmBaseActivity().dismissProgressDialog();
                        getmBaseActivity().showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        getmBaseActivity().dismissProgressDialog();
                        if (StringUtils.isJson(response)) {
                            ServicePhoneBean servicePhoneBean = FastJsonUtils.parseObject(response, ServicePhoneBean.class);
                            if (servicePhoneBean != null) {
                                // Empty data shows the server message and keeps any number already
                                // stored.
                                if (!TextUtils.isEmpty(servicePhoneBean.getData())) {
                                    mServicePhone = servicePhoneBean.getData();
                                } else {
                                    getmBaseActivity().showToast(servicePhoneBean.getMessage());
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
     * ButterKnife sends clicks on each listed view id to this method.
     */
    @OnClick({R.id.tv_shop_order, R.id.tv_shop_staff, R.id.tv_shop_money,
            R.id.tv_shop_evaluate, R.id.tv_shop_business, R.id.tv_tool_account, R.id.tv_tool_service,
            R.id.tv_tool_question, R.id.tv_tool_about, R.id.tv_set, R.id.tv_more_data, R.id.tv_more_data_staff,
            R.id.tv_data_get_cash, R.id.tv_down_load, R.id.tv_base_msg, R.id.tv_change_company, 2131230969})
    public void onClickView(View view) {
        // Repeated taps within ClickUtil's window are dropped, so a screen is not opened twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        // Read on each click, so a status change saved in the user info takes effect without
        // rebuilding the fragment.
        int storeStatus = QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus;
        switch (view.getId()) {
            // The order, staff, evaluation, business and more-data entries are gated by
            // checkShopStatus. Wallet, help, questions, about, settings, download, basic info and
            // change company open without that check.
            case R.id.tv_shop_order:
                //我的订单
                if (checkShopStatus(storeStatus)) {
                    JumpFlutterPage.jumpPage(getmBaseActivity(), "/myOrderList", QdsUserHelper.getInstance().getUserInfo(getContext()));
                }
                break;

            case R.id.tv_shop_staff:
                //员工管理
                if (checkShopStatus(storeStatus)) {
                    startActivity(new Intent(getContext(), StaffMangerActivity.class));
                }
                break;

            case R.id.tv_shop_money:
                // Only a toast appears; no screen opens for this entry.
                getmBaseActivity().showToast("该功能暂未开通");
                break;

            case R.id.tv_shop_evaluate:
                //我的评价
                if (checkShopStatus(storeStatus)) {
                    JumpToJs.jumpToJsPage(getActivity(), "pages/personalCenter/shopSettings/evaluate/evaluate", "我的评价");
                }

                break;

            case R.id.tv_shop_business:
                //我的商家管家
                if (checkShopStatus(storeStatus)) {
                    startActivity(new Intent(getContext(), BusinessMangerOneActivity.class));
                }
                break;

            case R.id.tv_tool_account:
                //钱包
                ARouter.getInstance().build("/ui/home/WalletActivity")
                        .navigation();
                break;

            case R.id.tv_tool_service:
                //帮助与客服
                if (TextUtils.isEmpty(mServicePhone)) {
                    getmBaseActivity().showToast("未获取到客服电话");
                } else {
                    // Asks before dialling and shows the number in the message. Confirm places the
                    // call and cancel does nothing.
                    DialogUtils.showYesOrNo(getActivity(), "提示", "拨打集团客服电话 ，电话" + mServicePhone, "确认", "取消", new DialogUtils.OnSelectSureOrCancel() {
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

            case R.id.tv_tool_question:
                //常见问题
                JumpToJs.jumpToJsPage(getActivity(), "pages/personalCenter/commonProblem/problemList/commonProblem", "");
                break;

            case R.id.tv_tool_about:
                //关于
                JumpToJs.jumpToJsPage(getmBaseActivity(), "pages/agreement/innerPath/about/about", "");
                break;

            case R.id.tv_set:
                //设置
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;

            case R.id.tv_down_load:
                //下载中心
                ARouter.getInstance().build("/ui/my/DownLoadActivity")
                        .navigation();
                break;

            case R.id.tv_more_data:
            case R.id.tv_more_data_staff:
                //更多数据
                if (checkShopStatus(storeStatus)) {
                    if (mCurSelectShop != null) {
                        Intent intent = new Intent(getContext(), ShopDataActivity.class);
                        intent.putExtra("shop_id_data", mCurSelectShop.getStoreId());
                        startActivity(intent);
                    } else {
                        getmBaseActivity().showToast("未获取到店铺信息");
                    }
                }

                break;

            case R.id.tv_data_get_cash:
                //提现
                ARouter.getInstance().build("/ui/home/WalletActivity")
                        .navigation();
                break;

            case R.id.tv_base_msg:
                //基础信息
                JumpToJs.jumpToJsPage(getmBaseActivity(), "pages/personalCenter/shopSettings/basicInformation/basicInformation", "基础信息");
                break;
            case R.id.tv_change_company:
                //切换企业
                requestMyShopList();
                break;
        }
    }

    /**
     * 判断页面属性跳转
     *
     * @param storeStatus 店铺状态
     * @return 是否可以点击
     */
    private boolean checkShopStatus(int storeStatus) {
        // Maps the store status to a yes or no. -1 opens the join dialog, 0 shows the
        // review-pending toast, 2 opens the rejected dialog, and each of these returns false. 1
        // returns true, and any other value returns false with no message. For example, status 0
        // in the switch listener shows the toast, returns false, and the switch goes back to off.
        boolean canClick = false;
        switch (storeStatus) {
            case -1:
                DialogUtils.showDialogAddShop(getmBaseActivity(), "还不是商家？");
                break;
            case 0:
                getmBaseActivity().showToast("入驻审核中，暂不能操作");
                break;
            case 1:
                canClick = true;
                break;
            case 2:
                DialogUtils.showDialogAddShop(getmBaseActivity(), "入驻审核拒绝，请重新入驻");
                break;
            default:
        }
        return canClick;
    }


    @Override
    public int getLayoutResID() {
        // The base class inflates this layout resource for the fragment's view.
        return R.layout.fragment_my_shop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending requests but keeps the container usable, unlike dispose, so
        // requests added when the view is created again still run. The progress dialog is
        // dismissed because cancelled callbacks will never dismiss it. Unbinding comes last, once
        // no callback can reach the views.
        mDisposables.clear();
        getmBaseActivity().dismissProgressDialog();
        unbinder.unbind();
    }
}
