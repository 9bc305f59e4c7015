/*
 * Renders each money menu entry as a row. The entry's icon URL is loaded into the image view
 * through the Glide helper, and its title and description are set as text.
 */
package com.seltano.ime.module.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTMoneyMenu;
import com.seltano.ime.utils.glide.HPGlideUtils;

public class LTMoneyMenuAdapter extends LTQuickAdapterBase<LTMoneyMenu, BaseViewHolder> {

    public LTMoneyMenuAdapter() {
        // item_money_menu must contain iv_menu_icon, tv_menu_title and tv_menu_description,
        // because convert looks each one up for every row.
        super(R.layout.item_money_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTMoneyMenu item) {
        HPGlideUtils.loadBitmap(item.icon, (ImageView) helper.getView(R.id.iv_menu_icon));
        helper.setText(R.id.tv_menu_title, item.title);
        helper.setText(R.id.tv_menu_description, item.description);
    }

    public static LTMoneyMenuAdapter newInstance() {
        return new LTMoneyMenuAdapter();
    }

}
