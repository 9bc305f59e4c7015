// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): an ad image. The stand-in has
// no image: empty URL, not valid.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String url;
    private final int width;

    TTImage(String url, int width) {
        this.url = url;
        this.width = width;
    }

    public String getImageUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid() {
        return url != null && url.length() > 0 && width > 0;
    }
}
