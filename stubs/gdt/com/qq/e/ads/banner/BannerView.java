// Stand-in for the Tencent GDT ad SDK (com.qq.e): a banner. No ad network: loadAD receives a plain
// placeholder; exposure is reported once it is on screen, a click only when the user clicks it.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandIn;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                View ad = StandIn.placeholder(getContext());
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                addView(ad);
                listener.onADReceiv();
                StandIn.whenShown(BannerView.this, new Runnable() {
                    @Override
                    public void run() {
                        listener.onADExposure();
                    }
                });
            }
        });
    }
}
