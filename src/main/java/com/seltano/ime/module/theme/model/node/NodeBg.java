/*
 * Pairs normal and pressed background drawables with a padding that defaults to 0.
 */
package com.seltano.ime.module.theme.model.node;

import android.graphics.drawable.Drawable;

public class NodeBg {
    public Drawable bgNormal, bgPressed;
    public float padding = 0;
    public NodeBg(){

    }
    public NodeBg(float padding){
        this.padding = padding;
    }
}
