package com.seltano.ime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;

/**
 * 九宫格布局：构造时 fill() 创建9个格子，render 时 setDisplayCount 显示前n个，每行3个正方形格子
 */
public abstract class AbstractNineGridLayout<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private int mDisplayCount;
    private final int mSpacing;

    public AbstractNineGridLayout(Context context) {
        this(context, null);
    }

    public AbstractNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
        fill();
    }

    /**
     * 创建格子（调用 fill(layout)）
     */
    protected abstract void fill();

    public abstract void render(T data);

    /**
     * 用同一个布局创建9个格子
     */
    protected void fill(int itemLayout) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < MAX_COUNT; i++) {
            addView(inflater.inflate(itemLayout, this, false));
        }
    }

    /**
     * 每个格子里 id 对应的view
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V[] findInChildren(int id, Class<V> cls) {
        V[] result = (V[]) Array.newInstance(cls, getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            result[i] = (V) getChildAt(i).findViewById(id);
        }
        return result;
    }

    protected void setDisplayCount(int count) {
        mDisplayCount = Math.min(count, getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i < mDisplayCount ? VISIBLE : GONE);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = (mDisplayCount + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < mDisplayCount; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < mDisplayCount; i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
