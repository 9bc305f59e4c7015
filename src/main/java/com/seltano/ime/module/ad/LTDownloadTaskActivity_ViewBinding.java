/*
 * Connects the activity's three view fields and its back-button click to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, and each required lookup fails if its id is absent from the layout. unbind may run
 * only once, since a second call finds target null and throws. It also removes the click listener
 * so the button no longer calls into the activity.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTDownloadTaskActivity_ViewBinding implements Unbinder {
    private LTDownloadTaskActivity target;

    private View viewBtnNavigationLeft;

    @UiThread
    public LTDownloadTaskActivity_ViewBinding(LTDownloadTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LTDownloadTaskActivity_ViewBinding(final LTDownloadTaskActivity target, View source) {
        this.target = target;

        View view;
        target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
        viewBtnNavigationLeft = view;
        // The debouncing listener ignores rapid repeat taps, so the back handler is not run twice
        // for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNavigationLeftClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LTDownloadTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.viNavigationBar = null;
            target.refreshLayout = null;
            target.rvData = null;

        viewBtnNavigationLeft.setOnClickListener(null);
        viewBtnNavigationLeft = null;
    }
}
