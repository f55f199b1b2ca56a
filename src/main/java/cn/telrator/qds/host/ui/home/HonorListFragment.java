/*
 * Shows one tab of a paged, searchable honor ranking list. HonorListPersenter loads pages and
 * reports back through getHonorListDataSuccess and getHonorListDataError; a refresh resets to page
 * 1 and replaces the rows, and a load-more asks for the next page and appends. MultiStateView
 * switches between content (0), error (1), empty (2) and loading (3). setData must run before
 * initData so the first request uses the right tab, and initView's listeners call the presenter
 * that initData creates.
 */
package cn.telrator.qds.host.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.HonorArrAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.home.HonorListBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.ui.home.homepresenter.HonorListPersenter;
import cn.telrator.qds.host.ui.home.homeview.HonorListView;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class HonorListFragment extends BaseQdsFragment implements HonorListView {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.mrv)
    MyRecyclerView mrv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_self_company_name)
    TextView tvSelfCompanyName;
    @BindView(R.id.tv_self_score)
    TextView tvSelfScore;
    @BindView(R.id.tv_self_ranking)
    TextView tvSelfRanking;
    @BindView(R.id.rl_item_honor)
    RelativeLayout rlItemHonor;
    @BindView(R.id.mrl)
    MyRefreshLayout mrl;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    Unbinder unbinder;
    private TextView tvError;
    private TextView tvEmptyMessage;
    private HonorArrAdapter honorArrAdapter;
    private HonorListPersenter honorListPersenter;
    private UserInfo userInfo;
    private String storeId;
    /**
     * Page number of the last page requested, starting at 1. Load-more raises it before the
     * request and lowers it again on failure or an empty page, so the same page is asked for next
     * time. For example, if page 3 fails it drops back to 2, and the next load-more asks for 3
     * again.
     */
    private int currrentNumber=1;
    /**
     * Defaults to 0 if setData is never called.
     */
    private int currenttab;
    /**
     * Updated on every keystroke, but only read by the next request, so typing alone never reloads
     * the list.
     */
    private String searchString = "";


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_honor_list;
    }

    @Override
    public void initView() {
        super.initView();
        getmBaseQdsActivity().setImmersionBar(R.color.colorFFFFFF, true, true);
        honorArrAdapter = new HonorArrAdapter(getContext(), R.layout.item_honor_list);
        // Read once here; every request below reads storeId from this copy.
        userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        mrv.setAdapter(honorArrAdapter);
        tvEmptyMessage = msv.findViewById(R.id.tv_empty_message);
        tvEmptyMessage.setText("暂无数据");

        mrl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                currrentNumber ++;
                // A null user sends an empty store id instead of skipping the request.
                honorListPersenter.getData(currrentNumber,currenttab, searchString,userInfo == null ? "" : userInfo.storeId,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currrentNumber  = 1;
                honorListPersenter.getData(currrentNumber,currenttab, searchString,userInfo == null ? "" : userInfo.storeId,true);

            }
        });
        tvError = msv.findViewById(R.id.tv_error);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currrentNumber  = 1;
                honorListPersenter.getData(currrentNumber,currenttab, searchString,userInfo.storeId,true);

            }
        });
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a query of only spaces searches with an empty string.
                searchString = editable.toString().trim();
            }
        });


    }

    @Override
    public void initData() {
        // The presenter is created here, after initView, so the refresh, load-more and retry
        // listeners must not fire before initData runs.
        honorListPersenter = new HonorListPersenter(this);
        // loading
        msv.setViewState(3);
        currrentNumber = 1;
        // With no user no request is sent, and the view stays in the loading state.
        if (userInfo!=null) {
            storeId = userInfo.storeId;
            honorListPersenter.getData(currrentNumber,currenttab, searchString, userInfo.storeId,true);
        }

    }

    public void setData(int currenttab) {
        this.currenttab = currenttab;
    }


    @Override
    public void getHonorListDataError(String msg, boolean isRreshData) {
        ToastUtil.showToast(getContext(), msg);
        // On a failed refresh, the error view is shown only if there are no rows yet; rows already
        // loaded stay visible under the toast.
        if(isRreshData) {
            // msv is nulled on unbind, like mrl below.
            if (msv != null) {
                if (honorArrAdapter.getItemCount() == 0) {
                    // error
                    msv.setViewState(1);
                } else {
                    // content
                    msv.setViewState(0);
                }
            }
        }else{
            // A failed load-more rolls back the page counter raised in onLoadmore.
            currrentNumber = currrentNumber -1;
        }
        // The response can arrive after the views are unbound; the null check covers that, and
        // otherwise the refresh or load animation is finished in both branches.
        if (mrl != null){
            mrl.finishLoadOrRefresh();
        }

    }

    @Override
    public void getHonorListDataSuccess(HonorListBean honorListBean, boolean isRreshData) {
        // Content is shown first; an empty refresh below switches to the empty state instead.
        if (msv != null) {
            // content
            msv.setViewState(0);
        }
        HonorListBean.DataBean data = honorListBean.getData();
        if (data != null) {
            // A null here means the views were unbound, so the whole UI update is skipped.
            if (rlItemHonor!=null) {
                HonorListBean.DataBean.SelfBean self = data.getSelf();
                // Index 0 counts as "not ranked", so the user's own row is hidden.
                if (self != null && self.getIndex()!=0) {
                    rlMy.setVisibility(View.VISIBLE);
                    rlItemHonor.setVisibility(View.VISIBLE);
                    tvSelfRanking.setText(String.valueOf(self.getIndex()));
                    tvSelfCompanyName.setText(String.valueOf(self.getStoreName()));
                    tvSelfScore.setText(String.valueOf(self.getRatio()));
                } else {
                    rlMy.setVisibility(View.GONE);
                    rlItemHonor.setVisibility(View.GONE);
                }
                List<HonorListBean.DataBean.HonorRollBean> honorRollBeanList = data.getHonorRoll();
                if (honorRollBeanList != null && honorRollBeanList.size() > 0) {
                    if(isRreshData){
                        // A refresh replaces the adapter's rows; a load-more appends to them.
                        honorArrAdapter.setDatasList(honorRollBeanList);
                    }else{
                        honorArrAdapter.loadMore(honorRollBeanList);
                    }
                } else {
                    // An empty refresh shows the empty state; an empty load-more rolls back the
                    // page so the next load-more asks for the same page again.
                    if (isRreshData) {
                        // empty
                        msv.setViewState(2);
                    }else{
                        currrentNumber = currrentNumber -1;
                    }
                }
            }
        }

        // Finished even when data is null; in that case the content state stays and the page
        // counter is not rolled back.
        if (mrl != null){
            mrl.finishLoadOrRefresh();
        }
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void dismissLoading() {
    }


    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchData();
                break;

        }
    }

    /**
     * Does nothing without a user, unlike the refresh listener, which still sends an empty store
     * id.
     */
    private void searchData() {
        if (userInfo!=null) {
            storeId = userInfo.storeId;
            // Loading is shown until the presenter's callback sets content, empty or error.
            msv.setViewState(3);
            // a new search replaces the list, so start again from the first page
            currrentNumber = 1;
            honorListPersenter.getData(currrentNumber,currenttab, searchString,userInfo.storeId,true);
        }
    }

}
