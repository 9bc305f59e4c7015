package com.seltano.ime.module.ad.widget;

import android.app.Activity;
import android.view.View;

import com.seltano.ime.R;

/**
 * 转盘规则弹窗
 */
public class LTTurntableRulePopWindow extends LTPullMissionRulePopWindow {

    public LTTurntableRulePopWindow(Activity context) {
        super(context);
        setData(R.string.turntable_rule, R.string.turntable_rule_detail);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_turntable_rule);
    }
}
