/*
 * Shows a custom confirm dialog from inside the input method by attaching it to the window of
 * PinyinIME's content container. The alert overloads read string resources and pass them to
 * showDialog with an empty title. showDialog inflates a custom layout, hides the title or a button
 * when its text is empty, and calls the DialogClickListener after dismissing.
 */
package com.seltano.ime.module.ime.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.PinyinIME;

/**
 * 提示框
 */
public class HPInputDialogUtils {

    /**
     * 警示弹窗
     *
     * @param context
     * @param text
     * @param listener
     */
    public static void alert(Context context, int text, DialogClickListener listener) {
        // The cancel text goes in the confirm slot and the confirm text in the cancel slot. This
        // matches showDialog's wiring, where the label in tvConfirm calls onCancelClick and the
        // label in tvCancel calls onConfirmClick.
        showDialog(context, "", context.getResources().getString(text), listener,
                context.getResources().getString(R.string.common_cancel),
                context.getResources().getString(R.string.common_confirm));
    }

    public static void alert(Context context, int text, int cancel, int confirm, DialogClickListener listener) {
        showDialog(context, "", context.getResources().getString(text), listener,
                context.getResources().getString(cancel),
                context.getResources().getString(confirm));
    }

    public static void showDialog(Context context, String title, String message, final DialogClickListener clickListener, String confirm, String cancel) {
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog).create();
        Window window=dialog.getWindow() ;
        ViewGroup.LayoutParams layoutParams=window.getAttributes();
        WindowManager.LayoutParams params= (WindowManager.LayoutParams) layoutParams;
        // The dialog borrows the window token of the keyboard's own view, so PinyinIME's container
        // must be attached to a window when this runs.
        params.token= PinyinIME.getInstance().mContentContainer.getWindowToken();
        params.type=WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(params);
        // Marks the focusable dialog as not needing the input method, so it can sit over the
        // keyboard rather than claim it.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.show();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        window.setContentView(R.layout.alert_dialog_tooltip);
        TextView tvTitle = (TextView) window.findViewById(R.id.alert_dialog_tooltip_title);
        TextView tvMessage = (TextView) window.findViewById(R.id.alert_dialog_tooltip_message);
        TextView tvConfirm = (TextView) window.findViewById(R.id.alert_dialog_tooltip_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.alert_dialog_tooltip_cancel);
        View line = window.findViewById(R.id.alert_dialog_tooltip_line);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickListener != null){
                    clickListener.onCancelClick(dialog);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickListener != null){
                    clickListener.onConfirmClick(dialog);
                }
            }
        });
        // When both labels are empty, the whole button row and the divider are hidden, and the two
        // checks below also run on the same views.
        if (TextUtils.isEmpty(confirm) && TextUtils.isEmpty(cancel)) {
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // With one label missing, the remaining button takes the single-button background and the
        // divider is hidden.
        if (TextUtils.isEmpty(confirm)) {
            tvCancel.setBackgroundResource(R.drawable.selector_bg_alert_dialog_button);
            tvConfirm.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cancel)) {
            tvConfirm.setBackgroundResource(R.drawable.selector_bg_alert_dialog_button);
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvMessage.getLayoutParams();
            // Without a title the message gets a fixed 50 px top margin. The alert overloads
            // always pass an empty title, so they always take this path.
            params2.topMargin = 50;
            tvMessage.setLayoutParams(params2);
        }
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
    }

    /**
     * 点击回调
     */
    public static abstract class DialogClickListener {
        public abstract void onCancelClick(AlertDialog dialog);
        public abstract void onConfirmClick(AlertDialog dialog);
    }
}
