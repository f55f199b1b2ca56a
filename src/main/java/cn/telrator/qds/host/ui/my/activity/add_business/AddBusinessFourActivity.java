/*
 * Lets the user pick the cities where a business is handled, in either an add flow or a modify
 * flow. The flow is chosen from the TYPE_KEY extra, and the starting selection comes from a bean
 * delivered by a sticky event to onEventCurArea. initView fills the top list from that bean, then
 * requestCanUseCity loads the selectable cities into a three-column grid. Taps there go through
 * initEvent into onAddOrRemoveList, which toggles a city in mCurSelectList and keeps the confirm
 * button enabled only while that list is non-empty. Confirm either posts the list on the event bus
 * and closes (add) or sends the joined codes to the server (modify).
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.SetBusinessCityRightAdapter;
import cn.telrator.qds.host.adpter.SetBusinessCityTopAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.MyBusinessMangerEditBean;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.CompanyCityBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.recycler.ScrollRecyclerView;
import cn.telrator.qds.host.recycler.adapter.OnRecyclerViewListener;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置办理城市
 */
public class AddBusinessFourActivity extends BaseQdsActivity {

  /**
   * Intent extra key; an absent or empty value selects the add flow in initView, and any other
   * text selects the modify flow.
   */
  public static final String TYPE_KEY = "use_type_key";
  @BindView(R.id.gv_right) RecyclerView gvRight;
  @BindView(R.id.tv_sure) TextView tvSure;
  @BindView(R.id.rc_select) ScrollRecyclerView rcSelect;

  /**
   * Adapter for the selectable-city grid; it stays null until requestCanUseCity gets a non-empty
   * list, which is why onAddOrRemoveList checks it before use.
   */
  private SetBusinessCityRightAdapter mRightAdapter;
  /**
   * Cities currently chosen, shown by mTopAdapter; entries are matched by name, not by code, when
   * toggled.
   */
  private List<CompanyCityBean.DataBean> mCurSelectList;
  //当前编辑
  private MyBusinessMangerEditBean.DataBean mCurModifyBean;
  //系统提交
  private AddShopResult.ProductBean mCurAddBean;
  private SetBusinessCityTopAdapter mTopAdapter;

  @Override protected void initView() {
    super.initView();
    setImmersionBar(R.color.colorFFFFFF,true);
    mTopAdapter = new SetBusinessCityTopAdapter(this);
    mCurSelectList = new ArrayList<>();

    rcSelect.setAdapter(mTopAdapter);
    //系统提交
    if (TextUtils.isEmpty(getIntent().getStringExtra(TYPE_KEY))) {
      getQtbBase().getTvLeft().setVisibility(View.VISIBLE);
      getQtbBase().getTvLeft().setText("上一步");
      tvSure.setText("确认");
      getQtbBase().getTvTitleBarName().setText("设置办理城市");

      // mCurAddBean is only set by onEventCurArea; if no SET_CITY_ADD event has arrived, or its
      // area list is empty, the selection starts empty and isShowSubmit is not called here.
      if (mCurAddBean != null && mCurAddBean.getListArea() != null && mCurAddBean.getListArea().size() > 0) {
        mCurSelectList = mCurAddBean.getListArea();
        mTopAdapter.setDatasList(mCurSelectList);
        mTopAdapter.notifyDataSetChanged();
        isShowSubmit();
      }
    } else {//修改界面
      // Button text containing 修改 is what switches onClickView to the server update path.
      tvSure.setText("确认修改");
      getQtbBase().getTvTitleBarName().setText("修改办理城市");

      if (mCurModifyBean != null) {
        // Existing areas come as company code/name pairs and are copied into city beans, so the
        // top list and the toggle logic work on one type; two stored areas give a starting
        // selection of two cities.
        List<MyBusinessMangerEditBean.DataBean.AreasArrBean> areasArr = mCurModifyBean.getAreasArr();
        for (MyBusinessMangerEditBean.DataBean.AreasArrBean bean : areasArr) {
          CompanyCityBean.DataBean data = new CompanyCityBean.DataBean();
          data.setCode(bean.getCompanyCode());
          data.setName(bean.getCompanyName());
          mCurSelectList.add(data);
        }
        mTopAdapter.setDatasList(mCurSelectList);
        mTopAdapter.notifyDataSetChanged();
        isShowSubmit();
      }
    }

    // Runs in both flows, after the starting selection is set.
    requestCanUseCity();
  }

  /**
   * Sticky, so a bean posted before this screen opens is still delivered; the event type decides
   * which of the two fields gets the object, and onDestroy clears the sticky event afterwards.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEventCurArea(Event event) {
    if (event.getType() == EventType.SET_CITY_MODIFY) {
      mCurModifyBean = (MyBusinessMangerEditBean.DataBean) event.getObj();
    } else if (event.getType() == EventType.SET_CITY_ADD) {
      mCurAddBean = (AddShopResult.ProductBean) event.getObj();
    }
  }

  private void requestCanUseCity() {
    showProgressDialog();
    ApiHelper.getShopApi()
        .getCompanyCity()
        .compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<String>() {
          @Override protected void onError(String errorMsg) {
            dismissProgressDialog();
            showToast(errorMsg);
          }

          @Override protected void onSuccess(String response) {
            dismissProgressDialog();
            // A non-JSON reply, or one that fails to parse, is reported as a network error; a
            // parsed reply with no cities shows the server's message instead.
            if (StringUtils.isJson(response)) {
              CompanyCityBean result = FastJsonUtils.parseObject(response,CompanyCityBean.class);
              if (result != null) {
                if (result.getData() != null && result.getData().size() > 0) {
                  List<CompanyCityBean.DataBean> data = result.getData();
                  // The grid and its tap handling are wired only here, so until this reply arrives
                  // there is nothing to tap.
                  mRightAdapter = new SetBusinessCityRightAdapter(AddBusinessFourActivity.this,data);
                  gvRight.setLayoutManager(new GridLayoutManager(AddBusinessFourActivity.this,3));
                  gvRight.setAdapter(mRightAdapter);
                  // Must follow the adapter assignment, since initEvent registers its listener on
                  // mRightAdapter.
                  initEvent();
                } else {
                  showToast(result.getMessage());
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

  /**
   * @param isClearRight 判断是否清空右边
   */
  public void onAddOrRemoveList(CompanyCityBean.DataBean data,Boolean isClearRight) {
    // Toggles by name: the first selected city with the same name is removed, otherwise data is
    // appended. With [A, B], passing B leaves [A]; passing C gives [A, B, C].
    boolean isHad = false;
    for (int i = 0; i < mCurSelectList.size(); i++) {
      if (mCurSelectList.get(i).getName().equals(data.getName())) {
        mCurSelectList.remove(i);
        isHad = true;
        break;
      }
    }
    if (!isHad) {
      mCurSelectList.add(data);
    }

    mTopAdapter.setDatasList(mCurSelectList);
    mTopAdapter.notifyDataSetChanged();

    isShowSubmit();

    // Once the last city is removed, the now empty list is posted on the default bus.
    if (mCurSelectList.size() == 0) EventBus.getDefault().post(mCurSelectList);

    // With isClearRight true, every grid cell with the same name is unticked, keeping the grid in
    // step when the toggle did not start from a grid tap; initEvent passes false because it has
    // already flipped the tick itself.
    if (isClearRight && mRightAdapter != null) {
      if (mRightAdapter.getDataList().size() == 0) return;

      List<CompanyCityBean.DataBean> dataList = mRightAdapter.getDataList();
      for (int i = 0; i < dataList.size(); i++) {
        CompanyCityBean.DataBean dataBean = dataList.get(i);
        if (dataBean.getName().equals(data.getName())) {
          dataBean.setClick(false);
        }
      }
      mRightAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Confirm is enabled exactly when at least one city is chosen, which is what keeps the add flow
   * from posting an empty list.
   */
  private void isShowSubmit() {
    if (mCurSelectList != null && mCurSelectList.size() > 0) {
      tvSure.setEnabled(true);
    } else {
      tvSure.setEnabled(false);
    }
  }

  @OnClick({ R.id.tv_sure }) public void onClickView(View view) {
    // Drops a second tap within ClickUtil's window, so the request or post is not sent twice.
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }
    // Modify flow, recognised by the button text set in initView.
    if (tvSure.getText().toString().trim().contains("修改")) {
      if (mCurModifyBean != null && mCurSelectList.size() > 0) {
        // Codes are joined with a trailing comma that the substring drops: codes a and b give
        // "a,b," and then "a,b". The size check guarantees at least one code, so the cut never
        // runs on an empty builder.
        StringBuilder strCode = new StringBuilder();
        for (CompanyCityBean.DataBean dataBean : mCurSelectList) {
          strCode.append(dataBean.getCode() + ",");
        }
        requestModifyArea(strCode.toString().substring(0,strCode.toString().length() - 1),mCurModifyBean.getIds());
      }
    } else {
      // Add flow: the chosen list goes out on the bus to whichever subscriber is registered, and
      // this screen closes.
      EventBus.getDefault().post(mCurSelectList);
      finish();
    }
  }

  private void requestModifyArea(String idsCode,String ids) {
    // The server receives the store id of the signed-in user, the ids of the edited record and the
    // comma-joined area codes.
    HashMap params = new HashMap<>();
    params.put("storeId",QdsUserHelper.getInstance().getUserInfo(this).storeId);
    params.put("ids",ids);
    params.put("areas",idsCode);
    showProgressDialog(false);
    ApiHelper.getShopApi()
        .getModifyArea(params)
        .compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<String>() {
          @Override protected void onError(String errorMsg) {
            dismissProgressDialog();
            showToast(errorMsg);
          }

          @Override protected void onSuccess(String response) {
            dismissProgressDialog();
            if (StringUtils.isJson(response)) {
              PostResultBean result = FastJsonUtils.parseObject(response,PostResultBean.class);
              if (result != null) {
                // Only code 200 counts as success; the screen closes when the user confirms the
                // success dialog, and cancelling leaves it open.
                if (result.getCode() == 200) {
                  DialogUtils.showSure(AddBusinessFourActivity.this,"修改成功","确认",new DialogUtils.OnSelectSureOrCancel() {
                    @Override public void onSure() {
                      finish();
                    }

                    @Override public void onCancel() {

                    }
                  });
                } else {
                  showToast(result.getMessage());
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

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the three view fields and routes tv_sure taps to onClickView.
    ButterKnife.bind(this);
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_my_set_business_city;
  }

  @Override protected String getTitleName() {
    return "设置办理城市";
  }

  /**
   * The clicked cell's tick toggles, and the top list is toggled with it, so every ticked cell is
   * a chosen city.
   */
  private void initEvent() {
    mRightAdapter.addOnRecyclerViewLisener(new OnRecyclerViewListener() {
      @Override public void onItemClick(View view,int position) {
        // Only the tapped position's click flag is flipped; the loop leaves every other cell as it
        // is.
        CompanyCityBean.DataBean itemData = mRightAdapter.getItem(position);
        List<CompanyCityBean.DataBean> dataList = mRightAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
          CompanyCityBean.DataBean dataBean = dataList.get(i);
          if (position == i) {
            if (dataBean.getClick()) {
              dataBean.setClick(false);
            } else {
              dataBean.setClick(true);
            }
          }
        }

        mRightAdapter.notifyDataSetChanged();
        onAddOrRemoveList(itemData,false);
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // EventBus keeps one sticky event per class, so this drops whichever Event was last posted
    // sticky, whatever its type, so a later visit does not pick up a stale bean.
    Event stickyEvent = EventBus.getDefault().getStickyEvent(Event.class);
    if (stickyEvent != null) {
      EventBus.getDefault().removeStickyEvent(stickyEvent);
    }
  }
}
