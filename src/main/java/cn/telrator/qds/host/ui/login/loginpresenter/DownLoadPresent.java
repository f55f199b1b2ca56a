/*
 * Loads one page of the current user's download records and hands it to DownLoadActivity. getData
 * sends the user id, the page number and a fixed page size of 20, runs the request through the
 * shared scheduler transformer, and passes the caller's isRefresh flag back unchanged with either
 * the rows or the error message.
 */
package cn.telrator.qds.host.ui.login.loginpresenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.home.DownLoadBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.my.activity.DownLoadActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;
import java.util.List;

public class DownLoadPresent extends MVPPresenter<DownLoadActivity> {
  public DownLoadPresent(DownLoadActivity view) {
    super(view);
  }

  public void getData(int pageNo, boolean isRefresh) {
    UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(view);
    // With no cached user nothing is sent, and the view gets no callback at all.
    if (userInfo == null) {
      return;
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("userId", userInfo.userId);
    params.put("pageNO", pageNo);
    params.put("pageSize", 20);
    ApiHelper.getHomeApi().getDownLoad(params)
        .compose(Transformer.<DownLoadBean>switchSchedulers(null))
        .subscribe(new CommonObserver<DownLoadBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.onError(errorMsg, isRefresh);
          }

          @Override
          protected void onSuccess(DownLoadBean downLoadBean) {
            if (downLoadBean == null) {
              return;
            }
            // Only code 200 with a non-null list reaches the view; a null body, any other code or
            // a null list ends without a callback.
            if (downLoadBean.getCode() == 200) {
              List<DownLoadBean.DataBean> data = downLoadBean.getData();
              if (data == null) {
                return;
              }
              view.onSuccess(data, isRefresh);
            }
          }
        });
  }
}
