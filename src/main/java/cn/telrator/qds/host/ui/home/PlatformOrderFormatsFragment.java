/*
 * Shows one product tab's platform orders and lets the user grab or open them. initView wires the
 * list adapter, the multi-state view and the pull-to-refresh layout. initData, the retry text,
 * refresh, load-more, setData and events of type 6 or 7 all go through getOrderListData. That
 * method reads the city and sort held in the shared PlatformHelp singleton and passes them, with
 * the page number, to getData. getData posts the query and then either replaces the adapter's rows
 * (refresh) or appends them (load-more), switching the multi-state view between states 0, 1 and 2.
 * Taps and long presses act on the row at that adapter position, according to the current user's
 * roles.
 */
package cn.telrator.qds.host.ui.home;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.order.PlatformFormatsAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.FlutterParameter;
import cn.telrator.qds.host.bean.home.GrabSingleBean;
import cn.telrator.qds.host.bean.home.PlatformOrderBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.helper.PlatformHelp;
import cn.telrator.qds.host.helper.UserAuthorityManagement;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.ui.home.homepresenter.FormatsPresenter;
import cn.telrator.qds.host.uitls.JumpFlutterPage;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PlatformOrderFormatsFragment extends BaseQdsFragment implements BaseRecyclerViewAdapter.OnItemClickListner, BaseRecyclerViewAdapter.OnItemLongClickListner {

    /**
     * Product code for this tab, sent as businessProductCode; it is set by the constructor or by
     * setData.
     */
    private String code;
    @BindView(R.id.rv_formats)
    MyRecyclerView rvFormats;
    @BindView(R.id.mrl)
    MyRefreshLayout mrl;

    /**
     * One-based page number sent as "start"; load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int currentPage = 1;
    private PlatformFormatsAdapter multiFormatsAdapter;
    private FormatsPresenter formatsPresenter;
    private LinearLayoutManager linearLayoutManager;
    private MultiStateView msvPlatformOrder;
    private ImageView ivEmpty;
    private TextView tvEmptyMessage;
    private TextView tvError;
    /**
     * Shared holder of the city and sort chosen on the hosting screen; it is read anew on every
     * load, so the latest choice applies.
     */
    private PlatformHelp instance;
    private int sort;
    private String city;
    private int sortType = 2;

    public PlatformOrderFormatsFragment(String code) {
        this.code = code;
    }

    @Override
    public void initBundle() {
        super.initBundle();
    }

    @Override
    public void initView() {
        super.initView();
        msvPlatformOrder = view.findViewById(R.id.msv_platform_order);
        multiFormatsAdapter = new PlatformFormatsAdapter(getContext(), R.layout.item_multi_formats);
        instance = PlatformHelp.getInstance();
        rvFormats.setAdapter(multiFormatsAdapter);
        multiFormatsAdapter.setOnItemClickListner(this);
        multiFormatsAdapter.setOnItemLongClickListner(this);

        ivEmpty = msvPlatformOrder.findViewById(R.id.iv_empty);
        tvEmptyMessage = msvPlatformOrder.findViewById(R.id.tv_empty_message);
        tvError = msvPlatformOrder.findViewById(R.id.tv_error);

        ivEmpty.setImageResource(R.mipmap.app_icon_empty_order);
        tvEmptyMessage.setText("暂无订单信息");
        // Retry starts again from page 1 as a refresh, so success replaces the rows and failure
        // shows state 1 again.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvPlatformOrder.setViewState(3);
                currentPage = 1;
                getOrderListData(true);
            }
        });

        // State 3 is set before the first load, the same state the retry click sets before it
        // reloads.
        msvPlatformOrder.setViewState(3);

        mrl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised first so getData asks for the next one; e.g. with page 2
                // shown, load-more requests start=3, and on failure onError brings it back to 2.
                currentPage++;
                getOrderListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getOrderListData(true);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        currentPage = 1;
        getOrderListData(true);

    }

    /**
     * City and sort are taken from PlatformHelp at call time; sort 2 is sent as sortType 4, while
     * 0 and 1 pass through unchanged. With a null singleton no request is made.
     */
    private void getOrderListData(boolean isRefresh) {
        if (instance != null) {
            sort = instance.getSort();
            city = instance.getCity();
            if (sort == 2){
                sort = 4;
            }
            getData(currentPage, city, code, sort, isRefresh);
        }
    }

    private void getData(int currentPageNum, String city, String productCode, int sortType, boolean isRefresh) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("start", String.valueOf(currentPageNum));
        // The city "不限" is sent as an empty string; any other city is sent as it is.
        map.put("city", "不限".equals(city) ? "" : city);
        map.put("businessProductCode", productCode);
        map.put("sortType", String.valueOf(sortType));
        // Page size is fixed at 20 rows per request.
        map.put("limit", String.valueOf(20));
        map.put("businessCode", "BUS_YT_CY");

        ApiHelper.getHomeApi().getPlatformOrder(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<PlatformOrderBean>() {
            @Override
            protected void onError(String errorMsg) {
                getmBaseQdsActivity().showToast(errorMsg);
                // mrl is null once unbind has cleared the bindings, so a late response skips
                // finishing the refresh or load.
                if (mrl != null) {
                    mrl.finishLoadOrRefresh();
                }
                // A failed refresh switches to state 1; a failed load-more keeps the rows and
                // steps currentPage back, so the next load-more asks for the same page.
                if (isRefresh) {
                    msvPlatformOrder.setViewState(1);
                }
                if (!isRefresh) {
                    currentPage--;
                }
            }

            @Override
            protected void onSuccess(PlatformOrderBean platformOrderBean) {
                if (mrl != null) {
                    mrl.finishLoadOrRefresh();
                }
                // The refresh layout is finished first, whatever the body holds; a null body, or a
                // 200 reply with null data or records, changes nothing else.
                if (platformOrderBean != null) {
                    if (platformOrderBean.getCode() == 200) {
                        PlatformOrderBean.DataBean data = platformOrderBean.getData();
                        if (data != null) {
                            List<PlatformOrderBean.DataBean.RecordsBean> formatsBeans = data.getRecords();
                            if (formatsBeans != null) {
                                if (formatsBeans.size() >= 0) {
                                    msvPlatformOrder.setViewState(0);
                                    // Refresh replaces the rows and shows state 2 when the result
                                    // leaves the adapter empty; load-more appends, so an empty
                                    // page leaves the list as it was.
                                    if (isRefresh) {
                                        multiFormatsAdapter.setDatasList(formatsBeans);
                                        if (multiFormatsAdapter.getItemCount() == 0) {
                                            msvPlatformOrder.setViewState(2);
                                        }
                                    } else {
                                        multiFormatsAdapter.loadMore(formatsBeans);
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-200 reply shows state 1 only when there are no rows yet, so rows
                        // already on screen stay visible behind the toast message.
                        if (multiFormatsAdapter.getItemCount() == 0) {
                            msvPlatformOrder.setViewState(1);
                        }
                        getmBaseQdsActivity().showToast(platformOrderBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only MERCHANT_STORE_OWNER grabs the tapped order (save_grab_store.do, as the Home list does) and,
     * once the server accepts, marks the item. Other roles go to UserAuthorityManagement. A null user does nothing.
     */
    @Override
    public void onItemClickListner(View view, final int position) {
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        if (userInfo != null) {
            if (userInfo.roles.contains("MERCHANT_STORE_OWNER")) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("scOrderId", multiFormatsAdapter.getDatasList().get(position).getId());
                // The order id comes from the adapter row at the tapped position; the store sent
                // is the current store when one is set, otherwise the user's storeId.
                map.put("storeId", TextUtils.isEmpty(userInfo.currentStoreId) ? userInfo.storeId : userInfo.currentStoreId);
                ApiHelper.getHomeApi().grabSingle(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<GrabSingleBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getmBaseQdsActivity().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GrabSingleBean bean) {
                        if (bean.getCode() == 200) {
                            // On success only the tapped row is updated in place; the list is not
                            // reloaded.
                            multiFormatsAdapter.update(position);
                        } else {
                            getmBaseQdsActivity().showToast(bean.getMessage());
                        }
                    }
                });
            } else {
                UserAuthorityManagement.manager(getmBaseQdsActivity());
            }
        }
    }

    @Override
    public void onItemLongClickListner(View view, int position) {
        List<PlatformOrderBean.DataBean.RecordsBean> datasList = multiFormatsAdapter.getDatasList();
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());

        if (userInfo != null) {
            // Long press opens the Flutter order detail page for store owners and employees alike,
            // passing the row's id with user type "1". Other roles are handed to
            // UserAuthorityManagement, and a null user does nothing.
            if (userInfo.roles.contains("MERCHANT_STORE_OWNER") || userInfo.roles.contains("MERCHANT_EMPLOYEE")) {
                FlutterParameter parameter = new FlutterParameter();
                parameter.setOrderId(datasList.get(position).getId());
                parameter.setFromPage("fromPage");
                parameter.setUserType("1");
                JumpFlutterPage.jumpPage(getContext(), "/orderDetail", userInfo, parameter);
            } else {
                UserAuthorityManagement.manager(getmBaseQdsActivity());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Event event) {
        // Event types 6 and 7 reload the list from page 1 with the current city, sort and code.
        if (event.getType() == 6 || event.getType() == 7) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Switches this page to another product code and reloads from page 1.
     */
    public void setData(String code) {
        this.code = code;
        initData();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_formats;
    }
}
