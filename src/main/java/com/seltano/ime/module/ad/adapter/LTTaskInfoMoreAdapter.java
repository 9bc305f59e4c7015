/*
 * Binds task records to card rows. The background image and coin color are picked by exact match
 * of link_url against three known links. Title, detail and a "+coin金币" coin text are set for every
 * item.
 */
package com.seltano.ime.module.ad.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTTaskInfo;

public class LTTaskInfoMoreAdapter extends LTQuickAdapterBase<LTTaskInfo, BaseViewHolder> {
    public LTTaskInfoMoreAdapter() {
        super(R.layout.item_task_info_more, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTTaskInfo item) {
        // A link_url matching none of the cases leaves the image and coin color as the recycled
        // row last had them.
        switch (item.link_url) {
            case "ltime://letu.com/sdw_game":
                helper.setImageResource(R.id.iv_task_bg, R.drawable.bg_sdw_game_task);
                helper.setTextColor(R.id.tv_task_coin, getResourcesColor(R.color.blue_409FF8));
                break;
            case "ltime://letu.com/see_web":
                helper.setImageResource(R.id.iv_task_bg, R.drawable.bg_see_web_task);
                helper.setTextColor(R.id.tv_task_coin, getResourcesColor(R.color.purple_8769FC));
                break;
            case "ltime://letu.com/lb_minigame":
                helper.setImageResource(R.id.iv_task_bg, R.drawable.bg_mini_game_task);
                helper.setTextColor(R.id.tv_task_coin, getResourcesColor(R.color.red_F86477));
                break;
        }
        helper.setText(R.id.tv_task_title, item.title);
        // The coin count is followed by the fixed suffix 金币, so coin 30 shows as +30金币.
        helper.setText(R.id.tv_task_coin, "+" + item.coin + "金币");
        helper.setText(R.id.tv_task_detail, item.detail);
    }

    public static LTTaskInfoMoreAdapter newInstance() {
        return new LTTaskInfoMoreAdapter();
    }
}
