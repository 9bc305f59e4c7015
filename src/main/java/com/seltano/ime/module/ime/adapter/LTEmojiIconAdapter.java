/*
 * Shows LTEmojicon items as text in item_emojiicon cells and reports taps with the item and its
 * layout position. The cell at layout position 7 shows empty text but still gets a click handler,
 * so a tap there reports that position's item.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.emoji.LTEmojicon;

public class LTEmojiIconAdapter extends LTQuickAdapterBase<LTEmojicon, BaseViewHolder> {

    public LTEmojiIconAdapter() {
        super(R.layout.item_emojiicon, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTEmojicon item) {
        try {
            // the cell at position 7 is left blank
            if (holder.getLayoutPosition() != 7) {
                holder.setText(R.id.tv_emoji, item.getEmoji());
            } else {
                holder.setText(R.id.tv_emoji, "");
            }
            holder.itemView.setOnClickListener(v -> {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
                }
            });
        } catch (OutOfMemoryError e) {
            // Reached when binding runs out of memory. The cell keeps whatever was set before the
            // error, and a garbage collection is requested.
            System.gc();
        } catch (Exception e) {

        }
    }

    public static LTEmojiIconAdapter newInstance() {
        return new LTEmojiIconAdapter();
    }

}
