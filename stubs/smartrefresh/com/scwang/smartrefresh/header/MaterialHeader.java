// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.header.MaterialHeader: a round
// spinner that SmartRefreshLayout shows at its top while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** The spinner takes the first colour. */
    public MaterialHeader setColorSchemeResources(int... colorRes) {
        if (colorRes.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes[0])));
        }
        return this;
    }
}
