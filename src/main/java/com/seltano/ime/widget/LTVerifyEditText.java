/*
 * An EditText that keeps the cursor pinned at the end of the text. It also swallows any touch
 * press that comes within 500 ms of the previous press.
 */
package com.seltano.ime.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 防止快速点击触发的事件
 */

public class LTVerifyEditText extends AppCompatEditText {
    public LTVerifyEditText(Context context) {
        super(context);
    }

    public LTVerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LTVerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //光标始终保持在末尾
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The user cannot place the cursor inside the text or select a range, so edits only happen
        // at the end.
        setSelection(getText().length());
    }

    /**
     * Time of the last press in milliseconds; starting at 0 lets the first press through.
     */
    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            long diffTime = time - lastTime;
            // Each press resets the timer, even a swallowed one. Presses at 1000, 1300 and 1700 ms
            // leave only the first handled. Only the down event is checked.
            if (diffTime < 500) {
                lastTime = time;
                return true;
            }
            lastTime = time;
        }
        return super.onTouchEvent(event);
    }
}
