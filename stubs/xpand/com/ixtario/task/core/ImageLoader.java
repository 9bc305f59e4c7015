// Stand-in for the XPand task SDK (com.ixtario.task): the host app's image loader for task icons.
package com.ixtario.task.core;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Integer errorId, Integer emptyId, Boolean autoplay);
}
