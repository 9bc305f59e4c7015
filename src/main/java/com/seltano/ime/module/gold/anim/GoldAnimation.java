/*
 * Flips a view half a turn about its vertical axis over one second, slowing toward the end, by
 * turning a 3D camera rotation into each frame's transformation matrix.
 */
package com.seltano.ime.module.gold.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class GoldAnimation extends Animation {
    int centerX;
    int centerY;

    Camera camera = new Camera();

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        this.centerX = width / 2;
        this.centerY = height / 2;

        this.setDuration(1000);
        this.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        camera.save();

        // interpolatedTime runs from 0 to 1, so the angle goes from 0 to 180 degrees; at 0.5 the
        // view stands edge-on at 90 degrees.
        camera.rotateY(interpolatedTime * 180);
        camera.getMatrix(matrix);

        // Translating by the centre before and after the rotation makes it pivot on the view's
        // centre instead of the top-left corner; for a 200x100 view the pivot is (100, 50).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        // Restoring undoes the rotateY, so each frame starts from an unrotated camera instead of
        // adding to the last angle.
        camera.restore();
    }
}
