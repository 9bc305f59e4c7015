/*
 * Shows a list of strings as item_candidate_left rows. Each row's text takes the current skin's
 * candidate-detail text color. A tap on a row passes the row's string and layout position to the
 * base adapter's item click listener, if one is set.
 */
package com.seltano.ime.module.ime.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.theme.manage.SkinManager;

public class LTCandidateLeftAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public LTCandidateLeftAdapter() {
        super(R.layout.item_candidate_left, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.tv_item);
        textView.setText(item);
        // The color is read from the skin on every bind, so rows bound after a skin change pick up
        // the new color.
        textView.setTextColor(SkinManager.getSkin().getCandidateDetailNodeColor().textColor);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
        });
    }

    public static LTCandidateLeftAdapter newInstance() {
        return new LTCandidateLeftAdapter();
    }

}
