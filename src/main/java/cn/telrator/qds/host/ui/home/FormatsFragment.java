/*
 * Shows a paged order list filtered by `code` and `area`. Loading goes through `FormatsPresenter`,
 * which reports back through the `FormatsView` callbacks. `initView` wires the adapter, the
 * load-more listener, the multi-state view and the presenter. `initData`, `setData` and the
 * error-text tap reload page 1 as a refresh that replaces the list, while `onLoadmore` requests
 * the next page and appends it. A tap lets a store owner grab an order through the presenter. A
 * long press opens the order detail page for owners or employees. Any other role is handed to
 * `UserAuthorityManagement`.
 */
package cn.telrator.qds.host.ui.home;

import android.annotation.SuppressLint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.MultiFormatsAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.FlutterParameter;
import cn.telrator.qds.host.bean.home.HomeOrderListBean;
import cn.telrator.qds.host.helper.UserAuthorityManagement;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.ui.home.homepresenter.FormatsPresenter;
import cn.telrator.qds.host.ui.home.homeview.FormatsView;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.JumpFlutterPage;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * The annotation silences Android lint's rule against fragments with non-default constructors;
 * this class takes its `code` through the constructor instead of an arguments bundle.
 */
@SuppressLint("ValidFragment")
public class FormatsFragment extends BaseQdsFragment implements FormatsView, BaseRecyclerViewAdapter.OnItemClickListner, BaseRecyclerViewAdapter.OnItemLongClickListner, OnLoadmoreListener {

    /**
     * `rvFormats` and `mrl` are filled by `FormatsFragment_ViewBinding` from the inflated layout
     * and set back to null by its `unbind`.
     */
    @BindView(R.id.rv_formats)
    MyRecyclerView rvFormats;
    @BindView(R.id.mrl)
    MyRefreshLayout mrl;
    /**
     * Not bound by annotation; `initView` looks it up, and it switches between the states 0
     * content, 1 error, 2 empty and 3 loading.
     */
    MultiStateView msvPlatformOrder;
    private LinearLayoutManager linearLayoutManager;
    private MultiFormatsAdapter multiFormatsAdapter;
    /**
     * One-based page index sent to the presenter: reset to 1 for every refresh, raised by
     * load-more, and lowered again when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Both filters are passed to every `getOrderList` call and stay empty strings until the
     * constructor, `setData` or `setCity` supplies them.
     */
    private String code = "";
    private String area = "";
    private FormatsPresenter formatsPresenter;
    private ImageView ivEmpty;
    private TextView tvEmptyMessage;
    private TextView tvError;
    /**
     * Kept as a field so the dialog's own button callbacks can dismiss the dialog that
     * `showSureAndPic` returned.
     */
    private AlertDialog alertDialog;

    public FormatsFragment(String code) {
        this.code = code;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_formats;
    }

    @Override
    public void initBundle() {
        super.initBundle();
    }

    @Override
    public void initView() {
        super.initView();
        msvPlatformOrder = view.findViewById(R.id.msv_platform_order);
        multiFormatsAdapter = new MultiFormatsAdapter(getContext(), R.layout.item_multi_formats);
        rvFormats.setAdapter(multiFormatsAdapter);
        multiFormatsAdapter.setOnItemClickListner(this);
        multiFormatsAdapter.setOnItemLongClickListner(this);
        mrl.setOnLoadmoreListener(this);
        // Pull-to-refresh is off, so only bottom load-more is active; a reload happens through
        // `initData`, `setData` or a tap on the error text.
        mrl.setRefreshEnable(false);
        ivEmpty = msvPlatformOrder.findViewById(R.id.iv_empty);
        tvEmptyMessage = msvPlatformOrder.findViewById(R.id.tv_empty_message);
        ivEmpty.setImageResource(R.mipmap.app_icon_empty_order);
        tvEmptyMessage.setText("暂无订单信息");
        tvError = msvPlatformOrder.findViewById(R.id.tv_error);
        // The presenter exists only from here on; `getData` checks it for null, so a call made
        // before `initView` sends no request.
        formatsPresenter = new FormatsPresenter(this);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after a full-page error starts again from the first page.
                currentPage = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        currentPage = 1;
        getData();
    }

    /**
     * Puts the page into the loading state and requests `currentPage` with `isRefresh` true, so
     * the answer replaces the list in `getHomeOrderListSuccess` or goes to
     * `getHomeOrderListError`.
     */
    public void getData() {
        if (msvPlatformOrder != null) {
            // loading state
            msvPlatformOrder.setViewState(3);
        }
        if (formatsPresenter != null) {
            formatsPresenter.getOrderList(area, code, currentPage, true, getContext());
        }
    }


    /**
     * Only stores the area; nothing reloads until the next `getData`, `setData` or load-more call
     * uses it.
     */
    public void setCity(String area) {
        this.area = area;
    }

    @Override
    public void showLoading(boolean bool) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getHomeOrderListError(String errMsg, boolean isRefresh) {
        ToastUtil.showToast(getContext(), errMsg);
        if (mrl != null) {
            mrl.finishLoadOrRefresh();
        }
        // A failed refresh shows the full-page error only when the list is empty; otherwise the
        // items already loaded stay visible in the content state.
        if (isRefresh) {
            if (multiFormatsAdapter.getItemCount() == 0) {
                // error state
                msvPlatformOrder.setViewState(1);
            } else {
                // content state
                msvPlatformOrder.setViewState(0);
            }
        } else {
            // Undoes the increment from `onLoadmore`: if page 3 fails, `currentPage` drops back to
            // 2, so the next scroll asks for page 3 again.
            currentPage--;
        }
    }

    @Override
    public void getHomeOrderListSuccess(List<HomeOrderListBean.DataBean.PageInfoBean.RecordsBean> datas, String systemNow, boolean isRefresh) {
        if (isRefresh) {
            // A null list on refresh leaves both the adapter and the multi-state view as they
            // were.
            if (datas != null) {
                if (datas.size() == 0) {
                    if (msvPlatformOrder != null) {
                        // empty state
                        msvPlatformOrder.setViewState(2);
                    }
                } else {
                    if (msvPlatformOrder != null) {
                        // content state
                        msvPlatformOrder.setViewState(0);
                    }
                }
                multiFormatsAdapter.setDatasList(datas);
            }
        } else {
            // A later page is appended to the existing rows instead of replacing them.
            multiFormatsAdapter.loadMore(datas);
        }
        // Ends the load-more animation for both a refresh and a later page.
        if (mrl != null) {
            mrl.finishLoadOrRefresh();
        }
    }

    @Override
    public void grabSingleError(String msg) {
        getmBaseQdsActivity().showToast(msg);
    }

    @Override
    public void grabSingleSuccess(String message, int position) {
        // `position` is the one `onItemClickListner` handed to `grabSingle`, so the row that was
        // grabbed is the one updated.
        multiFormatsAdapter.update(position);
        alertDialog = DialogUtils.showSureAndPic(getContext(),
                StringUtils.getResString(getContext(), R.string.order_submission_successful),
                "知道了", R.mipmap.login_iocn_chengg,
                new DialogUtils.OnSelectSureOrCancel() {
                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        alertDialog.dismiss();
                    }
                }, getContext().getResources().getColor(R.color.color10BBB8));
    }

    /**
     * A null `userInfo` does nothing. Only the `MERCHANT_STORE_OWNER` role may grab an order; any
     * other role goes to `UserAuthorityManagement`.
     */
    @Override
    public void onItemClickListner(View view, int position) {
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        if (userInfo != null) {
            if (userInfo.roles.contains("MERCHANT_STORE_OWNER")) {
                if (formatsPresenter != null && multiFormatsAdapter != null) {
                    // Sends the row's `scOrderId` together with its position, which the presenter
                    // returns through `grabSingleSuccess`.
                    formatsPresenter.grabSingle(multiFormatsAdapter.getDatasList().get(position).getScOrderId(), position, getContext());
                }
            } else {
                UserAuthorityManagement.manager(getmBaseQdsActivity());
            }
        }
    }

    @Override
    public void onItemLongClickListner(View view, int position) {
        List<HomeOrderListBean.DataBean.PageInfoBean.RecordsBean> datasList = multiFormatsAdapter.getDatasList();
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        if (userInfo != null) {
            // Store owners and employees both may open details. The page gets the record's
            // `getId`, not the `scOrderId` used for grabbing.
            if (userInfo.roles.contains("MERCHANT_STORE_OWNER") || userInfo.roles.contains("MERCHANT_EMPLOYEE")) {
                FlutterParameter flutterParameter = new FlutterParameter();
                flutterParameter.setOrderId(datasList.get(position).getId());
                flutterParameter.setUserType("1");
                JumpFlutterPage.jumpPage(getContext(), "/orderDetail", userInfo, flutterParameter);
            } else {
                UserAuthorityManagement.manager(getmBaseQdsActivity());
            }
        }
    }

    /**
     * Advances the page before asking, with `isRefresh` false, so the answer is appended and no
     * loading state is shown; a failure rolls the page back.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ++currentPage;
        formatsPresenter.getOrderList(area, code, currentPage, false, getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the filter code and reloads from page 1 through `initData`.
     */
    public void setData(String code) {
        this.code = code;
        initData();
    }

}
