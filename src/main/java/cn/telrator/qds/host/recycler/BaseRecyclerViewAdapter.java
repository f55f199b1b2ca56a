/*
 * A single-layout list adapter. It owns a data list, inflates the same layoutId for every row and
 * hands each row's item and position to the subclass's bindData. setDatasList, loadMore and
 * deleteItem change the list and then call notifyDataSetChanged, which rebinds every row. The
 * click listener fields are only stored here, and a subclass must attach them in bindData.
 */
package cn.telrator.qds.host.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的RecyclerView适配器基类，子类在bindData里填充每一行
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;

    /**
     * Starts as an empty list, so getItemCount is 0 before any data is set.
     */
    protected List<T> datas = new ArrayList<>();

    private int layoutId;

    /**
     * This class never calls either listener. Setting one has no effect unless bindData wires it
     * to a view.
     */
    protected OnItemClickListner onItemClickListner;

    protected OnItemLongClickListner onItemLongClickListner;

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void bindData(BaseViewHolder holder, T data, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its parent's layout params without
        // adding it, because RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 替换数据（保留传入列表的引用）并刷新
     */
    public void setDatasList(List<T> datas) {
        // Keeps the caller's list itself, not a copy. Later changes the caller makes to it show up
        // on the next rebind without any notification. A null list makes getItemCount throw a
        // NullPointerException.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatasList() {
        return datas;
    }

    /**
     * 追加一页数据
     */
    public void loadMore(List<T> list) {
        // Appends to whatever list is held. If setDatasList received an unmodifiable list, this
        // throws UnsupportedOperationException.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // A position outside 0 to size - 1 throws IndexOutOfBoundsException. Afterwards every
        // later row moves up by one, and the full notify rebinds them all.
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }

    public interface OnItemLongClickListner {
        void onItemLongClickListner(View v, int position);
    }
}
