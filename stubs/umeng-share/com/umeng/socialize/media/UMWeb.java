// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb): a web link with title, description
// and thumbnail.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String mUrl;
    private final String mTitle;
    private final String mDescription;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        mUrl = url;
        mTitle = title;
        mDescription = description;
        mThumb = thumb;
    }
}
