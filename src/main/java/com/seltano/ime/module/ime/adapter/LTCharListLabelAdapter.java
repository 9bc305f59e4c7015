/*
 * Shows string labels in item_char_list_label rows. The row at selectPosition uses the skin's
 * pressed text color. Only when the current skin resource is the default, that row also gets the
 * skin's candidate-detail content background. Other rows use the normal text color and no
 * background, and a tap notifies the listener, then moves the selection and redraws all rows.
 */
package com.seltano.ime.module.ime.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.node.NodeColor;

public class LTCharListLabelAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public int selectPosition = 0;
    /**
     * Loaded from the skin on the first bind and then kept. A skin change after that is seen only
     * if the field is set to null or reassigned.
     */
    public NodeColor nodeColor;

    public LTCharListLabelAdapter() {
        super(R.layout.item_char_list_label, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (null == nodeColor) {
            nodeColor = SkinManager.getSkin().getCandidateDetailNodeColor();
        }
        TextView textView = holder.getView(R.id.tv_char_label);
        if (selectPosition == holder.getLayoutPosition()) {
            textView.setTextColor(nodeColor.textColorPressed);
            // With a non-default skin the selected row's background is not touched, so only its
            // text color marks it.
            if (SkinManager.getCurrentSkinResource().isDefault()) {
                textView.setBackground(SkinManager
                        .getSkin().getCandidateDetailContentBg());
            }
        } else {
            textView.setTextColor(nodeColor.textColor);
            textView.setBackground(null);
        }
        holder.setText(R.id.tv_char_label, item);
        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(item, holder.getLayoutPosition());
            }
            selectPosition = holder.getLayoutPosition();
            notifyDataSetChanged();
        });
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public static LTCharListLabelAdapter newInstance() {
        return new LTCharListLabelAdapter();
    }

}
