/*
 * Shows store statistics: a header with the user's own store's commission, order count,
 * finished-order count and back-order count for a chosen period, above a list of other stores'
 * figures. initView reads the saved user info and adds the header only when the store id is
 * non-empty and storeStatus is 1; the same flag gates every own-store request. On init and on
 * pull-to-refresh, the own-store request and the other-stores request are both sent, and each one
 * ends the refresh. Picking a period in the date dialog maps its label to timeType 0 to 3 and
 * reloads only the own-store figures.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.SelectDateAdapter;
import cn.telrator.qds.host.adpter.ShopDataNumAdapter;
import cn.telrator.qds.host.base.BaseRefreshActivity;
import cn.telrator.qds.host.bean.SelectDateBean;
import cn.telrator.qds.host.bean.my.ShopDataBeanMe;
import cn.telrator.qds.host.bean.my.ShopDataBeanOther;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.DataConversionUitls;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDataActivity extends BaseRefreshActivity {

    @BindView(R.id.lv_my_shop_data)
    ListView lvMyShopData;//店铺数据

    /**
     * Rows for the other-stores list; replaced wholesale each time the server returns a store
     * list.
     */
    private ShopDataNumAdapter mDataAdapter;//其他店铺数据
    //定义headView
    private TextView mTvGetMoney;
    private TextView mTvGetOrderNum;
    private TextView mTvSuccessNum;
    private TextView mTvOvertimeNum;
    private TextView mTvChangeTime;
    private String mCurShopId;
    public static final String SHOP_ID = "shop_id_data";
    private SelectDateAdapter mDateAdapter;
    /**
     * True only when the header was added; requestMyShopData returns at once while this is false.
     */
    private boolean mIsHaveMyStore = false;//是否有店铺
    /**
     * timeType sent for own-store data, 0 to 3; starting at 0 means the first load asks for
     * today's figures.
     */
    private int mCurTime = 0;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF,true);
        // Only pull-to-refresh is used; the list is never paged.
        setLoadMoreEnable(false);
        View head = LayoutInflater.from(this).inflate(R.layout.head_my_shop_data, null);
        mTvGetMoney = head.findViewById(R.id.tv_get_money);
        mTvGetOrderNum = head.findViewById(R.id.tv_get_order_num);
        mTvSuccessNum = head.findViewById(R.id.tv_success_num);
        mTvOvertimeNum = head.findViewById(R.id.tv_overtime_num);
        mTvChangeTime = head.findViewById(R.id.tv_select_time);
        mTvChangeTime.setOnClickListener((v) -> onClickSwitchDate());
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        mCurShopId = userInfo.storeId;
        // Both conditions are needed: a non-empty store id with storeStatus 0 leaves the header
        // off and skips all own-store requests.
        if (!TextUtils.isEmpty(mCurShopId) && userInfo.storeStatus == 1) {
            mIsHaveMyStore = true;
            lvMyShopData.addHeaderView(head);
        }
        mDataAdapter = new ShopDataNumAdapter(this);
        lvMyShopData.setAdapter(mDataAdapter);
        // The date adapter must exist before getdate, which fills it with the four period labels.
        mDateAdapter = new SelectDateAdapter(this);
        getdate();
        requestMyShopData();
        requestOtherShopData();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // A refresh reloads own-store data with the current mCurTime, so the period picked in the
        // dialog persists across refreshes.
        requestMyShopData();
        requestOtherShopData();
    }

    //我的店铺数据
    private void requestMyShopData() {
        if (!mIsHaveMyStore) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("storeId", mCurShopId);
        params.put("timeType", mCurTime + "");//0今天 1本周 2本月 3全部
        showProgressDialog();
        ApiHelper.getShopApi().postShopDataMe(params)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        // The refresh indicator is ended on error as well as on success, so a
                        // failed request does not leave it spinning.
                        finishLoadOrRefresh();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        dismissProgressDialog();
                        finishLoadOrRefresh();
                        // A body that is not JSON is reported as a network error, the same as a
                        // parse that yields null.
                        if(StringUtils.isJson(json)){
                            ShopDataBeanMe dataBean = FastJsonUtils.parseObject(json, ShopDataBeanMe.class);
                            if (dataBean != null) {
                                // The four header values are written only when data is present;
                                // otherwise the server message is shown and the header keeps its
                                // earlier values.
                                if(dataBean.getData()!=null){
                                    mTvGetMoney.setText(""+ DataConversionUitls.m2(String.valueOf(dataBean.getData().getCommission())));
                                    mTvGetOrderNum.setText("" + dataBean.getData().getOrderNum());
                                    mTvOvertimeNum.setText(""+dataBean.getData().getBackOrderNum());
                                    mTvSuccessNum.setText("" + dataBean.getData().getFinishOrder());
                                }else{
                                    showToast(dataBean.getMessage());
                                }
                            } else {
                                showToastNetError();
                            }
                        }else{
                            showToastNetError();
                        }
                    }
                });
    }

    //请求另外店铺数据
    private void requestOtherShopData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        // myType and timeType are fixed here (timeType 3), so the other-stores list does not
        // follow the period picked in the date dialog.
        params.put("myType", 2 + "");
        params.put("timeType", 3 + "");//0今天 1本周 2本月 3全部
        showProgressDialog();
        ApiHelper.getShopApi().postShopDataOther(params)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        finishLoadOrRefresh();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        dismissProgressDialog();
                        finishLoadOrRefresh();
                        if(StringUtils.isJson(json)){
                            ShopDataBeanOther dataBean = FastJsonUtils.parseObject(json, ShopDataBeanOther.class);
                            if (dataBean != null) {
                                // A missing store list leaves the adapter's current rows in place;
                                // an empty one clears them.
                                if (dataBean.getData() != null && dataBean.getData().getStores() != null) {
                                    mDataAdapter.setListData(dataBean.getData().getStores());
                                    mDataAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToastNetError();
                            }
                        }else{
                            showToastNetError();
                        }
                    }
                });

    }


    //切换时间
    private void onClickSwitchDate() {
        // The label is shown first, then mapped: picking "本月" sets mCurTime to 2 and reloads
        // own-store data with timeType 2; a label outside the four leaves mCurTime unchanged but
        // still reloads.
        DialogUtils.showChangeDateDialog(this, mDateAdapter, (bean) -> {
            mTvChangeTime.setText(bean.getName());
            //选中
            if (bean.getName().equals("今天")) {
                mCurTime = 0;
            } else if (bean.getName().equals("本周")) {
                mCurTime = 1;
            } else if (bean.getName().equals("本月")) {
                mCurTime = 2;
            } else if (bean.getName().equals("全部")) {
                mCurTime = 3;
            }
            //重新加载数据
            requestMyShopData();
        });

    }

    //给切换时间的适配器设置数据
    private void getdate() {
        // Labels are added in the same order as timeType values 0 to 3.
        List<SelectDateBean> list = new ArrayList<>();
        SelectDateBean selectDateBean = new SelectDateBean();
        selectDateBean.setName("今天");
        list.add(selectDateBean);
        SelectDateBean selectDateBean1 = new SelectDateBean();
        selectDateBean1.setName("本周");
        list.add(selectDateBean1);
        SelectDateBean selectDateBean2 = new SelectDateBean();
        selectDateBean2.setName("本月");
        list.add(selectDateBean2);
        SelectDateBean selectDateBean3 = new SelectDateBean();
        selectDateBean3.setName("全部");
        list.add(selectDateBean3);
        mDateAdapter.setListData(list);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_shop_data;
    }

    @Override
    protected String getTitleName() {
        return "店铺数据";
    }

}
