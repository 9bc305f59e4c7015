// Stand-in for the Tencent GDT ad SDK (com.qq.e): a splash ad, fetched and shown on creation. No
// ad network: a plain placeholder goes into the container; present and exposure, a tick each
// second, dismissed after StandIn.SPLASH_MS or when the user clicks the skip view.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandIn;

public class SplashAD {
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Activity activity, final FrameLayout container, View skipContainer, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        if (skipContainer != null) {
            skipContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                container.addView(StandIn.placeholder(container.getContext()));
                listener.onADPresent();
                listener.onADExposure();
                tick(StandIn.SPLASH_MS);
            }
        });
    }

    private void tick(final long left) {
        if (dismissed) {
            return;
        }
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        StandIn.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(left - 1000);
            }
        }, 1000);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
