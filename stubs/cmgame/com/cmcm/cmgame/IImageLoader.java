// Stand-in for the CM mini-game SDK (com.cmcm.cmgame.IImageLoader): the app's image loader.
package com.cmcm.cmgame;

import android.content.Context;
import android.widget.ImageView;

public interface IImageLoader {

    void loadImage(Context context, String url, ImageView imageView, int placeHolder);
}
