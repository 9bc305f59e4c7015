/*
 * A prompt shown by making this view visible. showDialog fills the message and two button labels,
 * stores the callback and shows the view. A tap on either button reports to the callback, if there
 * is one, and then hides the view. The message comes from a string resource or a String, while the
 * button labels always come from resource ids.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;

/**
 * 输入法提示对话框
 */
public class LTDialogView extends RelativeLayout {
    /**
     * Kept after hiding and replaced by each showDialog call; when null, a button tap only hides
     * the dialog.
     */
    private OnDialogCallback callback;
    @BindView(R.id.alert_dialog_tooltip_message)
    TextView alertDialogTooltipMessage;
    @BindView(R.id.alert_dialog_tooltip_cancel)
    TextView alertDialogTooltipCancel;
    @BindView(R.id.alert_dialog_tooltip_confirm)
    TextView alertDialogTooltipConfirm;

    public LTDialogView(Context context) {
        this(context, null);
    }

    public LTDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ime_dialog, this);
        ButterKnife.bind(this, this);
    }

    /**
     * All three ids are string resources passed to TextView.setText.
     */
    public void showDialog(int messId, int cancelId, int confirmId, OnDialogCallback callback) {
        alertDialogTooltipMessage.setText(messId);
        alertDialogTooltipCancel.setText(cancelId);
        alertDialogTooltipConfirm.setText(confirmId);
        this.callback = callback;
        setVisibility(VISIBLE);
    }

    public void showDialog(String message, int cancelId, int confirmId, OnDialogCallback callback) {
        alertDialogTooltipMessage.setText(message);
        alertDialogTooltipCancel.setText(cancelId);
        alertDialogTooltipConfirm.setText(confirmId);
        this.callback = callback;
        setVisibility(VISIBLE);
    }

    public void hideDialog() {
        setVisibility(GONE);
    }

    @OnClick(R.id.alert_dialog_tooltip_confirm)
    public void onAlertDialogTooltipConfirmClicked() {
        if (callback != null) {
            callback.onComfirmClick();
        }
        // Runs after the callback, and also when there is none, so either button closes the
        // dialog.
        hideDialog();
    }

    @OnClick(R.id.alert_dialog_tooltip_cancel)
    public void onAlertDialogTooltipCancelClicked() {
        if (callback != null) {
            callback.onCancelClick();
        }
        hideDialog();
    }

    public void reset() {

    }

    public interface OnDialogCallback {
        void onComfirmClick();

        void onCancelClick();
    }

}
