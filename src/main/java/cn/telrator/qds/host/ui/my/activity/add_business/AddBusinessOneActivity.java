/*
 * First step of adding business types: it lists the types grouped by the server and lets the user
 * tick several and return them, or search for a single one and move on to AddBusinessTwoActivity.
 * An AddShopResult passed in the AddBusinessName extra marks its comma-separated type codes as
 * already ticked, and a ShopMsgBean from a sticky ADD_BUSINESS_ONE event is reused when moving on.
 * onItemClickChild posts a sticky ADD_BUSINESS_TWO event before starting the next screen, and this
 * screen closes itself if that screen reports its result code. The Next button posts the ticked
 * types as a SHOP_DISPLAY event and returns codeName.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.ChooseBusinessTypeAdapter;
import cn.telrator.qds.host.base.BaseRefreshActivity;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加业态
 */
public class AddBusinessOneActivity extends BaseRefreshActivity {
  /**
   * Intent extra keys: the first carries a city code, the second an existing AddShopResult used to
   * pre-tick types.
   */
  public static  String   AddBusinessCode = "BUSSINESS_CODE";
  public static  String   AddBusinessName = "BUSSINESS_NAME";
  /**
   * Result code set when the Next button finishes this screen.
   */
  public static int codeName = 101;
  @BindView(R.id.edt_select) EditText                  edtSelect;
  @BindView(R.id.lv_select) ListView                   lvSelect;
  @BindView(R.id.next_click) TextView                     next_click;
  private   ChooseBusinessTypeAdapter mAdapter;
  private   AddShopResult             mAddShopResult;
  private   String              cityCode;
  /**
   * Request code for AddBusinessTwoActivity; onActivityResult compares against it.
   */
  private   int                 requestCode = 100;
  private AddShopResult.ShopMsgBean mShopMsgBean;

  @Override protected void initView() {
    super.initView();
    setImmersionBar(R.color.colorFFFFFF,true);
    // All trade types come in one response, so only pull-to-refresh is kept.
    setLoadMoreEnable(false);
    getQtbBase().getTvLeft().setVisibility(View.VISIBLE);
    getQtbBase().getTvLeft().setText("上一步");

    edtSelect.setHint("输入产品关键字");
    cityCode = getIntent().getStringExtra(AddBusinessCode);
    mAddShopResult = (AddShopResult) getIntent().getSerializableExtra(AddBusinessName);

    // On the keyboard search action, empty text only warns; otherwise the typed text is used as a
    // free-form type name through onItemClickChild with a blank item. Returning true consumes only
    // the search action.
    edtSelect.setOnEditorActionListener((v,actionId,event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String strSearch = edtSelect.getText().toString().trim();
        if (TextUtils.isEmpty(strSearch)) {
          showToast("搜索内容不能为空");
        } else {
          hideKeyBoard();
          onItemClickChild(new TradeTypeBean.DataBean.YtListBean(),strSearch);
        }
        return true;
      }
      return false;
    });

    mAdapter = new ChooseBusinessTypeAdapter(this);
    lvSelect.setAdapter(mAdapter);

    requestAllTrade();
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_my_choose_business_type;
  }

  @Override protected String getTitleName() {
    return "选择业态";
  }

  @Override public void onBaseRefresh() {
    super.onBaseRefresh();
    requestAllTrade();
  }

  /**
   * Sticky, so shop details posted before this screen opened still arrive; they are the base that
   * onItemClickChild fills in.
   */
  @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
  public void onEventShopMsg(Event event) {
    if (event.getType() == EventType.ADD_BUSINESS_ONE) {
      mShopMsgBean = (AddShopResult.ShopMsgBean) event.getObj();
    }
  }

  private void requestAllTrade() {
    showProgressDialog();
    ApiHelper.getShopApi()
        .getTradeType()
        .compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<String>() {
          @Override protected void onError(String errorMsg) {
            dismissProgressDialog();
            finishLoadOrRefresh();
            showToast(errorMsg);
          }

          @Override protected void onSuccess(String response) {
            dismissProgressDialog();
            // Refresh state is ended in both outcomes, so the pull indicator does not keep
            // spinning.
            finishLoadOrRefresh();
            if (StringUtils.isJson(response)) {
              TradeTypeBean result = FastJsonUtils.parseObject(response,TradeTypeBean.class);
              if (result != null) {
                if (result.getData() != null && result.getData().size() > 0) {
                  List<TradeTypeBean.DataBean> data = result.getData();
                  mAdapter.setListData(getShowList(data));
                  mAdapter.notifyDataSetChanged();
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
   * In edit mode the stored codes are split on commas, and every item in every group with a
   * matching code is ticked; "a,b" ticks the items coded a and b. Without an AddShopResult the
   * list is returned untouched.
   */
  private List<TradeTypeBean.DataBean> getShowList(List<TradeTypeBean.DataBean> data) {
    if (mAddShopResult != null) {
      String ytCode = mAddShopResult.getShopMsgBean().getYtCode();//编辑多个业态
      String[] splitYtCode = ytCode.split(",");
      for (int i = 0; i < splitYtCode.length; i++) {
        String selectedCode = splitYtCode[i];
        for (int j = 0; j < data.size(); j++) {
          List<TradeTypeBean.DataBean.YtListBean> ytList = data.get(j).getYtList();
          for (int k = 0; k < ytList.size(); k++) {
            TradeTypeBean.DataBean.YtListBean ytListBean = ytList.get(k);
            if (ytListBean.getCode().equals(selectedCode)) {
              ytListBean.setSelct(true);
            }
          }
        }
      }
    }
    return data;
  }

  public void onItemClickChild(TradeTypeBean.DataBean.YtListBean listBean,String strSearch) {
    // Reuses the shop details from the sticky event when present, so only the type name and code
    // are overwritten.
    if (mShopMsgBean == null) {
      mShopMsgBean = new AddShopResult.ShopMsgBean();
    }
    AddShopResult addShopResult = new AddShopResult();
    // Search text wins over the item: it becomes the type name and the code is blanked, so
    // searching X gives name X with an empty code.
    if (!TextUtils.isEmpty(strSearch)) {
      mShopMsgBean.setYtName(strSearch);
      mShopMsgBean.setYtCode("");
    } else {
      mShopMsgBean.setYtName(listBean.getName());
      mShopMsgBean.setYtCode(listBean.getCode());
    }
    addShopResult.setShopMsgBean(mShopMsgBean);
    Event event = new Event();
    event.setObj(addShopResult);
    event.setType(EventType.ADD_BUSINESS_TWO);
    // Posted sticky so that AddBusinessTwoActivity can still read it when it subscribes after
    // starting.
    EventBus.getDefault().postSticky(event);

    startActivityForResult(new Intent(this,AddBusinessTwoActivity.class),requestCode);
  }

  @OnClick({ R.id.next_click }) public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.next_click:
        // Walks every group and collects each ticked item's code, name and bean in list order.
        StringBuilder sbCodes = new StringBuilder();
        StringBuilder sbNames = new StringBuilder();
        Boolean isSelect = false;
        ArrayList<TradeTypeBean.DataBean.YtListBean> ytCodelist = new ArrayList<>();
        ArrayList<TradeTypeBean.DataBean> listData = mAdapter.getListData();
        for (int i = 0; i < listData.size(); i++) {
          List<TradeTypeBean.DataBean.YtListBean> ytList = listData.get(i).getYtList();
          for (int j = 0; j < ytList.size(); j++) {
            TradeTypeBean.DataBean.YtListBean ytListBean = ytList.get(j);
            if (ytList.get(j).getSelct()) {
              isSelect = true;
              sbCodes.append(ytListBean.getCode());
              sbCodes.append(",");
              sbNames.append(ytListBean.getName());
              sbNames.append(",");
              ytCodelist.add(ytListBean);
            }
          }
        }
        if (isSelect) {
          // Only reached with at least one tick, so both builders end in a comma that can be cut:
          // names X and Y give "X,Y".
          AddShopResult addShopResult = new AddShopResult();
          AddShopResult.ShopMsgBean shopMsgBean = new AddShopResult.ShopMsgBean();
          shopMsgBean.setYtName(
              sbNames.toString().substring(0,sbNames.length() -
                  1)); //去掉尾部逗号
          shopMsgBean.setYtCode(sbCodes.toString().substring(0,sbCodes.length() - 1));
          addShopResult.setShopMsgBean(shopMsgBean);
          //第一个业态设置结果
          ytCodelist.get(0).setAddShopResult(addShopResult);
          // The combined names and codes ride only on the first ticked item. The whole ticked list
          // is posted non-sticky, so only subscribers already registered receive it.
          Event event = new Event();
          event.setType(EventType.SHOP_DISPLAY);
          event.setObj(ytCodelist);
          EventBus.getDefault().post(event);
          setResult(codeName);
          finish();
        } else {
          ToastUtil.showToast(this,"请选择业态");
        }
        break;

    }
  }

  @Override protected void onActivityResult(int requestCode,int resultCode,@Nullable Intent data) {
    super.onActivityResult(requestCode,resultCode,data);
    // When the next step finishes with its own result code, this screen closes too, so the user
    // returns past it.
    if (this.requestCode == requestCode && resultCode == AddBusinessTwoActivity.codeName) {
      finish();
    }
  }

}
