/*
 * Binds each LTDownloadTask into a row of item_download_task, filling in the name, logo, title,
 * detail, player count, reward area and an image grid. The action area is registered for child
 * clicks so the owner can handle them.
 */
package com.seltano.ime.module.ad.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTDownloadTask;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.widget.LTNineGridImageView;

public class LTDownloadTaskAdapter extends LTQuickAdapterBase<LTDownloadTask, BaseViewHolder> {

    public LTDownloadTaskAdapter() {
        // Starts with no data; rows appear once the owner supplies tasks.
        super(R.layout.item_download_task, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTDownloadTask item) {
        helper.setText(R.id.tv_task_name, item.name);

        HPGlideUtils.loadBitmap(item.logo, (ImageView) helper.getView(R.id.iv_task_logo));

        helper.setText(R.id.tv_task_title, item.title);
        helper.setText(R.id.tv_task_detail, item.detail);

        // Html.fromHtml turns the markup into styled text, so only the player count is coloured
        // inside the surrounding sentence.
        helper.setText(R.id.tv_task_player, Html.fromHtml("已有<font color='#FFB000'>" + item.getPlayerStr() + "</font>人试玩"));

        // An is_get of 1 shows the reward label and hides the coin amount. Any other value shows
        // the coin instead, for example coin 50 as +50, on a different background.
        if (item.is_get == 1) {
            helper.setVisible(R.id.tv_task_reword, true);
            helper.setVisible(R.id.tv_task_coin, false);
            helper.setVisible(R.id.iv_task_coin, false);
            helper.setBackgroundRes(R.id.lay_action, R.drawable.shape_bg_ffd800_t_ffaf00_radius_15);
        } else {
            helper.setText(R.id.tv_task_coin, "+" + item.coin);
            helper.setVisible(R.id.tv_task_reword, false);
            helper.setVisible(R.id.tv_task_coin, true);
            helper.setVisible(R.id.iv_task_coin, true);
            helper.setBackgroundRes(R.id.lay_action, R.drawable.shape_bg_f6f2ef_radius_15);
        }

        // Hides the divider under the last row only.
        helper.setVisible(R.id.v_divider, !isLastPosition(helper));
        setNineGridPic(helper, item);
        // Clicks on lay_action reach the adapter's child-click listener rather than the row click.
        helper.addOnClickListener(R.id.lay_action);
    }

    private void setNineGridPic(BaseViewHolder helper, LTDownloadTask item) {
        LTNineGridImageView iv = (LTNineGridImageView) helper.getView(R.id.ngl_view);
        iv.render(item.images);
    }

    public static LTDownloadTaskAdapter newInstance() {
        return new LTDownloadTaskAdapter();
    }
}
