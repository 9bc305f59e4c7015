package com.seltano.ime.module.publics.model.parts;

public class LTRectF {
	public float left;
	public float top;
	public float right;
	public float bottom;
}
