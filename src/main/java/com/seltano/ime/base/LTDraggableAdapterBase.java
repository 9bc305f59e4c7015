package com.seltano.ime.base;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 可拖动排序的列表Adapter基类：带数据类型的点击回调
 */
public abstract class LTDraggableAdapterBase<T, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {

    public interface OnItemClickedListener<T> {
        void onItemClicked(T item, int position);
    }

    protected OnItemClickedListener<T> mItemClickListener;

    protected LTDraggableAdapterBase(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setItemClickListener(OnItemClickedListener<T> listener) {
        mItemClickListener = listener;
    }

    /**
     * 删除第一个与 data 相等的数据
     */
    public void removeData(T data) {
        int index = mData.indexOf(data);
        if (index >= 0) {
            remove(index);
        }
    }
}
