/*
 * Connects an LTCandidatesContainer to its menu and candidate child views by finding them by id
 * under a source view and casting them to their field types, and clears both fields again on
 * unbind. The one-argument constructor uses the container itself as the source.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTCandidatesContainer_ViewBinding implements Unbinder {
    private LTCandidatesContainer target;

    @UiThread
    public LTCandidatesContainer_ViewBinding(LTCandidatesContainer target) {
        this(target, target);
    }

    @UiThread
    public LTCandidatesContainer_ViewBinding(LTCandidatesContainer target, View source) {
        this.target = target;

        // Throws if either id is absent under the source or the view found has a different type,
        // so the inflated layout must contain both.
        target.menuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menuView'", LTMenuView.class);
        target.candidatesView = Utils.findRequiredViewAsType(source, R.id.candidates_view, "field 'candidatesView'", com.seltano.ime.module.ime.view.LTCandidatesView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LTCandidatesContainer target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuView = null;
        target.candidatesView = null;
    }
}
