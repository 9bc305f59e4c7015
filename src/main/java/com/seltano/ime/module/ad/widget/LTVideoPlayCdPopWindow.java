package com.seltano.ime.module.ad.widget;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.utils.help.HPPreferencesUtils;

/**
 * 看视频冷却中弹窗
 */
public class LTVideoPlayCdPopWindow extends LTBasePopupWindow {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_more_reward)
    TextView tvMoreReward;

    public LTVideoPlayCdPopWindow(Activity context) {
        super(context);
        setBackPressEnable(true);
        ButterKnife.bind(this, getPopupWindowView());
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_video_play_cd);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView();
    }

    /**
     * "count_down" 是冷却结束的时间(ms)，显示剩余分钟数，不足1分钟按1分钟
     */
    public void setData() {
        long time = HPPreferencesUtils.getLong(getContext(), "count_down") - System.currentTimeMillis();
        int minutes = (int) (time / 1000 / 60);
        if (minutes <= 0) {
            minutes = 1;
        }
        tvTime.setText(getContext().getString(R.string.video_play_cd_time, minutes));
    }

    @OnClick(R.id.tv_more_reward)
    public void onTvMoreRewardClicked() {
        dismiss();
        LTGoldManage.morePullMission();
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }
}
