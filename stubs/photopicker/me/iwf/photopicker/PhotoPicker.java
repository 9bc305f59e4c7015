// Stand-in for me.iwf.photopicker (PhotoPicker): the builder opens PhotoPickerActivity for a
// result; the chosen pictures come back as file paths under KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int mCount = 9;
        private boolean mShowCamera = true;

        public PhotoPickerBuilder setPhotoCount(int count) {
            mCount = count;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mShowCamera = showCamera;
            return this;
        }

        /** Gifs are not offered apart: the system picker shows the images it has. */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            return this;
        }

        /** The system picker has no preview step of its own to turn on or off. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            Intent intent = new Intent(context, PhotoPickerActivity.class)
                    .putExtra(EXTRA_MAX_COUNT, mCount)
                    .putExtra(EXTRA_SHOW_CAMERA, mShowCamera);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
