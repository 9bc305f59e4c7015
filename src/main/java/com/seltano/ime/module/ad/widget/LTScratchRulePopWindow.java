package com.seltano.ime.module.ad.widget;

import android.app.Activity;
import android.view.View;

import com.seltano.ime.R;

/**
 * 刮刮卡规则弹窗
 */
public class LTScratchRulePopWindow extends LTPullMissionRulePopWindow {

    public LTScratchRulePopWindow(Activity context) {
        super(context);
        setData(R.string.scratch_rule, R.string.scratch_rule_detail);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_scratch_rule);
    }
}
