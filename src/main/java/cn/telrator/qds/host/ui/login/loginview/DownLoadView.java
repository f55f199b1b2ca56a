/*
 * View callbacks for a list load, passing either the items or a hint text, plus the refresh flag.
 */
package cn.telrator.qds.host.ui.login.loginview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.home.DownLoadBean;

import java.util.List;

public interface DownLoadView extends MVPView {
    void onSuccess(List<DownLoadBean.DataBean> dataBean, boolean refresh);
    void onError(String textHint, boolean refresh);
}
