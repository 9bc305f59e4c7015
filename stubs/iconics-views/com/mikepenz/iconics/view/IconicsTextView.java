// Stand-in for com.mikepenz:iconics-views 2.x (IconicsTextView) on the served iconics-core 2.9.5:
// a TextView whose text has its {font_icon} tokens drawn as the icons (Iconics.style).
package com.mikepenz.iconics.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mikepenz.iconics.Iconics;

public class IconicsTextView extends TextView {

    public IconicsTextView(Context context) {
        super(context);
    }

    public IconicsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.length() > 0 && !isInEditMode()) {
            text = Iconics.style(getContext(), new SpannableString(text));
        }
        super.setText(text, type);
    }
}
