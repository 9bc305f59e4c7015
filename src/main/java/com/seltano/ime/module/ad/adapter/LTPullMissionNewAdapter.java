/*
 * Fills item_pull_mission_new rows with pull-mission items. The button's visibility, background
 * and label depend on the item's type, whether HPMissionUtils reports the mission as existing, and
 * the newcomer and done flags. The button is registered for the base adapter's child-click
 * callback, so taps are handled by the caller. removeData removes entries whose id matches.
 */
package com.seltano.ime.module.ad.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTPullMissionInfo;
import com.seltano.ime.module.ad.utils.HPMissionUtils;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPListUtils;

public class LTPullMissionNewAdapter extends LTQuickAdapterBase<LTPullMissionInfo, BaseViewHolder> {

    public LTPullMissionNewAdapter() {
        super(R.layout.item_pull_mission_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTPullMissionInfo item) {
        HPGlideUtils.loadBitmapWithCircle(item.icon, (ImageView) helper.getView(R.id.iv_mission_icon), 1, getResourcesColor(R.color.gray_DFE1E4));
        helper.setText(R.id.tv_mission_name, item.name);
        // Types 0 and 1 show a red button, types 2 hides it, and type 3 shows it with a label that
        // depends on the newcomer flag. Any other type leaves the button as the recycled row last
        // set it.
        switch (item.type) {
            case 0:
            case 1:
                helper.setVisible(R.id.tv_mission_now, true);
                helper.setBackgroundRes(R.id.tv_mission_now, R.drawable.shape_bg_fd4342_radius_16);
                if (HPMissionUtils.isExist(item)) {
                    helper.setText(R.id.tv_mission_now, R.string.mission_receive_award);
                } else {
                    // A newcomer whose mission is done is sent to more missions instead of being
                    // shown a coin reward.
                    if (item.isNewcomer() && item.isDone()) {
                        helper.setText(R.id.tv_mission_now, R.string.mission_pull_see_more);
                    } else {
                        helper.setText(R.id.tv_mission_now, "+" + item.coin + "金币");
                    }
                }
                break;
            case 2:
                helper.setVisible(R.id.tv_mission_now, false);
                break;
            case 3:
                helper.setVisible(R.id.tv_mission_now, true);
                //是否是新用户
                if (item.isNewcomer()) {
                    helper.setBackgroundRes(R.id.tv_mission_now, R.drawable.shape_bg_fd4342_radius_16);
                    helper.setText(R.id.tv_mission_now, R.string.mission_pull_see_more);
                } else {
                    helper.setBackgroundRes(R.id.tv_mission_now, R.drawable.shape_bg_8f8f8f_radius_16);
                    helper.setText(R.id.tv_mission_now, R.string.mission_pull_Accumulating);
                }
                break;
        }
        // Taps are passed to the adapter's child-click listener instead of being handled here.
        helper.addOnClickListener(R.id.tv_mission_now);
    }

    @Override
    public void removeData(LTPullMissionInfo data) {
        if (data == null)
            return;
        if (!HPListUtils.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).id == data.id) {
                    remove(i);
                }

            }
        }
    }

    public static LTPullMissionNewAdapter newInstance() {
        return new LTPullMissionNewAdapter();
    }
}
