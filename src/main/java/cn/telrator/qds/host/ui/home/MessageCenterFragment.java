/*
 * Shows one paged list of message-center entries, with pull to refresh, load more, and loading,
 * error, empty and content states. The index set through setData picks which message type is
 * requested. initData loads the user and fetches page 1 only when a user is stored. Refresh, load
 * more and the error view's retry all go through getData and share currentPage with it. A click on
 * an entry opens the route given in its extra parameters, if it has any.
 */
package cn.telrator.qds.host.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.MessageAdapter;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.bean.home.MessageCenterBean;
import cn.telrator.qds.host.helper.Router;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;

public class MessageCenterFragment extends BaseQdsFragment implements BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.mrv_message_center)
    MyRecyclerView mrvMessageCenter;
    @BindView(R.id.mrl_message_center)
    MyRefreshLayout mrlMessageCenter;
    @BindView(R.id.msv_message_center)
    MultiStateView msvMessageCenter;

    private MessageAdapter messageAdapter;
    /**
     * The page number of the latest request. Refresh and retry reset it to 1; load more advances
     * it before asking.
     */
    private int currentPage = 1;

    private TextView tvError;
    private UserInfo userInfo;
    /**
     * The tab index from 0 to 2, chosen by the hosting activity.
     */
    private int data;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_message_center;
    }

    /**
     * Must be called before the fragment loads, since getData reads data on every request.
     */
    public void setData(int data) {
        this.data = data;
    }

    @Override
    public void initView() {
        super.initView();
        messageAdapter = new MessageAdapter(getContext(), R.layout.item_content);
        mrvMessageCenter.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListner(this);
        // loading state
        msvMessageCenter.setViewState(3);
        // Load more asks for the next page and appends it; refresh restarts at page 1 and replaces
        // the list.
        mrlMessageCenter.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getData(true);
            }
        });

        // tv_error is looked up inside the state view; tapping it retries from page 1.
        tvError = msvMessageCenter.findViewById(R.id.tv_error);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                getData(true);
            }
        });
    }

    public void getData(final boolean isRefresh) {
        // A data value outside 0 to 2 leaves msgType null, and that null is put into the request
        // as is.
        String msgType = null;
        switch (data) {
            case 0:
                msgType = "QDS_MSG_TYPE_ORDER";
                break;
            case 1:
                msgType = "QDS_MSG_TYPE_TRADE";
                break;
            case 2:
                msgType = "QDS_MSG_TYPE_SYSTEM";
                break;
            default:
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("msgType", msgType);
        // Pages hold 20 entries. For example, the third load more after a refresh asks for pageNo
        // 4.
        map.put("pageNo", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(20));
        // userInfo is only loaded in initData; without a stored user an empty userId is sent.
        map.put("userId", userInfo == null ? "" : userInfo.userId);
        ApiHelper.getHomeApi().getMessageCenter(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<MessageCenterBean>() {
            @Override
            protected void onError(String errorMsg) {
                // The views (refresh layout included) are gone once unbound, so an answer
                // arriving after that is dropped.
                if (msvMessageCenter == null) {
                    return;
                }
                getmBaseQdsActivity().showToast(errorMsg);
                // A failed refresh shows the error state only if no entries are on screen, so
                // entries already shown stay visible.
                if (isRefresh) {
                    if (messageAdapter.getItemCount() == 0) {
                        // error state
                        msvMessageCenter.setViewState(1);
                    }
                } else {
                    // Rolls back the advance made before a failed load more. For example, with
                    // page 3 loaded, load more asks for 4, fails, and currentPage returns to 3.
                    currentPage--;
                }
                // Ends the refresh or load-more indicator whichever way the call failed.
                mrlMessageCenter.finishLoadOrRefresh();
            }

            @Override
            protected void onSuccess(MessageCenterBean data) {
                if (msvMessageCenter == null) {
                    return;
                }
                // A null body skips straight to ending the indicator, with no change of state.
                if (data != null) {
                    if (data.getCode() == 200) {
                        List<MessageCenterBean.DataBean> items = data.getData();
                        if (items != null && items.size() > 0) {
                            // content state
                            msvMessageCenter.setViewState(0);
                            if (isRefresh) {
                                messageAdapter.setDatasList(items);
                                messageAdapter.setCreateTimeStamp(0);
                            } else {
                                messageAdapter.loadMore(items);
                            }
                        } else {
                            // The empty state shows only when nothing is listed, so a refresh or
                            // load more that returns no items keeps the current entries.
                            if (messageAdapter.getItemCount() == 0) {
                                // empty state
                                msvMessageCenter.setViewState(2);
                            }
                        }
                    } else {
                        // A reply with a code other than 200 shows the server's message.
                        getmBaseQdsActivity().showToast(data.getMessage());
                        if (messageAdapter.getItemCount() == 0) {
                            // error state
                            msvMessageCenter.setViewState(1);
                        }
                    }
                }
                mrlMessageCenter.finishLoadOrRefresh();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        userInfo = QdsUserHelper.getInstance().getUserInfo(getContext());
        // Without a stored user, no request is made here, so the list stays in the loading state
        // set in initView.
        if (userInfo != null) {
            currentPage = 1;
            getData(true);
        }
    }

    @Override
    public void onItemClickListner(View view, int position) {
        // position indexes the adapter's current list. An entry with no extendParamsJson does
        // nothing when clicked.
        MessageCenterBean.DataBean dataBean = messageAdapter.getDatasList().get(position);
        final List<MessageCenterBean.DataBean> dataBeans = messageAdapter.getDatasList();
        if (dataBeans.get(position).getExtendParamsJson() != null) {
            Router.messageCenterRouter(getContext(), dataBeans.get(position).getExtendParamsJson());
        }
    }
}
