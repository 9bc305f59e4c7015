/*
 * Attaches click handlers to an LTDoutuTeachView's layout. The one-click-open text and the close
 * icon each get a debounced listener that calls the matching method on the target. Both views are
 * remembered so unbind can remove the listeners. No target fields are set, since only methods are
 * bound. unbind works once; a second call throws because target is already null.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTDoutuTeachView_ViewBinding implements Unbinder {
    private LTDoutuTeachView target;
    private View tvOneClickOpenView;
    private View ivCloseView;

    @UiThread
    public LTDoutuTeachView_ViewBinding(LTDoutuTeachView target) {
        // The target serves as its own source root.
        this(target, target);
    }

    @UiThread
    public LTDoutuTeachView_ViewBinding(LTDoutuTeachView target, View source) {
        this.target = target;

        // The id must exist under source, or findRequiredView throws with this description in its
        // message.
        View view = Utils.findRequiredView(source, R.id.tv_one_click_open, "method 'onTvOneClickOpenClicked'");
        this.tvOneClickOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTvOneClickOpenClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        this.ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LTDoutuTeachView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the listeners are cleared, so a repeated call fails at the check
        // above.
        this.target = null;
        this.tvOneClickOpenView.setOnClickListener(null);
        this.tvOneClickOpenView = null;
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
    }
}
