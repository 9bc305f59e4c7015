/*
 * Shows LTCommonInfo entries as labels in the same item_char_label layout used for character
 * labels. The row at selectPosition gets a white background and green_17A58E text, and the rest
 * get no background and black text. A tap notifies the listener, then moves the selection and
 * redraws all rows.
 */
package com.seltano.ime.module.ime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTCommonInfo;

public class LTCommonLabelAdapter extends LTQuickAdapterBase<LTCommonInfo, BaseViewHolder> {

    public int selectPosition = 0;

    public LTCommonLabelAdapter() {
        super(R.layout.item_char_label, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTCommonInfo item) {
        if (selectPosition == holder.getLayoutPosition()) {
            holder.setBackgroundColor(R.id.tv_char_label, getResourcesColor(R.color.white_ffffff));
            holder.setTextColor(R.id.tv_char_label, getResourcesColor(R.color.green_17A58E));
        } else {
            holder.setBackgroundRes(R.id.tv_char_label, 0);
            holder.setTextColor(R.id.tv_char_label, getResourcesColor(R.color.black_ff000000));
        }
        // Newlines are stripped from the model itself, so item.label stays changed after binding
        // and the listener receives the stripped label.
        if (!TextUtils.isEmpty(item.label)) item.label = item.label.replace("\n", "");
        holder.setText(R.id.tv_char_label, item.label);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
            selectPosition = holder.getLayoutPosition();
            notifyDataSetChanged();
        });
    }

    /**
     * Any row can be selected from code this way. A position with no row leaves every label
     * unselected.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public static LTCommonLabelAdapter newInstance() {
        return new LTCommonLabelAdapter();
    }

}
