// Stand-in for Umeng share (com.umeng.socialize.ShareAction): open() shows the share panel with
// the platforms of setDisplayList; share() sends to the platform set. The sending goes through
// the WeChat stand-in of UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = SHARE_MEDIA.values();
    private SHARE_MEDIA mPlatform;
    private String mText;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** The share panel: picking a platform shares to it; closing it shares nothing. */
    public void open() {
        String[] labels = new String[mDisplayList.length];
        for (int i = 0; i < labels.length; i++) labels[i] = mDisplayList[i].toString();
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(labels, (d, which) -> {
                    mPlatform = mDisplayList[which];
                    share();
                })
                .show();
    }

    public void share() {
        UMShareAPI.get(mActivity).share(mActivity, mPlatform, mText, mListener);
    }
}
