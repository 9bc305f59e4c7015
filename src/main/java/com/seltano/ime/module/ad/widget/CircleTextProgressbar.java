package com.seltano.ime.module.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形倒计时进度条，中间显示文字
 * start() 从当前进度继续走（走完后从头开始），stop() 暂停；setProgressType 会重置进度
 * 进度每走 1（共 100）回调一次 onProgress(what, progress)
 */
public class CircleTextProgressbar extends TextView {

    public enum ProgressType {
        /**
         * 进度 0 → 100
         */
        COUNT,
        /**
         * 进度 100 → 0
         */
        COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private int mOutLineColor = 0xFFE0E0E0;
    private int mOutLineWidth = 2;
    private int mInCircleColor = 0x00000000;
    private int mProgressColor = 0xFFFF4900;
    private int mProgressLineWidth = 2;

    private ProgressType mProgressType = ProgressType.COUNT;
    private long mTimeMillis = 3000;
    // 已走过的步数 0..100
    private int mSteps = 0;
    private boolean mRunning;

    private int mListenerWhat;
    private OnCountdownProgressListener mCountdownProgressListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOutLineColor(int color) {
        mOutLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(int width) {
        mOutLineWidth = width;
        invalidate();
    }

    public void setInCircleColor(int color) {
        mInCircleColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        mProgressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        mProgressType = type;
        mSteps = 0;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
        invalidate();
    }

    public long getTimeMillis() {
        return mTimeMillis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        mListenerWhat = what;
        mCountdownProgressListener = listener;
    }

    public void start() {
        stop();
        if (mSteps >= 100) {
            mSteps = 0;
        }
        mRunning = true;
        postDelayed(mProgressRunnable, mTimeMillis / 100);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mProgressRunnable);
    }

    private int getProgress() {
        return mProgressType == ProgressType.COUNT ? mSteps : 100 - mSteps;
    }

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mSteps++;
            invalidate();
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(mListenerWhat, getProgress());
            }
            if (mSteps >= 100) {
                mRunning = false;
            } else if (mRunning) {
                postDelayed(this, mTimeMillis / 100);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - mOutLineWidth / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mOutLineWidth);
        mPaint.setColor(mOutLineColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        super.onDraw(canvas);
        float arc = size / 2 - mProgressLineWidth / 2f;
        mArcRect.set(cx - arc, cy - arc, cx + arc, cy + arc);
        mPaint.setStrokeWidth(mProgressLineWidth);
        mPaint.setColor(mProgressColor);
        canvas.drawArc(mArcRect, -90, 360f * getProgress() / 100, false, mPaint);
    }
}
