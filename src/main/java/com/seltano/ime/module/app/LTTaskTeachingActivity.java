/*
 * Shows a two-step task tutorial in full screen. The first tap on the dismiss layer announces the
 * tutorial over RxBus and swaps the first image for the second; the next tap closes the activity.
 * isClick carries the step from one tap to the next.
 */
package com.seltano.ime.module.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.utils.StatusBarUtil;

public class LTTaskTeachingActivity extends LTBaseActivity {
    /**
     * False until the first tap on the dismiss layer; after that, a tap finishes the activity.
     */
    public boolean isClick = false;

    @BindView(R.id.iv_task_teaching1)
    ImageView ivTaskTeaching1;
    @BindView(R.id.iv_task_teaching2)
    ImageView ivTaskTeaching2;

    @BindView(R.id.lay_click_to_dismiss)
    RelativeLayout layClickToDismiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_task_teaching);
        setNavigationBarColorHW();
        ButterKnife.bind(this);
    }

    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.clearPadding(this, getContentView());
    }

    /**
     * Not an override, so onCreate calls it directly; setNavigationBarColor exists only from
     * Lollipop on.
     */
    protected void setNavigationBarColorHW() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.black_8f000000));
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.lay_click_to_dismiss)
    public void onViewClicked() {
        if (isClick) {
            finish();
        } else {
            // Posted only on the first tap, because isClick is set right after, so RxBus
            // subscribers on this tag hear of the tutorial step once.
            RxBus.get().post("tag_red_task_teaching", "task_teaching");
            isClick = true;
            ivTaskTeaching1.setVisibility(View.GONE);
            ivTaskTeaching2.setVisibility(View.VISIBLE);
        }
    }


    public static Intent newInstance(Context context) {
        return new Intent(context, LTTaskTeachingActivity.class);
    }
}
