// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a splash ad. Its view is a plain
// placeholder with a skip button; once on screen it reports shown, and after StandIn.SPLASH_MS its
// time is over, unless the user skipped first.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    private final FrameLayout view;
    private AdInteractionListener listener;
    private boolean finished;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.addView(StandIn.placeholder(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finish()) {
                    listener.onAdSkip();
                }
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        StandIn.whenShown(view, new Runnable() {
            @Override
            public void run() {
                TTSplashAd.this.listener.onAdShow(view, 1);
                StandIn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finish()) {
                            TTSplashAd.this.listener.onAdTimeOver();
                        }
                    }
                }, StandIn.SPLASH_MS);
            }
        });
    }

    private boolean finish() {
        if (finished || listener == null) {
            return false;
        }
        finished = true;
        return true;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
