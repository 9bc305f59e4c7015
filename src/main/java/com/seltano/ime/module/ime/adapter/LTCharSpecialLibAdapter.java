/*
 * Shows a library of LTCharSpecial symbols in item_char_special_lib cells. Models whose islocal
 * flag is true get the red_fffef9f9 background and a visible iv_like icon. The others get a white
 * background and the icon hidden. A tap passes the model and its layout position to the listener.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTCharSpecial;

public class LTCharSpecialLibAdapter extends LTQuickAdapterBase<LTCharSpecial, BaseViewHolder> {

    public LTCharSpecialLibAdapter() {
        super(R.layout.item_char_special_lib, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTCharSpecial item) {
        holder.setText(R.id.tv_char, item.charTxt);
        // Background and icon visibility are set in both cases on every bind, so a recycled cell
        // never keeps the previous item's marking.
        if (item.islocal) {
            holder.setBackgroundColor(R.id.tv_char, getResourcesColor(R.color.red_fffef9f9));
        } else {
            holder.setBackgroundColor(R.id.tv_char, getResourcesColor(R.color.white_ffffff));
        }
        holder.setVisible(R.id.iv_like, item.islocal);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
        });
    }

    public static LTCharSpecialLibAdapter newInstance() {
        return new LTCharSpecialLibAdapter();
    }

}
