// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a self-rendered native ad. It
// has no ad content (blank title and description, one empty image); the app draws it in its own
// layout. Shown is reported once the registered root is on screen; clicks only when the user
// clicks the registered views.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    private final TTImage image = new TTImage("", 0);
    private TTAdDislike dislike;

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "查看详情";
    }

    public String getSource() {
        return "";
    }

    public int getAppSize() {
        return 0;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public TTImage getIcon() {
        return image;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        dislike = new TTAdDislike(activity);
        return dislike;
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdClicked(view, ad);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdCreativeClick(view, ad);
                    }
                });
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dislike != null) {
                        dislike.showDislikeDialog();
                    }
                }
            });
        }
        StandIn.whenShown(root, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ad);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
