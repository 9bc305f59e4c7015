package com.seltano.ime.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.module.publics.widget.WSEmptyView;
import com.seltano.ime.utils.help.HPToastUtils;

import java.util.List;

/**
 * 列表Adapter基类：带数据类型的点击/长按回调，资源和提示方法，空页面
 */
public abstract class LTQuickAdapterBase<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface OnItemClickedListener<T> {
        void onItemClicked(T item, int position);
    }

    public interface OnItemLongClickedListener<T> {
        void onItemLongClicked(T item, int position);
    }

    /**
     * 子类在 convert 里调用
     */
    protected OnItemClickedListener<T> mItemClickListener;
    protected OnItemLongClickedListener<T> mItemLongClickListener;

    protected LTQuickAdapterBase(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setItemClickListener(OnItemClickedListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickedListener<T> listener) {
        mItemLongClickListener = listener;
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

    /**
     * 刷新第一个与 data 相等的数据所在行
     */
    public void notifyItemChanged(T data) {
        int index = mData.indexOf(data);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 是否是最后一条数据（用于隐藏最后的分割线）
     */
    public boolean isLastPosition(BaseViewHolder helper) {
        return helper.getLayoutPosition() == mData.size() - 1;
    }

    public void setEmptyView(Context context, String text, int icon) {
        WSEmptyView emptyView = new WSEmptyView(context);
        emptyView.setEmptyRes(text, icon);
        setEmptyView(emptyView);
    }

    public void setEmptyView(Context context, String text, int icon, String btnText, WSEmptyView.OnBtnEmptyClickListener listener) {
        WSEmptyView emptyView = new WSEmptyView(context);
        emptyView.setEmptyRes(text, icon, btnText, listener);
        setEmptyView(emptyView);
    }

    public int getResourcesColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

    public String getResourcesString(int stringId) {
        return mContext.getString(stringId);
    }

    public void toast(int resId) {
        HPToastUtils.toast(mContext, mContext.getString(resId));
    }
}
