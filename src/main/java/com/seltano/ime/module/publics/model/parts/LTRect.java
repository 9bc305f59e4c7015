/*
 * Integer rectangle filled by truncating float edges from either an LTRectF or an android RectF.
 * The int-argument set takes its edges in a different order from the field declarations.
 */
package com.seltano.ime.module.publics.model.parts;

import android.graphics.RectF;

public class LTRect {
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	public LTRect(LTRectF rectF) {
		// The int cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2, so a rectangle
		// can lose up to one unit on each edge.
		left = (int)rectF.left;
		top = (int)rectF.top;
		right = (int)rectF.right;
		bottom = (int)rectF.bottom;
	}
	
	/**
	 * Arguments go top, left, bottom, right, not left, top, right, bottom; swapping them silently
	 * transposes the rectangle.
	 */
	public void set(int top, int left, int bottom, int right) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	
	public void set(RectF rectF) {
		left = (int)rectF.left;
		top = (int)rectF.top;
		right = (int)rectF.right;
		bottom = (int)rectF.bottom;
	}
}
