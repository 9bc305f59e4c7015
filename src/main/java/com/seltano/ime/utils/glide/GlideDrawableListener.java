/*
 * Turns Glide's two request callbacks into empty onSuccess/onFail hooks keyed by the model string,
 * so callers override only what they need.
 */
package com.seltano.ime.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

abstract class GlideDrawableListener implements RequestListener<String, Bitmap> {

	/**
	 * Both callbacks return false so that Glide still updates the target itself.
	 */
	@Override
	public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
		onFail(s);
		return false;
	}

	@Override
	public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
		onSuccess(s);
		return false;
	}

	public void onSuccess(String s) {
	}

	public void onFail(String s) {
	}
}
