package com.seltano.ime.module.theme.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 由普通图片和拉伸区域生成 NinePatchDrawable.
 * 拉伸区域写成序列化的 nine-patch chunk: 32 字节头 (数量, 偏移, 内边距), 然后 x 分割, y 分割和每格颜色.
 */
public class NinePatchBuilder {
    private static final int NO_COLOR = 0x00000001;

    private final Resources mResources;
    private final Bitmap mBitmap;
    private final List<Integer> mXDivs = new ArrayList<>();
    private final List<Integer> mYDivs = new ArrayList<>();

    public NinePatchBuilder(Resources resources, Bitmap bitmap) {
        mResources = resources;
        mBitmap = bitmap;
    }

    /**
     * 横向拉伸区域: 从 x 开始, 宽 width.
     */
    public NinePatchBuilder addXRegion(int x, int width) {
        mXDivs.add(x);
        mXDivs.add(x + width);
        return this;
    }

    /**
     * 纵向拉伸区域: 从 y 开始, 高 height.
     */
    public NinePatchBuilder addYRegion(int y, int height) {
        mYDivs.add(y);
        mYDivs.add(y + height);
        return this;
    }

    public NinePatchDrawable build() {
        int colors = (mXDivs.size() + 1) * (mYDivs.size() + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (mXDivs.size() + mYDivs.size() + colors))
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) mXDivs.size());
        buffer.put((byte) mYDivs.size());
        buffer.put((byte) colors);
        // x/y 分割偏移 (读入时重新计算), 内边距 左右上下, 颜色偏移
        for (int i = 0; i < 7; i++) {
            buffer.putInt(0);
        }
        for (int x : mXDivs) {
            buffer.putInt(x);
        }
        for (int y : mYDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return new NinePatchDrawable(mResources, mBitmap, buffer.array(), new Rect(), null);
    }
}
