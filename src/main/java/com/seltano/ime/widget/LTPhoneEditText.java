package com.seltano.ime.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框：输入时按 3 4 4 加空格，如 138 0013 8000（13个字符）
 */
public class LTPhoneEditText extends AppCompatEditText {

    private static final int PHONE_LENGTH = 11;

    public interface OnEventListener {
        void onTextChanged(CharSequence s);
    }

    private OnEventListener mEventListener;
    private boolean mFormatting;

    public LTPhoneEditText(Context context) {
        super(context);
        init();
    }

    public LTPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LTPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) return;
                String formatted = format(s.toString());
                if (!formatted.contentEquals(s)) {
                    mFormatting = true;
                    s.replace(0, s.length(), formatted);
                    mFormatting = false;
                }
                if (mEventListener != null) {
                    mEventListener.onTextChanged(s);
                }
            }
        });
    }

    /**
     * 只保留数字，第3、7位数字后加空格
     */
    private static String format(String text) {
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > PHONE_LENGTH) digits = digits.substring(0, PHONE_LENGTH);
        StringBuilder sb = new StringBuilder(digits);
        if (sb.length() > 7) sb.insert(7, ' ');
        if (sb.length() > 3) sb.insert(3, ' ');
        return sb.toString();
    }

    public void setEventListener(OnEventListener listener) {
        mEventListener = listener;
    }

    /**
     * 去掉空格的11位手机号；不足11位时返回""
     */
    public String getPhoneText() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("\\D", "");
        return digits.length() == PHONE_LENGTH ? digits : "";
    }
}
