/*
 * Shows the businesses on the edit screen, one row each, with a nested list of that business's
 * areas under it. A single isShowDelete flag switches every row between showing a checkbox and
 * showing a more icon. Clicks on the more icon, on the row and on the nested list are sent back to
 * the hosting BusinessMangerThreeActivity as onClickArea or onItemClickBusiness, with the row's
 * bean.
 */
package cn.telrator.qds.host.adpter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.MyBusinessMangerEditBean;
import cn.telrator.qds.host.recycler.ScrollRecyclerView;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerThreeActivity;

public class MyBusinessMangerEditAdapter extends AbsBaseAdapter<MyBusinessMangerEditBean.DataBean> {
    private MyBusinessMangerEditRcAdapter mRcAdapter;
    private BusinessMangerThreeActivity mContext;
    /**
     * This flag is read on every bind, so changing it only takes effect through setShowDelete,
     * which redraws all rows.
     */
    private boolean isShowDelete = false;
    /**
     * The touch-down position is kept on the adapter rather than per row. Every nested list writes
     * to it on ACTION_DOWN, and ACTION_UP compares against it.
     */
    private float lastX;
    private float lastY;

    public MyBusinessMangerEditAdapter(BusinessMangerThreeActivity mContext) {
        super(mContext, R.layout.item_my_business_manger_edit);
        this.mContext = mContext;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyBusinessMangerEditBean.DataBean data, int position) {
        LinearLayout linRoot = holder.getComponentById(R.id.lin_root);
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvStatus = holder.getComponentById(R.id.tv_status);
        ScrollRecyclerView rcView = holder.getComponentById(R.id.rc_view);
        CheckBox ckBox = holder.getComponentById(R.id.ck_box);
        ImageView imMore = holder.getComponentById(R.id.im_more);
        if (isShowDelete) {
            imMore.setVisibility(View.GONE);
            ckBox.setVisibility(View.VISIBLE);
        } else {
            imMore.setVisibility(View.VISIBLE);
            ckBox.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getBusinessProductName())) {
            tvName.setText(data.getBusinessProductName());
        }
        // Status 0 shows 审核中, status 2 shows 审核失败, and any other non-empty value hides the label.
        if (!TextUtils.isEmpty(data.getProductStatus())) {
            if (data.getProductStatus().equals("0")) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核中");
            } else if (data.getProductStatus().equals("2")) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核失败");
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
        // A new inner adapter is built on each bind whenever the business has areas. Otherwise the
        // inner list a reused row held is dropped.
        if (data.getAreasArr() != null && data.getAreasArr().size() > 0) {
            mRcAdapter = new MyBusinessMangerEditRcAdapter(mContext);
            mRcAdapter.setDatasList(data.getAreasArr());
            rcView.setAdapter(mRcAdapter);
        } else {
            rcView.setAdapter(null);
        }
        // The checkbox is set from the bean's select flag on every bind, so a reused row shows
        // this business's state.
        ckBox.setChecked(data.isSelect());
        imMore.setOnClickListener(view -> {
            mContext.onClickArea(data);
        });
        linRoot.setOnClickListener(view -> {
            mContext.onItemClickBusiness(data);
        });
        // The nested list swallows row clicks, so this listener decides whether a touch on it
        // counts as a tap on the area.
        rcView.setOnTouchListener((view, motionEvent) -> {
            boolean result = false;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获取坐标
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 获取坐标
                    float currentX = motionEvent.getX();
                    float currentY = motionEvent.getY();
                    float offsetX = Math.abs(currentX - lastX);
                    float offsetY = Math.abs(currentY - lastY);
                    // 没有移动或竖直方向上的移动多时视为点击，水平方向上的移动多时交给列表滑动
                    if (!(offsetX > 0 || offsetY > 0) || !(offsetX >= offsetY)) {
                        mContext.onClickArea(data);
                        // Returning true consumes the up event, so the nested list does not also
                        // handle it.
                        result = true;
                    }
                    break;
                default:
                    break;
            }

            return result;
        });
    }

    /**
     * Redraws every row so each one picks up the new checkbox or more-icon visibility.
     */
    public void setShowDelete(boolean isDelete) {
        this.isShowDelete = isDelete;
        notifyDataSetChanged();
    }
}
