package com.seltano.ime.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导层：盖在整个页面上的半透明蒙层，目标区域镂空，控件放在目标旁边；点击蒙层关闭
 */
public class Guide {

    private final GuideBuilder mBuilder;
    private MaskView mMaskView;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mMaskView != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mMaskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mMaskView.addView(view);
        }
        mMaskView.setOnClickListener(v -> dismiss());
        decor.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.listener != null) {
            mBuilder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mMaskView == null) return;
        ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
        mMaskView = null;
        if (mBuilder.listener != null) {
            mBuilder.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mTarget = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /**
         * 目标view在蒙层中的区域（加上内边距）
         */
        private void updateTarget() {
            int[] mask = new int[2];
            int[] target = new int[2];
            getLocationInWindow(mask);
            View view = mBuilder.targetView;
            view.getLocationInWindow(target);
            float left = target[0] - mask[0];
            float top = target[1] - mask[1];
            mTarget.set(left - mBuilder.paddingLeft, top - mBuilder.paddingTop,
                    left + view.getWidth() + mBuilder.paddingRight, top + view.getHeight() + mBuilder.paddingBottom);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = mTarget.left - w;
                        y = fit(c.getFitPosition(), mTarget.top, mTarget.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = mTarget.right;
                        y = fit(c.getFitPosition(), mTarget.top, mTarget.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(c.getFitPosition(), mTarget.left, mTarget.right, w);
                        y = mTarget.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(c.getFitPosition(), mTarget.left, mTarget.right, w);
                        y = mTarget.bottom;
                        break;
                    default:
                        x = mTarget.centerX() - w / 2f;
                        y = mTarget.centerY() - h / 2f;
                        break;
                }
                int left = (int) x + c.getXOffset();
                int top = (int) y + c.getYOffset();
                child.layout(left, top, left + w, top + h);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            if (fit == Component.FIT_START) return start;
            if (fit == Component.FIT_END) return end - size;
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(mBuilder.alpha << 24);
            canvas.drawRoundRect(mTarget, mBuilder.corner, mBuilder.corner, mClearPaint);
            canvas.restoreToCount(layer);
        }
    }
}
