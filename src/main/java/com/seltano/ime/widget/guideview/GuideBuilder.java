package com.seltano.ime.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的配置：高亮的目标view、蒙层透明度、高亮区域圆角和内边距、显示的控件
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    int corner;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /**
     * 蒙层透明度 0~255
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        paddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        paddingBottom = padding;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
