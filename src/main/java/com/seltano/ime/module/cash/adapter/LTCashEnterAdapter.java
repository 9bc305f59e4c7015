/*
 * Binds each cash amount option to a list row. The row shows the money with a yuan suffix, the
 * coin cost, a marker for cheaper options, and a framed background for the selected item.
 */
package com.seltano.ime.module.cash.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.model.LTGoldConfig;

public class LTCashEnterAdapter extends LTQuickAdapterBase<LTGoldConfig.RmbListEntity, BaseViewHolder> {

    public LTCashEnterAdapter() {
        // Starts with no data; rows appear once items are given to the adapter.
        super(R.layout.item_cash_enter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTGoldConfig.RmbListEntity item) {
        helper.setText(R.id.tv_cash_money, item.getMoney() + "元");
        helper.setText(R.id.tv_cash_coin, item.getCoin() + "");
        // The marker shows only when the coin cost is below 10000. For example, 5000 shows it and
        // 10000 hides it.
        helper.setVisible(R.id.iv_cash_new, item.getCoin() < 10000);
        // Both branches set the background because rows are reused, and setting only the selected
        // case would leave a stale frame on a reused row.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_frame_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_bg_f7f7f7_radius_10);
        }
    }

    public static LTCashEnterAdapter newInstance() {
        final LTCashEnterAdapter adapter = new LTCashEnterAdapter();
        return adapter;
    }

}
