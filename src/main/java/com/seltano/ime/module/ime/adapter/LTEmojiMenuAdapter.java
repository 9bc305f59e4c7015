/*
 * Shows emoji category labels as IconicsTextView text in item_emoji_label tabs. The row at
 * selectPosition gets a white background and yellow_FF6329 text, and the rest get no background
 * and gray_545454 text. A tap notifies the listener, then moves the selection and redraws all
 * rows. selectPosition(int) moves it the same way from code.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mikepenz.iconics.view.IconicsTextView;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;

public class LTEmojiMenuAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public int selectPosition = 0;

    public LTEmojiMenuAdapter() {
        super(R.layout.item_emoji_label, null);
    }

    /**
     * Redraws every row, so both the old and the new selected tab are repainted.
     */
    public void selectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (selectPosition == holder.getLayoutPosition()) {
            holder.setBackgroundColor(R.id.tv_emoji_label, getResourcesColor(R.color.white_ffffff));
            holder.setTextColor(R.id.tv_emoji_label, getResourcesColor(R.color.yellow_FF6329));
        } else {
            holder.setBackgroundRes(R.id.tv_emoji_label, 0);
            holder.setTextColor(R.id.tv_emoji_label, getResourcesColor(R.color.gray_545454));
        }
        IconicsTextView iconicsTextView = holder.getView(R.id.tv_emoji_label);
        // The text goes through IconicsTextView, which lets the Iconics library render icon codes
        // inside the label string.
        iconicsTextView.setText(item);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
            // The selection changes only after the listener runs, so inside the callback
            // selectPosition still holds the previous tab.
            selectPosition = holder.getLayoutPosition();
            notifyDataSetChanged();
        });
    }

    public static LTEmojiMenuAdapter newInstance() {
        return new LTEmojiMenuAdapter();
    }

}
