/*
 * Binds LTGoldGotFirstActivity's three view fields and attaches debounced click listeners to its
 * close button and to its dismiss area, which both call finish-style handlers on the target.
 * unbind nulls the fields and detaches both listeners, and it throws if it is called a second
 * time.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;

public class LTGoldGotFirstActivity_ViewBinding implements Unbinder {
    private LTGoldGotFirstActivity target;

    private View ivCloseView;
    private View layClickToDismissView;

    /**
     * Uses the activity's decor view as the search root, so setContentView must already have run.
     */
    @UiThread
    public LTGoldGotFirstActivity_ViewBinding(LTGoldGotFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LTGoldGotFirstActivity_ViewBinding(final LTGoldGotFirstActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view is not of the
        // field's class.
        target.tvGoldGot = Utils.findRequiredViewAsType(source, R.id.tv_gold_got, "field 'tvGoldGot'", ScrollingDigitalAnimation.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivBgAnim = Utils.findRequiredViewAsType(source, R.id.iv_bg_anim, "field 'ivBgAnim'", ImageView.class);
        // iv_close and lay_click_to_dismiss have no fields on the target; they are looked up only
        // to attach listeners, and they are kept here so that unbind can remove those listeners.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onLayClickToDismissClicked'");
        layClickToDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayClickToDismissClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a repeated call hits the IllegalStateException below instead
        // of running again.
        LTGoldGotFirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoldGot = null;
        target.ivBg = null;
        target.ivBgAnim = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        layClickToDismissView.setOnClickListener(null);
        layClickToDismissView = null;
    }
}
