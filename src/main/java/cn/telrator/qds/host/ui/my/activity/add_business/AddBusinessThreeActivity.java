/*
 * Lets the user review the products carried over from the previous step of adding a business,
 * assign service areas to each product, delete products, and submit them. The product list arrives
 * through a sticky ADD_BUSINESS_THREE event and is copied into mDataList, which initView hands to
 * the adapter. Tapping a row posts that product as a sticky SET_CITY_ADD event and opens
 * AddBusinessFourActivity, and the chosen cities come back as a list event that writes area codes
 * and names into the same product. The right title button toggles a delete mode in which row taps
 * mark products instead. The confirm button sends either a merchant sign-up or a product-only
 * request, depending on whether shop details with an address are present.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.telrator.qds.host.QdsApplication;
import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.ChooseBusinessTypeEditAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.CompanyCityBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.LoginRequestUtils;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;

import com.alibaba.fastjson.JSON;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择产品列表
 */
public class AddBusinessThreeActivity extends BaseQdsActivity {


    @BindView(R.id.lv_select_child)
    ListView lvSelect;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private TextView mTvRight;
    private ChooseBusinessTypeEditAdapter mAdapter ;
    /**
     * The product whose row was last tapped outside delete mode, and the object that
     * onEventGetChooseCity writes areas into. It is assigned only in onClickSelectAddress, so a
     * city list is expected to follow a row tap.
     */
    private AddShopResult.ProductBean mCurSelectBean;
    /**
     * True while in delete mode. In that mode, row taps toggle each product's select flag, and the
     * right button confirms deletion instead of entering the mode.
     */
    private boolean mIsDelete = false;
    /**
     * Working copy of the incoming products. Deletions remove from it, and on submit it is
     * serialized as productJson.
     */
    private List<AddShopResult.ProductBean> mDataList ;
    /**
     * Whole result from the earlier steps. Its shop bean decides which request onClickView sends.
     */
    private AddShopResult mAddShopResult;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_choose_business_type_edit;
    }

    @Override
    protected String getTitleName() {
        return "编辑产品";
    }


    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
        getQtbBase().getTvLeft().setVisibility(View.VISIBLE);
        getQtbBase().getTvLeft().setText("上一步");
        mTvRight = getQtbBase().getTvRight();
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("删除");
        mTvRight.setTextSize(15);
        mTvRight.setOnClickListener(v -> onClickDelete());
        tvSure.setText("确认添加");
        // mIsDelete starts false, so this replaces the 删除 label set above with 编辑.
        showTvRight();
        mAdapter = new ChooseBusinessTypeEditAdapter(this);
        // The adapter is attached only when products were already delivered, so with no data the
        // list has no adapter at all.
        if (mDataList!=null&&mDataList.size()>0) {
            mAdapter.setListData(mDataList);
            lvSelect.setAdapter(mAdapter);
        }
    }

    /**
     * Sticky delivery hands over the last posted ADD_BUSINESS_THREE event even if it was posted
     * before this subscriber registered. A null result or an empty product list leaves mDataList
     * unchanged, which is null at first.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventData(Event event) {
        switch (event.getType()) {
            case EventType.ADD_BUSINESS_THREE:
                mAddShopResult = (AddShopResult) event.getObj();
                if (mAddShopResult!=null) {
                    List<AddShopResult.ProductBean> productList = mAddShopResult.getProductList();
                    if (productList!=null&&productList.size()>0) {
                        mDataList = new ArrayList<>();
                        mDataList.addAll(productList);
                    }
                }
                break;
        }
    }
    /**
     * Receives the cities picked for mCurSelectBean. Codes and names are each joined with commas,
     * and the trailing comma is dropped, e.g. codes A and B give "A,B". A null or empty list is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetChooseCity(List<CompanyCityBean.DataBean> dataBeansSelect) {
        if (dataBeansSelect == null || dataBeansSelect.size() <= 0) {
            return;
        }
        StringBuilder buildercodes = new StringBuilder();
        StringBuilder builderName = new StringBuilder();
        for (CompanyCityBean.DataBean data : dataBeansSelect) {
            buildercodes.append(data.getCode() + ",");
            builderName.append(data.getName() + ",");
        }
        // The list is known to be non-empty here, so there is always one trailing comma to cut.
        String codes = buildercodes.toString().substring(0, buildercodes.toString().length() - 1);
        String names =  builderName.toString().substring(0, builderName.toString().length() - 1);
        mCurSelectBean.setAreas(codes);
        mCurSelectBean.setAreasName(names);
        mCurSelectBean.setListArea(dataBeansSelect);
        // Confirm is enabled only when every product in the adapter has a non-empty areas string.
        // One product still lacking areas keeps it disabled.
        boolean isSelect = true;
        for (AddShopResult.ProductBean item : mAdapter.getListData()) {
            if (TextUtils.isEmpty(item.getAreas())) {
                isSelect = false;
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        tvSure.setEnabled(isSelect);
    }
    @OnItemClick(R.id.lv_select_child)
    public void onClickSelectAddress(int position) {
        AddShopResult.ProductBean item = mAdapter.getListData().get(position);
        if (mIsDelete) {
            item.setSelect(!item.isSelect());
            mAdapter.notifyDataSetChanged();
        } else {
            mCurSelectBean = item;
            Event event = new Event();
            event.setObj(mCurSelectBean);
            event.setType(EventType.SET_CITY_ADD);
            // Posted as sticky so the activity started next can read it once it registers.
            EventBus.getDefault().postSticky(event);
            startActivity(new Intent(this, AddBusinessFourActivity.class));
        }
    }
    /**
     * The first tap enters delete mode. A later tap collects the marked products: none marked
     * simply leaves the mode, otherwise a confirmation dialog decides.
     */
    private void onClickDelete() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // With an empty adapter list this falls to the else branch, and delete mode stays on.
        if (mIsDelete&&mAdapter.getListData().size()>0) {
            List<AddShopResult.ProductBean> deleteList = new ArrayList<>();
            for (AddShopResult.ProductBean item : mAdapter.getListData()) {
                if (item.isSelect()) {
                    deleteList.add(item);
                }
            }
            if (deleteList.size()>0) {
                DialogUtils.showYesOrNo(this,
                        "删除产品",
                        "请确认是否删除此产品",
                        "删除", "取消",
                        new DialogUtils.OnSelectSureOrCancel() {
                            @Override
                            public void onSure() {
                                // Removes from mDataList every entry whose product name equals a
                                // marked one, so unmarked products sharing that name are removed
                                // too. j-- re-checks the index after the shift, e.g. [A,B,B] with
                                // B marked: remove at 1, recheck 1, remove again, leaving [A].
                                for (int i = 0; i < deleteList.size(); i++){
                                    for (int j = 0; j < mDataList.size(); j++) {
                                        if (deleteList.get(i).getProductName().equals(mDataList.get(j).getProductName())){
                                            mDataList.remove(j);
                                            j--;
                                        }
                                    }
                                }
                                mAdapter.setListData(mDataList);
                                mAdapter.notifyDataSetChanged();
                                isShowDelete(false);
                                // Confirm is forced off only when nothing remains. Otherwise its
                                // state from the last area check stands.
                                if (mAdapter.getListData().size() < 1) {
                                    tvSure.setEnabled(false);
                                }
                            }

                            @Override
                            public void onCancel() {
                                isShowDelete(false);
                            }
                        });
            }
            else {
                isShowDelete(false);
            }
        }
        else {
            isShowDelete(true);
        }
    }

    /**
     * Keeps the flag, the adapter's delete display and the right button label in step.
     */
    private void isShowDelete(boolean isShow) {
        mIsDelete = isShow;
        mAdapter.setShowDelete(mIsDelete);
        showTvRight();
    }

    /**
     * The right button shows 删除 in delete mode and 编辑 otherwise, each with its own text colour.
     */
    private void showTvRight() {
        if (mIsDelete) {
            mTvRight.setText("删除");
            mTvRight.setTextColor(getResources().getColor(R.color.color10BBB8));
        }
        else {
            mTvRight.setText("编辑");
            mTvRight.setTextColor(getResources().getColor(R.color.colorff000000));
        }
    }

    @OnClick({R.id.tv_sure})
    public void onClickView(View view) {
        // Ignores rapid repeat taps so a request is not sent twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (mAddShopResult == null) {
            showToast("商户信息缺失");
            return;
        }
        if (mDataList == null || mDataList.size() < 1) {
            showToast("产品信息缺失");
            return;
        }
        // A shop bean with a non-empty address means a new merchant is signing up. Otherwise the
        // products are added to the user's existing store.
        if (mAddShopResult.getShopMsgBean()!=null && (!TextUtils.isEmpty(mAddShopResult.getShopMsgBean().getAddress() ))) {
            requestStoreIn();
        }
        else {
            requestAddProduct();
        }
    }

    /**
     * 商户入驻
     */
    private void requestStoreIn() {
        // Sends the merchant's name, region codes and names, address and phone from the shop bean,
        // plus all remaining products as JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("source", "client");
        map.put("currentUserId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("merchantName", mAddShopResult.getShopMsgBean().getShopName());
        map.put("provinceCode", mAddShopResult.getShopMsgBean().getProvinceCode());
        map.put("provinceName", mAddShopResult.getShopMsgBean().getProvinceName());
        map.put("cityCode", mAddShopResult.getShopMsgBean().getCityCode());
        map.put("cityName", mAddShopResult.getShopMsgBean().getCityName());
        map.put("countyCode", mAddShopResult.getShopMsgBean().getCountyCode());
        map.put("countyName", mAddShopResult.getShopMsgBean().getCountyName());
        map.put("merchantAddress", mAddShopResult.getShopMsgBean().getAddress());
        map.put("merchantContractPhone", mAddShopResult.getShopMsgBean().getPhone());
        map.put("productJson",JSON.toJSONString(mDataList));
        showProgressDialog(false);
        ApiHelper.getShopApi().postAddShop(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // The progress dialog is closed on both outcomes before the reply is
                        // handled.
                        dismissProgressDialog();
                        // A reply code of 200 means success. Any other code shows the server's
                        // message, and an unparsable reply shows the generic network error.
                        PostResultBean bean = FastJsonUtils.parseObject(result, PostResultBean.class);
                        if (bean != null) {
                            if (bean.getCode() == 200 ) {
                                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(AddBusinessThreeActivity.this);
                                // Re-requests the current user's info with its id and token after
                                // the sign-up succeeds.
                                LoginRequestUtils.getOtherUserInfo(AddBusinessThreeActivity.this, userInfo.userId,userInfo.tokenId, false, null);
                                DialogUtils.showSureAndPic( AddBusinessThreeActivity.this
                                        , "已提交平台审核"
                                        , "确认"
                                        , R.mipmap.iocn_chengg
                                        , new DialogUtils.OnSelectSureOrCancel() {
                                    @Override
                                    public void onSure() {
                                        // Confirming the success dialog leaves the whole flow and
                                        // returns to the home screen.
                                        QdsApplication.getInstance().backToHome();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                showToast(bean.getMessage());
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }

    /**
     * 增加商品信息
     */
    private void requestAddProduct() {
        // Adds the products to the store given by the user's storeId. Unlike the sign-up, success
        // does not re-request user info.
        HashMap<String, String> map = new HashMap<>();
        map.put("source", "client");

        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("storeId", QdsUserHelper.getInstance().getUserInfo(this).storeId);
        map.put("productJson",JSON.toJSONString(mDataList));
        showProgressDialog(false);
        ApiHelper.getShopApi().postAddProduct(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        dismissProgressDialog();
                        PostResultBean bean = FastJsonUtils.parseObject(result, PostResultBean.class);
                        if (bean != null) {
                            // Same reply handling as the sign-up: 200 shows the success dialog,
                            // another code shows the server message, and an unparsable reply shows
                            // the network error.
                            if (bean.getCode() == 200 ) {

                                DialogUtils.showSureAndPic( AddBusinessThreeActivity.this
                                        , "已提交平台审核"
                                        , "确认"
                                        , R.mipmap.iocn_chengg
                                        , new DialogUtils.OnSelectSureOrCancel() {
                                    @Override
                                    public void onSure() {
                                        QdsApplication.getInstance().backToHome();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                showToast(bean.getMessage());
                            }
                        } else {
                            showToastNetError();
                        }
                    }


                });
    }
}
