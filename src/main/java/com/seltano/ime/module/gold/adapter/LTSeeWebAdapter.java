/*
 * Binds web-mission cards with their title and description, plus either the received label for a
 * done mission or a coloured coin reward.
 */
package com.seltano.ime.module.gold.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.model.LTWebMission;

public class LTSeeWebAdapter extends LTQuickAdapterBase<LTWebMission, BaseViewHolder> {

    public LTSeeWebAdapter() {
        super(R.layout.item_see_web, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTWebMission item) {
        helper.setText(R.id.tv_mission_title, item.title);
        helper.setText(R.id.tv_mission_describe, item.description);

        if (item.isDone()) {
            helper.setText(R.id.tv_mission_reword, R.string.common_has_receive);
        } else {
            // Example: coin 30 wraps "+30" in a font span, so after Html.fromHtml only the plus
            // sign and number are coloured and the suffix keeps the default colour.
            String reward = "<font color='#FB3B58'>+" + item.coin + "</font>金币";
            helper.setText(R.id.tv_mission_reword, Html.fromHtml(reward));
        }
    }

    public static LTSeeWebAdapter newInstance() {
        return new LTSeeWebAdapter();
    }
}
