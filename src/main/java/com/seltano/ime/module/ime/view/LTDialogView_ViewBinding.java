/*
 * Wires an LTDialogView to its inflated layout. The constructor looks up the message, confirm and
 * cancel TextViews under a source view and stores them in the target's fields. Clicks on confirm
 * and cancel go to the target's two handler methods through debounced listeners. unbind reverses
 * all of this and may run only once, because it clears target and a second call then throws
 * IllegalStateException.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTDialogView_ViewBinding implements Unbinder {
    private LTDialogView target;
    /**
     * The confirm and cancel views are kept here, apart from the target's fields, so unbind can
     * still detach their listeners after the target fields are nulled.
     */
    private View confirmView;
    private View cancelView;

    @UiThread
    public LTDialogView_ViewBinding(LTDialogView target) {
        // With no separate source, the target itself is the root searched for the child views.
        this(target,target);
    }

    @UiThread
    public LTDialogView_ViewBinding(LTDialogView target, View source) {
        this.target = target;
        target.alertDialogTooltipMessage = Utils.findRequiredViewAsType(source,R.id.alert_dialog_tooltip_message,"field 'alertDialogTooltipMessage'",TextView.class);

        // findRequiredView throws an exception naming this description when the id is absent, so a
        // layout without the confirm button fails at bind time rather than on a click.
        View view = Utils.findRequiredView(source, R.id.alert_dialog_tooltip_confirm,
                "field 'alertDialogTooltipConfirm' and method 'onAlertDialogTooltipConfirmClicked'");
        target.alertDialogTooltipConfirm = Utils.castView(view, R.id.alert_dialog_tooltip_confirm, "field 'alertDialogTooltipConfirm'", TextView.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAlertDialogTooltipConfirmClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.alert_dialog_tooltip_cancel,
                "field 'alertDialogTooltipCancel' and method 'onAlertDialogTooltipCancelClicked'");
        target.alertDialogTooltipCancel = Utils.castView(view, R.id.alert_dialog_tooltip_cancel, "field 'alertDialogTooltipCancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAlertDialogTooltipCancelClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LTDialogView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes a repeated unbind hit the exception above.
            this.target = null;
            target.alertDialogTooltipMessage = null;
            target.alertDialogTooltipConfirm = null;
            target.alertDialogTooltipCancel = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
    }
}
