/*
 * Custom view for one keyboard key: it draws the key from skin colours and backgrounds and turns
 * touches into key events for PinyinIME. setKeyInfo supplies the BaseKey, which the touch handler
 * dereferences, so it must be called before touches arrive. On touch down the key shows as pressed
 * and a long-press callback is scheduled for 500 ms. A horizontal drag past the slop turns the
 * gesture into cursor movement, and release sends the key unless the touch was dragged. The
 * LongPress_Style picks what a hold does: a selection popup, input repeated every 50 ms from an
 * AsyncTask, or speech input on the space key.
 */
package com.seltano.ime.module.keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mikepenz.iconics.IconicsDrawable;
import com.symerex.hw.IMDecoderService;
import com.seltano.ime.R;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.Settings;
import com.seltano.ime.module.ime.SoundManager;
import com.seltano.ime.module.ime.utils.HPInputConfig;
import com.seltano.ime.module.keyboard.HPKeyConfig;
import com.seltano.ime.module.keyboard.model.BaseKey;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.Skin;
import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.utils.help.HPContextUtils;

/**
 * 键盘按键视图
 */
public class BaseKeyView extends View {

    private static final String TAG = "BaseKeyView";

    /**
     * Reused between draws; its icon is reset to the current Label each time it is fetched.
     */
    private IconicsDrawable mIcon;

    /**
     * Read from the first attribute of the BaseKeyView styleable; it selects this key's colours
     * and background in the skin.
     */
    private String mSkinKey;
    private boolean mChanged;
    private Paint mPaint;
    /**
     * 按下还是抬起
     */
    private int mAction = MotionEvent.ACTION_UP;
    /**
     * 按下时的触摸位置
     */
    private int mLastMotionX;
    private int mLastMotionY;

    /**
     * The key this view shows; onDraw skips drawing while it is null.
     */
    private BaseKey mKeyInfo;
    private int mCenterX;
    private int mCenterY;
    private int mViceHeight;

    private int mWidth;
    private int mHeight;

    /**
     * Delay in ms between touch down and handleLongPress, unless release or a drag removes the
     * callback first.
     */
    private static final int LONG_RRESS_TIME = 500;


    private static final int OFFSET_Y = 2;
    /**
     * Static, so it is computed from OFFSET_Y dp by the first instance and shared by all keys.
     */
    private static int mOffsetY;
    /**
     * Set in init to 20 dp in pixels; horizontal movement beyond it turns the touch into cursor
     * dragging.
     */
    private int TOUCH_SLOP = 0;
    private boolean isMoved;
    private boolean isLongPress;
    /**
     * Set on release; the repeat task polls it from its background thread to know when to stop.
     */
    private boolean isReleased;
    private LongTouchTask mLongTouchTask;
    /**
     * Static, so it is shared by every key view: true while a space-key hold keeps speech input
     * on, and cleared on release or cancel.
     */
    private static boolean mIsSpaceLongPress;
    /**
     * Repeat interval for held keys, about 20 key events a second.
     */
    private static final int LONG_PRESS_INPUT_TIME = 50;

    private Runnable mLongPressRunnable;
    private SoundManager mSoundManager;
    private PinyinIME mPinyinIME;
    private Skin mSkin;
    private Vibrator mVibrator;
    /**
     * Vibrator pattern: wait 1 ms, then vibrate 20 ms; it is played once.
     */
    protected long[] mVibratePattern = new long[]{1, 20};


    private static final int DOUBLE_CLICK_TIME = 200;
    /**
     * Time of the last case-key press; starting at 0 means the first press can never count as a
     * double press.
     */
    private long mClickDownTime = 0;


    /**
     * Does not call init, so only the AttributeSet constructors set up the paint, sound manager,
     * slop and long-press runnable.
     */
    public BaseKeyView(Context context) {
        super(context);
    }

    public BaseKeyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }


    public BaseKeyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TOUCH_SLOP = Environment.dip2px(context, 20);//滑动的距离后不是长按事件
        mSoundManager = SoundManager.getInstance(context);
        mPinyinIME = PinyinIME.getInstance();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseKeyView);
        mSkinKey = a.getString(0);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.black_ff5d5d5d));
        if (mOffsetY == 0) {
            mOffsetY = Environment.dip2px(getContext(), OFFSET_Y);
        }

        // Created once, so postDelayed and the later removeCallbacks refer to the same instance
        // and cancelling works.
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                handleLongPress();
            }
        };
    }

    public void setKeyInfo(BaseKey keyInfo) {
        mKeyInfo = keyInfo;
        // Resets the pressed state so a view reused for another key draws as released.
        mAction = MotionEvent.ACTION_UP;
        invalidate();
    }

    public BaseKey getKeyInfo() {
        return mKeyInfo;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mChanged = true;
    }

    /**
     * Returns null unless the key is in icon mode. The icon colour follows the pressed state, and
     * Icon_Size is applied in dp.
     */
    public Drawable getIconDrawable() {
        if (!mKeyInfo.Typeface) {
            return null;
        }

        if (mIcon != null) {
            mIcon.icon(mKeyInfo.Label);
        } else {
            mIcon = new IconicsDrawable(getContext(), mKeyInfo.Label);
        }
        if (mAction == MotionEvent.ACTION_UP) {
            //抬起状态
            mIcon.color(getNodeColor().textColor);
        } else {
            mIcon.color(getNodeColor().textColorPressed);
        }

        mIcon.sizeDp(mKeyInfo.Icon_Size);
        return mIcon;
    }


    private NodeColor getNodeColor() {
        // Each skin getter fetches the current skin again, so a skin change shows on the next draw
        // without notifying this view.
        mSkin = SkinManager.getSkin();
        return mSkin.getKeyColor(mSkinKey);
    }

    private NodeColor getViceNodeColor() {
        mSkin = SkinManager.getSkin();
        return mSkin.getViceTextColor();
    }

    private NodeBg getNodeBg() {
        mSkin = SkinManager.getSkin();
        return mSkin.getKeyBg(mSkinKey);
    }


    /**
     * Handling events here and always returning true makes this view take every event of the
     * gesture, so move and up keep arriving after down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mAction = MotionEvent.ACTION_DOWN;
                this.mLastMotionX = x;
                this.mLastMotionY = y;
                isLongPress = false;
                isReleased = false;
                isMoved = false;
                invalidate();
                //提示气泡
                if (mKeyInfo.Bubble != null) {
                    mPinyinIME.showUpBubblePop(this, mKeyInfo.Bubble);
                }
                // The long press fires only if neither release nor a drag past the slop removes
                // this callback within 500 ms.
                postDelayed(mLongPressRunnable, LONG_RRESS_TIME);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isLongPress) {
                    // Once the hold has opened the selection popup, a move of more than 10 px from
                    // the down point updates the highlighted choice, unless composing text is
                    // active.
                    if (mKeyInfo.LongPress_Style == HPKeyConfig.LONG_PRESS_STYLE_SHOW_UP) {
                        if (Math.abs(x - mLastMotionX) > 10) {

                            if (!IMDecoderService.isComposing()) {
                                mPinyinIME.updateUpSelect(x);
                            }

                        }
                    }

                } else if (isMoved) {
                    // After the drag threshold, each move shifts the cursor by comparing the down
                    // x with the current x.
                    mPinyinIME.updateCursor(mLastMotionX, x);
                } else {
                    // Only horizontal distance counts. For example, at a density where 20 dp is 40
                    // px, a move 41 px from the down point starts cursor mode, records the cursor
                    // and cancels the pending long press.
                    int ydiff = Math.abs(mLastMotionX - x);
                    if (ydiff > TOUCH_SLOP) {
                        isMoved = true;
                        mPinyinIME.recordCursor();
                        removeCallbacks(mLongPressRunnable);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancelling ends any space-key speech hold, so the shared flag is not left set.
                mIsSpaceLongPress = false;
                // Falls through to let go as on ACTION_UP, which then sends no key.
                isLongPress = false;
                isMoved = true;
            }

            case MotionEvent.ACTION_UP: {
                // Marking release first stops the repeat task, and removing the callback stops a
                // long press that has not fired yet.
                isReleased = true;
                removeCallbacks(mLongPressRunnable);
                mAction = MotionEvent.ACTION_UP;
                invalidate();
                //提示气泡
                if (mKeyInfo.Bubble != null) {
                    mPinyinIME.hideUpBubblePop();
                }
                // After a hold, SHOW_UP commits the popup choice or, while composing, when no
                // popup was shown, sends the key normally. INPUT_ONCE clears the speech flag and
                // sends CODE_SPEECH_CLOSE. Any other style sends the key once more on release.
                if (isLongPress) {
                    if (mKeyInfo.LongPress_Style == HPKeyConfig.LONG_PRESS_STYLE_SHOW_UP) {
                        if (!IMDecoderService.isComposing()) {
                            mPinyinIME.commitUpSelect();
                        } else {
                            tryFeedback();
                            responseSoftKeyEvent();
                        }
                    } else if (mKeyInfo.LongPress_Style == HPKeyConfig.LONG_PRESS_STYLE_INPUT_ONCE) {
                        mIsSpaceLongPress = false;
                        PinyinIME.getInstance().processFunctionKeys(HPKeyConfig.CODE_SPEECH_CLOSE);
                    } else {
                        tryFeedback();
                        responseSoftKeyEvent();
                    }
                } else if (!isMoved) {
                    tryFeedback();
                    responseSoftKeyEvent();
                }

                break;
            }
        }

        return true;
    }

    /**
     * Runs on the UI thread from postDelayed; it marks the gesture as a long press before acting,
     * so release takes the long-press branch.
     */
    private void handleLongPress() {
        isLongPress = true;
        if (mKeyInfo.LongPress_Style == HPKeyConfig.LONG_PRESS_STYLE_SHOW_UP) {
            if (!IMDecoderService.isComposing()) {
                mPinyinIME.showUpSelectPop(this, mKeyInfo.LongPress_Input, mKeyInfo.Vice);
            }
        } else if (mKeyInfo.LongPress_Style == HPKeyConfig.LONG_PRESS_STYLE_INPUT) {
            mLongTouchTask = new LongTouchTask();
            mLongTouchTask.execute();
        } else if (mKeyInfo.LongPress_Style == HPKeyConfig.LONG_PRESS_STYLE_INPUT_ONCE) {
            //空格键长按开启语音听写
            if (mKeyInfo.Click_Code == HPKeyConfig.CODE_SPACE) {
                PinyinIME.getInstance().processFunctionKeys(HPKeyConfig.CODE_SPEECH);
                mIsSpaceLongPress = true;

            }
        }
    }

    /**
     * 长按连续输入
     */
    class LongTouchTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Loops on a background thread until release or until the input view is hidden,
            // publishing one tick every 50 ms.
            while (!isReleased && PinyinIME.isInputShown) {
                try {
                    Thread.sleep(LONG_PRESS_INPUT_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress(0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Checked again on the UI thread, because release can happen between a tick being
            // published and delivered; this keeps a key from being sent after the finger is up.
            if (!isReleased && PinyinIME.isInputShown) {
                responseSoftKeyEvent();
            }
        }

    }


    /**
     * Vibration and key sound are each gated by their own setting.
     */
    private void tryFeedback() {
        tryVibrate();
        tryPlayKeyDown();
    }

    private void tryVibrate() {
        if (!Settings.getVibrate()) return;
        if (mVibrator == null) {
            // Fetched lazily once and kept for later presses.
            mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        mVibrator.vibrate(mVibratePattern, -1);
    }

    private void tryPlayKeyDown() {
        if (Settings.getKeySound()) {
            mSoundManager.playKeyDown();
        }
    }

    private void responseSoftKeyEvent() {
        if (mKeyInfo != null) {
            PinyinIME pinyinIME = PinyinIME.getInstance();

            //大小写键双击为锁定大写
            if (mKeyInfo.Click_Code == HPKeyConfig.CODE_EN_LOWER || mKeyInfo.Click_Code == HPKeyConfig.CODE_EN_UPPER) {
                // 判断 与上次点击是否在200毫秒以内
                long dt = System.currentTimeMillis();
                // For example, presses at 1000 ms and 1150 ms differ by 150 ms, so the second
                // sends CODE_EN_ALWAYS_UPPER instead. The time is updated, so a third press at
                // 1300 ms also counts as a double press. That early return also skips the gold
                // update.
                if ((dt - mClickDownTime) < DOUBLE_CLICK_TIME) {
                    BaseKey key = new BaseKey();
                    key.Click_Code = HPKeyConfig.CODE_EN_ALWAYS_UPPER;
                    pinyinIME.responseSoftKeyEvent(key);
                    mClickDownTime = dt;
                    return;
                }
                mClickDownTime = dt;
            }
            pinyinIME.responseSoftKeyEvent(mKeyInfo);
            // Runs after every key sent by the normal path, using the key's Type_Mode.
            LTGoldManage.addGoldWithMode(mKeyInfo.Type_Mode);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mKeyInfo == null) return;

        if (mChanged) {
            mChanged = false;

        }
        // Size and centre are recomputed from the layout bounds on each draw. Drawing order is
        // background, then vice label, then main label or icon. The shared paint gets its colour
        // set before each text, but only when the skin has a colour for it, so otherwise the
        // previous colour stays.
        NodeColor nodeColor = getNodeColor();
        mWidth = getRight() - getLeft();
        mHeight = getBottom() - getTop();
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;

        drawBg(canvas);

        if (!TextUtils.isEmpty(mKeyInfo.Vice)) {
            NodeColor viceNodeColor = getViceNodeColor();
            if (viceNodeColor != null) {
                if (mAction == MotionEvent.ACTION_UP) {
                    //抬起状态
                    mPaint.setColor(viceNodeColor.textColor);
                } else {
                    mPaint.setColor(viceNodeColor.textColorPressed);
                }
            }
            drawViceText(canvas);
        }
        if (nodeColor != null) {
            if (mAction == MotionEvent.ACTION_UP) {
                //抬起状态
                mPaint.setColor(nodeColor.textColor);
            } else {
                mPaint.setColor(nodeColor.textColorPressed);
            }
        }
        if (mKeyInfo.Typeface) {
            drawMainIcon(canvas);
        } else {
            drawMainText(canvas);
        }
    }

    private void drawBg(Canvas canvas) {
        NodeBg nodeBg = getNodeBg();
        if (nodeBg != null) {
            Drawable drawable;
            if (mAction == MotionEvent.ACTION_UP) {
                //抬起状态
                drawable = nodeBg.bgNormal;
            } else {
                drawable = nodeBg.bgPressed;
            }
            if (drawable != null) {

                // The background is inset by 2.5 dp on every side; for example, at 5 px a 100x80
                // key gets bounds (5, 5, 95, 75).
                int offset = Environment.dip2px(getContext(), 2.5f);
                drawable.setBounds(0 + offset, 0 + offset, mWidth - offset, mHeight - offset);
                drawable.draw(canvas);
            }
        }
    }


    private void drawMainText(Canvas canvas) {
        final String label = mKeyInfo.Label;
        final int offset = HPContextUtils.dip2px(getContext(), mKeyInfo.Label_Offset);

        mPaint.setTextSize(Environment.getInstance().getLabelSize(getContext(), mKeyInfo.Label_Size));
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        int bottom = fontMetricsInt.bottom;
        int top = fontMetricsInt.top;
        float width = mPaint.measureText(label);

        int paddingLeft = 0;
        if (HPInputConfig.isShowPadding(label)) {
            paddingLeft = HPContextUtils.dip2px(getContext(), 3);
        }
        // Centres the font box vertically: with height 100, top -40 and bottom 10, the baseline is
        // (100 - 10 - 40) / 2 + 40 = 65, so the text spans 25 to 75. Label_Offset dp is then
        // added, so positive values move it down.
        int baseline = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        // Centred horizontally, then shifted right 3 dp when HPInputConfig.isShowPadding accepts
        // the label.
        canvas.drawText(label, mCenterX - width / 2 + paddingLeft, baseline + offset, mPaint);
    }

    private void drawViceText(Canvas canvas) {
        final String label = mKeyInfo.Vice;
        mPaint.setTextSize(Environment.dip2px(getContext(), mKeyInfo.Vice_Size));
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // A baseline of bottom minus top puts the top of the vice text at y = bottom, near the top
        // edge of the key.
        int baseline = fontMetricsInt.bottom - fontMetricsInt.top;
        float width = mPaint.measureText(label);
        canvas.drawText(label, mCenterX - width / 2, baseline, mPaint);
    }

    private void drawMainIcon(Canvas canvas) {
        Drawable drawable = getIconDrawable();
        // Centres the icon on its intrinsic size; halving with integer division drops a pixel on
        // odd sizes. Icon mode is checked in onDraw, so the drawable is never null here.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int left = mCenterX - w / 2;
        int top = mCenterY - h / 2;
        drawable.setBounds(left, top, mCenterX + w / 2, mCenterY + h / 2);
        drawable.draw(canvas);
    }


}
