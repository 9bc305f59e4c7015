/*
 * Shows a list of feedback channels in a popup that slides down from above and hands the tapped
 * entry back to a listener. The constructor binds views and fills the list right away, so the
 * listener set later by setEventListener is read only at tap time. On a tap, the entry and its
 * index go to the listener, and the popup then closes itself.
 */
package com.seltano.ime.module.app.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.app.adapter.LTFeedbackTypeAdapter;
import com.seltano.ime.utils.help.HPContextUtils;

import java.util.Arrays;

public class LTFeedbackTypePopWindow extends LTBasePopupWindow {

    /**
     * Order matters: the index passed to the listener is the position in this array, so QQ is 0
     * and e-mail is 1.
     */
    private static final String[] FEEDBACK_TYPE_LIST = new String[]{"QQ", "e-mail"};

    private LTFeedbackTypeAdapter mAdapter;
    private OnEventListener mEventListener;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public LTFeedbackTypePopWindow(Activity activity) {
        super(activity);
        // bindView reads getPopupWindowView(), so it runs only after the base constructor has
        // finished.
        bindView();
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 80dp above its resting place and ends at 0. Tension 1 overshoots slightly,
        // reaching about 1.024 of the distance at 80% of the time, and then settles exactly in
        // place.
        TranslateAnimation showAnim = new TranslateAnimation(0, 0, -HPContextUtils.dip2px(getContext(), 80), 0);
        showAnim.setDuration(300);
        showAnim.setInterpolator(new OvershootInterpolator(1.f));
        return showAnim;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation exitAnim = new TranslateAnimation(0, 0, 0, -HPContextUtils.dip2px(getContext(), 80));
        exitAnim.setDuration(300);
        // Negative tension keeps the curve below the end until it finishes. At 20% of the time it
        // sits at about -0.024, dipping slightly the wrong way. At 50% it has covered 0.375 of the
        // 80dp, and it reaches the full 80dp upward at the end.
        exitAnim.setInterpolator(new OvershootInterpolator(-4.f));
        return exitAnim;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_feedback_type);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setEventListener(OnEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    private void bindView() {
        setBackPressEnable(true);
        // Fills rvData from the popup view. This must happen before the layout manager is set on
        // the next lines, or rvData would still be null.
        ButterKnife.bind(this, getPopupWindowView());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mAdapter = LTFeedbackTypeAdapter.newInstance();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String feedbackStr = mAdapter.getItem(position);
                // Skips a tap whose item is null, such as one at a position outside the adapter
                // data.
                if (feedbackStr == null) {
                    return;
                }

                // With no listener set, a tap neither notifies anyone nor dismisses, so the popup
                // stays open.
                if(mEventListener != null){
                    mEventListener.onFeedbackTypeSelect(feedbackStr, position);
                    // 操作通知后立马dismiss
                    dismiss();
                }
            }
        });
        mAdapter.replaceData(Arrays.asList(FEEDBACK_TYPE_LIST));
        rvData.setAdapter(mAdapter);
    }

    /**
     * The position argument is the index into FEEDBACK_TYPE_LIST.
     */
    public interface OnEventListener{
        void onFeedbackTypeSelect(String selectFeedbackStr, int position);
    }
}
