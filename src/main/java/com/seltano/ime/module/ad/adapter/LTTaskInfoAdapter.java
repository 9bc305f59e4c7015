/*
 * Binds each task record to a list row showing its title, a description, a coin reward and an
 * action area chosen by is_get. When the task has a target count, the description also shows a
 * progress count. A task with is_get 0 whose link_url is the see_video link first checks a stored
 * "count_down" deadline. While that deadline lies in the future, the row shows only a running
 * countdown. When the countdown ends, the row is rebound and falls through to the normal action
 * states.
 */
package com.seltano.ime.module.ad.adapter;

import android.text.Html;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.utils.help.HPPreferencesUtils;

public class LTTaskInfoAdapter extends LTQuickAdapterBase<LTTaskInfo, BaseViewHolder> {
    public LTTaskInfoAdapter() {
        super(R.layout.item_task_info, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LTTaskInfo item) {
        CountdownView tv_count = helper.getView(R.id.tv_count);

        helper.setText(R.id.tv_task_title, item.title);
        // A positive num adds the progress as current_times/num with current_times in orange. For
        // example, detail "Watch" with 2 of 5 renders as Watch（2/5）. Otherwise only detail is
        // shown.
        if (item.num > 0) {
            helper.setText(R.id.tv_task_desc, Html.fromHtml(item.detail + "（<font color='#FF4900'>" + item.current_times + "</font>/" + item.num + "）"));
        } else {
            helper.setText(R.id.tv_task_desc, item.detail);
        }
        helper.setText(R.id.tv_task_coin, "+" + item.coin);
        // The coin text is always written, but the label is hidden unless coin is above zero.
        helper.setVisible(R.id.tv_task_coin, item.coin > 0);

        //CountdownView
        if (item.is_get == 0 && item.link_url.equals("ltime://letu.com/see_video")) {
            // count_down holds an absolute deadline in epoch milliseconds, and diff is the time
            // left. A deadline 90000 ms ahead starts a 90-second countdown. A deadline at or
            // before now gives diff <= 0 and skips to the normal states.
            long countDown = HPPreferencesUtils.getLong(mContext, "count_down");
            long diff = countDown - System.currentTimeMillis();
            if (diff > 0) {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Rebinding the same position reruns convert. Because the deadline has
                        // passed by then, diff is no longer positive and the row shows its is_get
                        // 0 button.
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
                tv_count.start(diff);

                helper.setVisible(R.id.tv_task_action, false);
                helper.setVisible(R.id.iv_task_done, false);
                // Returning early keeps the stop() call and the is_get switch below from undoing
                // the countdown just started.
                return;
            }
        }

        // Rows are recycled, so a countdown left running from an earlier binding is hidden and
        // stopped before the normal states are applied.
        tv_count.setVisibility(View.GONE);
        tv_count.stop();

        // An is_get value other than 0, 1 or 2 changes nothing here, so the action views keep
        // whatever visibility the recycled row last had.
        switch (item.is_get) {
            case 0://可领 button_text
                helper.setVisible(R.id.tv_task_action, true);
                helper.setVisible(R.id.iv_task_done, false);
                helper.setText(R.id.tv_task_action, item.button_text);
                helper.setBackgroundRes(R.id.tv_task_action, R.drawable.shape_bg_tran_s_ffb000_radius_15);
                helper.setTextColor(R.id.tv_task_action, getResourcesColor(R.color.yellow_FFB104));
                break;
            case 1://未领取 领取
                helper.setVisible(R.id.tv_task_action, true);
                helper.setVisible(R.id.iv_task_done, false);
                helper.setText(R.id.tv_task_action, "领取");
                helper.setBackgroundRes(R.id.tv_task_action, R.drawable.shape_bg_ffd800_t_ffaf00_radius_15);
                helper.setTextColor(R.id.tv_task_action, getResourcesColor(R.color.yellow_B35C00));
                break;
            case 2://已领取
                helper.setVisible(R.id.tv_task_action, false);
                helper.setVisible(R.id.iv_task_done, true);
                break;
        }
    }

    public static LTTaskInfoAdapter newInstance() {
        return new LTTaskInfoAdapter();
    }
}
