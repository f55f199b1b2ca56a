/*
 * Shows a paged, pull-to-refresh list of downloadable files supplied by DownLoadPresent. A tapped
 * file opens in TbsActivity once storage read and write permissions are granted. initData creates
 * the presenter and asks for page 1; refresh and the error view's retry reset pageNO to 1 and
 * request with isRefresh true, while load-more advances pageNO and requests with isRefresh false.
 * The presenter answers through onSuccess and onError, which replace or append adapter rows, set
 * the MultiStateView state and close the refresh layout's indicator. pageNO is static, so every
 * instance of this activity shares one value.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.DownLoadAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.home.DownLoadBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.ui.login.loginpresenter.DownLoadPresent;
import cn.telrator.qds.host.ui.login.loginview.DownLoadView;
import cn.telrator.qds.host.uitls.PermissionUtil;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/my/DownLoadActivity")
public class DownLoadActivity extends BaseQdsActivity implements BaseRecyclerViewAdapter.OnItemClickListner, DownLoadView {
    @BindView(R.id.mrv_download)
    MyRecyclerView mrvDownload;//列表
    @BindView(R.id.msv_download)
    MultiStateView msvDownload;
    @BindView(R.id.mrl)
    MyRefreshLayout mrl;//刷新


    private TextView tvError;//错误提示
    private ImageView ivEmpty;
    private TextView tvEmptyMessage;
    /**
     * Current page number, starting at 1. onError steps it back after a failed load-more, so the
     * next attempt asks for the same page: with pages 1 and 2 loaded, load-more moves it to 3, and
     * a failure returns it to 2.
     */
    private static int pageNO = 1;
    private DownLoadAdapter downLoadAdapter;//适配器
    private DownLoadPresent downLoadPresent;



    @Override
    protected int getLayoutResID() {
        return R.layout.activity_download;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF,true);
        downLoadAdapter = new DownLoadAdapter(this, R.layout.item_down_load);
        mrvDownload.setAdapter(downLoadAdapter);
        //错误页面
        tvError = msvDownload.findViewById(R.id.tv_error);
        //重试点击
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same view state 3 that initData uses before its first request, then
                // reloads page 1 as a refresh.
                msvDownload.setViewState(3);
                pageNO = 1;
                if (downLoadPresent != null) {
                    downLoadPresent.getData(pageNO, true);
                }

            }
        });
        //空页面
        tvEmptyMessage = msvDownload.findViewById(R.id.tv_empty_message);
        ivEmpty=msvDownload.findViewById(R.id.iv_empty);
        ivEmpty.setBackgroundResource(R.mipmap.app_icon_collect);//收藏图标
        tvEmptyMessage.setText("暂无下载");
        downLoadAdapter.setOnItemClickListner(this);
        //刷新与加载更多
        mrl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (downLoadPresent != null) {
                    // The page is advanced before the request; if the request fails, onError
                    // undoes the step.
                    pageNO = pageNO + 1;
                    downLoadPresent.getData(pageNO, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNO = 1;
                if (downLoadPresent != null) {
                    downLoadPresent.getData(pageNO, true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //开始加载状态
        msvDownload.setViewState(3);
        pageNO = 1;
        downLoadPresent = new DownLoadPresent(this);
        if (downLoadPresent != null) {
            downLoadPresent.getData(pageNO, true);
        }
    }
    /**
     * 权限数组
     */
    private String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    @Override
    public void onItemClickListner(View v, final int position) {
        // position is final so the grant callback, which runs after the permission request has
        // finished, opens the row that was tapped.
        PermissionUtil.requestPermission(this, PERMISSION,
                new OnPermissionResultListener() {
                    @Override
                    public void onGranted() {
                        try {
                            List<DownLoadBean.DataBean> listData=downLoadAdapter.getDatasList();
                            String url=listData.get(position).getFileUrl();
                            // The stored URL is percent-decoded as UTF-8 before being handed on;
                            // for example %20 becomes a space.
                            String urlDecoder= URLDecoder.decode(url,"UTF-8");//解码
                            Intent intent=new Intent(DownLoadActivity.this, TbsActivity.class);
                            intent.putExtra("url",urlDecoder);
                            intent.putExtra("name",listData.get(position).getFileName());
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform supports, so this branch only
                            // logs and is not expected to run.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(ArrayList<String> list) {
                        showToast("企大宝需要读写文件夹权限");

                    }
                }
        );

    }

    @Override
    public void onError(String message, boolean isRefresh) {
        showToast(message);
        // A failed refresh switches to state 1 only when the adapter has no rows; if rows exist
        // they stay visible and only the toast appears.
        if(isRefresh){
            if(downLoadAdapter.getItemCount()==0){
                msvDownload.setViewState(1);
            }
        }else {
            // A failed load-more leaves the rows as they are and steps pageNO back.
            pageNO--;
        }
        if(mrl!=null){
            mrl.finishLoadOrRefresh();
        }
    }

    @Override
    public void onSuccess(List<DownLoadBean.DataBean> data, boolean isRefresh) {
        // Any success first switches to state 0; the empty-data branch below may then change it to
        // state 2.
        msvDownload.setViewState(0);
        // Non-empty data replaces the rows on refresh and appends them on load-more. Empty data on
        // load-more changes nothing. Empty data on refresh shows state 2 only when the adapter
        // already has no rows, so old rows stay in place.
        if(data!=null&&data.size()>0){
            if(isRefresh){
                downLoadAdapter.setDatasList(data);
            }else {
                downLoadAdapter.loadMore(data);
            }
        }else {
            if(isRefresh&&downLoadAdapter.getItemCount()==0){//如果适配器没有数据
                msvDownload.setViewState(2);
            }
        }
        if(mrl!=null){
            mrl.finishLoadOrRefresh();
        }
    }

    /**
     * Loading feedback on this screen comes only from the MultiStateView states and the refresh
     * layout.
     */
    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected String getTitleName() {
        return "下载";
    }
}
