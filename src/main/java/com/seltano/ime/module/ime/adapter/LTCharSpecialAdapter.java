/*
 * Binds LTCharSpecial models to item_char_special cells, showing each model's charTxt. A tap
 * passes the whole model and its layout position to the item click listener.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTCharSpecial;

public class LTCharSpecialAdapter extends LTQuickAdapterBase<LTCharSpecial, BaseViewHolder> {

    public LTCharSpecialAdapter() {
        super(R.layout.item_char_special, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTCharSpecial item) {
        holder.setText(R.id.tv_char, item.charTxt);
        // The listener field is read at click time, not bind time, so a listener set after binding
        // still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
        });
    }

    public static LTCharSpecialAdapter newInstance() {
        return new LTCharSpecialAdapter();
    }

}
