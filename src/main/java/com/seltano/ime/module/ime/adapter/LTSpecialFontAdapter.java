/*
 * Lists special font samples, showing in the highlight color the row whose example matches
 * PinyinIME.mSpecialFont, and forwards taps to the item click listener.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.model.LTSpecialFont;

public class LTSpecialFontAdapter extends LTQuickAdapterBase<LTSpecialFont, BaseViewHolder> {

    public LTSpecialFontAdapter() {
        super(R.layout.item_special_font, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTSpecialFont item) {
        // With no special font chosen, the first row carries the highlight.
        if (PinyinIME.mSpecialFont == null && helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.tv_font, getResourcesColor(R.color.yellow_FD8227));
        } else if (PinyinIME.mSpecialFont != null && PinyinIME.mSpecialFont.example.equals(item.example)) {
            helper.setTextColor(R.id.tv_font, getResourcesColor(R.color.yellow_FD8227));
        } else {
            helper.setTextColor(R.id.tv_font, getResourcesColor(R.color.black_ff3c3c3c));
        }

        helper.setText(R.id.tv_font, item.example);
        // The divider is hidden under the last row.
        helper.setVisible(R.id.v_divider, !isLastPosition(helper));
        helper.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
    }

    public static LTSpecialFontAdapter newInstance() {
        return new LTSpecialFontAdapter();
    }

}
