/*
 * Sets LTLbMiniGameFragment's gameView from R.id.gameView in the source view, failing if that view
 * is missing or not a GameView, and clears it again on unbind.
 */
package com.seltano.ime.module.ad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcm.cmgame.GameView;
import com.seltano.ime.R;

public class LTLbMiniGameFragment_ViewBinding implements Unbinder {

    private LTLbMiniGameFragment target;

    @UiThread
    public LTLbMiniGameFragment_ViewBinding(LTLbMiniGameFragment target, View source) {
        this.target = target;

        target.gameView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameView'", GameView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LTLbMiniGameFragment target = this.target;
        // A second unbind() throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameView = null;
    }

}
