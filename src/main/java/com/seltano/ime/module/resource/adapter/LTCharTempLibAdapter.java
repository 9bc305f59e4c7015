/*
 * Lists template entries, showing an already-added marker for items flagged local and an add
 * button for the rest. Taps on the add button go to the library's child click listener.
 */
package com.seltano.ime.module.resource.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTCharTemp;

public class LTCharTempLibAdapter extends LTQuickAdapterBase<LTCharTemp, BaseViewHolder> {

    public LTCharTempLibAdapter() {
        super(R.layout.item_char_temp_lib, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTCharTemp item) {
        // Exactly one of the two views is visible in each row.
        helper.setVisible(R.id.tv_has_add,item.islocal);
        helper.setVisible(R.id.iv_add,!item.islocal);
        helper.setText(R.id.tv_char,item.content);
        helper.addOnClickListener(R.id.iv_add);
    }

    public static LTCharTempLibAdapter newInstance() {
        LTCharTempLibAdapter adapter = new LTCharTempLibAdapter();
        return adapter;
    }
}
