/*
 * Binds the strings of the T9 left column, sizing each row to a quarter of the RecyclerView's
 * height so that four rows fill it, and styling text and background from the current skin. Taps go
 * to the item click listener with the row's layout position.
 */
package com.seltano.ime.module.ime.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.utils.HPInputConfig;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTT9LeftAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public LTT9LeftAdapter() {
        super(R.layout.item_t9_left, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        View itemView = helper.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // For example a height of 400 gives 100-pixel rows; before layout the height is 0, and
        // that size is skipped so rows keep their layout height instead of collapsing.
        int size = getRecyclerView().getHeight() / 4;
        if (layoutParams.height != size && size != 0) {
            layoutParams.height = size;
            itemView.setLayoutParams(layoutParams);
        }

        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item);
        tvItem.setTextColor(SkinManager.getSkin().getSymbolItemColor());
        // The padding is reset in the other branch because a recycled view may still carry the 5dp
        // left padding from an earlier item.
        if (HPInputConfig.isShowPadding(item)) {
            tvItem.setPadding(HPContextUtils.dip2px(mContext, 5), 0, 0, 0);
        } else {
            tvItem.setPadding(0, 0, 0, 0);
        }
        
        // Applied only when the skin supplies a drawable; otherwise the row keeps its current
        // background.
        if (null != SkinManager.getSkin().getSymbolItemBg()) {
            tvItem.setBackgroundDrawable(SkinManager.getSkin().getSymbolItemBg());
        }
        helper.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
    }

    public static LTT9LeftAdapter newInstance() {
        return new LTT9LeftAdapter();
    }

}
