// Stand-in for ZoomPreviewPicture (com.previewlibrary.loader.MySimpleTarget): what the app's image
// loader tells the preview page when a picture has loaded or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
