/*
 * Fills each gold-record row with the record's name, its formatted update time and its coin
 * description. It passes null as the initial data, so the list stays empty until data is supplied.
 */
package com.seltano.ime.module.gold.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.model.LTGoldRecordModel;
import com.seltano.ime.utils.help.HPTimeUtils;

public class LTGoldRecordAdapter extends LTQuickAdapterBase<LTGoldRecordModel, BaseViewHolder> {
    public LTGoldRecordAdapter() {
        super(R.layout.item_gold_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTGoldRecordModel item) {
        helper.setText(R.id.tv_gold_source, item.getName());
        // Multiplying by 1000L runs in long arithmetic, so an update of 1,600,000,000 becomes
        // 1,600,000,000,000 without int overflow before HPTimeUtils.getTime formats it.
        helper.setText(R.id.tv_creat_time, HPTimeUtils.getTime(item.getUpdate() * 1000L));
        helper.setText(R.id.tv_gold_num, item.coin_desc);
    }

    public static LTGoldRecordAdapter newInstance() {
        return new LTGoldRecordAdapter();
    }
}
