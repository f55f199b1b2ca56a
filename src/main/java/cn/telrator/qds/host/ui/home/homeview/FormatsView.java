/*
 * Callbacks a presenter uses to give a screen order-list pages and grab-order results, with flags
 * telling whether a list load was a refresh.
 */
package cn.telrator.qds.host.ui.home.homeview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.home.HomeOrderListBean;

import java.util.List;

public interface FormatsView extends MVPView {

    void getHomeOrderListSuccess(List<HomeOrderListBean.DataBean.PageInfoBean.RecordsBean> data, String systemNow,boolean isRefresh);

    void getHomeOrderListError(String msg,boolean isRefresh);

    void grabSingleSuccess(String message, int position);

    void grabSingleError(String msg);
}
