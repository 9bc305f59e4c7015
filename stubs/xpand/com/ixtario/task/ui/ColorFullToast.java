// Stand-in for the XPand task SDK (com.ixtario.task): the SDK's coloured toast, as a plain toast.
package com.ixtario.task.ui;

import android.content.Context;
import android.widget.Toast;

public class ColorFullToast {

    public static void showToast(Context context, String msg, boolean isLong, int bgColor, int textColor) {
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
