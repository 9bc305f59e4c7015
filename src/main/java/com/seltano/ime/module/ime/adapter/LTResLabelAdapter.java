/*
 * Shows cloud resource labels as a single-selection list: the row at selectPosition gets a white
 * background and the other rows gray. A tap or a setSelectPosition call moves the selection and
 * rebinds every row, and getSelectLabel maps the current index back to its label.
 */
package com.seltano.ime.module.ime.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.cloudres.model.LTCloudResLabel;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

public class LTResLabelAdapter extends LTQuickAdapterBase<LTCloudResLabel, BaseViewHolder> {

    public int selectPosition = 0;

    public LTResLabelAdapter() {
        super(R.layout.item_char_label, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTCloudResLabel item) {
        if (selectPosition == holder.getLayoutPosition()) {
            holder.setBackgroundColor(R.id.tv_char_label, getResourcesColor(R.color.white_ffffff));
        } else {
            holder.setBackgroundColor(R.id.tv_char_label, getResourcesColor(R.color.gray_ffe4e6e8));
        }
        holder.setText(R.id.tv_char_label, item.text);
        holder.itemView.setOnClickListener(view -> {
            // The listener runs before selectPosition changes, so getSelectLabel called inside it
            // still returns the previously selected label.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
            selectPosition = holder.getLayoutPosition();
            // A full rebind is needed because both the old and the new row change background.
            notifyDataSetChanged();
        });
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public LTCloudResLabel getSelectLabel() {
        List<LTCloudResLabel> datas = getData();
        // Returns null when there are no labels or the index is past the end, for example 3 labels
        // with selectPosition 3.
        if (HPListUtils.isEmpty(datas)) {
            return null;
        }
        if (datas.size() <= selectPosition) {
            return null;
        }
        return datas.get(selectPosition);
    }

    public static LTResLabelAdapter newInstance() {
        return new LTResLabelAdapter();
    }
}
