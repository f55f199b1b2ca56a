/*
 * A ListView adapter base that keeps the item list, the row layout and recycling in one place.
 * getView gets a row holder for the recycled view, or inflates a new one. It then calls the
 * subclass's onFillComponentData with the item and position, and returns the row. The nested
 * ViewHolder is stored as the row view's tag and caches child views by id.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    /**
     * Held weakly, so getContext returns null once the context has been collected.
     */
    private WeakReference<Context> mContext;
    private ArrayList<T> mDataList;
    /**
     * 布局
     */
    private int mItemLayoutId;

    protected AbsBaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    protected AbsBaseAdapter(Context context, int itemLayoutId, ArrayList<T> dataList) {
        mContext = new WeakReference<>(context);
        this.mItemLayoutId = itemLayoutId;
        // A non-empty list is kept as given, not copied, so the caller and adapter share it. A
        // null or empty one is replaced with a new list, so setListData's add calls never reach a
        // null list.
        if (null == dataList || dataList.isEmpty()) {
            this.mDataList = new ArrayList<>();
        } else {
            this.mDataList = dataList;
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position: row 3 has id 3.
        return position;
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null parent is passed, so new rows are inflated without layout params from the list.
        ViewHolder holder = ViewHolder.getInstance(getContext(), convertView, null, mItemLayoutId, position);
        onFillComponentData(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void onFillComponentData(ViewHolder holder, T data, int position);

    /**
     * Replaces the contents in place, keeping the same list object. It does not notify the list
     * view, and a null argument makes addAll throw.
     */
    public void setListData(List<T> dataList) {
        if (!mDataList.isEmpty()) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
    }

    public ArrayList<T> getListData() {
        return mDataList;
    }

    protected Context getContext() {
        return mContext.get();
    }


    public static class ViewHolder {

        private SparseArray<View> mSparseData;

        private View mConvertView;

        private int mPosition = 0;

        private ViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
            mPosition = position;
            mSparseData = new SparseArray<>();
            // With a null parent, inflate returns the layout's root view unattached.
            mConvertView = LayoutInflater.from(context).inflate(layoutResId, parent);
            mConvertView.setTag(this);
        }

        public static ViewHolder getInstance(Context context, View convertView, ViewGroup parent
                , int layoutResId, int position) {
            if (null == convertView) {
                return new ViewHolder(context, parent, layoutResId, position);
            }
            // A recycled view must carry a ViewHolder tag. Only views made by this class do,
            // because the constructor sets it.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.mPosition = position;
            return viewHolder;
        }

        public <T extends View> T getComponentById(int resourceId) {
            // The first lookup of an id runs findViewById and caches the result; later lookups on
            // the same row come from the SparseArray.
            View view = mSparseData.get(resourceId);
            if (null == view) {
                view = mConvertView.findViewById(resourceId);
                mSparseData.put(resourceId, view);
            }
            return (T) view;
        }

        private View getConvertView() {
            return mConvertView;
        }
    }
}
