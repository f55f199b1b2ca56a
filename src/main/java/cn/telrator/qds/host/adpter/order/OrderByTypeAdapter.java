/*
 * Shows OrderListBean rows in an AdapterView, choosing one of three item layouts by each bean's
 * type (1, 2 or 3) and putting the bean's name into that layout's tv_name. The list starts empty
 * and is replaced as a whole through setListDatas. getItemViewType and getViewTypeCount tell the
 * list how to recycle views. getView relies on that: a recycled view only comes back for a row of
 * the same type, so the holder it reads under that type's tag key is there.
 */
package cn.telrator.qds.host.adpter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.order.OrderListBean;

import java.util.ArrayList;

public class OrderByTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing rows for the adapter; getCount, getItem, getView and getItemViewType all index into
     * this list.
     */
    private ArrayList<OrderListBean> listDatas;

    public ArrayList<OrderListBean> getListDatas() {
        return listDatas;
    }

    public void setListDatas(ArrayList<OrderListBean> listDatas) {
        // Swaps the reference without notifying the list, so callers follow this with
        // notifyDataSetChanged for the new rows to appear.
        this.listDatas = listDatas;
    }

    public OrderByTypeAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starting with an empty list keeps getCount at 0 until data is set, instead of failing on
        // null.
        listDatas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it shifts whenever rows are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderListBean listBean = listDatas.get(position);
        if (convertView == null) {
            // Fresh view: inflate the layout for the type, cache its tv_name in a holder and fill
            // it. For example, a type-2 row gets item_order_ing, and its holder is stored under
            // lin_order_ing.
            switch (listBean.getType()) {
                case 1:
                    ViewHolderStay viewHolderStay = new ViewHolderStay();
                    convertView = mLayoutInflater.inflate(R.layout.item_order_stay, null);
                    viewHolderStay.tvName = convertView.findViewById(R.id.tv_name);
                    viewHolderStay.tvName.setText(listBean.getName());
                    // Keyed setTag stores each holder under a separate view id for each type, and
                    // Android requires such keys to be app resource ids.
                    convertView.setTag(R.id.lin_order_stay,viewHolderStay);
                    break;
                case 2:
                    ViewHolderIng viewHolderIng = new ViewHolderIng();
                    convertView = mLayoutInflater.inflate(R.layout.item_order_ing, null);
                    viewHolderIng.tvName = convertView.findViewById(R.id.tv_name);
                    viewHolderIng.tvName.setText(listBean.getName());
                    convertView.setTag(R.id.lin_order_ing,viewHolderIng);


                    break;
                case 3:
                    ViewHolderNotReceive viewHolderNotReceive = new ViewHolderNotReceive();
                    convertView = mLayoutInflater.inflate(R.layout.item_order_not_receive, null);
                    viewHolderNotReceive.tvName = convertView.findViewById(R.id.tv_name);
                    viewHolderNotReceive.tvName.setText(listBean.getName());
                    convertView.setTag(R.id.lin_order_not_receive,viewHolderNotReceive);

                    break;
            }
        } else {

            // Recycled view: fetch the holder with the same key it was stored under and only reset
            // the name, which skips inflation and findViewById.
            switch (listBean.getType()) {
                case 1:
                    ViewHolderStay viewHolderStay = (ViewHolderStay) convertView.getTag(R.id.lin_order_stay);
                    viewHolderStay.tvName.setText(listBean.getName());

                    break;
                case 2:
                    ViewHolderIng viewHolderIng = (ViewHolderIng) convertView.getTag(R.id.lin_order_ing);
                    viewHolderIng.tvName.setText(listBean.getName());

                    break;
                case 3:
                    ViewHolderNotReceive viewHolderNotReceive = (ViewHolderNotReceive) convertView.getTag(R.id.lin_order_not_receive);
                    viewHolderNotReceive.tvName.setText(listBean.getName());

                    break;
            }
        }
        return convertView;
    }

    class ViewHolderStay {
        TextView tvName;
    }

    class ViewHolderIng {
        TextView tvName;
    }

    class ViewHolderNotReceive {
        TextView tvName;
    }

    /**
     * Types 1, 2 and 3 map to view types 0, 1 and 2, so a recycled view always has the layout of
     * its row's type.
     */
    @Override
    public int getItemViewType(int position) {
        return listDatas.get(position).getType() - 1;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
