package com.seltano.ime.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上显示的控件，位置相对于高亮的目标区域
 */
public interface Component {

    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    /**
     * 相对目标的方向 ANCHOR_*
     */
    int getAnchor();

    /**
     * 在该方向上的对齐 FIT_*
     */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
