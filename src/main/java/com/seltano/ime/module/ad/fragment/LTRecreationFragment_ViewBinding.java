/*
 * Sets LTRecreationFragment's layTab from R.id.lay_tab in the source view, failing if that view is
 * missing or not a LinearLayout. unbind clears the field and the held target, so a second unbind
 * throws IllegalStateException.
 */
package com.seltano.ime.module.ad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTRecreationFragment_ViewBinding implements Unbinder {

    private LTRecreationFragment target;

    @UiThread
    public LTRecreationFragment_ViewBinding(LTRecreationFragment target, View source) {
        this.target = target;

        target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LTRecreationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layTab = null;
    }
}
