/*
 * Overlay sized to the whole input area that shows one of two teaching panels, chosen by a step
 * number saved in preferences. The owning container calls updateTeaching whenever it shows this
 * overlay. onMeasure makes the overlay cover the candidate strip, the gold container and the
 * keyboard together.
 */
package com.seltano.ime.module.ime.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.publics.utils.HPObjectAnimator;
import com.seltano.ime.utils.help.HPPreferencesUtils;

public class LTImeTeachingView extends FrameLayout {

    @BindView(R.id.lay_get_teach)
    RelativeLayout layGetTeach;
    @BindView(R.id.lay_input_teach)
    RelativeLayout layInputTeach;
    @BindView(R.id.iv_teach_finger)
    ImageView ivTeachFinger;

    private LTOtherContainer.OtherContainerListener mListener;

    public LTImeTeachingView(Context context) {
        this(context, null);
    }

    public LTImeTeachingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTImeTeachingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    public void initView() {
        // Passing this as the parent attaches the layout directly, so ButterKnife can then search
        // this view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ime_teaching, this);
        ButterKnife.bind(this, this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Environment.getInstance().getScreenWidth();
        // The incoming height spec is ignored. The height is the sum of the three area heights
        // from Environment plus the top padding: for example 40 + 600 + 120 with padding 10 gives
        // an exact 770 px. The width is measured as the parent asks.
        final int targetHeight = Environment.getInstance().getGoldContainerHeight() +
                Environment.getInstance().getSkbHeight() + Environment.getInstance().getHeightForCandidates();

        int dpPadding = getPaddingTop();
        int mHeight = targetHeight + dpPadding;
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        this.mListener = listener;
    }

    public void updateTeaching() {
        // Step 0, which is also the default when nothing is saved, shows the first panel with an
        // endlessly pulsing finger (1000 ms per pulse). Step 1 shows the second panel, and any
        // other value hides both. The pulse is stopped whenever the first panel is not shown.
        int target = HPPreferencesUtils.getInt(getContext(), "ime_teaching_status", 0);
        if (target == 0) {
            layGetTeach.setVisibility(VISIBLE);
            layInputTeach.setVisibility(GONE);
            HPObjectAnimator.startPulseAnimator(ivTeachFinger, 1000, 1, ObjectAnimator.INFINITE);
        } else if (target == 1) {
            layGetTeach.setVisibility(GONE);
            layInputTeach.setVisibility(VISIBLE);
            HPObjectAnimator.stopAnimator(ivTeachFinger);
        } else {
            layGetTeach.setVisibility(GONE);
            layInputTeach.setVisibility(GONE);
            HPObjectAnimator.stopAnimator(ivTeachFinger);
        }
    }

    public void reset() {

    }

    /**
     * Binding a click handler makes v_bg clickable, so taps on the background are consumed here
     * and do nothing.
     */
    @OnClick(R.id.v_bg)
    public void onViewClicked() {

    }
}
