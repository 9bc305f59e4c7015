package com.seltano.ime.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条：从 min 到 value 填充（键盘金币进度，只显示）
 */
public class LTRangeSeekBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMin;
    private int mMax = 100;
    private int mValue;

    public LTRangeSeekBar(Context context) {
        this(context, null);
    }

    public LTRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max) {
        mMin = min;
        mMax = max;
        invalidate();
    }

    public void setValue(int value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float radius = h / 2f;
        mRect.set(left, top, right, top + h);
        mPaint.setColor(0x33FFFFFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float ratio = mMax > mMin ? (float) (mValue - mMin) / (mMax - mMin) : 0f;
        ratio = Math.max(0f, Math.min(1f, ratio));
        if (ratio > 0f) {
            mRect.right = left + (right - left) * ratio;
            mPaint.setColor(0xFFFFB000);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
