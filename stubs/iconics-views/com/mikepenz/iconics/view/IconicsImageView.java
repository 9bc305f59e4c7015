// Stand-in for com.mikepenz:iconics-views 2.x (IconicsImageView) on the served iconics-core 2.9.5:
// an ImageView showing an IconicsDrawable. In layouts, app:ico_icon / app:ico_color (attributes
// of iconics-core's Iconics styleable) set the icon and its colour.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;

public class IconicsImageView extends ImageView {

    public IconicsImageView(Context context) {
        this(context, null);
    }

    public IconicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || isInEditMode()) return;
        TypedArray iconAttr = attr(context, attrs, "ico_icon");
        String icon = iconAttr.getString(0);
        iconAttr.recycle();
        if (icon != null) {
            IconicsDrawable drawable = new IconicsDrawable(context).icon(icon);
            TypedArray color = attr(context, attrs, "ico_color");
            if (color.hasValue(0)) drawable.color(color.getColor(0, 0));
            color.recycle();
            setIcon(drawable);
        }
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setIcon(IconicsDrawable icon) {
        setImageDrawable(icon);
    }

    /** The icon shown, or null when the view shows no IconicsDrawable. */
    public IconicsDrawable getIcon() {
        Drawable d = getDrawable();
        return d instanceof IconicsDrawable ? (IconicsDrawable) d : null;
    }

    /** Recolours the icon shown (nothing happens while there is none). */
    public void setColor(int color) {
        IconicsDrawable icon = getIcon();
        if (icon != null) {
            icon.color(color);
            invalidate();
        }
    }
}
