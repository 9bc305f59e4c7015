// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad network. Shared helpers
// of the stand-in: callbacks on the main thread, the plain placeholder view an ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class StandIn {
    /** How long a splash stays up, and how long a rewarded video "plays" (the app pays from 10 s on). */
    static final long SPLASH_MS = 3000;
    static final long VIDEO_MS = 15000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Runs r once the view is on screen (attached to a window). */
    static void whenShown(View view, final Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
