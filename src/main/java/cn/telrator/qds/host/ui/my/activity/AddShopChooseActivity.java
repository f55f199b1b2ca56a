/*
 * Collects the service cities and business products for a shop and submits them, either as a new
 * shop application or as products added to the user's existing store, depending on the type extra
 * in the intent. City and product choices arrive over EventBus in onEventGetChooseCity and
 * onEventData, which fill code, ytList and mAddShopResult. The submit click sends the JSON from
 * getNetList through requestStoreIn or requestAddProduct. A product choice needs a city choice
 * first, because the business screen opens only once oldList is non-empty, and it is handed the
 * joined city codes.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.QdsApplication;
import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.CompanyCityBean;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.LoginRequestUtils;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessFourActivity;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessOneActivity;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddShopChooseActivity extends BaseQdsActivity {


    @BindView(R.id.city_click)
    LinearLayout city_click;
    @BindView(R.id.city_tips)
    TextView city_tips;
    @BindView(R.id.business_click)
    LinearLayout business_click;
    @BindView(R.id.business_tips)
    TextView business_tips;
    @BindView(R.id.examine_click)
    TextView examine_click;


    private AddShopResult.ShopMsgBean mResultData;
    /**
     * Last non-empty city selection. While it is null or empty, the business row shows a toast
     * instead of opening, and the city picker gets no sticky pre-fill.
     */
    private List<CompanyCityBean.DataBean> oldList;
    /**
     * Wraps the selected city list so it can be posted back to the city picker as a sticky event.
     */
    private AddShopResult.ProductBean areaBean;
    /**
     * These four public static strings act as intent keys and values: shopType is the key for the
     * mode, shopAdd and shopChange are the two modes onClickView compares it against, and shopData
     * is the key for the serialized ShopMsgBean.
     */
    public static String shopType = "SHOP_TYPE";
    public static String shopChange = "SHOP_CHANGE";
    public static String shopAdd = "SHOP_ADD";
    public static String shopData = "SHOP_DATA";
    private String shopTypeValue;//类型
    /**
     * Comma-joined codes of the selected cities, for example "11,12". It is passed to the business
     * screen and written into every submitted product's areas.
     */
    private String code;
    /**
     * Business items from the product step. Only the first item's AddShopResult is read, but
     * getNetList can turn every item into a product.
     */
    private ArrayList<TradeTypeBean.DataBean.YtListBean> ytList;
    /**
     * Result carried by the first ytList item. It supplies the shop's business type name, the
     * product list for submission and the extra passed back to the business screen.
     */
    private AddShopResult mAddShopResult;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_shop_choose;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF,true);
        shopTypeValue = getIntent().getStringExtra(shopType);
        // Shop details from the previous step. requestStoreIn reads every merchant field from this
        // object.
        mResultData = (AddShopResult.ShopMsgBean)getIntent().getSerializableExtra(shopData);
        // Stays disabled until onEventData receives a non-empty business type name. After that,
        // ytList and mAddShopResult are set by the time a submit runs.
        examine_click.setEnabled(false);
    }

    @OnClick({R.id.city_click, R.id.business_click, R.id.examine_click})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.city_click:
                Intent intentCity = new Intent(this, AddBusinessFourActivity.class);
                // Posted sticky, so the city screen can still receive the earlier selection even
                // though it starts listening after this post.
                if (oldList != null && oldList.size() != 0) {
                    Event event = new Event();
                    event.setObj(areaBean);
                    event.setType(EventType.SET_CITY_ADD);
                    EventBus.getDefault().postSticky(event);
                }
                startActivity(intentCity);
                break;
            case R.id.business_click:
                if (oldList != null && oldList.size() != 0) {
                    Intent intent = new Intent(this, AddBusinessOneActivity.class);
                    // The joined city codes go along, so the business screen knows which cities
                    // are already chosen.
                    intent.putExtra(AddBusinessOneActivity.AddBusinessCode,code);
                    if (mAddShopResult != null) {
                        intent.putExtra(AddBusinessOneActivity.AddBusinessName, mAddShopResult);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this, "请先选择城市");
                }
                break;
            case R.id.examine_click:
                // Only the two known mode values submit anything. Any other value makes the button
                // do nothing.
                if (shopTypeValue.equals(shopAdd)) {
                    requestStoreIn();
                } else if (shopTypeValue.equals(shopChange)) {
                    requestAddProduct();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetChooseCity(List<CompanyCityBean.DataBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            this.oldList = dataList;
            StringBuilder name = new StringBuilder();
            StringBuilder nameShow = new StringBuilder();
            for (CompanyCityBean.DataBean bean : dataList) {
                name.append(bean.getCode() + ",");
                nameShow.append(bean.getName() + ",");
            }
            // Both builders end with a trailing comma, which the substring removes. For example,
            // codes 11 and 12 build "11,12," and give code "11,12".
            code = name.toString().substring(0, name.toString().length() - 1);
            String names = nameShow.toString().substring(0, nameShow.toString().length() - 1);
            city_tips.setText(names);
            areaBean = new AddShopResult.ProductBean();
            areaBean.setListArea(dataList);
        } else {
            // An empty or null list clears only oldList and the label. code and areaBean keep
            // their previous values.
            oldList = null;
            city_tips.setText("");
        }
    }

    /**
     * 处理行业信息
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventData(Event event) {
        // Events of any other type are ignored.
        if (event.getType() == EventType.SHOP_DISPLAY) {
            // 产品页（AddBusinessTwoActivity）回传带 productList 的 AddShopResult，放进第一项
            if (event.getObj() instanceof AddShopResult) {
                ytList = new ArrayList<>();
                ytList.add(new TradeTypeBean.DataBean.YtListBean());
                ytList.get(0).setAddShopResult((AddShopResult) event.getObj());
            } else {
                // Any other object is taken as a list of YtListBean items.
                ytList = (ArrayList) event.getObj();
            }
            // An empty list leaves mAddShopResult, the label and the button state as they were.
            if (ytList.size() != 0) {
                mAddShopResult = ytList.get(0).getAddShopResult();
                String type = mAddShopResult.getShopMsgBean().getYtName();
                if (TextUtils.isEmpty(type)) {
                    examine_click.setEnabled(false);
                } else {
                    business_tips.setText(type);
                    examine_click.setEnabled(true);
                }
            }
        }
    }

    /**
     * 入驻商户
     */
    private void requestStoreIn() {
        HashMap<String, Object> params = new HashMap<>();
        // Merchant fields are copied from mResultData. The current user id comes from the stored
        // login info.
        params.put("source", "client");//客户端
        params.put("currentUserId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        params.put("merchantName", mResultData.getShopName());
        params.put("provinceCode", mResultData.getProvinceCode());
        params.put("provinceName", mResultData.getProvinceName());
        params.put("cityCode", mResultData.getCityCode());
        params.put("cityName", mResultData.getCityName());
        params.put("countyCode", mResultData.getCountyCode());
        params.put("countyName", mResultData.getCountyName());
        params.put("merchantAddress", mResultData.getAddress());
        String shopPhone = mResultData.getPhone();
        // If the shop has no contact phone, the logged-in user's phone is sent instead.
        if (TextUtils.isEmpty(shopPhone)) {
            shopPhone = QdsUserHelper.getInstance().getUserInfo(this).phone;
        } else {
            shopPhone = mResultData.getPhone();
        }
        params.put("merchantContractPhone", shopPhone);
        List<AddShopResult.ProductBean> netList = getNetList();
        // The products go as a single JSON string field, not as nested parameters.
        params.put("productJson", JSON.toJSONString(netList));
        params.put("storeBusinessType", "1");
        params.put("uscc", "");
        showProgressDialog(false);
        ApiHelper.getShopApi().postAddShop(params)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }
                    @Override
                    protected void onSuccess(String response) {
                        dismissProgressDialog();
                        // A response that cannot be parsed is reported as a network error. A
                        // parsed response counts as success only with code 200, and any other code
                        // shows the server's message.
                        PostResultBean bean = FastJsonUtils.parseObject(response, PostResultBean.class);
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(AddShopChooseActivity.this);
                                // After a successful application, the user's info is requested
                                // again with the stored id and token.
                                LoginRequestUtils.getOtherUserInfo(AddShopChooseActivity.this, userInfo.userId, userInfo.tokenId,false,null);
                                DialogUtils.showSureAndPic(AddShopChooseActivity.this, "已提交平台审核", "确认", R.mipmap.iocn_chengg,
                                        new DialogUtils.OnSelectSureOrCancel() {
                                    @Override
                                    public void onSure() {
                                        //回首页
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
     * 添加商品
     */
    private void requestAddProduct() {
        // Without a product result, the click does nothing: no request, dialog or toast.
        if (mAddShopResult != null) {
            HashMap<String, Object> params = new HashMap<>();
            // Unlike requestStoreIn, this call sends only the user id, the existing store id and
            // the products, with no merchant details.
            params.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
            params.put("storeId", QdsUserHelper.getInstance().getUserInfo(this).storeId);
            List<AddShopResult.ProductBean> netList = getNetList();
            params.put("productJson", JSON.toJSONString(netList));
            showProgressDialog(false);
            ApiHelper.getShopApi().postAddProduct(params)
                    .compose(Transformer.<String>switchSchedulers(null))
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            dismissProgressDialog();
                            showToast(errorMsg);
                        }
                        @Override
                        protected void onSuccess(String response) {
                            dismissProgressDialog();
                            PostResultBean bean = FastJsonUtils.parseObject(response, PostResultBean.class);
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    DialogUtils.showSureAndPic(AddShopChooseActivity.this, "已提交平台审核", "确认",
                                            R.mipmap.iocn_chengg, new DialogUtils.OnSelectSureOrCancel() {
                                        @Override
                                        public void onSure() {
                                            AddShopChooseActivity.this.finish();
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

    /**
     * Builds one ProductBean per item in ytList, and each one gets the same joined city code string.
     * For example, 3 items with code "11,12" give 3 beans whose areas are all "11,12". An empty
     * ytList gives an empty list, which serialises as "[]".
     */
    private List<AddShopResult.ProductBean> getNetList() {
        ArrayList<AddShopResult.ProductBean> beans = new ArrayList<>();
        // 产品页选的产品原样提交，带上办理城市
        if (mAddShopResult.getProductList() != null) {
            for (AddShopResult.ProductBean product : mAddShopResult.getProductList()) {
                product.setAreas(code);
            }
            return mAddShopResult.getProductList();
        }
        // Reached only when there is no product list. Each item's pcode and pname become the
        // business type, and its code and name become the product.
        if (ytList.size() != 0) {
            for (int i = 0; i < ytList.size(); i++) {
                TradeTypeBean.DataBean.YtListBean ytListBean = ytList.get(i);
                AddShopResult.ProductBean productBean = new AddShopResult.ProductBean();
                productBean.setAreas(code);
                productBean.setBusinessTypeCode(ytListBean.getPcode());
                productBean.setBusinessTypeName(ytListBean.getPname());
                productBean.setBusinessProductCode(ytListBean.getCode());
                productBean.setBusinessProductName(ytListBean.getName());
                beans.add(productBean);
            }
        }
        return beans;
    }

    @Override
    protected String getTitleName() {
        return "业务范围";
    }
}
