/*
 * Shows common phrases in swipeable item_common rows, with newlines removed from the shown text.
 * The text and delete views are registered as child click targets, and a tap on the row goes to
 * the item click listener with the original string. While isNetwork is true, swiping is turned off
 * for every row bound.
 */
package com.seltano.ime.module.ime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;

public class LTCommonAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    /**
     * Read only during binding. After setIsNetwork, rows already on screen change only once they
     * are bound again, for example after notifyDataSetChanged.
     */
    private boolean isNetwork;

    public LTCommonAdapter() {
        super(R.layout.item_common, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        // Set in both branches because swipe layouts are recycled between rows.
        if (isNetwork) {
            swipeLayout.setSwipeEnabled(false);
        } else {
            swipeLayout.setSwipeEnabled(true);
        }
        holder.setText(R.id.tv_common,
                !TextUtils.isEmpty(item) ? item.replace("\n", "") : item);
        holder.addOnClickListener(R.id.tv_common);
        holder.addOnClickListener(R.id.tv_delete);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
        });
    }

    public void setIsNetwork(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public static LTCommonAdapter newInstance() {
        return new LTCommonAdapter();
    }

}
