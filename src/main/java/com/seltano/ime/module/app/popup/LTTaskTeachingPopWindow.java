package com.seltano.ime.module.app.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;

/**
 * 任务页两步教程（与 LTTaskTeachingActivity 相同）：第一次点击换图并发出 tag_red_task_teaching，第二次点击关闭
 */
public class LTTaskTeachingPopWindow extends LTBasePopupWindow {

    private boolean isClick = false;

    public LTTaskTeachingPopWindow(Activity activity) {
        super(activity);
        findViewById(R.id.lay_click_to_dismiss).setOnClickListener(v -> onLayClickToDismissClicked());
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animation initExitAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_task_teaching);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void onLayClickToDismissClicked() {
        if (isClick) {
            dismiss();
        } else {
            RxBus.get().post("tag_red_task_teaching", "task_teaching");
            isClick = true;
            findViewById(R.id.iv_task_teaching1).setVisibility(View.GONE);
            findViewById(R.id.iv_task_teaching2).setVisibility(View.VISIBLE);
        }
    }
}
