package com.seltano.ime.module.ad.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运转盘：扇形依次排列（每个扇形一段文字和一张图片），中间是抽奖按钮，指针在正上方
 * startRotating(index) 转几圈后停在第 index 个扇形，停下时回调 onStop(index)
 */
public class LuckyPlateView extends View {

    private static final long ROTATING_DURATION = 3000;
    private static final int ROTATING_CIRCLES = 5;

    private List<String> mItemTextStrList = new ArrayList<>();
    private List<Bitmap> mItemBitmapList = new ArrayList<>();
    // 1 顺时针，-1 逆时针
    private int mRotatingMode = 1;
    // 第0个扇形的起始角度（0 为3点钟方向，顺时针为正）
    private float mStartAngle = 0;

    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBtnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final RectF mBitmapRect = new RectF();
    private final Path mPointer = new Path();

    private ValueAnimator mAnimator;
    private OnBtnClickListener mOnBtnClickListener;
    private OnRotatingStopListener mOnRotatingStopListener;

    public LuckyPlateView(Context context) {
        this(context, null);
    }

    public LuckyPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mBtnPaint.setColor(0xFFFF4900);
    }

    public void setItemTextStrList(List<String> list) {
        mItemTextStrList = list;
        invalidate();
    }

    public void setItemBitmapList(List<Bitmap> list) {
        mItemBitmapList = list;
        invalidate();
    }

    public void setRotatingMode(int mode) {
        mRotatingMode = mode < 0 ? -1 : 1;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    public void setOnRotatingStopListener(OnRotatingStopListener listener) {
        mOnRotatingStopListener = listener;
    }

    private int getItemCount() {
        return Math.max(mItemTextStrList.size(), mItemBitmapList.size());
    }

    /**
     * 转动并停在第 index 个扇形（扇形中线对准正上方的指针）
     */
    public void startRotating(final int index) {
        int count = getItemCount();
        if (count == 0 || (mAnimator != null && mAnimator.isRunning())) {
            return;
        }
        float sweep = 360f / count;
        float target = 270f - index * sweep - sweep / 2;
        float from = mStartAngle;
        float delta = ((target - from) % 360 + 360) % 360;
        if (mRotatingMode < 0) {
            delta = delta - 360;
        }
        float to = from + delta + mRotatingMode * 360f * ROTATING_CIRCLES;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(ROTATING_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (float) animation.getAnimatedValue() % 360;
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && mOnRotatingStopListener != null) {
                    mOnRotatingStopListener.onStop(index);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * 停止转动，不回调 onStop
     */
    public void stopRotating() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = width;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || height < width) {
                size = Math.min(width, height);
            }
        }
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (count == 0 || radius <= 0) {
            return;
        }
        float sweep = 360f / count;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < count; i++) {
            float angle = mStartAngle + i * sweep;
            mSectorPaint.setColor(i % 2 == 0 ? 0xFFFFD86B : 0xFFFF8A3C);
            canvas.drawArc(mRect, angle, sweep, true, mSectorPaint);
            double middle = Math.toRadians(angle + sweep / 2);
            float textX = (float) (cx + radius * 0.75 * Math.cos(middle));
            float textY = (float) (cy + radius * 0.75 * Math.sin(middle));
            if (i < mItemTextStrList.size() && mItemTextStrList.get(i) != null) {
                canvas.drawText(mItemTextStrList.get(i), textX, textY, mTextPaint);
            }
            if (i < mItemBitmapList.size() && mItemBitmapList.get(i) != null) {
                float half = radius / 8;
                float bx = (float) (cx + radius * 0.5 * Math.cos(middle));
                float by = (float) (cy + radius * 0.5 * Math.sin(middle));
                mBitmapRect.set(bx - half, by - half, bx + half, by + half);
                canvas.drawBitmap(mItemBitmapList.get(i), null, mBitmapRect, null);
            }
        }
        // 中间按钮和指针
        float btnRadius = radius / 4;
        mPointer.reset();
        mPointer.moveTo(cx, cy - btnRadius * 1.6f);
        mPointer.lineTo(cx - btnRadius / 2, cy);
        mPointer.lineTo(cx + btnRadius / 2, cy);
        mPointer.close();
        canvas.drawPath(mPointer, mBtnPaint);
        canvas.drawCircle(cx, cy, btnRadius, mBtnPaint);
        canvas.drawText("GO", cx, cy + mTextPaint.getTextSize() / 3, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float btnRadius = Math.min(getWidth(), getHeight()) / 8f;
        boolean inBtn = dx * dx + dy * dy <= btnRadius * btnRadius;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return inBtn;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && inBtn && mOnBtnClickListener != null) {
            mOnBtnClickListener.onClick();
        }
        return true;
    }

    public interface OnBtnClickListener {
        void onClick();
    }

    public interface OnRotatingStopListener {
        void onStop(int position);
    }
}
