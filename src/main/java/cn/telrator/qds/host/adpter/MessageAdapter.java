/*
 * Lists message-centre entries with a title, time, expandable body and action button, and shows a
 * date header only where the date changes. Each item is compared with the one bound just before it
 * through the createTimeStamp field. Headers therefore match list order only when rows bind in
 * that order. setCreateTimeStamp seeds the first value.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.home.MessageCenterBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.uitls.DateUtils;
import cn.telrator.qds.host.widget.ExpandableTextView;

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageCenterBean.DataBean> {
    private TextView tvTopTime, tvTitle, tvTime, tvGoDispose;
    private ExpandableTextView tvContent;
    /**
     * Timestamp of the last bound item; each bind compares against it and then overwrites it.
     */
    private String createTimeStamp;


    public MessageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MessageCenterBean.DataBean item, int position) {
        tvTopTime = holder.getView(R.id.tv_top_time);
        tvTitle = holder.getView(R.id.tv_title);
        tvTime = holder.getView(R.id.tv_time);
        tvContent = holder.getView(R.id.tv_content);
        tvGoDispose = holder.getView(R.id.tv_go_dispose);

        // The header shows when this item's date differs from the previously bound one; two
        // messages on the same day show it only above the first.
        item.setShowTime(!DateUtils.isSameData(createTimeStamp, item.getCreateTimeStamp()));
        tvTopTime.setVisibility(item.getShowTime() ? View.VISIBLE : View.GONE);
        String timeslashData = DateUtils.timeslashData(item.getCreateTimeStamp());
        String changeweek = DateUtils.changeweek(item.getCreateTimeStamp());
        tvTopTime.setText(timeslashData + " " + changeweek);
        tvTitle.setText(item.getTitle());
        tvTime.setText(DateUtils.timeStamp2Date(item.getCreateTimeStamp()));
        tvContent.setText(item.getMsgContent());
        tvGoDispose.setVisibility(View.VISIBLE);
        // The label is reset on every bind, so a reused row that was blanked below gets its text
        // back.
        tvGoDispose.setText("去处理");
        tvGoDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(v, position);
            }
        });
        // Saved after the comparison so that the next bind compares with this item.
        createTimeStamp = item.getCreateTimeStamp();


        // With no event code, or with event MSG_EVENT_3, the button stays visible but its text is
        // empty.
        if (TextUtils.isEmpty(item.getEventCode())) {
            tvGoDispose.setText("");
        }
        if (item != null && "MSG_EVENT_3".equals(item.getEventCode())) {
            tvGoDispose.setText("");
        }

    }

    /**
     * Sets the starting point for the date comparison, converting the number to a string.
     */
    public void setCreateTimeStamp(int messageCreateTimeStamp) {
        createTimeStamp = String.valueOf(messageCreateTimeStamp);
    }
}
