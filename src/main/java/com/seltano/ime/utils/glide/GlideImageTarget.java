/*
 * Bitmap ImageView target that drops Glide's appearance animation when a load finishes within 150
 * ms of starting.
 */
package com.seltano.ime.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 在下载时间少于某个阀值的情况下，加载完成后不启动GlideAnimation
 */
class GlideImageTarget extends BitmapImageViewTarget {

	private static final long NO_ANIMATION_INTERVAL = 150L;
	/**
	 * Uptime in ms of the latest load start; 0 means none was recorded, and that case also skips
	 * the animation.
	 */
	private long startTime = 0L;

	GlideImageTarget(final ImageView view) {
		super(view);
	}

	@Override
	public void onLoadStarted(final Drawable placeholder) {
		super.onLoadStarted(placeholder);
		startTime = SystemClock.uptimeMillis();
	}

	@Override
	public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
		// Example: a load starting at 1000 ms and ready at 1100 gives 100 < 150, so the bitmap is
		// set without animation; ready at 1200 gives 200, and the animation runs.
		if (startTime == 0L || SystemClock.uptimeMillis() - startTime < NO_ANIMATION_INTERVAL) {
			startTime = 0L;
			super.onResourceReady(resource, null);
		} else {
			super.onResourceReady(resource, glideAnimation);
		}
	}

	@Override
	public void onLoadCleared(final Drawable placeholder) {
		super.onLoadCleared(placeholder);
		startTime = 0L;
	}
}
