/*
 * Shows strings with one selected entry drawn with the skin's popup shadow background and
 * highlight text color, while the other entries use the normal popup text color with no
 * background. updateSelect moves the selection and getSelect reads it back.
 */
package com.seltano.ime.module.ime.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.theme.manage.SkinManager;

public class LTUpSelectAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    private int selectPosition = 0;
    int nowX = 0;

    public LTUpSelectAdapter() {
        super(R.layout.item_up_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvUpSelect = helper.getView(R.id.tv_up_select);
        tvUpSelect.setText(item);
        if (selectPosition == helper.getLayoutPosition()) {
            tvUpSelect.setBackground(SkinManager.getSkin().getPopupShadowBg());
            tvUpSelect.setTextColor(SkinManager.getSkin().getPopupHighLightTextColor());
        } else {
            tvUpSelect.setTextColor(SkinManager.getSkin().getPopupTextColor());
            // The background is cleared explicitly so a recycled view that was selected before
            // loses its shadow.
            tvUpSelect.setBackground(null);
        }
    }

    public void updateSelect(int position) {
        // Selecting the position already selected returns early and skips the full rebind.
        if (selectPosition == position) {
            return;
        }

        selectPosition = position;
        // Both the old and the new selected rows change, so every row is rebound.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return selectPosition;
    }

    public static LTUpSelectAdapter newInstance() {
        return new LTUpSelectAdapter();
    }

}
