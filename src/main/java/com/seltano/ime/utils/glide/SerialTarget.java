/*
 * Forwards every Glide Target callback to a replaceable inner target held in a volatile immutable
 * State. set swaps that State with a compare-and-set loop and then calls onDestroy on the target
 * it replaced. Each forwarding method reads the state once, so a call goes wholly to one target
 * even while set runs on another thread. A fresh instance starts with NullTarget.empty().
 */
package com.seltano.ime.utils.glide;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SerialTarget<T> implements Target<T> {

    /**
     * Atomic updater over the "state" field; the field must stay volatile and keep that name, or
     * newUpdater fails when the class loads.
     */
    private static final AtomicReferenceFieldUpdater<SerialTarget, State> STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SerialTarget.class,
            State.class, "state");
    /**
     * Never null: it starts with the empty target, and set refuses a null target.
     */
    private volatile State<T> state = new State<T>(NullTarget.<T>empty());

    /**
     * The loop retries only if another thread swapped the state between the read and the
     * compare-and-set. Destroying afterwards means each replaced target is destroyed once, by the
     * thread whose swap removed it.
     */
    public void set(@NonNull Target<T> target) {
        Preconditions.checkNotNull(target, "Target can not be null");
        State<T> existing;
        State<T> update;
        do {
            existing = state;
            update = existing.set(target);
        } while (!STATE_UPDATER.compareAndSet(this, existing, update));
        existing.target.onDestroy();
    }

    public Target<T> get() {
        return state.target;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        state.target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        state.target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(T resource, GlideAnimation<? super T> glideAnimation) {
        state.target.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        state.target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        state.target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        state.target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return state.target.getRequest();
    }

    @Override
    public void onStart() {
        state.target.onStart();
    }

    @Override
    public void onStop() {
        state.target.onStop();
    }

    @Override
    public void onDestroy() {
        state.target.onDestroy();
    }

    /**
     * Immutable holder, so a swap is a single reference change; set builds a new State and ignores
     * the current one.
     */
    private static final class State<T> {
        final Target<T> target;

        State(Target<T> target) {
            this.target = target;
        }

        State<T> set(@NonNull Target<T> target) {
            return new State<T>(target);
        }
    }
}
