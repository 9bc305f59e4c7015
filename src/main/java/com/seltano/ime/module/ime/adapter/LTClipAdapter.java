/*
 * Shows clipboard strings in item_clip rows with newlines removed for display. The text, the add
 * icon and the delete view are registered as child click targets for the library's child click
 * listener. Taps elsewhere on the row go to the item click listener with the original, unstripped
 * string.
 */
package com.seltano.ime.module.ime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;

/**
 * 剪切板适配器
 */

public class LTClipAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public LTClipAdapter() {
        super(R.layout.item_clip, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_clip,
                !TextUtils.isEmpty(item) ? item.replace("\n", "") : item);
        holder.addOnClickListener(R.id.tv_clip);
        holder.addOnClickListener(R.id.iv_clip_add);
        holder.addOnClickListener(R.id.tv_delete);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
        });
    }

    public static LTClipAdapter newInstance() {
        return new LTClipAdapter();
    }

}
