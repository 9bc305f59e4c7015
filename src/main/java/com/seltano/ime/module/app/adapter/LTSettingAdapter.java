/*
 * Renders each setting as an icon and a label, and the model gives both as resource ids.
 */
package com.seltano.ime.module.app.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.app.model.LTSettingInfo;

public class LTSettingAdapter extends LTQuickAdapterBase<LTSettingInfo, BaseViewHolder> {

    public LTSettingAdapter() {
        super(R.layout.item_setting, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTSettingInfo item) {
        helper.setImageResource(R.id.iv_setting, item.iconResId);
        // nameResId is an int, so setText resolves it as a string resource and does not show the
        // number itself.
        helper.setText(R.id.tv_setting, item.nameResId);
    }

    public static LTSettingAdapter newInstance() {
        return new LTSettingAdapter();
    }

}
