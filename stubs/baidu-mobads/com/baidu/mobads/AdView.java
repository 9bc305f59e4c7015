// Stand-in for the Baidu mobads SDK (com.baidu.mobads): an ad view. No ad network: a plain
// placeholder, ready and shown once it is on screen, a click only when the user clicks it.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdView extends RelativeLayout {
    private AdViewListener listener;

    public AdView(Context context, String placeId) {
        super(context);
        View ad = StandIn.placeholder(context);
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(new JSONObject());
                }
            }
        });
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        StandIn.whenShown(this, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdReady(AdView.this);
                    listener.onAdShow(new JSONObject());
                }
            }
        });
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}
