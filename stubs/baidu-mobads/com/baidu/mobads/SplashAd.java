// Stand-in for the Baidu mobads SDK (com.baidu.mobads): a splash ad, fetched and shown on creation.
// No ad network: a plain placeholder goes into the container, present, then dismissed after
// StandIn.SPLASH_MS; a click only when the user clicks it.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    public SplashAd(Activity activity, final ViewGroup container, final SplashAdListener listener, String placeId,
                    boolean canClick) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                View ad = StandIn.placeholder(container.getContext());
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                container.addView(ad);
                listener.onAdPresent();
                StandIn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, StandIn.SPLASH_MS);
            }
        });
    }

    public static void setAppSid(Context context, String appSid) {
    }
}
