/*
 * Fills each withdrawal record row with four things: a coloured status label chosen from the
 * record's status code, the request time, the coins deducted, and the money amount. Each value
 * except the status is put into a format string from resources. Status codes 0, 1 and 2 map to
 * in-review, success and failed. Any other code gets its own "unusual" label.
 */
package com.seltano.ime.module.cash.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.cash.model.LTCashRecord;
import com.seltano.ime.utils.HPPriceUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

public class LTCashRecordAdapter extends LTQuickAdapterBase<LTCashRecord, BaseViewHolder> {

    public LTCashRecordAdapter() {
        super(R.layout.item_cash_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTCashRecord item) {
        switch (item.status) {
            case 0:
                helper.setTextColor(R.id.tv_cash_status, getResourcesColor(R.color.yellow_FFB519));
                helper.setText(R.id.tv_cash_status, R.string.cash_in_review);
                break;
            case 1:
                helper.setTextColor(R.id.tv_cash_status, getResourcesColor(R.color.red_FB3B58));
                helper.setText(R.id.tv_cash_status, R.string.cash_success);
                break;
            case 2:
                helper.setTextColor(R.id.tv_cash_status, getResourcesColor(R.color.gray_ff8f8f8f));
                helper.setText(R.id.tv_cash_status, R.string.cash_failed);
                break;
            // Unknown codes reuse the failed colour but get a separate label.
            default:
                helper.setTextColor(R.id.tv_cash_status, getResourcesColor(R.color.gray_ff8f8f8f));
                helper.setText(R.id.tv_cash_status, R.string.cash_unusual);
                break;
        }
        // created is treated as seconds and turned into milliseconds. The 1000L literal makes the
        // product a long, so 1600000000 becomes 1600000000000 without int overflow.
        long time = item.created * 1000L;
        helper.setText(R.id.tv_request_time, String.format(getResourcesString(R.string.cash_request_time_format), HPTimeUtils.getData(time)));
        helper.setText(R.id.tv_reduce_gold, String.format(getResourcesString(R.string.cash_gold_reduce), item.coin));
        // HPPriceUtils formats money into a string first, and that string fills the format's
        // placeholder.
        helper.setText(R.id.tv_cash_money, String.format(getResourcesString(R.string.cash_money_format), HPPriceUtils.getPriceString(item.money)));

    }

    public static LTCashRecordAdapter newInstance() {
        final LTCashRecordAdapter adapter = new LTCashRecordAdapter();
        return adapter;
    }

}
