/*
 * Fills item_pull_mission_new rows with LTPullMissionTest items. It reads their t-prefixed fields
 * and asks HPMissionTestUtils whether a reward exists. The button's visibility and label come from
 * the item's type, and the button is registered for the caller's child-click handling. removeData
 * removes entries whose tid matches.
 */
package com.seltano.ime.module.ad.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTPullMissionTest;
import com.seltano.ime.module.ad.utils.HPMissionTestUtils;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPListUtils;

public class LTPullMissionTestAdapter extends LTQuickAdapterBase<LTPullMissionTest, BaseViewHolder> {

    public LTPullMissionTestAdapter() {
        super(R.layout.item_pull_mission_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTPullMissionTest item) {
        HPGlideUtils.loadBitmapWithCircle(item.icon, (ImageView) helper.getView(R.id.iv_mission_icon), 1, getResourcesColor(R.color.gray_DFE1E4));
        helper.setText(R.id.tv_mission_name, item.tname);
        // Types 0 and 1 offer the reward or the coin amount, type 2 hides the button, and type 3
        // shows the grey accumulating label whatever the user's status. Any other type leaves the
        // button as the recycled row last set it.
        switch (item.type) {
            case 0:
            case 1:
                helper.setVisible(R.id.tv_mission_now, true);
                helper.setBackgroundRes(R.id.tv_mission_now, R.drawable.shape_bg_fd4342_radius_16);
                if (HPMissionTestUtils.isExist(item)) {
                    helper.setText(R.id.tv_mission_now, R.string.mission_receive_award);
                } else {
                    helper.setText(R.id.tv_mission_now, "+" + item.tcoin + "金币");
                }
                break;
            case 2:
                helper.setVisible(R.id.tv_mission_now, false);
                break;
            case 3:
                helper.setVisible(R.id.tv_mission_now, true);
                helper.setBackgroundRes(R.id.tv_mission_now, R.drawable.shape_bg_8f8f8f_radius_16);
                helper.setText(R.id.tv_mission_now, R.string.mission_pull_Accumulating);

                break;
        }
        helper.addOnClickListener(R.id.tv_mission_now);
    }

    @Override
    public void removeData(LTPullMissionTest data) {
        if (data == null)
            return;
        if (!HPListUtils.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                // Matching is on tid, so any item carrying the same tid removes the row. A null
                // argument or an empty list leaves the data unchanged.
                if (mData.get(i).tid == data.tid) {
                    remove(i);
                }

            }
        }
    }

    public static LTPullMissionTestAdapter newInstance() {
        return new LTPullMissionTestAdapter();
    }
}
