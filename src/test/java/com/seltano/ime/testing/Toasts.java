package com.seltano.ime.testing;

import android.widget.TextView;

import com.seltano.ime.R;

import org.robolectric.shadows.ShadowToast;

/** The app's toasts (HPToastUtils) show their own view with the text in tv_message. */
public final class Toasts {

    private Toasts() {
    }

    /** Text of the last toast, or null when none was shown. */
    public static String lastMessage() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }
}
