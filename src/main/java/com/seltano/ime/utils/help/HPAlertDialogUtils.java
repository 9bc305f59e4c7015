/*
 * Builds and shows AlertDialogs with custom layouts: a message dialog with up to two buttons, and
 * a text-entry dialog. Each method shows the dialog first, then replaces its window content with
 * the layout and wires the views found in it. Buttons whose label is empty are hidden. Results go
 * back through the two abstract listener classes, which receive the dialog itself.
 */
package com.seltano.ime.utils.help;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltano.ime.R;

public class HPAlertDialogUtils {

    public static void showDialog(Context context, String Title, String msg, DialogClickListener listener, String leftBtn, String rightBtn) {
        // The dialog is shown before setContentView so that the layout AlertDialog installs while
        // showing is already in place and the custom layout replaces it rather than being
        // overwritten.
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        // 设置窗口的内容页面,alert_dialog_tooltip.xml文件中定义view内容
        window.setContentView(R.layout.alert_dialog_tooltip);
        TextView tv_title = window.findViewById(R.id.alert_dialog_tooltip_title);
        TextView tv_msg = window.findViewById(R.id.alert_dialog_tooltip_message);
        TextView ok = window.findViewById(R.id.alert_dialog_tooltip_confirm);
        TextView no = window.findViewById(R.id.alert_dialog_tooltip_cancel);
        View line = window.findViewById(R.id.alert_dialog_tooltip_line);
        // An empty or null title or message hides its view instead of leaving an empty gap.
        if (TextUtils.isEmpty(Title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(Title);
        }
        if (TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setText(msg);
        }

        // The dialog is dismissed before the listener runs, so the listener gets an already
        // dismissed dialog; a null listener just closes it.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
                if (listener != null) {
                    listener.onConfirmClick(dlg);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
                if (listener != null) {
                    listener.onCancelClick(dlg);
                }
            }
        });
        // Each empty label hides its own button and the divider, so the divider shows only when
        // both buttons do. For example leftBtn "Cancel" with rightBtn "" leaves only the cancel
        // view, with no line.
        if (TextUtils.isEmpty(rightBtn) && TextUtils.isEmpty(leftBtn)) {
            ok.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(leftBtn)) {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightBtn)) {
            ok.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        ok.setText(rightBtn);
        no.setText(leftBtn);


    }

    /**
     * Like the method above, except off sets both back-key cancel and outside-touch cancel. Title
     * and message are set even when empty, and only the title is hidden.
     */
    public static void showDialog(Context context, String Title, String msg, DialogClickListener listener, String leftBtn, String rightBtn, boolean off) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.setCancelable(off);
        dlg.setCanceledOnTouchOutside(off);
        dlg.show();
        final Window window = dlg.getWindow();
        // 设置窗口的内容页面,alert_dialog_tooltip.xml文件中定义view内容
        window.setContentView(R.layout.alert_dialog_tooltip);
        TextView tv_title = window.findViewById(R.id.alert_dialog_tooltip_title);
        TextView tv_msg = window.findViewById(R.id.alert_dialog_tooltip_message);
        TextView ok = window.findViewById(R.id.alert_dialog_tooltip_confirm);
        TextView no = window.findViewById(R.id.alert_dialog_tooltip_cancel);
        View line = window.findViewById(R.id.alert_dialog_tooltip_line);
        tv_title.setText(Title);
        tv_msg.setText(msg);

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
                if (listener != null) {
                    listener.onConfirmClick(dlg);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
                if (listener != null) {
                    listener.onCancelClick(dlg);
                }
            }
        });
        if (TextUtils.isEmpty(rightBtn) && TextUtils.isEmpty(leftBtn)) {
            ok.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(leftBtn)) {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightBtn)) {
            ok.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Without a title, the message gets a top margin of 50 pixels. The cast assumes the
        // message sits in a LinearLayout in this layout.
        if (TextUtils.isEmpty(Title)) {
            tv_title.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
            layoutParams.topMargin = 50;
            tv_msg.setLayoutParams(layoutParams);
        }
        ok.setText(rightBtn);
        no.setText(leftBtn);

    }

    /**
     * A maxLength of 0 means no length watcher is attached.
     */
    public static void editContent(Context context, String content, String leftBtn, String rightBtn, DialogEditTextClickListener listener) {
        editContent(context, content, leftBtn, rightBtn, 0, listener);
    }

    public static void editContent(Context context, String content, String leftBtn, String rightBtn, int maxLength, DialogEditTextClickListener listener) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.eidtDialog).create();
        dlg.show();
        // Clears the window flags that would keep the window unfocusable or away from the input
        // method, so the edit field can take focus and the keyboard can show; the soft input mode
        // then asks for the keyboard to be visible.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final Window window = dlg.getWindow();
        EditText edit;
        TextView ok;
        TextView no;
        View line;

        // 设置窗口的内容页面,alert_edit_text.xml文件中定义view内容
        window.setContentView(R.layout.alert_edit_text);
        edit = window.findViewById(R.id.alert_dialog_tooltip_message);
        ok = window.findViewById(R.id.alert_dialog_tooltip_confirm);
        no = window.findViewById(R.id.alert_dialog_tooltip_cancel);
        line = window.findViewById(R.id.alert_dialog_tooltip_line);
        // Unlike showDialog, these handlers close the dialog only when there is no listener. A
        // listener must dismiss the dialog it receives itself, for example after checking the
        // text.
        no.setOnClickListener(v -> {
            if (listener == null) {
                dlg.dismiss();
            } else {
                listener.onCancelClick(dlg);
            }
        });
        ok.setOnClickListener(v -> {
            if (listener == null) {
                dlg.dismiss();
            } else {
                listener.onConfirmClick(dlg, edit.getText().toString());
            }
        });
        // The watcher is attached before setText, so the initial content passes through it as
        // well.
        if (maxLength > 0) {
            edit.addTextChangedListener(new HPMaxLengthWatcher(context, maxLength, edit));
        }
        edit.setText(content);
        edit.requestFocus();
        if (TextUtils.isEmpty(rightBtn) && TextUtils.isEmpty(leftBtn)) {
            ok.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(leftBtn)) {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightBtn)) {
            ok.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        ok.setText(rightBtn);
        no.setText(leftBtn);
    }

    /**
     * Callbacks for showDialog; both get the dialog that was just dismissed.
     */
    public static abstract class DialogClickListener {
        public abstract void onConfirmClick(AlertDialog dia);

        public abstract void onCancelClick(AlertDialog dia);
    }

    /**
     * Callbacks for editContent. onConfirmClick gets the field's text at click time, and the
     * dialog is still open.
     */
    public static abstract class DialogEditTextClickListener {
        public abstract void onConfirmClick(AlertDialog dia, String edit);

        public abstract void onCancelClick(AlertDialog dia);
    }
}
