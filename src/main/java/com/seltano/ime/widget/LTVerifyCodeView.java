package com.seltano.ime.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入：每位数字一个格子，输入框透明盖在格子上，输满后回调 inputComplete
 */
public class LTVerifyCodeView extends FrameLayout {

    /**
     * 验证码位数
     */
    public static final int CODE_LENGTH = 4;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final TextView[] mTextViews = new TextView[CODE_LENGTH];
    private final LTVerifyEditText mEditText;
    private InputCompleteListener mListener;

    public LTVerifyCodeView(Context context) {
        this(context, null);
    }

    public LTVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (44 * density);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable box = new GradientDrawable();
            box.setStroke((int) density, Color.GRAY);
            box.setCornerRadius(4 * density);
            tv.setBackground(box);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = (int) (6 * density);
            boxes.addView(tv, lp);
            mTextViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new LTVerifyEditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mTextViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (mListener == null) return;
                if (s.length() == CODE_LENGTH) {
                    mListener.inputComplete();
                } else {
                    mListener.invalidContent();
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 清空已输入的内容
     */
    public void reset() {
        mEditText.setText("");
    }
}
