/*
 * Shows a list of scratch images, one per item_scratch_img row, each loaded from the item's
 * drawable resource id.
 */
package com.seltano.ime.module.ad.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTScratchImg;

public class LTScratchImgAdapter extends LTQuickAdapterBase<LTScratchImg, BaseViewHolder> {

    public LTScratchImgAdapter() {
        super(R.layout.item_scratch_img, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTScratchImg item) {
        // Despite its text-view prefix, this id must point to an image view in item_scratch_img,
        // because setImageResource sets a drawable on it.
        helper.setImageResource(R.id.tv_sogou_kwd, item.resId);
    }

    public static LTScratchImgAdapter newInstance() {
        return new LTScratchImgAdapter();
    }
}
