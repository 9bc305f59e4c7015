/*
 * Binds sign-in rows, where each row shows either a check mark or the coin bonus, and either the
 * received label or the day.
 */
package com.seltano.ime.module.gold.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.model.LTSigninListInfo;

public class LTSigninAdapter extends LTQuickAdapterBase<LTSigninListInfo.LTSigninInfo, BaseViewHolder> {
    public LTSigninAdapter() {
        super(R.layout.item_signin_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTSigninListInfo.LTSigninInfo item) {
        // Only the value 1 counts as checked; 0 or any other value shows the row as not yet
        // claimed.
        boolean isChecked = item.is_check == 1;

        helper.setVisible(R.id.iv_signin_duihao, isChecked);
        helper.setVisible(R.id.tv_signin_gold, !isChecked);

        // Set even while the text view is hidden, so a recycled row never shows another item's
        // amount once it becomes visible again.
        helper.setText(R.id.tv_signin_gold, "+" + item.coin);

        if (isChecked) {
            helper.setText(R.id.tv_signin_day, R.string.common_has_receive);
        } else {
            helper.setText(R.id.tv_signin_day, item.day);
        }
    }

    public static LTSigninAdapter newInstance() {
        return new LTSigninAdapter();
    }
}
