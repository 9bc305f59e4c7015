/*
 * A frame holding one TextView that shows the text being composed; setText and getText read and
 * write that view directly.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.module.theme.manage.SkinManager;

public class LTComposingContainer extends FrameLayout {
    @BindView(R.id.tv_composing)
    TextView tvComposing;

    public LTComposingContainer(Context context) {
        this(context, null);
    }

    public LTComposingContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTComposingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_composing_container, this);
        ButterKnife.bind(this, this);
        // Background and text color are read from the current skin once, at construction, so a
        // later skin change does not restyle an existing instance.
        tvComposing.setBackgroundDrawable(SkinManager.getSkin().getComposingBg());
        tvComposing.setTextColor(SkinManager.getSkin().getComposingTextColor());
    }

    public void setText(CharSequence s) {
        tvComposing.setText(s);
    }

    public CharSequence getText() {
        return tvComposing.getText();
    }
}
