/*
 * List adapter for language names. Exactly one row, the one at selectPosition, is drawn green with
 * a check icon, and all other rows are drawn gray. Every row except the last shows a divider. A
 * tap passes the row's item and its current position to mItemClickListener.
 */
package com.seltano.ime.module.asr.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;

public class LTLanguageAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {


    /**
     * Defaults to 0, so the first row appears selected until a value is set.
     */
    private int selectPosition;

    public LTLanguageAdapter() {
        super(R.layout.item_language, null);
    }

    public void setSelectPosition(int selectPosition) {
        // This does not refresh the list; rows redraw with the new selection only after the
        // adapter is notified.
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_name, item);
        helper.setTextColor(R.id.tv_name, getResourcesColor(selectPosition == helper.getLayoutPosition() ? R.color.green_17A58E : R.color.gray_858585));
        helper.setVisible(R.id.iv_select, selectPosition == helper.getLayoutPosition());
        helper.setVisible(R.id.v_divider, !isLastPosition(helper));

        helper.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                // The position is read at click time, so it reflects moves made since the row was
                // bound.
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });

    }

    public static LTLanguageAdapter newInstance() {
        return new LTLanguageAdapter();
    }

}
