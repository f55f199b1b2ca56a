/*
 * Shows a two-tab screen: an order tab with a grid of eight route tiles that carry counts, and a
 * task tab with a paged, filterable task list. On each resume it checks the user's roles, sends
 * two count requests and reloads the current task page. Both count responses write into the shared
 * orderNumBean and then rebuild the tiles through getData. The task list state (page number,
 * status, search criteria and accumulated rows) is changed by the status radio buttons,
 * pull-to-refresh, load-more and EventBus search events, and requestTaskList reads it. A tap on
 * either tab's items must pass a double-click guard and the store-status check before a Flutter
 * page opens.
 */
package cn.telrator.qds.host.ui.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.order.OrderMainOrderAdapter;
import cn.telrator.qds.host.adpter.order.OrderMainTaskAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.FlutterParameter;
import cn.telrator.qds.host.bean.SearchBean;
import cn.telrator.qds.host.bean.order.OrderMainOrderBean;
import cn.telrator.qds.host.bean.order.OrderMainOrderBeanNet;
import cn.telrator.qds.host.bean.order.OrderMainOrderBeanNetSc;
import cn.telrator.qds.host.bean.order.OrderMainTaskBean;
import cn.telrator.qds.host.bean.order.OrderNumBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.JumpFlutterPage;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.widget.QdsHeader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ButterKnife injects the views in onCreateView, and the fragment stays an EventBus subscriber
 * from then until onDestroyView.
 */
public class OrderMainFragment extends BaseQdsFragment {
    @BindView(R.id.im_order_msg)
    ImageView imOrderMsg;
    @BindView(R.id.im_task_search)
    ImageView imTaskSearch;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rg_task)
    RadioGroup rgTask;
    @BindView(R.id.rb_task_yes)
    RadioButton rbTaskYes;
    @BindView(R.id.rb_task_no)
    RadioButton rbTaskNo;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_task)
    RadioButton rbTask;
    @BindView(R.id.line_task)
    TextView lineTask;
    @BindView(R.id.gv_order)
    GridView gvOrder;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Holds the rows of every task page loaded so far, in page order. requestTaskList splices each
     * response in at its page offset and then hands the list to mTaskAdapter.
     */
    private List<OrderMainTaskBean.DataBean.RecordsBean> mTaskDataList = new ArrayList<>();
    private OrderMainOrderAdapter mOrderAdapter;
    private OrderMainTaskAdapter mTaskAdapter;
    /**
     * 1-based page index for the task list. It is reset to 1 on refresh, on a status switch and on
     * a new search, increased only by load-more, and taken back when a page fails to load.
     */
    private int mPageNum = 1;
    /**
     * Sets the number of rows asked for per task page. It is also the step used to find a page's
     * offset when splicing, and a page with fewer rows than this is taken as the last one.
     */
    private int mPageSize = 10;
    /**
     * Sent as orderTaskStatus. initView and the two status radio buttons set it to
     * QDS_SC_TASK_HANDLE or QDS_SC_TASK_OVER.
     */
    private String mOrderTaskStatus;
    private int mCurOnCheck = 1;//当前选中tab 1:订单 2:任务
    /**
     * Holds the criteria from the last search event. Null means the task request carries no filter
     * fields; refresh and status switches set it back to null.
     */
    private SearchBean mCurSearchBean;

    /**
     * Both count requests share these counts, and each response sets only its own fields. The
     * tiles therefore show the latest values from both, whichever order the responses arrive in.
     */
    private OrderNumBean orderNumBean;
    /**
     * Released in onDestroyView. Unbinding sets the bound view fields to null, which is why the
     * network callbacks check views such as linNoData and swipeRefresh for null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This registration is undone in onDestroyView, so the subscription lasts as long as the
        // fragment's view.
        unbinder = ButterKnife.bind(this, rootView);
        //注册eventbus
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_order_main;
    }

    @Override
    public void initView() {
        super.initView();
        initRefresh();
        // Until a status button is checked, the task list asks for the in-progress status.
        mOrderTaskStatus = "QDS_SC_TASK_HANDLE";//默认进行中
        orderNumBean = new OrderNumBean();
        tvNoData.setText("暂无任务信息");

        mOrderAdapter = new OrderMainOrderAdapter(getContext());
        gvOrder.setAdapter(mOrderAdapter);

        mTaskAdapter = new OrderMainTaskAdapter(getActivity());
        lvTask.setAdapter(mTaskAdapter);

        // Called by hand so the order grid is shown and the task controls are hidden from the
        // start. It also sets mCurOnCheck to 1, making the order tab the default for refresh and
        // load-more.
        onClickTitleChange(rbOrder, true);
        // Fills the grid with the eight tiles at the counts orderNumBean starts with, before any
        // count response arrives.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUitls.logE("TRTRTR","=======请求onResume");
        // These run each time the fragment resumes, so role gating, both counts and the task page
        // are brought up to date whenever the screen comes back to the foreground.
        checkRole();
        requestOrderNum();
        requestOrderNumSc();
        // Reloads the current mPageNum with any stored search criteria. This is the only call
        // shown that sends criteria stored by onEventSearchMsg.
        requestTaskList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUitls.logE("TRTRTR","=======isVisibleToUser"+isVisibleToUser);
    }

    /**
     * Locks the task tab for users holding neither merchant role. The tab is made unclickable, the
     * order layout is forced, and a touch listener shows the store-status prompt on finger-up
     * instead of switching tabs. Users holding either role are left as they are, and a null user
     * info skips the check.
     */
    private void checkRole() {
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        if (userInfo==null){
            return;
        }
        String roles = userInfo.roles;
        //有员工或者老板身份后才可以点击任务选项
        if (!roles.contains("MERCHANT_EMPLOYEE")&&!roles.contains("MERCHANT_STORE_OWNER")) {
            rbTask.setClickable(false);
            onClickTitleChange(rbOrder, true);
            rbTask.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int storeStatus = QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus;
                        checkShopStatus(storeStatus);
                    }
                    // Returning true consumes every touch, so the radio button never becomes
                    // checked.
                    return true;
                }
            });
        }
    }


    /**
     * 获取任务列表
     */
    private void requestTaskList() {
        // Sends one page request built from the current status, page and search state. On success
        // it writes that page into mTaskDataList, updates the adapter and the empty view, and may
        // switch load-more off.
        LogUitls.logE("TRTRTR","=======请求任务列表");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderTaskStatus", mOrderTaskStatus);
        params.put("currentPage", "" + mPageNum);
        params.put("pageSize", "" + mPageSize);
        params.put("isOwn", "1");
        // Search fields are sent only while a search is stored. Refresh or a status switch clears
        // mCurSearchBean, which drops them.
        if (mCurSearchBean != null) {
            params.put("condition", mCurSearchBean.getSearchName());
            params.put("startTime", mCurSearchBean.getBeginTime());
            params.put("endTime", mCurSearchBean.getEndTime());
            params.put("minCommission", mCurSearchBean.getMinPrice());
            params.put("maxCommission", mCurSearchBean.getMaxPrice());
        }
        // Both callbacks dismiss this dialog.
        getmBaseActivity().showProgressDialog();
        ApiHelper.getOrderApi()
                .postTaskList(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // A page that failed to load is asked for again by the next load-more.
                        if (mPageNum > 1) {
                            // Page 1 is never decremented, so the index stays 1-based after a
                            // failure.
                            mPageNum--;
                        }
                        finishLoad();
                        getmBaseActivity().showToast(msg);
                        getmBaseActivity().dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(String json) {
                        // The refresh and load-more spinners stop before the body is checked, so
                        // they end even on a bad response.
                        finishLoad();
                        getmBaseActivity().dismissProgressDialog();
                        // A body that is not JSON, or that fails to parse, counts as a network
                        // error. The rows held stay as they were, and the empty view is made
                        // visible.
                        if (StringUtils.isJson(json)) {
                            OrderMainTaskBean netBean = FastJsonUtils.parseObject(json, OrderMainTaskBean.class);
                            if (netBean != null) {
                                // An empty or missing record list leaves the rows untouched and
                                // does not switch load-more off.
                                if (netBean.getData() != null && netBean.getData().getRecords() != null && netBean.getData().getRecords().size() > 0) {
                                    // A page replaces its own rows and those after it (page 1 the whole list), so
                                    // reloading the current page on resume adds no duplicates.
                                    mTaskDataList.subList(Math.min((mPageNum - 1) * mPageSize, mTaskDataList.size()), mTaskDataList.size()).clear();
                                    mTaskDataList.addAll(netBean.getData().getRecords());
                                    // A short page is taken as the end of the list. onRefresh
                                    // switches load-more back on.
                                    if (netBean.getData().getRecords().size() < mPageSize) {
                                        swipeRefresh.setEnableLoadmore(false);
                                    }
                                }
                                mTaskAdapter.setListData(mTaskDataList);
                                mTaskAdapter.notifyDataSetChanged();
                                // The empty view follows the total number of rows held, not the
                                // size of this page.
                                if (mTaskDataList.size() < 1) {
                                    if (linNoData != null) {
                                        linNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (linNoData != null) {
                                        linNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                getmBaseActivity().showToastNetError();
                                if (linNoData != null) {
                                    linNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            getmBaseActivity().showToastNetError();
                            if (linNoData != null) {
                                linNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches order counts by status and maps them onto orderNumBean fields. On failure only a
     * toast and finishLoad run, so the grid keeps its previous counts.
     */
    private void requestOrderNum() {
        LogUitls.logE("TRTRTR","=======请求订单列表");
        HashMap<String, String> params = new HashMap<>();
        ApiHelper.getOrderApi()
                .postOrderNum(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        getmBaseActivity().showToast(msg);
                        finishLoad();
                    }

                    @Override
                    protected void onSuccess(String json) {
                        finishLoad();
                        if (StringUtils.isJson(json)) {
                            OrderMainOrderBeanNet netBean = FastJsonUtils.parseObject(json, OrderMainOrderBeanNet.class);
                            if (netBean != null) {
                                if (netBean.getData() != null) {
                                    orderNumBean.setDjs(netBean.getData().getQDS_SC_ORDER_STATUS_CODE07());
                                    orderNumBean.setBlz(netBean.getData().getQDS_SC_ORDER_STATUS_CODE01());
                                    orderNumBean.setYcq(netBean.getData().getQDS_SC_ORDER_OVERDUE());
                                    // This response always sets these two tiles to 0.
                                    orderNumBean.setYwj(0);
                                    orderNumBean.setYtd(0);
                                    orderNumBean.setTdshz(netBean.getData().getQDS_SC_ORDER_STATUS_CODE02());
                                    orderNumBean.setWjdsh(netBean.getData().getQDS_SC_ORDER_STATUS_CODE03());
                                    // Rebuilds every tile, so counts last set by requestOrderNumSc
                                    // are shown again as well.
                                    getData();
                                } else {
                                    // A body without data shows the server's message and keeps the
                                    // previous counts.
                                    getmBaseActivity().showToast(netBean.getMessage());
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
     * Fills the dqd and qdz counts of orderNumBean; getData shows dqd on the first tile.
     */
    private void requestOrderNumSc() {
        LogUitls.logE("TRTRTR","=======请求订单列表sc");
        String currentStoreId = QdsUserHelper.getInstance().getUserInfo(getContext()).currentStoreId;
        String storeId = QdsUserHelper.getInstance().getUserInfo(getContext()).storeId;
        HashMap<String, String> params = new HashMap<>();
        params.put("businessCode", "BUS_YT_CY");
        params.put("searchType", "1");
        params.put("status", "0");
        // Uses currentStoreId when it is non-empty, otherwise storeId.
        params.put("storeId", TextUtils.isEmpty(currentStoreId) ? storeId : currentStoreId);
        ApiHelper.getOrderApi()
                .postOrderNumSc(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        getmBaseActivity().showToast(msg);
                        finishLoad();
                    }

                    @Override
                    protected void onSuccess(String json) {
                        finishLoad();
                        if (StringUtils.isJson(json)) {
                            OrderMainOrderBeanNetSc netBean = FastJsonUtils.parseObject(json, OrderMainOrderBeanNetSc.class);
                            if (netBean != null) {
                                if (netBean.getData() != null) {
                                    orderNumBean.setQdz(netBean.getData().getGrabCount());
                                    orderNumBean.setDqd(netBean.getData().getWaitCount());
                                    getData();
                                } else {
                                    getmBaseActivity().showToast(netBean.getMessage());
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
     * Routes both pull gestures to onRefresh and onLoadMore, which branch on the current tab.
     */
    private void initRefresh() {
        QdsHeader mQdsHeader = new QdsHeader(getContext());
        swipeRefresh.setRefreshHeader(mQdsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setPrimaryColor(getResources().getColor(R.color.gray1));
        swipeRefresh.setRefreshFooter(classicsFooter);
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
        swipeRefresh.setOnLoadmoreListener(refreshLayout -> {
            onLoadMore();
        });
    }

    /**
     * Called from every response path of all three requests, so whichever request ends first stops
     * a pending spinner. The null checks cover responses that arrive after unbind.
     */
    private void finishLoad() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.finishRefresh();
        }
        if (swipeRefresh != null && swipeRefresh.isLoading()) {
            swipeRefresh.finishLoadmore();
        }
    }

    private void onRefresh() {
        // Re-enabled on every refresh because a short task page switches it off.
        swipeRefresh.setEnableLoadmore(true);
        // The order tab has no paging, so refreshing it only asks for both counts again.
        if (mCurOnCheck==1){
            requestOrderNum();
            requestOrderNumSc();
        }else{
            // On the task tab, paging restarts at page 1 with no search and no rows before the
            // reload.
            mPageNum = 1;
            mCurSearchBean = null;
            mTaskDataList.clear();
            requestTaskList();
        }

    }

    private void onLoadMore() {
        // On the order tab load-more only asks for the counts again; finishLoad in their callbacks
        // closes the footer.
        if (mCurOnCheck==1){
            requestOrderNum();
            requestOrderNumSc();
        }else{
            // Advanced before the request; onError takes it back if the page fails.
            mPageNum++;
            requestTaskList();
        }
    }

    /**
     * Bound to all four radio buttons. Each case acts only when its button becomes checked, so the
     * callback for the button being unchecked does nothing.
     */
    @OnCheckedChanged({R.id.rb_order, R.id.rb_task, R.id.rb_task_no, R.id.rb_task_yes})
    public void onClickTitleChange(CompoundButton v, boolean isCheck) {
        switch (v.getId()) {
            case R.id.rb_order:
                if (isCheck) {
                    gvOrder.setVisibility(View.VISIBLE);
                    lvTask.setVisibility(View.GONE);
                    // Switching tabs fetches nothing; each view shows the data it already holds.
                    mOrderAdapter.notifyDataSetChanged();
                    mCurOnCheck = 1;
                    rgTask.setVisibility(View.GONE);
                    lineTask.setVisibility(View.GONE);
                    imTaskSearch.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_task:
                if (isCheck) {
                    gvOrder.setVisibility(View.GONE);
                    lvTask.setVisibility(View.VISIBLE);
                    mTaskAdapter.notifyDataSetChanged();
                    mCurOnCheck = 2;
                    rgTask.setVisibility(View.VISIBLE);
                    lineTask.setVisibility(View.VISIBLE);
                    imTaskSearch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_task_no:
                if (isCheck) {
                    // A status change restarts paging and drops the search criteria, so the list
                    // shows only the new status from page 1.
                    mPageNum = 1;
                    mTaskDataList.clear();
                    mOrderTaskStatus = "QDS_SC_TASK_HANDLE";
                    mCurSearchBean = null;
                    requestTaskList();
                }
                break;
            case R.id.rb_task_yes:
                if (isCheck) {
                    mPageNum = 1;
                    mTaskDataList.clear();
                    mOrderTaskStatus = "QDS_SC_TASK_OVER";
                    mCurSearchBean = null;
                    requestTaskList();
                }
                break;
        }

    }

    /**
     * The tile's route, set in getData, picks the Flutter page to open. Users who fail the
     * store-status check get its prompt instead.
     */
    @OnItemClick(R.id.gv_order)
    public void onItemClickOrder(int position) {
        if (ClickUtil.isFastDoubleClick2()) {
            return;
        }
        int storeStatus = QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus;
        boolean isIn = checkShopStatus(storeStatus);
        if (!isIn) {
            return;//未通过入驻
        }
        // Grid positions follow the order in which getData adds the tiles.
        OrderMainOrderBean item = mOrderAdapter.getItem(position);
        JumpFlutterPage.jumpPage(getmBaseActivity(), item.getRoute(), QdsUserHelper.getInstance().getUserInfo(getContext()));
    }

    /**
     * Opens the in-progress order detail page for the tapped task, passing the task id and
     * taskPage as the source page.
     */
    @OnItemClick(R.id.lv_task)
    public void onItemClickTask(int position) {
        if (ClickUtil.isFastDoubleClick2()) {
            return;
        }
        int storeStatus = QdsUserHelper.getInstance().getUserInfo(getContext()).storeStatus;
        boolean isIn = checkShopStatus(storeStatus);
        if (!isIn) {
            return;//未通过入驻
        }
        OrderMainTaskBean.DataBean.RecordsBean recordsBean = mTaskAdapter.getItem(position);
        FlutterParameter flutterParameter = new FlutterParameter();
        flutterParameter.setOrderId(recordsBean.getId());
        flutterParameter.setFromPage("taskPage");
        JumpFlutterPage.jumpPage(getActivity(), "/orderDetailsInProgress", QdsUserHelper.getInstance().getUserInfo(getContext()), flutterParameter);

    }

    /*检查入驻状态
 storeStatus
 * 1:已入驻，2:已拒绝、-1:未入驻
 0:入驻待审核*/
    private boolean checkShopStatus(int storeStatus) {
        // Employees who are not store owners skip the status check and always pass. Everyone else
        // passes only with status 1, and each other listed status shows its own dialog or toast.
        String roles = QdsUserHelper.getInstance().getUserInfo(getContext()).roles;
        //仅有员工身份（非老板）时不检查入驻状态
        if (roles.contains("MERCHANT_EMPLOYEE")&&!roles.contains("MERCHANT_STORE_OWNER")) {
            return true;
        }
        switch (storeStatus) {

            case -1:
                DialogUtils.showDialogAddShop(getmBaseActivity(), "还不是商家？");
                return false;
            case 0:
                getmBaseActivity().showToast("入驻审核中，暂不能操作");
                return false;
            case 1:
                return true;
            case 2:
                DialogUtils.showDialogAddShop(getmBaseActivity(), "入驻审核拒绝，请重新入驻");
                return false;
            // Unlisted status values are refused without any prompt.
            default:
                return false;
        }
    }

    @OnClick(R.id.im_order_msg)
    public void onClickView() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Opens the message center by its ARouter path.
        ARouter.getInstance().build("/ui/home/MessageCenterActivity").navigation();
    }

    @OnClick(R.id.im_task_search)
    public void onClickSearch() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Opens the Flutter search page and passes it the current user info.
        JumpFlutterPage.jumpPage(getmBaseActivity(), "/serachDgg", QdsUserHelper.getInstance().getUserInfo(getContext()));

    }

    @Subscribe
    public void onEventSearchMsg(Event event) {
        // Only FLUTTER_SEARCH_MSG events are handled. The string form of the event object is
        // parsed as SearchBean JSON.
        if (event.getType() == EventType.FLUTTER_SEARCH_MSG) {
            SearchBean searchBean = FastJsonUtils.parseObject(event.getObj().toString(), SearchBean.class);
            // A payload that does not parse is ignored, and the current list and criteria are
            // kept.
            if (searchBean != null) {
                //搜索
                LogUitls.logE("TRTRTR", "zcfsdfsd===sssss===");
                // No request is sent here. The list is emptied and the criteria stored, and the
                // next requestTaskList, such as the one in onResume, sends them starting from page
                // 1.
                mPageNum = 1;
                mCurSearchBean = searchBean;
                mTaskDataList.clear();

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册eventbus
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public static OrderMainFragment newInstance() {
        return new OrderMainFragment();
    }


    /**
     * Rebuilds all eight tiles from scratch on each call, in a fixed order that onItemClickOrder
     * uses to map a grid position to a route. Counts are read from orderNumBean as it stands, so
     * this can run before, between or after the two count responses.
     */
    private void getData() {
        List<OrderMainOrderBean> tiles = new ArrayList<>();
        String roles = "" + QdsUserHelper.getInstance().getUserInfo(getContext()).roles;
        OrderMainOrderBean grabSingleTile = new OrderMainOrderBean();
        grabSingleTile.setIcon(R.mipmap.icon_daiqiangdan);
        grabSingleTile.setRoute("/grabSingle");
        grabSingleTile.setName("待抢单");
        grabSingleTile.setNum(orderNumBean.getDqd());
        tiles.add(grabSingleTile);

        OrderMainOrderBean waitReceiveTile = new OrderMainOrderBean();
        waitReceiveTile.setIcon(R.mipmap.icon_daijieshou);
        waitReceiveTile.setRoute("/waitRecive");
        waitReceiveTile.setName("待接收");
        waitReceiveTile.setNum(orderNumBean.getDjs());
        tiles.add(waitReceiveTile);

        OrderMainOrderBean handlingTile = new OrderMainOrderBean();
        handlingTile.setIcon(R.mipmap.icon_banlizhong);
        handlingTile.setRoute("/orderHanding");
        handlingTile.setName("办理中");
        handlingTile.setNum(orderNumBean.getBlz());
        tiles.add(handlingTile);

        OrderMainOrderBean overTimeTile = new OrderMainOrderBean();
        overTimeTile.setIcon(R.mipmap.icon_yichaoqi);
        overTimeTile.setRoute("/orderOverTime");
        overTimeTile.setName("已超期");
        overTimeTile.setNum(orderNumBean.getYcq());
        tiles.add(overTimeTile);

        OrderMainOrderBean completedTile = new OrderMainOrderBean();
        completedTile.setIcon(R.mipmap.icon_yiwanjie);
        completedTile.setRoute("/orderCompleted");
        completedTile.setName("已完结");
        completedTile.setNum(orderNumBean.getYwj());
        tiles.add(completedTile);

        OrderMainOrderBean backOrderTile = new OrderMainOrderBean();
        backOrderTile.setIcon(R.mipmap.icon_yituidan);
        backOrderTile.setRoute("/singleBackOrder");
        backOrderTile.setName("已退单");
        backOrderTile.setNum(orderNumBean.getYtd());
        tiles.add(backOrderTile);

        OrderMainOrderBean refundExaminedTile = new OrderMainOrderBean();
        refundExaminedTile.setIcon(R.mipmap.icon_tuidanshenghehzong);
        refundExaminedTile.setRoute("/orderRefundtoExamined");
        refundExaminedTile.setName("退单审核中");
        refundExaminedTile.setNum(orderNumBean.getTdshz());
        tiles.add(refundExaminedTile);

        OrderMainOrderBean completionReviewTile = new OrderMainOrderBean();
        completionReviewTile.setIcon(R.mipmap.icon_wanjiedaishenhe);
        completionReviewTile.setRoute("/orderCompletionToReviewed");
        completionReviewTile.setName("完结待审核");
        completionReviewTile.setNum(orderNumBean.getWjdsh());
        tiles.add(completionReviewTile);


        // The adapter receives a new tile list on every call, replacing the previous one.
        mOrderAdapter.setListData(tiles);
        mOrderAdapter.notifyDataSetChanged();
    }
}
