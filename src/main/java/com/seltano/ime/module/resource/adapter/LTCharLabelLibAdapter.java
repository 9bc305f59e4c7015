/*
 * Shows label types as a single-choice list in which the chosen row is drawn with highlight text
 * and background colors. Each tap moves the highlight and reports the tapped item and its position
 * to the shared item click listener.
 */
package com.seltano.ime.module.resource.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTCharSpecialLabel;

public class LTCharLabelLibAdapter extends LTQuickAdapterBase<LTCharSpecialLabel, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int mSelectPosition = 0;
    public LTCharLabelLibAdapter() {
        super(R.layout.item_char_label_lib, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTCharSpecialLabel item) {
        if (mSelectPosition == helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_char_label_lib,getResourcesColor(R.color.yellow_FD8227));
            helper.setBackgroundColor(R.id.tv_char_label_lib,getResourcesColor(R.color.red_fffff3f3));
        }else {
            helper.setTextColor(R.id.tv_char_label_lib,getResourcesColor(R.color.black_ff3c3c3c));
            helper.setBackgroundColor(R.id.tv_char_label_lib,getResourcesColor(R.color.white_ffffff));
        }
        helper.setText(R.id.tv_char_label_lib,item.typeName);
        helper.itemView.setOnClickListener(v -> {
            mSelectPosition=helper.getLayoutPosition();
            // A full redraw is needed so the row highlighted before loses its colors, not just the
            // newly tapped row.
            notifyDataSetChanged();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item,helper.getLayoutPosition());
            }
        });
    }

    public static LTCharLabelLibAdapter newInstance() {
        LTCharLabelLibAdapter adapter = new LTCharLabelLibAdapter();
        return adapter;
    }
}
