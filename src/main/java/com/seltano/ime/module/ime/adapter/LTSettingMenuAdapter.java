/*
 * Binds the keyboard setting menu, styling each entry by its type against the active keyboard and
 * stored preferences. Each bind reads three flags from preferences, sets the title size from the
 * hand flag, then takes the first branch whose type and condition both match. Types 2 to 5 are
 * highlighted when their keyboard check passes, types 10, 20 and 21 show the selection marker when
 * their flag is on, and every other case gets the default look. Taps go to the item click listener
 * with the row's layout position.
 */
package com.seltano.ime.module.ime.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.model.LTSettingMenu;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.utils.help.HPPreferencesUtils;

public class LTSettingMenuAdapter extends LTQuickAdapterBase<LTSettingMenu, BaseViewHolder> {

    public static LTSettingMenuAdapter newInstance() {
        return new LTSettingMenuAdapter();
    }

    public LTSettingMenuAdapter() {
        super(R.layout.item_setting_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LTSettingMenu item) {
        // The flags are read on every bind, so a changed preference shows up the next time rows
        // are rebound; defaults are false, false and true, so type 21 shows its marker until that
        // preference is stored as false.
        boolean handEnable = HPPreferencesUtils.getBoolean(mContext, "ime_hand_enable", false);
        boolean nightModel = HPPreferencesUtils.getBoolean(mContext, "ime_night_mode", false);
        boolean isDoutu = HPPreferencesUtils.getBoolean(mContext, "ime_doutu", true);

        TextView titleView = helper.getView(R.id.tv_setting_menu);

        // Title text is 10 while the hand flag is on and 14 otherwise.
        if (handEnable) {
            titleView.setTextSize(10);
        } else {
            titleView.setTextSize(14);
        }

        // Types 2 to 5 each pair with one keyboard check; the entry that passes uses the selected
        // icon and color and hides the marker.
        if (item.type == 2 && HPKeyboardType.is9key(mContext)) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconSelectDrawable(mContext));
            helper.setTextColor(R.id.tv_setting_menu, item.getSelectColor(mContext));
            helper.setVisible(R.id.iv_setting_select, false);
        } else if (item.type == 3 && HPKeyboardType.is26key(mContext)) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconSelectDrawable(mContext));
            helper.setTextColor(R.id.tv_setting_menu, item.getSelectColor(mContext));
            helper.setVisible(R.id.iv_setting_select, false);
        } else if (item.type == 4 && HPKeyboardType.isStroke(mContext)) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconSelectDrawable(mContext));
            helper.setTextColor(R.id.tv_setting_menu, item.getSelectColor(mContext));
            helper.setVisible(R.id.iv_setting_select, false);
        } else if (item.type == 5 && HPKeyboardType.isHW(mContext)) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconSelectDrawable(mContext));
            helper.setTextColor(R.id.tv_setting_menu, item.getSelectColor(mContext));
            helper.setVisible(R.id.iv_setting_select, false);
        } else if (item.type == 10 && handEnable) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconDrawable(mContext));
            helper.setVisible(R.id.iv_setting_select, true);
        } else if (item.type == 20 && nightModel) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconDrawable(mContext));
            helper.setVisible(R.id.iv_setting_select, true);
        } else if (item.type == 21 && isDoutu) {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconDrawable(mContext));
            helper.setVisible(R.id.iv_setting_select, true);
        } else {
            helper.setImageDrawable(R.id.iv_setting_menu, item.getIconDrawable(mContext));
            helper.setTextColor(R.id.tv_setting_menu, item.getColor(mContext));
            helper.setVisible(R.id.iv_setting_select, false);
        }

        helper.setText(R.id.tv_setting_menu, item.title);
        helper.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
    }
}
