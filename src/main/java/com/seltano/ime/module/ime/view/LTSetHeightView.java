/*
 * Offers up, down, default and confirm controls for the keyboard key height. The clicks only
 * report TYPE_UP, TYPE_DOWN or TYPE_DEFAULT to the container listener, which makes the change
 * itself. updateIcon then rereads the stored keyheight_offset. It runs right after the listener
 * returns, so the arrow colors show the new offset only if the listener has saved it by then.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.view.LTOtherContainer.OtherContainerListener;
import com.seltano.ime.utils.help.HPPreferencesUtils;

/**
 * Describe: 按键高度
 */

public class LTSetHeightView extends FrameLayout {

    @BindView(R.id.iv_up)
    IconicsImageView ivUp;
    @BindView(R.id.iv_down)
    IconicsImageView ivDown;
    private OtherContainerListener mListener;

    /**
     * These values are what onInputHeightChange receives for each control.
     */
    public static int TYPE_UP = 1;
    public static int TYPE_DOWN = 2;
    public static int TYPE_DEFAULT = 0;

    public LTSetHeightView(@NonNull Context context) {
        this(context, null);
    }

    public LTSetHeightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTSetHeightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_set_height, this);
        ButterKnife.bind(this, this);

        updateIcon();
    }

    public void setListener(OtherContainerListener listener) {
        mListener = listener;
    }

    public void reset() {
    }

    @OnClick(R.id.iv_sure)
    public void onIvSureClicked() {
        if (mListener != null)
            mListener.onReturn();
    }

    @OnClick(R.id.iv_up)
    public void onIvUpClicked() {
        if (mListener != null)
            mListener.onInputHeightChange(TYPE_UP);
        updateIcon();
    }

    @OnClick(R.id.iv_down)
    public void onIvDownClicked() {

        if (mListener != null)
            mListener.onInputHeightChange(TYPE_DOWN);
        updateIcon();
    }

    @OnClick(R.id.tv_default)
    public void onTvDefaultClicked() {

        if (mListener != null)
            mListener.onInputHeightChange(TYPE_DEFAULT);
        updateIcon();
    }

    /**
     * Offset 3 colors the up arrow gray_EBEBEB and the down arrow yellow_FF6329, and -3 does the
     * reverse. Any other value, including the default 0, colors both yellow_FF6329. For example,
     * offset -3 makes 3 == -offset true and takes the second branch. If either icon is missing,
     * nothing changes.
     */
    private void updateIcon() {
        int offset = HPPreferencesUtils.getInt(getContext(),
                "keyheight_offset", 0);

        IconicsDrawable drawableUp = ivUp.getIcon();
        IconicsDrawable drawableDown = ivDown.getIcon();

        if (drawableUp == null || drawableDown == null)
            return;

        if (3 == offset) {
            drawableUp = drawableUp.colorRes(R.color.gray_EBEBEB);
            drawableDown = drawableDown.colorRes(R.color.yellow_FF6329);

        } else if (3 == -offset) {
            drawableUp = drawableUp.colorRes(R.color.yellow_FF6329);
            drawableDown = drawableDown.colorRes(R.color.gray_EBEBEB);
        } else {
            drawableUp = drawableUp.colorRes(R.color.yellow_FF6329);
            drawableDown = drawableDown.colorRes(R.color.yellow_FF6329);
        }

        ivUp.setIcon(drawableUp);
        ivDown.setIcon(drawableDown);
    }
}
