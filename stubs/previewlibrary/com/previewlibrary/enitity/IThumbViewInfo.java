// Stand-in for ZoomPreviewPicture (com.previewlibrary.enitity.IThumbViewInfo): one picture to
// preview, passed to the preview screen inside its Intent.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    /** Where the thumbnail sits on screen. */
    Rect getBounds();

    String getVideoUrl();
}
