/*
 * Lists keyword strings, one per item_sogou_kwd row, writing each item's keyword into the row's
 * text view.
 */
package com.seltano.ime.module.ad.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTSogouKwd;

public class LTSogouAdapter extends LTQuickAdapterBase<LTSogouKwd, BaseViewHolder> {

    public LTSogouAdapter() {
        super(R.layout.item_sogou_kwd, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTSogouKwd item) {
        helper.setText(R.id.tv_sogou_kwd, item.kwd);
    }

    public static LTSogouAdapter newInstance() {
        return new LTSogouAdapter();
    }
}
