/*
 * Shows one task reward as a count label, a coin label and an icon whose image and swing animation
 * follow the task's is_get status. setBoxInfo stores the info and renders it, and it swings the
 * icon only for the enable status. Attaching restarts the swing for that status, and detaching
 * stops it. A click on the icon passes the stored info to an optional callback. The views are
 * bound in every constructor, before any setter runs.
 */
package com.seltano.ime.module.ad.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.publics.utils.HPObjectAnimator;

public class LTTaskBoxView extends FrameLayout {
    @BindView(R.id.ic_box)
    ImageView icBox;
    @BindView(R.id.tv_box)
    TextView tvBox;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    /**
     * Built on the first startAnima call and reused; null until the swing first starts.
     */
    private ObjectAnimator mAnimator;
    /**
     * Holds the last task info, which the attach callback and click handler read again later.
     */
    private LTTaskInfo boxInfo;
    private BoxCallBack callBack;

    public LTTaskBoxView(@NonNull Context context) {
        this(context, null);
    }

    public LTTaskBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTTaskBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_task_box, this);
        ButterKnife.bind(this,this);
    }

    /**
     * A null info is stored, but the labels, image and animation keep their previous state.
     */
    public void setBoxInfo(LTTaskInfo boxInfo) {
        this.boxInfo = boxInfo;
        if(this.boxInfo != null) {
            // Appending "" makes text from the numbers; an int passed to setText would be taken as
            // a resource id.
            tvBox.setText(boxInfo.num+"");
            tvCoin.setText(boxInfo.coin+"");

            // Stopping first resets the icon whenever the status leaves enable; for the enable
            // status the swing starts again below.
            stopAnima();
            // An is_get value outside the three cases keeps the previous image.
            switch (boxInfo.is_get) {
                case LTTaskInfo.TASK_STATUS_DISABLE:
                    icBox.setImageResource(R.drawable.ic_packet_enable);
                    break;
                case LTTaskInfo.TASK_STATUS_ENABLE:
                    icBox.setImageResource(R.drawable.ic_packet_enable);
                    startAnima();
                    break;
                case LTTaskInfo.TASK_STATUS_DONE:
                    icBox.setImageResource(R.drawable.ic_packet_disable);
                    break;
            }
        }
    }

    /**
     * Sets the swing to repeat forever from its first frame; start on a running animator begins it
     * again.
     */
    public void startAnima() {
        if(mAnimator == null){
            mAnimator = HPObjectAnimator.getSwingAnimator(icBox);
            mAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        mAnimator.start();
    }

    public void stopAnima() {
        if(mAnimator != null){
            mAnimator.cancel();
            // A cancel leaves the icon mid-swing, so HPObjectAnimator.reset is applied afterwards.
            HPObjectAnimator.reset(icBox);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Calls startAnima on every attach while the status is enable, whether or not the swing is
        // already running.
        if (boxInfo != null && boxInfo.is_get == LTTaskInfo.TASK_STATUS_ENABLE) {
            startAnima();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the swing before super finishes detaching the view.
        stopAnima();
        super.onDetachedFromWindow();
    }

    public void setCallBack(BoxCallBack callBack) {
        this.callBack = callBack;
    }

    public interface  BoxCallBack{
        void onBoxClick(LTTaskInfo boxInfo);
    }

    @OnClick(R.id.ic_box)
    public void onViewClicked() {
        if(callBack != null) {
            // The callback gets the stored info as it is, which may be null.
            callBack.onBoxClick(boxInfo);
        }
    }
}
