/*
 * Shows the store's businesses in a grid and opens the next screens from it. Each resume and each
 * pull-to-refresh calls requestAllProduct, which reads the store id from the saved user info,
 * fetches the list, parses it into MyBusinessMangerBean and either fills the adapter or swaps in
 * the empty-state panel. Tapping the add panel opens AddShopChooseActivity, and tapping a grid
 * cell passes that cell's code to BusinessMangerThreeActivity under its ONE_CODE key. Both click
 * handlers first drop rapid repeated taps through ClickUtil.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.MyBusinessMangerAdapter;
import cn.telrator.qds.host.base.BaseRefreshActivity;
import cn.telrator.qds.host.bean.MyBusinessMangerBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

public class BusinessMangerOneActivity extends BaseRefreshActivity {
    @BindView(R.id.tv_business_manger)
    TextView tvBusinessManger;
    @BindView(R.id.lin_business_manger)
    LinearLayout linBusinessManger;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.gv_business_manger)
    GridView gvBusinessManger;

    private MyBusinessMangerAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF,true);
        // The whole list comes back from one request that takes no page argument, so load-more is
        // turned off.
        setLoadMoreEnable(false);
        tvNoData.setText("您还没有业务，快去添加一个吧");
        // The adapter is created once; each later successful fetch replaces its data.
        mAdapter=new MyBusinessMangerAdapter(this);
        gvBusinessManger.setAdapter(mAdapter);
    }



    @Override
    protected String getTitleName() {
        return "业务管理";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_business_manger;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume keeps the grid current after another screen has been on top.
        requestAllProduct();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestAllProduct();

    }


    private void requestAllProduct() {
        String storeId = QdsUserHelper.getInstance().getUserInfo(this).storeId;
        // Without a store id there is nothing to query. The refresh indicator is still ended so it
        // does not keep spinning, and the progress dialog is never shown.
        if (TextUtils.isEmpty(storeId)) {
            finishLoadOrRefresh();
            return;
        }
        showProgressDialog();
        ApiHelper.getShopApi().getMyProduct(storeId).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String error) {
                // The dialog and the refresh indicator are closed on both outcomes before anything
                // else runs.
                dismissProgressDialog();
                finishLoadOrRefresh();
                showToast(error);
            }

            @Override
            protected void onSuccess(String data) {
                dismissProgressDialog();
                finishLoadOrRefresh();
                // Only a JSON body is parsed. Anything else, or a parse that yields null, shows
                // the generic network-error toast and leaves the grid as it was.
                if (StringUtils.isJson(data)) {
                    MyBusinessMangerBean dataJson = FastJsonUtils.parseObject(data, MyBusinessMangerBean.class);
                    if (dataJson != null) {
                        // A null or empty data list shows the empty panel and hides the grid. The
                        // adapter keeps its previous rows, but they are not visible.
                        if (dataJson.getData()!=null&&dataJson.getData().size()>0) {
                            mAdapter.setListData(dataJson.getData());
                            mAdapter.notifyDataSetChanged();
                            linNoData.setVisibility(View.GONE);
                            gvBusinessManger.setVisibility(View.VISIBLE);

                        }else{
                            linNoData.setVisibility(View.VISIBLE);
                            gvBusinessManger.setVisibility(View.GONE);

                        }

                    } else {
                        showToastNetError();

                    }
                } else {
                    showToastNetError();

                }
            }
        });
    }


    @OnClick(R.id.lin_business_manger)
    public void onClickAdd(View view){
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Without a store id the user gets the limit_shop1 message instead of the add flow.
        String storeId = QdsUserHelper.getInstance().getUserInfo(this).storeId;
        if (TextUtils.isEmpty(storeId)) {
            showToast(StringUtils.getResString(this, R.string.limit_shop1));
            return;
        }
        Intent intent = new Intent(this, AddShopChooseActivity.class);
        intent.putExtra(AddShopChooseActivity.shopType, AddShopChooseActivity.shopChange);
        startActivity(intent);
    }

    @OnItemClick(R.id.gv_business_manger)
    public void onItemClick(View view,int position){
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The position indexes the adapter's current rows, which come from the latest successful
        // fetch.
        MyBusinessMangerBean.DataBean item = mAdapter.getItem(position);
        Intent intent = new Intent(this, BusinessMangerThreeActivity.class);
        // The cell's code becomes the typeCode of BusinessMangerThreeActivity, which needs it
        // before it sends any list request.
        intent.putExtra(BusinessMangerThreeActivity.ONE_CODE,item.getCode());
        startActivity(intent);
    }
}
