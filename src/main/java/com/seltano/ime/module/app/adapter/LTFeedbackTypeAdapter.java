/*
 * Lists feedback type names as one text row each, and shows the divider view only on the row that
 * isLastPosition reports as the last one.
 */
package com.seltano.ime.module.app.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;

public class LTFeedbackTypeAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public LTFeedbackTypeAdapter() {
        super(R.layout.item_feedback_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setVisible(R.id.v_divier, isLastPosition(helper));
        helper.setText(R.id.tv_feedback_type_name, item);
    }

    public static LTFeedbackTypeAdapter newInstance() {
        return new LTFeedbackTypeAdapter();
    }

}
