/*
 * Fills sign-in day rows with the day, its coin amount, a gold icon that is disabled once the day
 * is checked, and an extra-coin badge that appears only on extra days.
 */
package com.seltano.ime.module.ad.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.model.LTSigninListInfo;

public class LTSigninInfoAdapter extends LTQuickAdapterBase<LTSigninListInfo.LTSigninInfo, BaseViewHolder> {

    public LTSigninInfoAdapter() {
        super(R.layout.item_signin_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTSigninListInfo.LTSigninInfo item) {
        helper.setText(R.id.tv_signin_gold, "+" + item.coin);
        helper.setText(R.id.tv_signin_day, item.day);
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_signin_gold, R.drawable.ic_gold_disable);
        } else {
            helper.setImageResource(R.id.iv_signin_gold, R.drawable.ic_gold_enable);
        }
        // The extra amount is written on every bind and only its visibility changes, so a recycled
        // row cannot show an old amount when the badge reappears.
        helper.setText(R.id.tv_signin_extra, "+" + item.mcoin);
        helper.setVisible(R.id.tv_signin_extra, item.isExtra());

    }

    public static LTSigninInfoAdapter newInstance() {
        return new LTSigninInfoAdapter();
    }
}
