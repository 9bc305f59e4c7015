/*
 * Holds a normal and a pressed text colour as packed ints.
 */
package com.seltano.ime.module.theme.model.node;

public class NodeColor {
    public int textColor, textColorPressed;
}
