/*
 * Issues the home screen's separate network requests and hands each result to HomeFragment: data
 * broadcast, second-level sections, grab message count, banners and icons, order message counts
 * and unread message count. Each method builds its parameters, subscribes through
 * Transformer.switchSchedulers and treats a response code of 200 as success. Most of them send
 * other codes to an error callback, and every one of them drops a null response without calling
 * the view. The methods share no state other than the view, so their calls can be made in any
 * order.
 */
package cn.telrator.qds.host.ui.home.homepresenter;

import android.content.Context;
import android.text.TextUtils;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.home.DataBroadcastBean;
import cn.telrator.qds.host.bean.home.GrabSingleMessageCountBean;
import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.bean.home.UserUnReadMessageCountBean;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;
import cn.telrator.qds.host.bean.order.OrderMainOrderBeanNet;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.home.HomeFragment;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends MVPPresenter<HomeFragment> {
    public HomePresenter(HomeFragment view) {
        super(view);
    }


    /**
     * 获取数据播报
     */
    public void getDataBroadcast() {
        ApiHelper.getHomeApi().getDataBroadcast()
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<DataBroadcastBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Transport failures and non-200 codes both end in dataBroadcastError, the
                        // first with the observer's message and the second with the server's.
                        view.dataBroadcastError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(DataBroadcastBean response) {
                        if (null != response) {
                            if (response.getCode() == 200) {
                                view.dataBroadcastSuccess(response.getData());
                            } else {
                                view.dataBroadcastError(response.getMessage());
                            }
                        }
                    }

                });
    }

    /**
     * 获取首页获取二级板块
     */
    public void getHomeTheSecondaryFormats() {
        HashMap<String, Object> params = new HashMap<>();
        // The parameters are fixed: level-1 entries of type 1 under the same business code that
        // FormatsPresenter uses for orders.
        params.put("code", "BUS_YT_CY");
        params.put("type", String.valueOf(1));
        params.put("level", String.valueOf(1));
        ApiHelper.getHomeApi()
                .getHomeTheSecondaryFormats(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<HomeTheSecondaryFormatsBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.getHomeTheSecondaryFormatsError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(HomeTheSecondaryFormatsBean response) {
                        if (null != response) {
                            if (response.getCode() == 200) {
                                List<HomeTheSecondaryFormatsBean.DataBean> data = response.getData();
                                // A null or empty section list produces no callback, neither
                                // success nor error, so the view keeps whatever it showed before.
                                if (null != data && data.size() > 0) {
                                    view.getHomeTheSecondaryFormatsSuccess(data);
                                }
                            } else {
                                view.getHomeTheSecondaryFormatsError(response.getMessage());
                            }
                        }
                    }

                });
    }

    public void getGrabSingleMessageCount(Context context) {
        // Uses the same store id fallback as the order list: the current store id, or the base
        // store id when it is empty.
        String currentStoreId = QdsUserHelper.getInstance().getUserInfo(context).currentStoreId;
        String storeId = QdsUserHelper.getInstance().getUserInfo(context).storeId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessCode", "BUS_YT_CY");
        // searchType 1 and status 0 are fixed here, while the order list request sends searchType
        // 2.
        params.put("searchType", String.valueOf(1));
        params.put("status", String.valueOf(0));
        params.put("storeId", TextUtils.isEmpty(currentStoreId)?storeId:currentStoreId);
        ApiHelper.getHomeApi()
                .getGrabSingleMessageCount(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<GrabSingleMessageCountBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.grabSingleMessageCountError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GrabSingleMessageCountBean response) {
                        if (null != response) {
                            if (response.getCode() == 200) {
                                view.grabSingleMessageCountSuccess(response.getData());
                            } else {
                                view.grabSingleMessageCountError(response.getMessage());
                            }
                        }
                    }

                });
    }

    /**
     * 获取轮播图和icon
     *
     * @param advPositions
     * @param modules
     */
    public void getBannerAndIconData(String advPositions, String modules) {
        HashMap<String, Object> params = new HashMap<>();
        // Both strings are passed through as given.
        params.put("advPositions", advPositions);
        params.put("modules", modules);
        ApiHelper.getHomeApi()
                .getBannerAndIcon(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<BannerAndIconBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Transport errors go to getBannerAndIconBean with the message, while
                        // non-200 codes and null data are dropped with no callback.
                        view.getBannerAndIconBean(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BannerAndIconBean response) {
                        if (null != response) {
                            if (response.getCode() == 200) {
                                //成功回调
                                if (response.getData() != null) {
                                    view.getBannerAndIconBeanSuccessful(response.getData());
                                }
                            }
                        }
                    }

                });


    }

    /**
     * 获取订单所有的消息
     */
    public void getOtherMessageCount(){
        // The request is sent with an empty parameter map to the order API rather than the home
        // API.
        HashMap<String, Object> params = new HashMap<>();
        ApiHelper.getOrderApi().postOrderNum(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {

                    // Transport errors are ignored, so the view's counts stay as they were.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String json) {
                        // The body arrives as a raw string and is parsed only when
                        // StringUtils.isJson accepts it; any other text is dropped with no
                        // callback.
                        if (StringUtils.isJson(json)){
                            OrderMainOrderBeanNet netBean = FastJsonUtils.parseObject(json,OrderMainOrderBeanNet.class);
                            if (netBean!=null){
                                if (netBean.getCode()==200){
                                    OrderMainOrderBeanNet.DataBean data = netBean.getData();
                                    if (data!=null){
                                        view.getOtherMessageCountSuccess(data);
                                    }
                                }else {
                                    // A non-200 code reports the parsed message, while a 200 with
                                    // null data produces no callback.
                                    view.getOtherMessageCountError(netBean.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    public void getUserUnReadMessageCount(){
        ApiHelper.getHomeApi().getUserUnReadMessageCount()
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<UserUnReadMessageCountBean>() {
                    // Errors are ignored, leaving the unread count the view already shows.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(UserUnReadMessageCountBean userUnReadMessageCountBean) {
                        if (userUnReadMessageCountBean!=null && userUnReadMessageCountBean.getCode()==200){
                            // The count arrives as a string; a null or empty value is skipped, so
                            // the view keeps its previous count.
                            if (!TextUtils.isEmpty(userUnReadMessageCountBean.getData())){
                                view.setUserUnReadMessageCount(userUnReadMessageCountBean.getData());
                            }
                        }
                    }
                });

    }

}
