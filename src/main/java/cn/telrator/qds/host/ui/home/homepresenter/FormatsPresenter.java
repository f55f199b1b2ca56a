/*
 * Loads a page of home order records for one business product and sends grab requests for single
 * orders, reporting each outcome to FormatsFragment. Both requests read the user's current store
 * id and fall back to the base store id when it is empty. Each builds a parameter map, runs the
 * home API call through Transformer.switchSchedulers and calls back the view's success or error
 * method. isRefresh and position are passed through untouched, so the view can tell a refresh from
 * a load-more and find the grabbed row.
 */
package cn.telrator.qds.host.ui.home.homepresenter;

import android.content.Context;
import android.text.TextUtils;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.home.GrabSingleBean;
import cn.telrator.qds.host.bean.home.HomeOrderListBean;
import cn.telrator.qds.host.helper.HomeCityHelp;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.home.FormatsFragment;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;
import java.util.List;

public class FormatsPresenter extends MVPPresenter<FormatsFragment> {
    public FormatsPresenter(FormatsFragment view) {
        super(view);
    }

    /**
     * start is sent as an offset with a fixed limit of 20, so a caller asking for the third page
     * would pass 40.
     */
    public void getOrderList(String searchKey, String businessProductCode, int start, final boolean isRefresh, Context context) {
        String currentStoreId = QdsUserHelper.getInstance().getUserInfo(context).currentStoreId;
        String storeId = QdsUserHelper.getInstance().getUserInfo(context).storeId;
        String city = HomeCityHelp.getInstance().getCity();
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessCode", "BUS_YT_CY");
        params.put("businessProductCode", businessProductCode);
        params.put("searchType", String.valueOf(2));
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(20));
        // The literal "不限" city value is sent as an empty area string; any other city from
        // HomeCityHelp is sent unchanged.
        params.put("area", "不限".equals(city)?"":city);
        // An empty current store id falls back to the user's base store id; a null current id is
        // treated as empty too.
        params.put("storeId", TextUtils.isEmpty(currentStoreId)?storeId:currentStoreId);
        ApiHelper.getHomeApi()
                .getHomeOrderList(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<HomeOrderListBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Transport errors reach the view with the same isRefresh flag, so it can
                        // end the matching refresh or load-more state.
                        view.getHomeOrderListError(errorMsg, isRefresh);
                    }

                    @Override
                    protected void onSuccess(HomeOrderListBean homeOrderListBean) {
                        // A null bean produces no callback at all, so the view gets neither
                        // success nor error.
                        if (null != homeOrderListBean) {
                            if (homeOrderListBean.getCode() == 200) {
                                HomeOrderListBean.DataBean data = homeOrderListBean.getData();
                                if (null != data) {
                                    String systemNow = data.getSystemNow();
                                    HomeOrderListBean.DataBean.PageInfoBean pageInfo = data.getPageInfo();
                                    if (null != data && null != pageInfo) {
                                        List<HomeOrderListBean.DataBean.PageInfoBean.RecordsBean> records = pageInfo.getRecords();
                                        // An empty records list still counts as success and is
                                        // delivered; a null list, null data or null page info
                                        // produces no callback.
                                        if (null != records && records.size() >= 0) {
                                            // systemNow is passed with the records.
                                            view.getHomeOrderListSuccess(records, systemNow, isRefresh);
                                        }
                                    }
                                }
                            } else {
                                // Codes other than 200 report the bean's getMsg text as the error.
                                view.getHomeOrderListError(homeOrderListBean.getMsg(), isRefresh);
                            }
                        }
                    }

                });
    }

    /**
     * 抢单操作
     * @param scOrderId
     * @param position
     * @param context
     */
    public void grabSingle(String scOrderId,final int position,Context context) {
        String currentStoreId = QdsUserHelper.getInstance().getUserInfo(context).currentStoreId;
        String storeId = QdsUserHelper.getInstance().getUserInfo(context).storeId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("scOrderId", scOrderId);
        params.put("storeId",TextUtils.isEmpty(currentStoreId)?storeId:currentStoreId);

        ApiHelper.getHomeApi()
                .grabSingle(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<GrabSingleBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.grabSingleError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GrabSingleBean grabSingleBean) {
                        // Success needs a non-null bean with code 200; position is handed back so
                        // the view can update the grabbed row.
                        if (null != grabSingleBean && grabSingleBean.getCode() == 200) {
                            view.grabSingleSuccess(grabSingleBean.getMessage(),position);
                        } else {
                            // A null bean is reported with the fixed failure message, otherwise
                            // the server's message is used.
                            view.grabSingleError(null != grabSingleBean ? grabSingleBean.getMessage() : "请求失败");
                        }
                    }

                });
    }
}
