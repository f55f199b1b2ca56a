/*
 * Lists the products of one business type in a city, page by page, lets the user tick some, and
 * returns the ticked ones through the event bus. The shop record arrives in mShopMsgBean through a
 * sticky event, and the city code and the previous step's result arrive through the intent.
 * requestAllProduct needs that record: it queries by page and keyword, then merges the results
 * into mDataList or mSearchList depending on isSearch. Check state lives on the list items;
 * setData copies the checked ones into mCurSelectList, which drives the select-all box and the
 * next button. Confirming builds product entries, posts them in a SHOP_DISPLAY event and finishes
 * with result code codeName.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.ChooseBusinessTypeChildAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.ProductTypeBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.QdsHeader;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBusinessTwoActivity extends BaseQdsActivity {

    @BindView(R.id.lv_select_child)
    ListView lvSelect;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.selector_all)
    LinearLayout selector_all;
    @BindView(R.id.ck_box)
    CheckBox ck_box;
    @BindView(R.id.all_view)
    LinearLayout all_view;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.edt_select)
    EditText edtSelect;
    @BindView(R.id.search_view)
    LinearLayout search_view;
    @BindView(R.id.search_no_data)
    View search_no_data;

    private ChooseBusinessTypeChildAdapter mAdapter;

    /**
     * Pages of the unfiltered product list added up so far; cleared when page 1 arrives, and shown
     * by the adapter while isSearch is false.
     */
    private List<ProductTypeBean.DataBean> mDataList;
    /**
     * Pages of keyword results, cleared on page 1 and shown by the adapter while isSearch is true.
     */
    private List<ProductTypeBean.DataBean> mSearchList;
    /**
     * 1-based page number sent to the server; onRefresh, a new search and an emptied search box
     * reset it to 1, and onLoadMore raises it.
     */
    private int mPageNum = 1;

    private String cityCode;
    private AddShopResult mAddShopResult;

    /**
     * Checked items of the list the adapter currently shows, rebuilt by setData; it stays null
     * until the first setData call, so other readers check for null.
     */
    private List<ProductTypeBean.DataBean> mCurSelectList;
    /**
     * Chooses which list receives new results and which list select-all changes; the search key
     * sets it and emptying the search box clears it.
     */
    public Boolean isSearch = false;// 是否搜索
    /**
     * Result code passed to setResult when the selection is confirmed.
     */
    public static int codeName = 101;

    /**
     * Shop record from the sticky ADD_BUSINESS_TWO event; without it requestAllProduct only stops
     * the refresh indicators, and no data loads.
     */
    private AddShopResult mShopMsgBean;

    @Override
    protected String getTitleName() {
        return "选择业态";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_choose_business_type_child;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);

        // The title shows the business type name only if the event has already set mShopMsgBean by
        // this point.
        if (mShopMsgBean != null) {
            getQtbBase().getTvTitleBarName().setText(mShopMsgBean.getShopMsgBean().getYtName());
        }

        getQtbBase().getTvLeft().setVisibility(View.VISIBLE);
        getQtbBase().getTvLeft().setText("上一步");

        initRefresh();
        tvSure.setText("下一步");
        tvNoData.setText("没有查询到数据哦");

        // cityCode is read here, before the first request, because requestAllProduct sends it to
        // the server.
        cityCode = getIntent().getStringExtra(AddBusinessOneActivity.AddBusinessCode);
        mAddShopResult = (AddShopResult) getIntent().getSerializableExtra(AddBusinessOneActivity.AddBusinessName);

        mAdapter = new ChooseBusinessTypeChildAdapter(this);
        lvSelect.setAdapter(mAdapter);

        // Both lists exist before requestAllProduct runs, because its callback adds to them.
        mDataList = new ArrayList<>();
        mSearchList = new ArrayList<>();

        requestAllProduct();

        // 搜索框改变
        edtSelect.setHint("输入产品关键字");
        edtSelect.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键

                if (TextUtils.isEmpty(edtSelect.getText().toString().trim())) {
                    showToast("搜索内容不能为空");
                } else {
                    // The flag and page are reset first so the callback merges into mSearchList
                    // from page 1; setListView then unticks select-all and every item before the
                    // new results arrive.
                    isSearch = true;
                    mPageNum = 1;
                    // A short page of the previous list may have disabled load-more.
                    swipeRefresh.setEnableLoadmore(true);
                    hideKeyBoard();
                    setListView();
                    requestAllProduct();

                    // Earlier picks are dropped so startSetCheck does not tick them again in the
                    // search results.
                    if (mCurSelectList != null) {
                        mCurSelectList.clear();
                    }
                }
                return true;
            }
            return false;
        });

        edtSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box acts here: it reloads the unfiltered list from page 1 and
                // leaves search mode. Typing new text does nothing until the search key is
                // pressed.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mPageNum = 1;
                    setListView();
                    requestAllProduct();
                    swipeRefresh.setEnableLoadmore(true);
                    isSearch = false;
                }
            }
        });
    }

    private void initRefresh() {
        // Pulling down reloads page 1 through onRefresh; pulling up fetches the next page through
        // onLoadMore.
        QdsHeader qdsHeader = new QdsHeader(this);
        swipeRefresh.setRefreshHeader(qdsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setPrimaryColor(getResources().getColor(R.color.gray1));
        swipeRefresh.setRefreshFooter(classicsFooter);

        swipeRefresh.setOnRefreshListener(refreshLayout -> onRefresh());
        swipeRefresh.setOnLoadmoreListener(refreshLayout -> onLoadMore());
    }

    private void finishLoad() {
        // Called on every response and on the early return in requestAllProduct, so neither
        // indicator keeps spinning.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.finishRefresh();
        }
        if (swipeRefresh.isLoading()) {
            swipeRefresh.finishLoadmore();
        }
    }

    private void onRefresh() {
        // Re-enables load more, which a short last page may have turned off.
        swipeRefresh.setEnableLoadmore(true);
        mPageNum = 1;
        requestAllProduct();
    }

    private void onLoadMore() {
        // Incremented before the request, which reads mPageNum for both the query and the merge;
        // a failed request takes it back.
        ++mPageNum;
        requestAllProduct();
    }

    // 设置listView是否有选中项
    private void setListView() {
        // Unticks select-all and every item of the active list. It also clears the select flag of
        // the previous step's products, so showDispaly no longer ticks them again.
        ck_box.setChecked(false);
        setListSelector(false);
        if (mAddShopResult != null && mAddShopResult.getProductList().size() != 0) {
            for (int i = 0; i < mAddShopResult.getProductList().size(); i++) {
                mAddShopResult.getProductList().get(i).setSelect(false);
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventData(Event event) {
        // Only ADD_BUSINESS_TWO events carry the shop record; being sticky, an event posted before
        // this activity subscribes is still delivered.
        if (event.getType() == EventType.ADD_BUSINESS_TWO) {
            mShopMsgBean = (AddShopResult) event.getObj();
        }
    }

    //取业态
    private void requestAllProduct() {
        // Without the shop record there is no business type code to query with.
        if (mShopMsgBean == null) {
            finishLoad();
            return;
        }
        showProgressDialog();
        String ytCode = mShopMsgBean.getShopMsgBean().getYtCode();
        // The trimmed search box text is sent on every request, so outside search mode it is the
        // empty string.
        String ytName =  edtSelect.getText().toString().trim();
        String pageNum = mPageNum + "";
        // A page size of 20 pairs with the check that turns load more off when fewer than 20 items
        // come back.
        String pageSize = "20";
        ApiHelper.getShopApi()
                .getAllProduct(cityCode, ytCode,ytName, pageNum, pageSize)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMessage) {
                        // Undoes onLoadMore's increment. For example, a failed request for page 3
                        // leaves mPageNum at 2, so the next pull asks for page 3 again; page 1 is
                        // never lowered.
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        dismissProgressDialog();
                        finishLoad();
                        showToast(errorMessage);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        dismissProgressDialog();
                        finishLoad();
                        // A body that is not JSON, or that parses to null, is reported as a
                        // network error; the indicators have already been stopped.
                        if (!StringUtils.isJson(result)) {
                            showToastNetError();
                            return;
                        }
                        //结果
                        ProductTypeBean productTypeBean = FastJsonUtils.parseObject(result, ProductTypeBean.class);
                        if (productTypeBean == null) {
                            showToastNetError();
                            return;
                        }
                        // showView runs before the null check, so an empty page 1 switches to the
                        // empty-state view.
                        showView(productTypeBean);
                        // Null data ends paging.
                        if (productTypeBean.getData() == null) {
                            swipeRefresh.setEnableLoadmore(false);
                            return;
                        } else if (productTypeBean.getData().size() > 0 && productTypeBean.getData().get(0).getName() != null) {
                            List<ProductTypeBean.DataBean> productList = productTypeBean.getData();
                            startSetCheck(productList);
                            if (!isSearch) {
                                if (mPageNum == 1) {
                                    mDataList.clear();
                                }
                                mDataList.addAll(productList);
                                // 更新数据
                                mAdapter.setListData(mDataList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (mPageNum == 1) {
                                    mSearchList.clear();
                                }
                                mSearchList.addAll(productList);
                                // 更新数据
                                mAdapter.setListData(mSearchList);
                                mAdapter.notifyDataSetChanged();
                            }

                            // Reapplies ticks from the previous step and recounts the checked
                            // items for the box and the next button.
                            showDispaly();
                        }


                        // A page shorter than 20, for example 12 items, is treated as the last
                        // one, so load more is turned off. A full page of 20 leaves it on.
                        if (productTypeBean.getData().size() < 20) {
                            swipeRefresh.setEnableLoadmore(false);
                        }

                    }
                });

    }

    // 开始设置选中状态
    private void startSetCheck(List<ProductTypeBean.DataBean> productList) {
        // 是否是全选状态
        if (ck_box.isChecked()) {
            // With select-all on, every newly loaded item starts checked, so the box stays true
            // for the whole list.
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).setCheck(true);
            }
        }
        if (mCurSelectList != null && mCurSelectList.size() != 0) {
            // 查询当前是否选中，有则改变为选中状态
            for (int i = 0; i < mCurSelectList.size(); i++) {
                ProductTypeBean.DataBean selectProduct = mCurSelectList.get(i);
                for (int j = 0; j < productList.size(); j++) {
                    ProductTypeBean.DataBean productItem = productList.get(j);
                    // Matches by id rather than by reference, so an item is ticked whenever an
                    // earlier pick has the same id.
                    if (selectProduct.getId().equals(productItem.getId())) {
                        productItem.setCheck(true);
                    }
                }
            }
        }
    }

    /**
     * Acts only when the previous step returned products. It ticks shown items whose ids match
     * products still flagged as selected, then sets the box and the next button from the checked
     * count. For example, 20 shown with 20 checked ticks the box, and 0 checked disables next.
     */
    private void showDispaly() {
        // 根据上一页Activity结果集显示模式
        if (mAddShopResult != null && mAddShopResult.getProductList().size() != 0) {
            // 上一页结果集总数
            List<AddShopResult.ProductBean> productList = mAddShopResult.getProductList();

            for (int i = 0; i < productList.size(); i++) {
                // 上一页结果的产品id
                String productId = productList.get(i).getProductId();
                // 当前列表数据
                ArrayList<ProductTypeBean.DataBean> dataList = mAdapter.getListData();
                for (int k = 0; k < dataList.size(); k++) {
                    // 当前ListView中的产品id
                    String proId = dataList.get(k).getId();
                    // 设置上一页结果中选择状态
                    if (productId.equals(proId) && productList.get(i).isSelect()) {
                        dataList.get(k).setCheck(true);
                    }
                }
            }

            ArrayList<ProductTypeBean.DataBean> dataList = mAdapter.getListData();
            // 当前选中的个数
            int temCount = 0;
            for (int i = 0; i < dataList.size(); i++) {
                // 累计选中个数
                if (dataList.get(i).isCheck()) {
                    temCount++;
                }
            }
            // Compares against the whole loaded list, not just the latest page.
            if (temCount == mAdapter.getListData().size()) {
                ck_box.setChecked(true);
            } else {
                ck_box.setChecked(false);
            }

            if (temCount == 0) {
                tvSure.setEnabled(false);
            } else {
                tvSure.setEnabled(true);
            }

            // Refreshes mCurSelectList so later item taps count these ticks.
            setData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches between the list and the empty-state views. The empty state appears only when page
     * 1 returns an empty, non-null list; an empty later page keeps the rows already loaded. Search
     * mode uses its own pair of views.
     */
    private void showView(ProductTypeBean productTypeBean) {

        if (!isSearch) {
            search_no_data.setVisibility(View.GONE);
            search_view.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            all_view.setVisibility(View.VISIBLE);
            if (productTypeBean.getData() != null && productTypeBean.getData().size() == 0) {
                if (mPageNum == 1) {
                    no_data.setVisibility(View.VISIBLE);
                    all_view.setVisibility(View.GONE);
                }
            }
        } else {
            search_no_data.setVisibility(View.GONE);
            search_view.setVisibility(View.VISIBLE);
            if (productTypeBean.getData() != null && productTypeBean.getData().size() == 0) {
                if (mPageNum == 1) {
                    search_no_data.setVisibility(View.VISIBLE);
                    search_view.setVisibility(View.GONE);

                }
            }
        }

    }

    @OnItemClick(R.id.lv_select_child)
    public void onItemClickView(int position) {
        // Flips the tapped row's check, then recomputes the selection state from the whole list.
        ProductTypeBean.DataBean itemData = mAdapter.getItem(position);
        itemData.setCheck(!itemData.isCheck());
        mAdapter.notifyDataSetChanged();
        onItemCheckChange();

    }

    /**
     * item选择改变
     */
    public void onItemCheckChange() {
        // 设置已选中的item条目
        setData();
        // Next is enabled only when something is picked, and the box is ticked only when every
        // loaded row is checked, for example 40 of 40.
        if (mCurSelectList.size() > 0) {
            tvSure.setEnabled(true);
        } else {
            tvSure.setEnabled(false);
        }
        if (mCurSelectList.size() == mAdapter.getListData().size()) {
            ck_box.setChecked(true);
        } else {
            ck_box.setChecked(false);
        }

    }

    // 设置当前已选中的条目
    private void setData() {
        if (mCurSelectList == null) {
            // The only place this list is created.
            mCurSelectList = new ArrayList<>();
        }
        // Rebuilt from scratch from the adapter's current list, so checks on the other list (full
        // or search) are not counted.
        mCurSelectList.clear();
        for (ProductTypeBean.DataBean productItem : mAdapter.getListData()) {
            if (productItem.isCheck()) {
                mCurSelectList.add(productItem);
            }
        }
    }

    @OnClick({R.id.selector_all, R.id.tv_sure})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.selector_all:
                // The select-all row toggles the box in code. Unticking clears every item and the
                // pick list; ticking checks every item of the active list and rebuilds
                // mCurSelectList.
                if (ck_box.isChecked()) {
                    ck_box.setChecked(false);
                    setListSelector(false);
                    tvSure.setEnabled(false);
                    if (mCurSelectList != null) {
                        mCurSelectList.clear();
                    }
                } else {
                    ck_box.setChecked(true);
                    setListSelector(true);
                    tvSure.setEnabled(true);
                    setData();
                }

                break;
            case R.id.tv_sure:

                // Reads the checks from the adapter's list, so the submission matches the rows
                // shown.
                ArrayList<ProductTypeBean.DataBean> dataList = mAdapter.getListData();
                ArrayList<ProductTypeBean.DataBean> dispalyList = new ArrayList<>();

                for (int i = 0; i < dataList.size(); i++) {
                    // 收集选中的条目
                    ProductTypeBean.DataBean dataBean = dataList.get(i);
                    if (dataBean.isCheck()) {
                        dispalyList.add(dataBean);
                    }
                }
                if (dispalyList.size() != 0) {

                    List<AddShopResult.ProductBean> productList = new ArrayList<>();
                    for (ProductTypeBean.DataBean dataBean : dispalyList) {
                        // Each checked row becomes a product entry carrying its id, name, parent
                        // type and type codes and names, with select set to true.
                        AddShopResult.ProductBean productBean = new AddShopResult.ProductBean();
                        productBean.setProductId(dataBean.getId());
                        productBean.setProductName(dataBean.getName());
                        productBean.setBusinessTypeCode(dataBean.getProductTypeParent());
                        productBean.setBusinessTypeName(dataBean.getProductTypeParentName());
                        productBean.setBusinessProductCode(dataBean.getProductType());
                        productBean.setBusinessProductName(dataBean.getProductTypeName());
                        productBean.setSelect(true);
                        productList.add(productBean);
                    }
                    // The entries replace the shop record's product list, and the same record is
                    // posted as a SHOP_DISPLAY event before the activity closes with result code
                    // codeName.
                    mShopMsgBean.setProductList(productList);
                    Event result = new Event();
                    result.setType(EventType.SHOP_DISPLAY);
                    result.setObj(mShopMsgBean);
                    EventBus.getDefault().post(result);

                    setResult(codeName);
                    finish();
                } else {
                    ToastUtil.showToast(this, "请选择数据");
                }
                break;
        }
    }

    // 是否全选(同时改变数据（内容）)
    private void setListSelector(Boolean selector) {

        // Only the active list is changed; the other list keeps its checks.
        if (!isSearch) {
            if (mDataList != null && mDataList.size() != 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setCheck(selector);
                }
            }
        } else {
            if (mSearchList != null && mSearchList.size() != 0) {
                for (int i = 0; i < mSearchList.size(); i++) {
                    mSearchList.get(i).setCheck(selector);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

}
