/*
 * Requests one page of honor list data for a store, filter flag and keywords, and hands the whole
 * bean to HonorListFragment along with isRefresh. Pages hold 20 entries. Transport errors and
 * non-200 codes both go to getHonorListDataError, while a null bean produces no callback.
 */
package cn.telrator.qds.host.ui.home.homepresenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.home.HonorListBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.home.HonorListFragment;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class HonorListPersenter extends MVPPresenter<HonorListFragment> {

    public HonorListPersenter(HonorListFragment view) {
        super(view);
    }

    public void getData(int page, int flag, String keyWords,String storeId, final boolean isRefresh) {

        HashMap<String, Object> params = new HashMap<>();
        // Numbers are put as Integer objects here, whereas the other presenters put them as
        // strings.
        params.put("pageNO",page);
        params.put("pageSize",20);
        params.put("flag", flag);
        params.put("storeId",storeId);
        params.put("ketWords", keyWords);

        ApiHelper.getHomeApi().getHonorListData(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<HonorListBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.getHonorListDataError(errorMsg,isRefresh);
                    }

                    @Override
                    protected void onSuccess(HonorListBean bean) {
                        if (null != bean) {
                            if (bean.getCode() == 200) {
                                // The whole bean is passed on unchanged, and isRefresh lets the
                                // view either replace the list or append the page to it.
                                view.getHonorListDataSuccess(bean,isRefresh);
                            } else {
                                view.getHonorListDataError(bean.getMessage(),isRefresh);
                            }
                        }
                    }
                });
    }

}
