/*
 * Fills item_order_main_task rows from task records with the commodity name, receive time, status,
 * region, customer, store, contract number and finished/total task counts. The action button reads
 * "更新进度" while the status name is "办理中" and "查看任务" otherwise. Either way, a tap opens the Flutter
 * route "/taskUpdateProgress" with the record's id and status plus the current user info.
 */
package cn.telrator.qds.host.adpter.order;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.AbsBaseAdapter;
import cn.telrator.qds.host.bean.FlutterParameter;
import cn.telrator.qds.host.bean.order.OrderMainTaskBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.JumpFlutterPage;
import cn.telrator.qds.host.uitls.StringUtils;

public class OrderMainTaskAdapter extends AbsBaseAdapter<OrderMainTaskBean.DataBean.RecordsBean> {


    /**
     * Kept as the Activity so the click handler can pass it to JumpFlutterPage.jumpPage.
     */
    private Activity mContext;
    public OrderMainTaskAdapter(Activity context) {
        super(context, R.layout.item_order_main_task);
        mContext = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderMainTaskBean.DataBean.RecordsBean bean, int position) {
        TextView tvTime = holder.getComponentById(R.id.tv_time);
        TextView tvStatus = holder.getComponentById(R.id.tv_status);
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvAddress = holder.getComponentById(R.id.tv_address);
        TextView tvCustomName = holder.getComponentById(R.id.tv_custom_name);
        TextView tvShopAddress = holder.getComponentById(R.id.tv_shop_address);
        TextView tvSuccessNum = holder.getComponentById(R.id.tv_success_num);
        TextView   tvUpdateProgress = holder.getComponentById(R.id.tv_update_progress);
        TextView contractNumber = holder.getComponentById(R.id.contract_number);

        // StringUtils.getSpiltString reshapes the raw commodity name, and an empty result falls
        // back to "暂无".
        String spiltString = StringUtils.getSpiltString(bean.getCommodityName());

        if (!TextUtils.isEmpty(spiltString)) {
            tvName.setText(spiltString);
        }else {
            tvName.setText("暂无");
        }

        tvTime.setText(bean.getReceiveTime());
        tvStatus.setText(bean.getOrderStatusName());
        tvAddress.setText(bean.getRegion());
        tvCustomName.setText(bean.getCustomerName());
        tvShopAddress.setText(bean.getStoreName());
        // Without a contract number only the label prefix is shown, so the row still reads
        // "合同编号:".
        if (TextUtils.isEmpty(bean.getContractNo())){

            contractNumber.setText("合同编号:");
        }else {

            contractNumber.setText("合同编号:"+bean.getContractNo());
        }

        // Shows finished over total; for example, 3 finished of 5 gives "3/5".
        tvSuccessNum.setText(bean.getFinishTask()+"/"+bean.getAllTask());

        if (bean.getOrderStatusName().equals("办理中")){

            tvUpdateProgress.setText("更新进度");
        }else {

            tvUpdateProgress.setText("查看任务");
        }


        // A new listener is set on every bind, so a reused row's button always acts on the bean
        // bound last.
        tvUpdateProgress.setOnClickListener(v->{
            /**
             * 更新进度
             */
            if (ClickUtil.isFastDoubleClick2()) {
                return;
            }

            FlutterParameter parameter = new FlutterParameter();
            parameter.setOrderId(bean.getId());
            parameter.setOrderStatus(bean.getOrderStatus());
            JumpFlutterPage.jumpPage(mContext, "/taskUpdateProgress", QdsUserHelper.getInstance().getUserInfo(getContext()), parameter);


        });


    }
}
