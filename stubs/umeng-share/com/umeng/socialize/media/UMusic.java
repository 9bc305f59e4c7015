// Stand-in for Umeng share (com.umeng.socialize.media.UMusic): a music link.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private final String mMusicUrl;
    private String mTitle;
    private String mTargetUrl;

    public UMusic(String musicUrl) {
        mMusicUrl = musicUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setmTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }
}
