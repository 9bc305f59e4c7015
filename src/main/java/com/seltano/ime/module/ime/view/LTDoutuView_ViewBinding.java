/*
 * Fills an LTDoutuView's RecyclerView and night-mode overlay fields from views found under a
 * source, and clears them again on unbind, which may run only once. No listeners are attached.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTDoutuView_ViewBinding implements Unbinder {
    private LTDoutuView target;

    @UiThread
    public LTDoutuView_ViewBinding(LTDoutuView target) {
        this(target, target);
    }

    @UiThread
    public LTDoutuView_ViewBinding(LTDoutuView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.rvDoutu = Utils.findRequiredViewAsType(source, R.id.rv_doutu, "field 'rvDoutu'", RecyclerView.class);
        target.layDoutuNight = Utils.findRequiredViewAsType(source, R.id.lay_doutu_night, "field 'layDoutuNight'",
                RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LTDoutuView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;
        target.rvDoutu = null;
        target.layDoutuNight = null;
    }
}
