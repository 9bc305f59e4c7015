/*
 * Fills the scratch reward table. Title items show only the header cells, while other items show
 * the count as "x" plus num and the coin as "+" plus coin. A divider appears under every row
 * except the last.
 */
package com.seltano.ime.module.ad.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTScratchReward;

public class LTScratchRewardAdapter extends LTQuickAdapterBase<LTScratchReward, BaseViewHolder> {
    public LTScratchRewardAdapter() {
        super(R.layout.item_scratch_reward, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTScratchReward item) {
        // All four visibilities are set on every bind so that a recycled row does not keep the
        // other mode's cells.
        helper.setVisible(R.id.tv_title_num, item.isTitle);
        helper.setVisible(R.id.tv_title_coin, item.isTitle);
        helper.setVisible(R.id.lay_reward_num, !item.isTitle);
        helper.setVisible(R.id.lay_reward_coin, !item.isTitle);
        if (!item.isTitle) {
            helper.setText(R.id.tv_reward_num, "x" + item.num);
            helper.setText(R.id.tv_reward_coin, "+" + item.coin);
        }
        // The divider is hidden only when the base adapter reports this holder at the last
        // position.
        helper.setVisible(R.id.v_divider, !isLastPosition(helper));
    }

    public static LTScratchRewardAdapter newInstance() {
        return new LTScratchRewardAdapter();
    }
}
