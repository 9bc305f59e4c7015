/*
 * Lets the user drag this layout around its parent with a finger, and treats a press that barely
 * moves as a tap. onMeasure caches this view's measured size and the parent's current size.
 * onTouchEvent uses those cached values to keep every move at least mEdge pixels inside the
 * parent, and it moves the view by calling layout() directly. On release, a short press goes to
 * the registered listener. Any other release writes the view's current top and a right margin of
 * mEdge into its layout params.
 */
package com.seltano.ime.module.gold.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seltano.ime.utils.help.HPContextUtils;

public class LTDragAndDropLayout extends RelativeLayout {
    /**
     * Inset in pixels kept between the view and each parent edge while dragging; initView sets it
     * from 10dp, so it is 30 px on a density-3 screen.
     */
    private int mEdge = 0;

    /**
     * Raw screen position of the previous event; each move shifts the view by the delta from here,
     * then advances it.
     */
    private int mLastX;
    private int mLastY;

    /**
     * Raw screen position at ACTION_DOWN, compared with ACTION_UP to tell a tap from a drag.
     */
    private int mDownX;
    private int mDownY;

    private int mWidth;
    private int mHeight;

    /**
     * Parent size as read during onMeasure; it stays 0 if there is no parent then, and touch
     * handling does not refresh it.
     */
    private int mPWidth;
    private int mPHeight;

    private int left, top, right, bottom;

    private OnClickListener onClickListener;

    public LTDragAndDropLayout(Context context) {
        this(context, null);
    }

    public LTDragAndDropLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTDragAndDropLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Accepts the nested OnClickListener type rather than View's, so the listener is invoked only
     * from onTouchEvent on a tap.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        ViewGroup ViewGroup = (ViewGroup) getParent();
        if (ViewGroup != null) {
            mPWidth = ViewGroup.getWidth();
            mPHeight = ViewGroup.getHeight();
        }
    }

    private void initView() {
        mEdge = HPContextUtils.dip2px(getContext(), 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because layout() moves this view, so view-relative coordinates
        // would shift under the finger.
        int xPosition = (int) event.getRawX();
        int yPosition = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = xPosition;
                mLastY = yPosition;

                mDownX = xPosition;
                mDownY = yPosition;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = xPosition - mLastX;
                int dy = yPosition - mLastY;
                left = getLeft() + dx;
                top = getTop() + dy;
                right = getRight() + dx;
                bottom = getBottom() + dy;
                // Each clamp pins one side and rebuilds the opposite side from the cached size;
                // e.g. with mEdge 30 and left -5, left becomes 30 and right becomes 30 + mWidth.
                // The right and bottom checks run last, so they win when the parent is too small
                // for both edges.
                if (left < mEdge) {
                    left = mEdge;
                    right = left + mWidth;
                }
                if (top < mEdge) {
                    top = mEdge;
                    bottom = top + mHeight;
                }
                if (right > mPWidth - mEdge) {
                    right = mPWidth - mEdge;
                    left = right - mWidth;
                }
                if (bottom > mPHeight - mEdge) {
                    bottom = mPHeight - mEdge;
                    top = bottom - mHeight;
                }
                // Places the view directly without touching layout params, so the position only
                // goes into the params at ACTION_UP.
                layout(left, top, right, bottom);
                mLastX = xPosition;
                mLastY = yPosition;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Tap test uses 10 raw pixels on each axis: down at (100,200) and up at (105,208)
                // counts as a tap and skips the params update.
                if (Math.abs(xPosition - mDownX) < 10 && Math.abs(yPosition - mDownY) < 10) {
                    if (onClickListener != null) {
                        onClickListener.onClick(LTDragAndDropLayout.this);
                    }
                    return true;
                }
                left = getLeft();
                top = getTop();
                right = getRight();
                bottom = getBottom();
                // Snap to the right edge, keeping the current vertical position
                right = mPWidth - mEdge;
                left = right - mWidth;
                LayoutParams params = (LayoutParams) getLayoutParams();
                // Only the top and right margins are set; the left and bottom margins are reset to
                // 0.
                params.setMargins(0, top, mEdge, 0);
                setLayoutParams(params);
                break;
            }

        }
        // Every event is consumed, so the parent and View's own click handling never receive them.
        return true;
    }

    public interface OnClickListener {

        void onClick(View view);
    }
}
