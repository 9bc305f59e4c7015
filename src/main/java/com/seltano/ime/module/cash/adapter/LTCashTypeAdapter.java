/*
 * Binds each payout method row to a list item. Draw type 2 shows the WeChat icon and label. Draw
 * type 1 shows the Alipay icon on a white rounded background. The selected item gets a framed
 * background, and every other item gets a plain grey one.
 */
package com.seltano.ime.module.cash.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.model.LTGoldConfig;

public class LTCashTypeAdapter extends LTQuickAdapterBase<LTGoldConfig.DrawType, BaseViewHolder> {

    public LTCashTypeAdapter() {
        super(R.layout.item_cash_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTGoldConfig.DrawType item) {

        int drawType = item.getDraw_type();
        ImageView iv = helper.getView(R.id.iv_icon);
        // Any draw type other than 1 or 2 sets neither the icon nor the name.
        if (drawType == 2) {
            iv.setImageResource(R.drawable.ic_cash_wechat);
            helper.setText(R.id.tv_name, "微信");
        } else if (drawType == 1) {
            iv.setBackgroundResource(R.drawable.shape_bg_withe_radius);
            iv.setImageResource(R.drawable.ic_cash_zhifubao);
            helper.setText(R.id.tv_name, "支付宝");
        }

        LinearLayout ll = helper.getView(R.id.ll_item_bg);
        // Both branches set the background because rows are reused, and setting only one case
        // would leave a stale frame on a reused row.
        if (item.isSelect()) {
            ll.setBackgroundResource(R.drawable.shape_frame_bg);
        } else {
            ll.setBackgroundResource(R.drawable.shape_bg_f7f7f7_radius_10);
        }

    }


    public static LTCashTypeAdapter newInstance() {
        final LTCashTypeAdapter adapter = new LTCashTypeAdapter();
        return adapter;
    }

}
