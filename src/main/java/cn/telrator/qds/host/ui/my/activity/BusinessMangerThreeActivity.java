/*
 * Lists one business type's entries for the store page by page and lets the user select and delete
 * entries. The type code arrives in the ONE_CODE extra. On each resume and pull-to-refresh,
 * refreshData resets to page 1 and calls requestAllProduct, while onBaseLoadMore fetches the next
 * page of 20 and appends it to mDataList. The right-hand title button toggles between edit and
 * delete mode through recoveryView. In delete mode, calls to onItemClickBusiness flip each row's
 * select flag and keep mCurSelectList in step, and confirming the dialog posts the selected ids
 * and reloads on success. onClickArea hands a row to AddBusinessFourActivity through a sticky
 * event.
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

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.MyBusinessMangerEditAdapter;
import cn.telrator.qds.host.base.BaseRefreshActivity;
import cn.telrator.qds.host.bean.MyBusinessMangerEditBean;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessFourActivity;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessMangerThreeActivity extends BaseRefreshActivity {
    @BindView(R.id.lv_business)
    ListView lvBusiness;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    /**
     * Extra key for the business type code this screen lists; requestAllProduct sends no request
     * without it.
     */
    public static final String ONE_CODE = "one_code";
    public static final String YT_CODE_TWO = "yt_code_two";
    public static final String YT_NAME_TWO = "yt_name_two";

    private MyBusinessMangerEditAdapter mAdapter;
    /**
     * Rows picked in delete mode. It holds the same objects as mDataList and is cleared whenever
     * the list restarts from page 1.
     */
    private List<MyBusinessMangerEditBean.DataBean> mCurSelectList;
    /**
     * All rows loaded so far across pages; this list is what the adapter is given.
     */
    private List<MyBusinessMangerEditBean.DataBean> mDataList;

    private TextView mTvRight;
    /**
     * false means edit mode and true means delete mode, where taps select rows; only recoveryView
     * flips it.
     */
    private boolean mIsDelete = false;
    private String typeCode;
    /**
     * 1-based page number sent with each list request. Load-more raises it, and a failed later
     * page lowers it back.
     */
    private int mPageNum=1;


    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
        // The title bar's right-hand text view is reused as the mode button.
        mTvRight = getQtbBase().getTvRight();
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextSize(14);
        showTvRight();
        // Its label and colour follow mIsDelete through showTvRight.
        mTvRight.setOnClickListener(view -> onClickEdit());
        // If the extra is missing this is null, and requestAllProduct then sends nothing.
        typeCode = getIntent().getStringExtra(ONE_CODE);

        mAdapter = new MyBusinessMangerEditAdapter(this);
        mCurSelectList = new ArrayList<>();
        mDataList = new ArrayList<>();
        lvBusiness.setAdapter(mAdapter);
    }

    @Override
    protected String getTitleName() {
        return "业务管理";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_business_manger_edit;
    }


    /**
     * Goes back to page 1, turns load-more back on and drops the selection, because the reloaded
     * list brings new row objects.
     */
    private void refreshData(){
        mPageNum=1;
        setLoadMoreEnable(true);
        mCurSelectList.clear();
        requestAllProduct();

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        setLoadMoreEnable(true);
        refreshData();
    }

    @Override
    public void onBaseLoadMore() {
        super.onBaseLoadMore();
        // The page number is raised first so requestAllProduct asks for the new page; onError
        // steps it back if that request fails.
        mPageNum++;
        requestAllProduct();

    }
    //商家业务列表
    private void requestAllProduct() {
        showProgressDialog();
        if (TextUtils.isEmpty(typeCode)){
            return;
        }
        // The page size is fixed at 20, sent as a string; the same 20 below decides whether more
        // pages exist.
        ApiHelper.getShopApi().getMyBusiness(QdsUserHelper.getInstance().getUserInfo(this).storeId,typeCode,mPageNum+"","20").compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String error) {
                // A failed later page is asked for again by the next load-more.
                if (mPageNum>1){
                    mPageNum--;
                }
                finishLoadOrRefresh();
                dismissProgressDialog();
                showToast(error);
            }

            @Override
            protected void onSuccess(String data) {
                dismissProgressDialog();
                finishLoadOrRefresh();
                // A body that is not JSON is dropped without any message, and the list stays
                // unchanged.
                if (StringUtils.isJson(data)) {
                    MyBusinessMangerEditBean dataJson = FastJsonUtils.parseObject(data, MyBusinessMangerEditBean.class);
                    if (dataJson != null&&dataJson.getData()!=null&&dataJson.getData().size()>0) {
                        // Page 1 replaces what was loaded, and later pages append to it.
                        if (mPageNum==1){
                            mDataList.clear();
                        }
                        mDataList.addAll(dataJson.getData());
                        mAdapter.setListData(mDataList);
                        mAdapter.notifyDataSetChanged();
                        lvBusiness.setVisibility(View.VISIBLE);
                        mLinNoData.setVisibility(View.GONE);
                        // A page shorter than 20 is taken as the last one, so load-more is turned
                        // off until the next refresh turns it back on. For example, 45 rows arrive
                        // as pages of 20, 20 and 5, and the third page turns it off.
                        if (dataJson.getData().size()<20){
                             setLoadMoreEnable(false);
                        }

                    }else {

                        // An empty first page (e.g. after deleting the last product) empties the list
                        // and shows the empty state. An empty later page leaves the list as it is.
                        if (mPageNum==1||mDataList.size()<1){
                            mDataList.clear();
                            mAdapter.setListData(mDataList);
                            mAdapter.notifyDataSetChanged();
                            lvBusiness.setVisibility(View.GONE);
                            mLinNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

    }


    //删除商品
    private void requestDeleteProduct(ArrayList<String> listDelete){
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("storeId",QdsUserHelper.getInstance().getUserInfo(this).storeId);
        // The ids go as a JSON array value under idArr, next to the store id.
        mapParams.put("idArr",JSON.toJSON(listDelete));
        showProgressDialog(false);
        ApiHelper.getShopApi().postDeleteProduct(mapParams).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String error) {
                dismissProgressDialog();
                showToast(error);
            }

            @Override
            protected void onSuccess(String data) {
                dismissProgressDialog();
                PostResultBean postResultBean = FastJsonUtils.parseObject(data, PostResultBean.class);
                if (null != postResultBean) {
                    // Only code 200 counts as success; any other code shows the server's message
                    // and keeps the list.
                    if (postResultBean.getCode() == 200) {
                        showToast("操作成功");
                        // Reloading from page 1 clears the selection and drops the deleted rows
                        // from view.
                        refreshData();
                    }else{
                        showToast(postResultBean.getMessage());

                    }
                }else{
                    showToastNetError();

                }

            }
        });
    }

    /**
     * Taps are ignored outside delete mode. In delete mode the row's select flag is flipped, the
     * row is added to or removed from mCurSelectList to match, and the adapter redraws to show the
     * new state.
     */
    public void onItemClickBusiness(MyBusinessMangerEditBean.DataBean item) {
        if (mIsDelete) {
            if (item.isSelect()) {
                item.setSelect(false);
                onAddOrRemoveList(item, true);
            } else {
                item.setSelect(true);
                onAddOrRemoveList(item, false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The row is posted as a sticky SET_CITY_MODIFY event, so the next screen still receives it
     * when it registers after the post. It opens with use_type_key set to modify.
     */
    public void onClickArea(MyBusinessMangerEditBean.DataBean item) {
        Event event = new Event();
        event.setObj(item);
        event.setType(EventType.SET_CITY_MODIFY);
        EventBus.getDefault().postSticky(event);

        Intent intent = new Intent(this, AddBusinessFourActivity.class);
        intent.putExtra("use_type_key", "modify");
        startActivity(intent);
    }

    /**
     * Removal matches the row object itself, so only the deselected row leaves the selection,
     * whatever its business type name.
     */
    public void onAddOrRemoveList(MyBusinessMangerEditBean.DataBean item, boolean isRemove) {
        if (isRemove) {
            for (int i = 0; i<mCurSelectList.size(); i++) {
                //移除该已选项
                if (mCurSelectList.get(i) == item) {
                    mCurSelectList.remove(i);
                }
            }
        } else {
            // Adding has no duplicate check; the select flag checked in onItemClickBusiness keeps
            // each row in the list only once.
            mCurSelectList.add(item);
        }
    }

    /**
     * The label shows the action of the next tap: 删除 in delete mode and 编辑 otherwise.
     */
    private void showTvRight() {
        if (mIsDelete){
            mTvRight.setText("删除");
            mTvRight.setTextColor(getResources().getColor(R.color.color10BBB8));
        }else{
            mTvRight.setText("编辑");
            mTvRight.setTextColor(getResources().getColor(R.color.colorff000000));

        }
    }
    private void onClickEdit(){
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // With no rows loaded the button does nothing, so delete mode cannot be entered on an
        // empty list.
        if (mAdapter.getListData().size()<1){
            return;
        }
        if (mIsDelete) {
            // Tapping in delete mode with nothing selected just leaves delete mode.
            if (mCurSelectList != null && mCurSelectList.size() > 0) {
                DialogUtils.showYesOrNo(this, "删除产品", "请确认是否删除此产品", "删除", "取消", new DialogUtils.OnSelectSureOrCancel() {
                    @Override
                    public void onCancel() {
                        // Cancelling also leaves delete mode; the selection list and the rows'
                        // select flags stay as they were.
                        recoveryView();
                    }

                    @Override
                    public void onSure() {
                        ArrayList<String> listDelete=new ArrayList<>();
                        for (MyBusinessMangerEditBean.DataBean bean : mCurSelectList) {
                            // Each selected row contributes its getIds value, in the order it was
                            // selected.
                            listDelete.add(bean.getIds());
                        }
                        requestDeleteProduct(listDelete);
                        // Delete mode is left right away, before the server replies.
                        recoveryView();

                    }
                });
            } else {
                recoveryView();
            }
        } else {
            recoveryView();
        }

    }

    /**
     * Flips the mode, tells the adapter whether to show its delete state, and then updates the
     * button label to match.
     */
    private void recoveryView() {
        mIsDelete = !mIsDelete;
        mAdapter.setShowDelete(mIsDelete);
        showTvRight();

    }
}
