/*
 * Mutable integer width and height, with in-place offsets, an aspect ratio, and emptiness and
 * equality checks. Float inputs are truncated toward zero when stored, either by the LTSizeF
 * constructor's casts or by the implicit cast in compound assignment.
 */
package com.seltano.ime.module.publics.model.parts;

public class LTSize {
	public int width;
	public int height;
	
	public LTSize() {
		width = 0;
		height = 0;
	}
	
	public LTSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public LTSize(LTSizeF sizeF) {
		this.width = (int)sizeF.width;
		this.height = (int)sizeF.height;
	}
	
	public final void set(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Compound assignment casts the float sum back to int: width 10 offset by 2.7 becomes 12.
	 */
	public final void offset(float width, float height) {
		this.width += width;
		this.height += height;
	}
	
	public final void offset(LTSize size) {
		this.width += size.width;
		this.height += size.height;
	}
	
	/**
	 * Adds the rectangle's opposite edges as padding, so left 4 and right 6 grow width by 10; the
	 * float sum is truncated into the int.
	 */
	public final void offset(LTRectF rect) {
		this.width += rect.left + rect.right;
		this.height += rect.top + rect.bottom;
	}
	
	/**
	 * Float division never throws: height 0 gives Infinity, or NaN when width is also 0.
	 */
	public final float ratio() {
		return width * 1.0f / height;
	}
	
	/**
	 * True when either side is zero; negative sides count as not empty.
	 */
	public boolean isEmpty() {
		return width == 0 || height == 0;
	}
	
	public final boolean equals(int width, int height) {
		return this.width == width && this.height == height;
	}
	
	/**
	 * An overload, not an override of Object.equals, so collections still compare by identity;
	 * size must be non-null.
	 */
	public final boolean equals(LTSize size) {
		return this.width == size.width && this.height == size.height;
	}
}
