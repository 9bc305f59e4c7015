// Stand-in for Umeng share (com.umeng.socialize.media.BaseMediaObject): what a share carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected UMImage mThumb;

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
