/*
 * Shows a dismissible panel inflated from layout_doutu_teach. ButterKnife.bind attaches two click
 * handlers: one calls HPAccessibilityUtil.jumpToSetting and the other hides the panel.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.module.app.utils.HPAccessibilityUtil;

public class LTDoutuTeachView extends FrameLayout {

    public LTDoutuTeachView(@NonNull Context context) {
        this(context,null);
    }

    public LTDoutuTeachView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public LTDoutuTeachView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_doutu_teach,this);
        // Binding must follow the inflate, since tv_one_click_open and iv_close exist under this
        // view only once the layout has been added.
        ButterKnife.bind(this,this);
    }


    @OnClick(R.id.tv_one_click_open)
    public void onTvOneClickOpenClicked() {
        HPAccessibilityUtil.jumpToSetting(getContext());
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
       // Closing only sets GONE; the view stays attached and appears again if it is made visible.
       this.setVisibility(GONE);
    }

}
