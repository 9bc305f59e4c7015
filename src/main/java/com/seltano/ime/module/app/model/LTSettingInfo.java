/*
 * Pairs an icon resource id with a name resource id for one settings entry, both fixed at
 * construction.
 */
package com.seltano.ime.module.app.model;

public class LTSettingInfo {
    public int iconResId;
    public int nameResId;

    public LTSettingInfo(int iconResId, int nameResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }
}
