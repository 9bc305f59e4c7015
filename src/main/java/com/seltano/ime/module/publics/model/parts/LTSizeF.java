/*
 * Mutable float width and height used for measuring bitmaps, rectangles and sizes. The create
 * factories return null for null inputs instead of throwing, so their results need null checks.
 * Most operations change this object in place; copy, the create(LTSizeF) factory, getSize and
 * center return new objects.
 */
package com.seltano.ime.module.publics.model.parts;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class LTSizeF {
	public float width;
	public float height;
	
	/**
	 * A null bitmap yields null, not a zero size.
	 */
	public static LTSizeF create(Bitmap bitmap) {
		return bitmap != null ? new LTSizeF(bitmap.getWidth(), bitmap.getHeight()) : null;
	}
	
	public static LTSizeF create(LTSizeF sizeF) {
		return sizeF != null ? new LTSizeF(sizeF.width, sizeF.height) : null;
	}
	
	public static LTSizeF create(Rect rect) {
		return rect != null ? new LTSizeF(rect.width(), rect.height()) : null;
	}
	
	public static LTSizeF create(int width, int height) {
		return new LTSizeF(width, height);
	}
	
	/**
	 * Square size: create(8) gives 8 x 8.
	 */
	public static LTSizeF create(int width) {
		return create(width, width);
	}
	
	public LTSizeF() {
		width = 0;
		height = 0;
	}
	
	public LTSizeF(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false instead of throwing.
		if (obj instanceof LTSizeF) {
			LTSizeF sizeF = (LTSizeF)obj;
			return width == sizeF.width && height == sizeF.height;
		}
		return false;
	}

	public final void set(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
	public final void offset(float width, float height) {
		this.width += width;
		this.height += height;
	}
	
	public final void offset(LTSizeF size) {
		this.width += size.width;
		this.height += size.height;
	}
	
	/**
	 * Adds left plus right to width and top plus bottom to height, treating the rectangle as
	 * padding on each side.
	 */
	public final void offset(LTRectF rect) {
		this.width += rect.left + rect.right;
		this.height += rect.top + rect.bottom;
	}
	
	public boolean isEmpty() {
		return width == 0 || height == 0;
	}
	
	/**
	 * Exact float comparison; unlike equals(Object), this overload takes the two values directly.
	 */
	public final boolean equals(float width, float height) {
		return this.width == width && this.height == height;
	}

	/**
	 * Component-wise maximum: (3, 8) with (5, 2) becomes (5, 8), which may be a size neither input
	 * had.
	 */
	public final void toMax(LTSizeF size) {
		this.width = Math.max(width, size.width);
		this.height = Math.max(height, size.height);
	}

	/**
	 * Doubles in place and returns this, so any other holder of this object sees the change.
	 */
	public LTSizeF to2X() {
		this.width *= 2;
		this.height *= 2;
		
		return this;
	}
	
	/**
	 * Converts through LTSize's constructor, which truncates each side: 7.9 x 3.2 becomes 7 x 3.
	 */
	public LTSize getSize() {
		return new LTSize(this);
	}

	// 最小边
	public float minSide() {
		return Math.min(width, height);
	}

	// 是否有尺寸
	public boolean isSize() {
		// Requires both sides strictly positive, which is stricter than isEmpty: (-1, 5) is
		// neither empty nor sized.
		return minSide() > 0;
	}

	@Override
	public String toString() {
		// String.format without a Locale uses the device default, so the decimal separator can be
		// a comma; %f prints six decimals.
		return String.format("{width: %f, height:%f };", width, height);
	}

	public LTSizeF copy() {
		return new LTSizeF(width, height);
	}

	/**
	 * Each half is truncated: a 7 x 9 size gives center (3, 4).
	 */
	public Point center() {
		Point pt = new Point();
		pt.x = (int)(width * 0.5f);
		pt.y = (int)(height * 0.5f);
		return pt;
	}
}
