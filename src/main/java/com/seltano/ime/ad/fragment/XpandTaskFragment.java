/*
 * Adapts the library TaskFragment so that its login-expiry, refresh, error and task-finished
 * callbacks are passed on to the shared static LTXpandUtils.mTaskCallback, and so that images load
 * through Glide. Each forward first checks that static field for null, so nothing is passed on
 * until it has been assigned.
 */
package com.seltano.ime.ad.fragment;

import android.net.Uri;
import android.widget.ImageView;

import com.ixtario.task.core.ImageLoader;
import com.ixtario.task.core.TaskFragment;
import com.bumptech.glide.Glide;
import com.seltano.ime.ad.LTXpandUtils;

public class XpandTaskFragment extends TaskFragment {
    @Override
    public ImageLoader getImageLoader() {
        return new TaskImageLoader();
    }

    @Override
    public void onLoginExpired() {
        if (LTXpandUtils.mTaskCallback != null)
            LTXpandUtils.mTaskCallback.onLoginExpired();
    }

    @Override
    public void onRefreshed(int category) {
        if (LTXpandUtils.mTaskCallback != null)
            LTXpandUtils.mTaskCallback.onRefreshed(category);
    }

    @Override
    public void onError(int category, int errorCode, String message) {
        if (LTXpandUtils.mTaskCallback != null)
            LTXpandUtils.mTaskCallback.onError(category, errorCode, message);
    }

    @Override
    public boolean onTaskFinished(long popupTime, String taskId, String trackMessage) {
        if (LTXpandUtils.mTaskCallback != null)
            LTXpandUtils.mTaskCallback.onTaskFinished(popupTime, taskId, trackMessage);
        return super.onTaskFinished(popupTime, taskId, trackMessage);
    }

    @Override
    public int getItemsLimit() {
        return 0;
    }

    static class TaskImageLoader implements ImageLoader {
        @Override
        public void loadImage(ImageView imageView, String url, Integer errorId, Integer emptyId, Boolean autoplay) {
            if (imageView != null) {
                Glide.with(imageView.getContext()).load(Uri.parse(url)).into(imageView);
            }
        }
    }
}
