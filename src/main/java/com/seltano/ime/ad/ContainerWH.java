/*
 * Sets a container's height to the screen width times scale; for example, a width of 1080 and a
 * scale of 0.5 give 540 px. The container's layout params must be FrameLayout params, or the cast
 * throws.
 */
package com.seltano.ime.ad;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lt.ad.library.util.LogUtils;

/**
 * 对广告页宽高进行设置
 */

public class ContainerWH {

    public static void setContainerWh(LinearLayout llContainer, int screenWidth, double scale) {
        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
        llParams.height = (int) (screenWidth * scale);
        LogUtils.d("宽度" + screenWidth);
        llContainer.setLayoutParams(llParams);
    }
}
