/*
 * Callbacks for the home screen: each request has a success and an error method, covering message
 * counts, banners and icons, secondary formats and broadcast text.
 */
package cn.telrator.qds.host.ui.home.homeview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;
import cn.telrator.qds.host.bean.order.OrderMainOrderBeanNet;

import java.util.List;

public interface HomeView extends MVPView {

    void getOtherMessageCountSuccess(OrderMainOrderBeanNet.DataBean data);

    void getOtherMessageCountError(String message);

    void getBannerAndIconBeanSuccessful(BannerAndIconBean.DataBean data);

    void getBannerAndIconBeanFailed();

    void getBannerAndIconBean(String errorMsg);

    /**
     * Unlike setUserUnReadMessageCount, which takes its count as a string, this count arrives as
     * an int.
     */
    void grabSingleMessageCountSuccess(int total);

    void grabSingleMessageCountError(String message);


    void getHomeTheSecondaryFormatsSuccess(List<HomeTheSecondaryFormatsBean.DataBean> data);

    void getHomeTheSecondaryFormatsError(String message);

    void dataBroadcastSuccess(List<String> data);

    void dataBroadcastError(String message);

    void setUserUnReadMessageCount(String count);//消息未读数量
}
