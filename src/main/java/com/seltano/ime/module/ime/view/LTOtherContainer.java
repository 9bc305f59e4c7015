/*
 * Hosts the secondary panels that take over the candidate and keyboard area, kept as a stack of
 * children in a FrameLayout. Each show method builds its panel once, hands it the shared
 * OtherContainerListener and puts it on top. back removes the top panel or, when one or none is
 * left, clears everything. Panels receive the listener only when they are created, so setListener
 * must come before the first show call for those panels to report events.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.seltano.ime.module.asr.widget.LTBaiduInputView;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.model.LTPYConfigure;
import com.seltano.ime.module.ime.model.LTSpecialFont;

/**
 * Describe: 其他容器
 */
public class LTOtherContainer extends FrameLayout {

    private LTCharContainer mCharContainer;
    private LTEmojiContainer mEmojiContainer;
    private LTBaiduInputView mBaiduInputView;
    private LTQuickTextView mQuickTextView;
    private LTSetHeightView mSetHeightView;
    private LTImeLoginView mLoginView;
    private LTImePYUpdateView mPYUpdateView;
    private LTCharListView mCharListView;
    private OtherContainerListener mListener;

    public LTOtherContainer(@NonNull Context context) {
        this(context, null);
    }

    public LTOtherContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTOtherContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Environment environment = Environment.getInstance();
        environment.getScreenWidth();
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getPaddingTop() + environment.getHeightForCandidates()
                        + environment.getSkbHeight(), MeasureSpec.EXACTLY));
    }

    public void setListener(OtherContainerListener listener) {
        mListener = listener;
    }

    /**
     * Reuses the cached panel if it exists. addChild first detaches it if it is already attached,
     * so showing it again moves it to the top instead of adding it twice.
     */
    public void showChar() {
        if (mCharContainer == null) {
            mCharContainer = new LTCharContainer(getContext());
            mCharContainer.setListener(mListener);
        }
        addChild(mCharContainer);
    }

    private void showLoginView() {
        if (mLoginView == null) {
            mLoginView = new LTImeLoginView(getContext());
            mLoginView.setListener(mListener);
        }
        addChild(mLoginView);
    }

    public void showPYUpdateView() {
        if (mPYUpdateView == null) {
            mPYUpdateView = new LTImePYUpdateView(getContext());
            mPYUpdateView.setListener(mListener);
        }
        addChild(mPYUpdateView);
    }

    public void showQuickText() {
        if (mQuickTextView == null) {
            mQuickTextView = new LTQuickTextView(getContext());
            mQuickTextView.setListener(mListener);
        }
        addChild(mQuickTextView);
    }

    public void showCharList() {
        if (mCharListView == null) {
            mCharListView = new LTCharListView(getContext());
            mCharListView.setListener(mListener);
        }
        addChild(mCharListView);
    }

    public void showEmoji() {
        if (mEmojiContainer == null) {
            mEmojiContainer = new LTEmojiContainer(getContext());
            mEmojiContainer.setListener(mListener);
        }
        addChild(mEmojiContainer);
    }

    /**
     * This is the only panel added with explicit layout params. It fills the container less 14dp
     * on the left and right and 6dp on top, and leaves one key height plus 3dp free at the bottom.
     */
    public void showXunfei() {
        if (mBaiduInputView == null) {
            mBaiduInputView = new LTBaiduInputView(getContext());
            mBaiduInputView.setListener(mListener);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int margin = Environment.dip2px(getContext(), 14);
        layoutParams.setMargins(margin, Environment.dip2px(getContext(), 6), margin, Environment.getInstance().getKeyHeight() + Environment.dip2px(getContext(), 3));
        addChild(mBaiduInputView, layoutParams);
    }

    public void showSetHeight() {
        if (mSetHeightView == null) {
            mSetHeightView = new LTSetHeightView(getContext());
            mSetHeightView.setListener(mListener);
        }
        addChild(mSetHeightView);
    }


    /**
     * Does nothing until showPYUpdateView has built the panel. When check is false, the given
     * configure is pushed to the panel; when check is true, configure is ignored and
     * updatePYWithCheck runs.
     */
    public void updatePY(LTPYConfigure configure, boolean check) {
        if (mPYUpdateView != null) {
            if (!check)
                mPYUpdateView.updatePY(configure);
            else
                mPYUpdateView.updatePYWithCheck();
        }
    }

    /**
     * With two or more panels stacked, only the top one is removed and it stays cached for reuse.
     * With one or none, reset drops every panel, so the next show call builds a fresh one.
     */
    public void back() {
        int childCount = getChildCount();
        if (childCount <= 1) {
            reset();
        } else {
            removeViewAt(childCount - 1);
        }
    }

    /**
     * Nulling the fields makes each later show call build a new panel with the current listener.
     * The view held in mBaiduInputView is told to reset before its reference is dropped.
     */
    public void reset() {
        removeAllViews();
        mCharContainer = null;
        mEmojiContainer = null;
        if (mBaiduInputView != null) {
            mBaiduInputView.reset();
        }
        mBaiduInputView = null;
        mQuickTextView = null;
        mSetHeightView = null;
        mLoginView = null;
        mPYUpdateView = null;
        mCharListView = null;
    }

    /**
     * checkChild runs first, so a panel that is already attached is detached and then re-added on
     * top.
     */
    public void addChild(View child) {
        checkChild(child);
        addView(child);
    }

    /**
     * When params is null, this falls back to the plain addView, which applies default layout
     * params.
     */
    public void addChild(View child, LayoutParams params) {
        checkChild(child);
        if (params != null)
            addView(child, params);
        else
            addView(child);
    }


    /**
     * Detaches child if it is already one of this container's children, because addView refuses a
     * view that still has a parent.
     */
    public void checkChild(View child) {
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                if (child == getChildAt(i)) {
                    removeViewAt(i);
                }
            }
        }
    }

    /**
     * The same instance goes to every panel. LTQuickTextView calls onReturn from its return
     * button, and LTSetHeightView calls it from its confirm button and sends height steps through
     * onInputHeightChange.
     */
    public interface OtherContainerListener {

        void onShowChar();

        void onReturn();

        void onCommit(String commitText);

        void onCommitNoReturn(String commitText);

        void onCommitCheckEnter(String commitText);

        void onDelete();

        void onCandidateDetailClick(int position, String strVal);

        void onReplaceTypeChange(int replaceType);

        void onInputHeightChange(int type);

        void onFontSelected(LTSpecialFont specialFont);
    }
}
