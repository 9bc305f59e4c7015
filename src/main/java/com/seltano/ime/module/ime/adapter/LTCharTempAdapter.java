/*
 * Lists LTCharTemp entries by their content text in item_char_temp rows, starting empty or from a
 * given list. A tap on the row goes to the item click listener with the model and its position.
 * The tv_delete view is registered as a child click target, so its taps go through the library's
 * child click listener instead.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTCharTemp;

import java.util.List;

public class LTCharTempAdapter extends LTQuickAdapterBase<LTCharTemp, BaseViewHolder> {

    public LTCharTempAdapter() {
        super(R.layout.item_char_temp, null);
    }

    public LTCharTempAdapter(List<LTCharTemp> data) {
        super(R.layout.item_char_temp, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTCharTemp item) {
        holder.setText(R.id.tv_char, item.content);
        holder.addOnClickListener(R.id.tv_delete);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
        });
    }

    public static LTCharTempAdapter newInstance() {
        return new LTCharTempAdapter();
    }

    /**
     * Same as the no-argument factory but starts with the given entries as the adapter's data.
     */
    public static LTCharTempAdapter newInstance(List<LTCharTemp> data) {
        return new LTCharTempAdapter(data);
    }

}
