/*
 * Runs property animations on views and keeps at most one tracked AnimatorSet per view in a shared
 * map. The two getters return unstarted one-second keyframe animators that are never put in the
 * map. The start methods build a set, start it, then register it through saveAnimatorSet, which
 * first stops and resets whatever set the view already had. stopAnimator cancels a view's tracked
 * set, puts its alpha, scale, translation and rotation back to neutral, and drops the map entry.
 */
package com.seltano.ime.module.publics.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.HashMap;

public class HPObjectAnimator {

    /**
     * One animation set per view, kept in a shared map. An entry is removed by stopAnimator or
     * when its set ends, so the map holds the view until one of those happens.
     */
    public static HashMap<View, AnimatorSet> mSetMaps = new HashMap<>();

    /**
     * 摇头
     *
     * @param target View
     * @return animator
     */
    public static ObjectAnimator getSwingAnimator(View target) {
        // Keyframe fractions are shares of the 1000 ms duration, so the view tilts +10°, −10°,
        // +6°, −6°, +3°, −3° in 100 ms steps and then stays at 0° from 700 ms to the end.
        ObjectAnimator swing = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, 10f),
                Keyframe.ofFloat(.2f, -10f),
                Keyframe.ofFloat(.3f, 6f),
                Keyframe.ofFloat(.4f, -6f),
                Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.6f, -3f),
                Keyframe.ofFloat(.7f, 0f),
                Keyframe.ofFloat(.8f, 0f),
                Keyframe.ofFloat(.9f, 0f),
                Keyframe.ofFloat(1.0f, 0f)
        ));
        // The caller must start this animator; it is not registered in mSetMaps, so stopAnimator
        // will not cancel it.
        swing.setDuration(1000);
        return swing;
    }

    /**
     * 震动
     *
     * @param target View
     * @return animator
     */
    public static ObjectAnimator getShakeAnimator(View target) {
        // The values are TRANSLATION_X offsets in pixels: ±25 for the first 400 ms, then ±15, then
        // ±6, and back to 0 at 900 ms.
        ObjectAnimator swing = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, 25f),
                Keyframe.ofFloat(.2f, -25f),
                Keyframe.ofFloat(.3f, 25f),
                Keyframe.ofFloat(.4f, -25f),
                Keyframe.ofFloat(.5f, 15f),
                Keyframe.ofFloat(.6f, -15f),
                Keyframe.ofFloat(.7f, 6f),
                Keyframe.ofFloat(.8f, -6f),
                Keyframe.ofFloat(.9f, 0f),
                Keyframe.ofFloat(1.0f, 0f)
        ));
        swing.setDuration(1000);
        return swing;
    }

    /**
     * 开始噼啪噼啪动画
     *
     * @param target 目标
     * @return set
     */
    public static AnimatorSet startTakingOffAnimator(final View target, long duration, int RepeatMode, int RepeatCount) {
        // Uses the default scales, so the view grows horizontally from 0.6 to 1.2 while it fades.
        return startTakingOffAnimator(target, 0.6f, 1.2f, duration, RepeatMode, RepeatCount);
    }

    /**
     * Only scaleX and alpha are animated, so the width changes but the height does not, and alpha
     * goes from 1 to 0.2. Repeat mode and count go on each child animator because the set itself
     * has no repeat setting; a count of 0 plays once and ValueAnimator.INFINITE repeats until the
     * set is stopped.
     */
    public static AnimatorSet startTakingOffAnimator(final View target,
                                                     float startScale, float endScale,
                                                     long duration, int RepeatMode, int RepeatCount) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scanImgAnimator1 = ObjectAnimator.ofFloat(target, "scaleX", startScale, endScale);
        scanImgAnimator1.setDuration(duration);
        scanImgAnimator1.setRepeatMode(RepeatMode);
        scanImgAnimator1.setRepeatCount(RepeatCount);
        ObjectAnimator scanImgAnimator2 = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.2f);
        scanImgAnimator2.setDuration(duration);
        scanImgAnimator2.setRepeatMode(RepeatMode);
        scanImgAnimator2.setRepeatCount(RepeatCount);
        set.playTogether(scanImgAnimator1, scanImgAnimator2);
        set.start();
        saveAnimatorSet(target, set);
        return set;
    }

    /**
     * 开始闪烁动画
     *
     * @param target 目标
     * @return set
     */
    public static AnimatorSet startFlashAnimator(final View target, long duration, int RepeatMode, int RepeatCount) {
        AnimatorSet set = new AnimatorSet();
        // The five alpha values are spread evenly over the duration, so each cycle blinks twice.
        // For example, with 800 ms the view is fully transparent at 200 ms and 600 ms and opaque
        // again at 800 ms.
        ObjectAnimator scanImgAnimator1 = ObjectAnimator.ofFloat(target, "alpha",
                1f, 0f, 1f, 0f, 1f);
        scanImgAnimator1.setDuration(duration);
        scanImgAnimator1.setRepeatMode(RepeatMode);
        scanImgAnimator1.setRepeatCount(RepeatCount);
        // The single animator is wrapped in a set so it can be tracked and cancelled like the
        // other effects.
        set.playTogether(scanImgAnimator1);
        set.start();
        saveAnimatorSet(target, set);
        return set;
    }

    /**
     * 开始脉动动画
     *
     * @param target 目标
     * @return set
     */
    public static AnimatorSet startPulseAnimator(final View target, long duration, int RepeatMode, int RepeatCount) {
        // With the defaults 1 and 1.1, the view pulses up to 110% of its size and back.
        return startPulseAnimator(target, 1f, 1.1f, duration, RepeatMode, RepeatCount);
    }

    public static AnimatorSet startPulseAnimator(final View target, float startScale, float endScale,
                                                 long duration, int RepeatMode, int RepeatCount) {
        AnimatorSet set = new AnimatorSet();
        // Because the values are start, end, start, each cycle ends where it began. For example, 1
        // → 1.1 → 1 over 600 ms peaks at 300 ms, so RESTART repeats do not jump.
        ObjectAnimator scanImgAnimatorY = ObjectAnimator.ofFloat(target, "scaleY",
                startScale, endScale, startScale);
        scanImgAnimatorY.setDuration(duration);
        scanImgAnimatorY.setRepeatMode(RepeatMode);
        scanImgAnimatorY.setRepeatCount(RepeatCount);
        // scaleX uses the same values as scaleY, so the view scales uniformly.
        ObjectAnimator scanImgAnimatorX = ObjectAnimator.ofFloat(target, "scaleX",
                startScale, endScale, startScale);
        scanImgAnimatorX.setDuration(duration);
        scanImgAnimatorX.setRepeatMode(RepeatMode);
        scanImgAnimatorX.setRepeatCount(RepeatCount);
        set.playTogether(scanImgAnimatorY, scanImgAnimatorX);
        set.start();
        saveAnimatorSet(target, set);
        return set;
    }

    /**
     * Replaces the view's tracked set. The old set is cancelled and the view reset before the new
     * set is stored, and the listener removes the entry on its own when the new set ends.
     */
    private static void saveAnimatorSet(final View target, AnimatorSet set) {
        stopAnimator(target);
        mSetMaps.put(target, set);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checking identity matters because a set that has already been replaced may still
                // end later. Without the check, its end event would remove the newer set's entry.
                if (mSetMaps.get(target) == animation) mSetMaps.remove(target);
            }
        });
    }

    /**
     * A view with no tracked set is still reset. A null view is ignored.
     */
    public static void stopAnimator(View target) {
        if (target == null) return;
        final AnimatorSet set = mSetMaps.get(target);
        // Cancelling fires the set's end listener, which may already have removed the entry before
        // the explicit remove below.
        if (set != null) set.cancel();
        // Cancel leaves the properties at whatever mid-animation values they had, so the view is
        // put back to its neutral state here.
        reset(target);
        mSetMaps.remove(target);
    }

    /**
     * Covers translationY and the X and Y rotations as well, although none of the animations here
     * change them.
     */
    public static void reset(View target) {
        ViewCompat.setAlpha(target, 1f);
        ViewCompat.setScaleX(target, 1f);
        ViewCompat.setScaleY(target, 1f);
        ViewCompat.setTranslationX(target, 0f);
        ViewCompat.setTranslationY(target, 0f);
        ViewCompat.setRotation(target, 0f);
        ViewCompat.setRotationY(target, 0f);
        ViewCompat.setRotationX(target, 0f);
    }

}
