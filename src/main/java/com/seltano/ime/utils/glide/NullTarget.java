package com.seltano.ime.utils.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

/**
 * 什么都不做的Target（SerialTarget 的初始值）
 */
public final class NullTarget<T> implements Target<T> {

    private static final NullTarget<Object> EMPTY = new NullTarget<>();

    @SuppressWarnings("unchecked")
    public static <T> NullTarget<T> empty() {
        return (NullTarget<T>) EMPTY;
    }

    private NullTarget() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(T resource, GlideAnimation<? super T> glideAnimation) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    @Override
    public void setRequest(Request request) {
    }

    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
