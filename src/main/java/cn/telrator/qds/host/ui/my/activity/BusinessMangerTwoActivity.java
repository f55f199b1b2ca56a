/*
 * Shows one level of a business-management list. It reads a code and a title from the launching
 * Intent, fetches the items under that code for the current store, and lists them. When nothing
 * comes back it switches to an empty-state layout. The fetch runs on every onResume and on each
 * pull-to-refresh, with load-more turned off, so the list is rebuilt rather than appended. Tapping
 * a row opens BusinessMangerThreeActivity with that row's name and code as extras.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.MyBusinessMangerMsgAdapter;
import cn.telrator.qds.host.base.BaseRefreshActivity;
import cn.telrator.qds.host.bean.MyBusinessMangerBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

/**
 * 功能:业务管理的子页面
 */
public class BusinessMangerTwoActivity extends BaseRefreshActivity {

    /**
     * Intent extra keys a caller sets: the code extra is required for any fetch, while the name
     * extra only changes the title.
     */
    public static final String YT_CODE_ONE = "yt_code_one";
    public static final String YT_NAME_ONE = "yt_name_one";

    @BindView(R.id.lv_business)
    ListView lvBusiness;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    /**
     * Code of the level being shown; it stays null when the extra is missing, which makes every
     * fetch return at once.
     */
    private String mYtCode;
    private MyBusinessMangerMsgAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        // Load-more is off because each response replaces the whole list.
        setLoadMoreEnable(false);
        setImmersionBar(R.color.colorFFFFFF, true);
        mYtCode = getIntent().getStringExtra(YT_CODE_ONE);
        String ytName = getIntent().getStringExtra(YT_NAME_ONE);
        if (!TextUtils.isEmpty(ytName)) {
            // A non-empty name overrides the default title returned by getTitleName.
            getQtbBase().getTvTitleBarName().setText(ytName);
        }
        mAdapter = new MyBusinessMangerMsgAdapter(this);
        lvBusiness.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_business_manger_msg;
    }

    @Override
    protected String getTitleName() {
        return "业务管理";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list each time the screen comes back to the front, for
        // example after returning from the row's own screen.
        requestAllProduct();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestAllProduct();
    }

    private void requestAllProduct() {
        // Without a code there is nothing to key the request on, so no dialog is shown and nothing
        // is requested.
        if (TextUtils.isEmpty(mYtCode)) {
            return;
        }
        showProgressDialog();
        // The request is keyed by the store id and mYtCode, so only the items under that code come
        // back.
        ApiHelper.getShopApi().getMyProduct(QdsUserHelper.getInstance().getUserInfo(this).storeId, mYtCode)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // Both the refresh indicator and the progress dialog are closed on
                        // failure, so neither stays on screen.
                        finishLoadOrRefresh();
                        dismissProgressDialog();
                        showToast(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        dismissProgressDialog();
                        finishLoadOrRefresh();
                        // The body is checked as JSON before parsing; any other body is reported
                        // as a network error and the current list stays as it was.
                        if (StringUtils.isJson(data)) {
                            MyBusinessMangerBean myBusinessMangerBean = FastJsonUtils.parseObject(data, MyBusinessMangerBean.class);
                            // A null bean, a null list or an empty list all show the empty-state
                            // layout and hide the list; earlier adapter rows are hidden rather
                            // than cleared.
                            if (myBusinessMangerBean != null && myBusinessMangerBean.getData() != null && myBusinessMangerBean.getData().size() > 0) {
                                mAdapter.setListData(myBusinessMangerBean.getData());
                                mAdapter.notifyDataSetChanged();
                                linNoData.setVisibility(View.GONE);
                                lvBusiness.setVisibility(View.VISIBLE);
                            } else {
                                linNoData.setVisibility(View.VISIBLE);
                                lvBusiness.setVisibility(View.GONE);
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }

    @OnItemClick(R.id.lv_business)
    public void onItemClick(View view, int position) {
        // Taps that ClickUtil treats as a fast double click are dropped, so one quick double tap
        // does not open the next screen twice.
        if (ClickUtil.isFastDoubleClick()
                ) {
            return;
        }
        MyBusinessMangerBean.DataBean dataBean = mAdapter.getItem(position);
        Intent intent = new Intent(this, BusinessMangerThreeActivity.class);
        // These keys are literal strings rather than constants, so the next screen has to read
        // exactly these names.
        intent.putExtra("yt_name_two", dataBean.getName());
        intent.putExtra("yt_code_two", dataBean.getCode());
        startActivity(intent);
    }
}
