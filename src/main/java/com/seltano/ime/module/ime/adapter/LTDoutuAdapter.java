/*
 * Loads each LTDoutu's image_url into the iv_doutu image of an item_doutu_list cell through
 * HPGlideUtils. The adapter sets no click handling of its own.
 */
package com.seltano.ime.module.ime.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTDoutuList;
import com.seltano.ime.utils.glide.HPGlideUtils;

public class LTDoutuAdapter extends LTQuickAdapterBase<LTDoutuList.LTDoutu, BaseViewHolder> {

    public LTDoutuAdapter() {
        super(R.layout.item_doutu_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LTDoutuList.LTDoutu item) {
        HPGlideUtils.loadBitmap(item.image_url, (ImageView) holder.getView(R.id.iv_doutu));
    }

    public static LTDoutuAdapter newInstance() {
        return new LTDoutuAdapter();
    }

}
