package com.seltano.ime.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog基类：构造时就设置好布局，创建后即可 findViewById
 */
public class LTBaseDialog extends Dialog {

    public LTBaseDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        setContentView(layoutRes);
    }
}
