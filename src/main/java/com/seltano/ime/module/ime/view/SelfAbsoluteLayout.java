/*
 * Handwriting pad that draws the finger's stroke as a smoothed path. It stores each sampled point
 * as an (x, y) pair of shorts in a shared track buffer and marks each pen lift with (-1, 0). On
 * every lift the buffer goes to IMDecoderService.hwRecognize, and the first ten candidate chars go
 * to an OnRecognizeListener. 500 ms after a lift, unless a new stroke starts, recognition runs
 * again with the relate flag set. The count, track buffer and candidate strings are static, so all
 * instances share one writing session, and reset_recognize clears it along with the drawn path.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.symerex.hw.IMDecoderService;
import com.seltano.ime.R;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.manage.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class SelfAbsoluteLayout extends AbsoluteLayout {

    private final static int STROKE_WIDTH_DP = 6;

    private float mX, mY;
    private static final float TOUCH_TOLERANCE = 4;
    private Path mPath;
    private Paint mPaint;
    private Paint mPaintText;
    private int strokeWidth = 0;
    private LongPressTimer mTimer;
    private OnRecognizeListener mListener;
    private static int mCount;
    /**
     * Shared by all instances; each instance's init allocates a new buffer and sets mCount to 0.
     */
    private static short[] mTracks;
    private static String mCands = "";
    private static String mAsseCand = "";
    private static int mFontSize;

    public SelfAbsoluteLayout(Context context) {
        super(context);
        init();
    }

    public SelfAbsoluteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the text size from resources; the one-argument constructor
        // leaves mFontSize at the value an earlier instance set, or 0.
        mFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size);
        init();
    }

    private void init() {
        strokeWidth = Environment.dip2px(getContext(), STROKE_WIDTH_DP);
        mTimer = new SelfAbsoluteLayout.LongPressTimer();
        mTracks = new short[1024];
        mCount = 0;
        setBackgroundColor(0xFFFFFFF);
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xff3c3c3c);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(strokeWidth);
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setColor(Color.RED);
        mPaintText.setTextSize(mFontSize);
        mPaintText.setTextAlign(Paint.Align.LEFT);
    }

    public void setListener(OnRecognizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke colour follows the current skin on every draw.
        mPaint.setColor(SkinManager.getSkin().getCandidateDetailNodeColor().textColor);
        canvas.drawPath(mPath, mPaint);

    }

    private void touch_start(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
        recordTrack((short) x, (short) y);
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // A curve segment is added only after the finger moves at least 4 px on some axis. Each
        // quadTo ends at the midpoint of the previous and current samples, which smooths the line.
        // The raw sample is recorded for recognition in either case.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }

        recordTrack((short) x, (short) y);
    }

    private void touch_up() {
        mPath.lineTo(mX, mY);
        // (-1, 0) marks the end of one stroke inside the track.
        recordTrack((short) (-1), (short) 0);
        recognize(false);
        LTGoldManage.addGoldWithMode(1);
    }

    // 记录轨迹
    private void recordTrack(short x, short y) {
        // Once 1000 shorts (500 points) are stored, the whole session is cleared before more are
        // added. This leaves room in the 1024-slot buffer for the two terminator values that
        // recognize appends.
        if (mCount >= 1000) {
            reset_recognize();
        }

        mTracks[mCount++] = x;
        mTracks[mCount++] = y;
    }

    //手写识别
    private void recognize(boolean bRelateCand) {
        char[] lpcand = new char[256];

        int finalCnt = mCount;
        // Terminates a copy, so the live track can keep growing with later strokes.
        short[] tmp = mTracks.clone();
        tmp[finalCnt] = (short) (-1);
        tmp[finalCnt + 1] = (short) (-1);
        IMDecoderService.hwRecognize(tmp, lpcand, 10, 0xFFFF);

        // The whole 256-char buffer becomes the string, including slots the recognizer left
        // unused.
        mCands = String.valueOf(lpcand, 0, lpcand.length);
        if (mListener != null) mListener.onRecognized(getCandList(mCands), bRelateCand);
    }

    //  切割候选长度
    public List<String> getCandList(String cands) {
        // Trims mCands, the value recognize just stored, to its first ten chars, so the returned
        // list always has ten entries.
        mCands = mCands.substring(0, 10);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mCands.length(); i++) {
            char c = mCands.charAt(i);
            list.add(String.valueOf(c));
        }
        return list;
    }

    public void reset_recognize() {
        mCount = 0;
        mCands = "";
        mAsseCand = "";
        mPath.reset();
        invalidate();
    }

    /**
     * Static, so it reports whether the shared track holds any points, whichever instance recorded
     * them.
     */
    public static boolean isHwing() {
        return mCount > 0;
    }

    public boolean hasInput() {
        return mCount > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels the pending second recognition, so it cannot fire in the
                // middle of a stroke.
                mTimer.removeTimer();
                touch_start(x, y);
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                // Schedules recognize(true) 500 ms after the lift; the next ACTION_DOWN cancels
                // it.
                mTimer.startTimer();
                break;
        }
        // Consumes every event, so MOVE and UP events keep arriving.
        return true;
    }

    // 抬笔后延时再次识别
    class LongPressTimer extends Handler implements Runnable {
        public static final int LONG_PRESS_TIMEOUT1 = 500;

        public void startTimer() {
            long longPressTimeout1 = LONG_PRESS_TIMEOUT1;
            // Uses the uptime clock, which is the clock postAtTime expects.
            postAtTime(this, SystemClock.uptimeMillis() + longPressTimeout1);
        }

        public boolean removeTimer() {
            removeCallbacks(this);
            return true;
        }

        /**
         * Runs on the looper of the thread that built the view, since the Handler is created in
         * init.
         */
        public void run() {
            recognize(true);
        }
    }

    /**
     * relate is false for the recognition right after a lift and true for the delayed pass.
     */
    public interface OnRecognizeListener {
        void onRecognized(List<String> cand, boolean relate);
    }
}
