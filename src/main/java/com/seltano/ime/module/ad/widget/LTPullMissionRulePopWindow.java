package com.seltano.ime.module.ad.widget;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;

/**
 * 规则说明弹窗
 */
public class LTPullMissionRulePopWindow extends LTBasePopupWindow {
    @BindView(R.id.tv_rule_title)
    TextView tvRuleTitle;
    @BindView(R.id.tv_rule_describe)
    TextView tvRuleDescribe;

    public LTPullMissionRulePopWindow(Activity context) {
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
        return createPopupById(R.layout.popup_pull_mission_rule);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView();
    }

    public void setData(@StringRes int title, @StringRes int describe) {
        tvRuleTitle.setText(title);
        tvRuleDescribe.setText(describe);
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        dismiss();
    }
}
