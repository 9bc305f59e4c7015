// Stand-in for the XPand ad SDK (com.ixtario.ad): ad events (AdController).
package com.ixtario.ad.core;

import java.util.List;

public interface XpandAdListener {
    void onAdFailed(XPandErr err);

    void onAdClicked();

    void onAdDisplay();

    /** @return true to keep the ad's content shown */
    boolean onAdClosed();

    void onADLoaded(XPandAdData adData);

    void onAdViewBind(MaterialUrl material, ContentUrl content);

    void onAdViewBind(MaterialUrl material, List<ContentUrl> contents);

    void onAdViewBind(List<MaterialUrl> materials, ContentUrl content);

    void onAdViewBind(List<MaterialUrl> materials, List<ContentUrl> contents);
}
