// Stand-in for ZoomPreviewPicture (com.previewlibrary.loader.IZoomMediaLoader): the image loader the
// app hands to ZoomMediaLoader; the preview pages load their pictures through it.
package com.previewlibrary.loader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context c);
}
