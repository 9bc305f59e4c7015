/*
 * Shows string labels in item_char_label rows. The row whose layout position equals selectPosition
 * gets a white background and yellow_FF6329 text, and the rest get no background and gray_545454
 * text. A tap notifies the listener first, then moves the selection to that row and redraws every
 * row. setSelectPosition moves the selection the same way from code.
 */
package com.seltano.ime.module.ime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;

public class LTCharLabelAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first label shows as selected before any tap.
     */
    public int selectPosition = 0;

    public LTCharLabelAdapter() {
        super(R.layout.item_char_label, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (selectPosition == holder.getLayoutPosition()) {
            holder.setBackgroundColor(R.id.tv_char_label, getResourcesColor(R.color.white_ffffff));
            holder.setTextColor(R.id.tv_char_label, getResourcesColor(R.color.yellow_FF6329));
        } else {
            // A resource id of 0 clears the background that a recycled, previously selected holder
            // may still carry.
            holder.setBackgroundRes(R.id.tv_char_label, 0);
            holder.setTextColor(R.id.tv_char_label, getResourcesColor(R.color.gray_545454));
        }
        // Newlines are removed only for display; the listener still receives the original string.
        holder.setText(R.id.tv_char_label,
                !TextUtils.isEmpty(item) ? item.replace("\n", "") : item);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
            // The selection is updated after the listener runs, so inside the callback
            // selectPosition still holds the previous row.
            selectPosition = holder.getLayoutPosition();
            notifyDataSetChanged();
        });
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();

    }

    public static LTCharLabelAdapter newInstance() {
        return new LTCharLabelAdapter();
    }

}
