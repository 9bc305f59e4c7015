/*
 * Mutable float point. Every operation changes this object in place, with no copy made; the
 * scaling methods also return this so calls can chain.
 */
package com.seltano.ime.module.publics.model.parts;

public class LTPointF {
	public float x;
	public float y;
	
	public LTPointF(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public final void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public final void offset(float dx, float dy) {
		this.x += dx;
		this.y += dy;
	}
	
	/**
	 * True when either coordinate is zero, not only at the origin: (0, 5) and (3, 0) both count as
	 * empty.
	 */
	public boolean isEmpty() {
		return x == 0 || y == 0;
	}
	
	/**
	 * Exact float comparison with no tolerance, so values reached by different arithmetic may not
	 * match.
	 */
	public final boolean equals(float x, float y) {
		return this.x == x && this.y == y;
	}
	
	/**
	 * Chaining multiplies: p.to2X().to3X() turns (1, 2) into (6, 12).
	 */
	public LTPointF to2X() {
		this.x *= 2;
		this.y *= 2;
		
		return this;
	}
	
	public LTPointF to3X() {
		this.x *= 3;
		this.y *= 3;
		
		return this;
	}
}
