/*
 * Popup that shows a short text bubble centred above a given view, sized from dimension resources
 * and coloured by the current skin. show does nothing while the bubble is visible, and hide only
 * dismisses a visible bubble, so calling either one twice has no further effect.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTUpBubblePop extends PopupWindow {
    private Environment mEnvironment;
    private Context     mContext;
    private TextView    tvBubble;
    private View        mView;
    private int         popupWidth;
    private int         popupHeight;

    public LTUpBubblePop(Context context) {
        mContext = context;
        // The popup never takes text input, so it does not need the input method.
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
        mEnvironment = Environment.getInstance();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_up_bubble_pop, null);
        tvBubble = (TextView) mView.findViewById(R.id.tv_bubble);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void show(View parent, String text) {
        if (isShowing()) return;

        // Sizes and skin colours are read again on each show, so the values current at that moment
        // apply.
        popupWidth = (int) HPContextUtils.getResDimension(mContext, R.dimen.bubble_width);
        popupHeight = (int) HPContextUtils.getResDimension(mContext, R.dimen.bubble_height);

        mView.measure(popupWidth, popupHeight);
        setWidth(popupWidth);
        setHeight(popupHeight);
        mView.setBackground(SkinManager.getSkin().getBubbleBg());
        tvBubble.setTextColor(SkinManager.getSkin().getBubbleTextColor());
        tvBubble.setText(text);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Offsets are relative to the parent's bottom-left corner. x centres the bubble, and y
        // lifts it by the parent's height, the bubble's height and a 5dp gap. For a 100x80 parent
        // and a 60x70 bubble, x = 20 and y = -150 minus 5dp.
        int x = (parent.getWidth() - popupWidth) / 2;
        int y = (-parent.getHeight() - popupHeight - Environment.dip2px(parent.getContext(), 5));
        PopupWindowCompat.showAsDropDown(this, parent, x, y, Gravity.START);
    }

    public void hide() {
        if (!isShowing()) return;
        dismiss();
    }
}
