/*
 * An adapter base class that takes its data list in the constructor and binds each row through
 * bindDataForView. Subclasses also create their ViewHolders. It keeps at most one row listener and
 * never calls that listener itself.
 */
package cn.telrator.qds.host.recycler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 数据列表由构造传入的适配器基类，子类自己创建ViewHolder并在bindDataForView里填充
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context context;

    /**
     * Holds the list passed to the constructor, not a copy. A null list makes getItemCount throw,
     * and changes the caller makes to the list need an explicit notify before they appear.
     */
    protected List<T> dataList;

    /**
     * Only stored here. A subclass must call it from its own view code for clicks to arrive.
     */
    protected OnRecyclerViewListener OnRcvViewListener;

    public RecyclerBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    protected abstract void bindDataForView(RecyclerViewHolder holder, T data, int position);

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindDataForView(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void addOnRecyclerViewLisener(OnRecyclerViewListener listener) {
        // Replaces any earlier listener, so only the most recent one is kept.
        this.OnRcvViewListener = listener;
    }
}
