// Stand-in for Umeng share (com.umeng.socialize.media.UMEmoji): an animated sticker from a URL or
// a file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMEmoji extends BaseMediaObject {

    private final Object mSource;

    public UMEmoji(Context context, String url) {
        mSource = url;
    }

    public UMEmoji(Context context, File file) {
        mSource = file;
    }
}
