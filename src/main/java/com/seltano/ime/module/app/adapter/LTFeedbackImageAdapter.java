/*
 * Shows each picked image path as a thumbnail loaded through the Glide helper, with a close view
 * for each row.
 */
package com.seltano.ime.module.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.utils.glide.HPGlideUtils;

public class LTFeedbackImageAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public LTFeedbackImageAdapter() {
        super(R.layout.item_feedback_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        HPGlideUtils.loadBitmap(item, (ImageView) helper.getView(R.id.iv_img_pic));
        // Registering iv_close means taps on it reach the fragment's OnItemChildClickListener,
        // which removes that photo by its position.
        helper.addOnClickListener(R.id.iv_close);
    }

    public static LTFeedbackImageAdapter newInstance() {
        return new LTFeedbackImageAdapter();
    }
}
