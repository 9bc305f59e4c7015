// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): an image from a URL, a file or a
// bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    private Object mSource;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, File file) {
        mSource = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }
}
