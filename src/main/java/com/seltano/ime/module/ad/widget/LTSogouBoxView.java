/*
 * Shows one box as a count label and an icon, and the icon's image and swing animation follow the
 * box status. setBoxInfo stores the info and renders it, and it starts the animation only for the
 * enable status. The attach and detach callbacks resume or stop that animation, so it runs only
 * while the view is on a window. A click on the icon hands the stored info to an optional
 * callback. The views are inflated and bound in every constructor, so setBoxInfo can be called
 * right after construction.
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
import com.seltano.ime.module.ad.model.LTSogouInfo;
import com.seltano.ime.module.publics.utils.HPObjectAnimator;

public class LTSogouBoxView extends FrameLayout {
    @BindView(R.id.ic_box)
    ImageView icBox;
    @BindView(R.id.tv_box)
    TextView tvBox;
    /**
     * Created lazily by the first startAnima call and reused after that; null means the swing has
     * never been started.
     */
    private ObjectAnimator mAnimator;
    /**
     * Holds the last info passed in, which onAttachedToWindow and the click handler read again
     * later.
     */
    private LTSogouInfo.BoxInfo boxInfo;
    private BoxCallBack callBack;

    public LTSogouBoxView(@NonNull Context context) {
        this(context, null);
    }

    public LTSogouBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTSogouBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this frame and binds icBox and tvBox; the setters depend on those
     * fields being non-null.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_sogou_box, this);
        ButterKnife.bind(this,this);
    }

    /**
     * A null info is stored, but the label, image and animation keep whatever they showed before.
     */
    public void setBoxInfo(LTSogouInfo.BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
        if(this.boxInfo != null) {
            // Appending "" turns the number into text; passing an int to setText would be read as
            // a string resource id.
            tvBox.setText(boxInfo.num+"");

            // Stopping first means a change away from the enable status leaves the icon still and
            // reset; for the enable status the swing is started again below.
            stopAnima();
            // A status outside these three cases leaves the previous image in place.
            switch (boxInfo.status) {
                case LTSogouInfo.BoxInfo.BOX_STATUS_DISABLE:
                    icBox.setImageResource(R.drawable.ic_box_enable);
                    break;
                case LTSogouInfo.BoxInfo.BOX_STATUS_ENABLE:
                    icBox.setImageResource(R.drawable.ic_box_enable);
                    startAnima();
                    break;
                case LTSogouInfo.BoxInfo.BOX_STATUS_DONE:
                    icBox.setImageResource(R.drawable.ic_box_disable);
                    break;
            }
        }
    }

    /**
     * The animator repeats without end and restarts from its first frame each cycle; calling start
     * on one that is already running restarts it.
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
            // Cancelling leaves the icon at whatever point the swing had reached, so the icon is
            // then handed to HPObjectAnimator.reset.
            mAnimator.cancel();
            HPObjectAnimator.reset(icBox);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the swing after the view is re-attached, but only for the enable status and only
        // when no swing is already started.
        if(boxInfo != null && boxInfo.status == LTSogouInfo.BoxInfo.BOX_STATUS_ENABLE && (mAnimator == null || !mAnimator.isStarted())) {
            startAnima();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so that no animation keeps running after the view leaves the
        // window.
        stopAnima();
        super.onDetachedFromWindow();
    }

    public void setCallBack(BoxCallBack callBack) {
        this.callBack = callBack;
    }

    public interface  BoxCallBack{
        void onBoxClick(LTSogouInfo.BoxInfo boxInfo);
    }

    @OnClick(R.id.ic_box)
    public void onViewClicked() {
        // The stored info passes through as it is, so the callback may receive null if setBoxInfo
        // never had a value.
        if(callBack != null) {
            callBack.onBoxClick(boxInfo);
        }
    }
}
