// Stand-in for the XPand ad SDK (com.ixtario.ad): the host app's image loader for ad images.
package com.ixtario.ad.core;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(XPandAdData adData, ImageView imageView, String url, int width, int height, boolean autoplay);
}
