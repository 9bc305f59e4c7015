package com.seltano.ime.module.ad.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 刮刮卡：盖在奖品上的涂层，手指（或自动刮奖）擦除涂层
 * 擦除的面积按网格统计，超过 MAX_PERCENT 视为刮完，清空涂层并回调 onCompleted
 */
public class ScratchView extends View {

    private static final int MASK_COLOR = 0xFFC0C0C0;
    private static final int MAX_PERCENT = 60;
    private static final int GRID = 20;
    private static final long AUTO_ERASE_DURATION = 2000;
    // 自动刮奖来回的行数
    private static final int AUTO_ERASE_ROWS = 4;

    private Bitmap mMaskBitmap;
    private Canvas mMaskCanvas;
    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mWatermark;
    private Drawable mFinger;
    private float mEraserSize = 60;

    private final boolean[] mCells = new boolean[GRID * GRID];
    private int mErasedCells;
    private float mLastX, mLastY;
    private float mFingerX, mFingerY;

    private boolean mTouchable = true;
    private boolean mIsAuto;
    private boolean mCompleted;
    private ValueAnimator mAutoAnimator;
    private EraseStatusListener mEraseStatusListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setStrokeWidth(mEraserSize);
    }

    public void setWatermark(@DrawableRes int resId) {
        mWatermark = ContextCompat.getDrawable(getContext(), resId);
        createMask();
    }

    public void setEraserSize(float size) {
        mEraserSize = size;
        mErasePaint.setStrokeWidth(size);
    }

    public void setFingerResId(@DrawableRes int resId) {
        mFinger = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        mEraseStatusListener = listener;
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    public void setIsAuto(boolean isAuto) {
        mIsAuto = isAuto;
    }

    /**
     * 重新盖上涂层
     */
    public void reset() {
        stopAutoErase(false);
        mCompleted = false;
        createMask();
    }

    /**
     * 自动刮奖：手指沿着几行来回擦除，结束时刮完
     */
    public void startAutoErase() {
        if (mCompleted || (mAutoAnimator != null && mAutoAnimator.isRunning())) {
            return;
        }
        mAutoAnimator = ValueAnimator.ofFloat(0, 1);
        mAutoAnimator.setDuration(AUTO_ERASE_DURATION);
        mAutoAnimator.setInterpolator(new LinearInterpolator());
        mAutoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private boolean mStarted;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue() * AUTO_ERASE_ROWS;
                int row = Math.min((int) value, AUTO_ERASE_ROWS - 1);
                float progress = value - row;
                float x = (row % 2 == 0 ? progress : 1 - progress) * getWidth();
                float y = (row + 0.5f) * getHeight() / AUTO_ERASE_ROWS;
                if (!mStarted) {
                    mStarted = true;
                    mLastX = x;
                    mLastY = y;
                }
                eraseTo(x, y);
                mFingerX = x;
                mFingerY = y;
                invalidate();
            }
        });
        mAutoAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    complete(true);
                }
            }
        });
        mAutoAnimator.start();
    }

    /**
     * 停止自动刮奖；completed 为 true 时直接刮完
     */
    public void stopAutoErase(boolean completed) {
        if (mAutoAnimator != null) {
            mAutoAnimator.cancel();
            mAutoAnimator = null;
            invalidate();
        }
        if (completed && !mCompleted) {
            complete(true);
        }
    }

    public void onDestroy() {
        stopAutoErase(false);
        mEraseStatusListener = null;
        if (mMaskBitmap != null) {
            mMaskBitmap.recycle();
            mMaskBitmap = null;
            mMaskCanvas = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createMask();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 奖品是 3x2 的图片格子
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 2 / 3);
        }
    }

    private void createMask() {
        mErasedCells = 0;
        for (int i = 0; i < mCells.length; i++) {
            mCells[i] = false;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (mMaskBitmap == null || mMaskBitmap.getWidth() != getWidth() || mMaskBitmap.getHeight() != getHeight()) {
            mMaskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mMaskCanvas = new Canvas(mMaskBitmap);
        }
        mMaskCanvas.drawColor(MASK_COLOR, PorterDuff.Mode.SRC);
        if (mWatermark != null) {
            int w = mWatermark.getIntrinsicWidth() > 0 ? mWatermark.getIntrinsicWidth() : getWidth();
            int h = mWatermark.getIntrinsicHeight() > 0 ? mWatermark.getIntrinsicHeight() : getHeight();
            for (int x = 0; x < getWidth(); x += w) {
                for (int y = 0; y < getHeight(); y += h) {
                    mWatermark.setBounds(x, y, x + w, y + h);
                    mWatermark.draw(mMaskCanvas);
                }
            }
        }
        invalidate();
    }

    /**
     * 从上一个点擦到 (x, y)，并记下擦过的格子
     */
    private void eraseTo(float x, float y) {
        if (mMaskCanvas != null) {
            mMaskCanvas.drawLine(mLastX, mLastY, x, y, mErasePaint);
        }
        if (getWidth() > 0 && getHeight() > 0) {
            float step = Math.max(1, mEraserSize / 4);
            float dx = x - mLastX;
            float dy = y - mLastY;
            int n = (int) (Math.sqrt(dx * dx + dy * dy) / step) + 1;
            for (int i = 0; i <= n; i++) {
                markCells(mLastX + dx * i / n, mLastY + dy * i / n);
            }
        }
        mLastX = x;
        mLastY = y;
    }

    private void markCells(float x, float y) {
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        float r = mEraserSize / 2;
        for (int col = (int) Math.max(0, (x - r) / cellW); col < GRID && col * cellW <= x + r; col++) {
            for (int row = (int) Math.max(0, (y - r) / cellH); row < GRID && row * cellH <= y + r; row++) {
                float cx = (col + 0.5f) * cellW - x;
                float cy = (row + 0.5f) * cellH - y;
                int i = row * GRID + col;
                if (!mCells[i] && cx * cx + cy * cy <= r * r) {
                    mCells[i] = true;
                    mErasedCells++;
                }
            }
        }
    }

    private void complete(boolean isAuto) {
        mCompleted = true;
        mAutoAnimator = null;
        if (mMaskCanvas != null) {
            mMaskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        invalidate();
        if (mEraseStatusListener != null) {
            mEraseStatusListener.onProgress(100);
            mEraseStatusListener.onCompleted(this, isAuto);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchable || mIsAuto || mCompleted) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                eraseTo(mLastX, mLastY);
                break;
            case MotionEvent.ACTION_MOVE:
                eraseTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                int percent = mErasedCells * 100 / mCells.length;
                if (percent >= MAX_PERCENT) {
                    complete(false);
                } else if (mEraseStatusListener != null) {
                    mEraseStatusListener.onProgress(percent);
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMaskBitmap != null && !mCompleted) {
            canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        }
        if (mFinger != null && mAutoAnimator != null && mAutoAnimator.isRunning()) {
            int w = mFinger.getIntrinsicWidth() > 0 ? mFinger.getIntrinsicWidth() : (int) mEraserSize;
            int h = mFinger.getIntrinsicHeight() > 0 ? mFinger.getIntrinsicHeight() : (int) mEraserSize;
            mFinger.setBounds((int) mFingerX, (int) mFingerY, (int) mFingerX + w, (int) mFingerY + h);
            mFinger.draw(canvas);
        }
    }

    public interface EraseStatusListener {
        void onCompleted(View view, boolean isAuto);

        void onProgress(int percent);
    }
}
