package com.seltano.ime.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * 弹窗基类：全屏蒙层，内容为 onCreatePopupView 的布局
 * 构造时创建布局（子类构造里即可 ButterKnife.bind(this, getPopupWindowView())），
 * 显示时在 initAnimaView 上播放进场动画，关闭时先播放退场动画
 */
public abstract class LTBasePopupWindow {

    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindow mPopupWindow;

    private Animation mShowAnimation;
    private Animation mExitAnimation;
    private boolean mAnimationInited;

    private boolean mBackPressEnable = true;
    private boolean mAutoShowInputMethod;
    private boolean mDismissing;

    public LTBasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        if (mAnimaView != null) {
            // 点在内容上不算点到蒙层
            mAnimaView.setClickable(true);
        }
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // 系统(返回键)要求关闭时交给 onBackPressed
                if (mDismissing) {
                    super.dismiss();
                } else {
                    onBackPressed();
                }
            }
        };
        // 半透明蒙层
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    /**
     * 点击后关闭弹窗的view，null表示点击不关闭
     */
    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected abstract Animation initExitAnimation();

    /**
     * 自动弹出输入法时获得焦点的输入框
     */
    public EditText getInputView() {
        return null;
    }

    /**
     * 返回键：允许时关闭弹窗，返回是否处理
     */
    public boolean onBackPressed() {
        if (mBackPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchor) {
        show(anchor);
    }

    private void show(View anchor) {
        View decor = mContext.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // 页面还没有挂上窗口，等挂上后再显示
            decor.post(() -> show(anchor));
            return;
        }
        if (isShowing() || mContext.isFinishing()) return;
        if (!mAnimationInited) {
            mShowAnimation = initShowAnimation();
            mExitAnimation = initExitAnimation();
            mAnimationInited = true;
        }
        if (anchor == null) {
            mPopupWindow.showAtLocation(decor, Gravity.CENTER, 0, 0);
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
        if (mAnimaView != null && mShowAnimation != null) {
            mAnimaView.startAnimation(mShowAnimation);
        }
        EditText input = getInputView();
        if (mAutoShowInputMethod && input != null) {
            input.requestFocus();
            input.post(() -> {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) return;
        if (mAnimaView != null && mExitAnimation != null) {
            mDismissing = true;
            mExitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAnimaView.post(() -> dismissNow());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mExitAnimation);
        } else {
            mDismissing = true;
            dismissNow();
        }
    }

    private void dismissNow() {
        mPopupWindow.dismiss();
        mDismissing = false;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
    }

    public void setAutoShowInputMethod(boolean autoShow) {
        mAutoShowInputMethod = autoShow;
    }

    public Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    /**
     * 以中心缩放：in 为 0→1，否则 1→0
     */
    public Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }
}
