/*
 * Callbacks delivering honor-list data or an error, each flagged as refresh or later page.
 */
package cn.telrator.qds.host.ui.home.homeview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.home.HonorListBean;

public interface HonorListView extends MVPView {

    void getHonorListDataSuccess(HonorListBean data,boolean isRefresh);

    void getHonorListDataError(String message,boolean isRefresh);

}
