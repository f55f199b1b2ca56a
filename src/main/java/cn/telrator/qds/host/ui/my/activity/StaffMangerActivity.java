/*
 * Lists a store's staff in a ListView. The list is fetched when the activity resumes, when the
 * user pulls to refresh and when the keyboard's search action is used. Every fetch goes through
 * requestDataList, which sends the store id and a name-or-phone filter. On success it fills the
 * adapter, or hides the list when nothing matches. The title bar's add icon opens
 * StaffAddActivity, and returning from it resumes this activity and so reloads. Tapping a row
 * opens a JS page for that staff member.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.StaffMangerAdapter;
import cn.telrator.qds.host.base.BaseRefreshActivity;
import cn.telrator.qds.host.bean.my.StaffMangerBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;
import java.util.Map;

public class StaffMangerActivity extends BaseRefreshActivity {

    @BindView(R.id.edt_select)
    EditText edtSelect;
    @BindView(R.id.lv_my_staff)
    ListView lvMyStaff;

    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    private StaffMangerAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
        // No page parameter is ever sent, so the whole list arrives in one response and load-more
        // stays off.
        setLoadMoreEnable(false);
        ImageView rightImg = getQtbBase().getIvRight();
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.nav_tianjiayuangong);
        rightImg.setOnClickListener(view -> {
            // Stops a double tap from opening two add screens.
            if (ClickUtil.isFastDoubleClick()) return;
            startActivity(new Intent(this, StaffAddActivity.class));
        });
        edtSelect.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search key queries. Returning false for other actions leaves them to the
            // editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard();
                // The input is trimmed, so "  138 " searches for "138". A blank box sends "", the
                // same unfiltered query that onResume uses.
                requestDataList(edtSelect.getText().toString().trim());
                return true;
            }
            return false;
        });

        tvNoData.setText("没有查询到员工");
        edtSelect.setHint("搜索姓名/电话号码");
        mAdapter = new StaffMangerAdapter(this);
        lvMyStaff.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads unfiltered on every resume, including after adding an employee. Any text left in
        // the search box is not applied to this reload.
        requestDataList("");
    }


    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // The box is cleared first so that the text it shows matches the unfiltered list that
        // follows.
        edtSelect.setText("");
        requestDataList("");
    }

    private void requestDataList(String userOrPhone) {
        HashMap<String, Object> mapParams = new HashMap<>();
        String storeId = QdsUserHelper.getInstance().getUserInfo(this).storeId;
        // An empty storeId only resets the no-data text. The request is still sent with that empty
        // or null id.
        if (TextUtils.isEmpty(storeId)) {
            tvNoData.setText("没有查询到员工");
        }
        mapParams.put("storeId", storeId);
        mapParams.put("userOrPhone", userOrPhone);
        // Both callbacks close the dialog and end the refresh animation first, so neither stays up
        // after an error or a bad body.
        showProgressDialog();
        ApiHelper.getMyApi()
                .postStaffManger(mapParams)
                .compose(Transformer.switchSchedulers(null))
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
                        if (StringUtils.isJson(json)) {
                            StaffMangerBean staffMangerBean = FastJsonUtils.parseObject(json, StaffMangerBean.class);
                            if (null != staffMangerBean) {
                                if (staffMangerBean.getData() != null
                                        && staffMangerBean.getData().getList() != null
                                        && staffMangerBean.getData().getList().size() > 0) {
                                    edtSelect.setVisibility(View.VISIBLE);
                                    lvMyStaff.setVisibility(View.VISIBLE);
                                    mAdapter.setListData(staffMangerBean.getData().getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Only the ListView is hidden. The adapter keeps its old rows
                                    // until a later non-empty result replaces them through
                                    // setListData.
                                    lvMyStaff.setVisibility(View.GONE);
                                }
                            } else {
                                // Unparsable JSON and a non-JSON body both end with the same
                                // generic network toast and leave the list unchanged.
                                showToastNetError();
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }


    @SuppressWarnings("unused")
    @OnItemClick(R.id.lv_my_staff)
    public void onItemClickView(int position) {
        if (ClickUtil.isFastDoubleClick()) return;
        // The position comes straight from the ListView binding and is resolved through the
        // adapter.
        StaffMangerBean.DataBean.ListBean data = mAdapter.getItem(position);
        // Example: photoUrl "p.png", userId 7 and relateId 9 give
        // "photoUrl=p.png&userId=7&dataId=9". Values are joined as they are, so a null field
        // appears as the text null.
        String params = "photoUrl=" + data.getPhotoUrl()
                + "&userId=" + data.getUserId()
                + "&dataId=" + data.getRelateId();
        JumpToJs.jumpToJsPage(this, "pages/personalCenter/shopSettings/personnelManagement/personnelManagement", "", params);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_staff_manger;
    }

    @Override
    protected String getTitleName() {
        return "员工管理";
    }
}
