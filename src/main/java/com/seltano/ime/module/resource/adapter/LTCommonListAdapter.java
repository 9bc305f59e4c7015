/*
 * Displays draggable plain strings, one per row, and switches between a normal mode and an edit
 * mode that shows delete and drag-handle icons. setMode rebinds every row so the icons match the
 * new mode.
 */
package com.seltano.ime.module.resource.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTDraggableAdapterBase;

import java.util.List;

public class LTCommonListAdapter extends LTDraggableAdapterBase<String, BaseViewHolder> {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    private int mMode = MODE_NORMAL;

    public LTCommonListAdapter(List<String> data) {
        super(R.layout.item_common_list_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Newlines are removed for display only, so the stored string is unchanged. A null or
        // empty string is passed through as is.
        helper.setText(R.id.tv_common, (TextUtils.isEmpty(item) ? item : item.replace("\n","")));
        // The right arrow from the layout is hidden in both modes.
        helper.setVisible(R.id.iv_arrow_right,false);
        if (mMode == MODE_NORMAL){
            helper.setVisible(R.id.iv_del,false);
            helper.setVisible(R.id.iv_three_line,false);
        }else {
            helper.setVisible(R.id.iv_del,true);
            helper.setVisible(R.id.iv_three_line,true);
        }

        // Taps on the delete icon go to the library's child click listener, while row taps go to
        // mItemClickListener with the item and its current position.
        helper.addOnClickListener(R.id.iv_del);

        helper.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
    }

    public void setMode(int mode){
        this.mMode=mode;
        notifyDataSetChanged();
    }

    public boolean isEditMode(){
        return mMode == MODE_EDIT;
    }

    public static LTCommonListAdapter newInstance(List<String> data) {
        LTCommonListAdapter adapter = new LTCommonListAdapter(data);
        return adapter;
    }
}
