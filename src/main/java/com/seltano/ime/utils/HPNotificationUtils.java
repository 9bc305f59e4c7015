package com.seltano.ime.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.LinkedList;

public class HPNotificationUtils {
    private static final float COLOR_THRESHOLD = 180;
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static int contentColor = Color.WHITE;
    private static int backgroundColor;
    private static boolean checkDeviceColors;
    private static int titleColor = Color.WHITE;

    public static boolean isDarkNotificationTheme(Context context) {
        return !isSimilarColor(Color.BLACK, getNotificationColor(context));
    }

    public static int getBackgroundColor(Context context) {
        checkDeviceColors(context);
        return backgroundColor;
    }

    public static int getTitleColor(Context context) {
        checkDeviceColors(context);
        return titleColor;
    }

    public static int getContentColor(Context context) {
        checkDeviceColors(context);
        return contentColor;
    }

    public static int getNotificationColor(Context context) {
        int color = Color.BLACK;
        try {
            RemoteViews view = new NotificationCompat.Builder(context).build().contentView;
            int layoutId = view.getLayoutId();
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).
                    inflate(layoutId, null, false);
            if (contentView.findViewById(android.R.id.title) != null) {
                color = ((TextView) contentView.findViewById(android.R.id.title)).getCurrentTextColor();
            } else {
                color = findColor(contentView);
            }
        } catch (Exception e) {
        }
        return color;
    }

    private static int findColor(ViewGroup contentView) {
        LinkedList<ViewGroup> queue = new LinkedList<ViewGroup>();
        queue.add(contentView);
        int notiColor = 0;
        while (queue.size() > 0) {
            ViewGroup root = queue.getFirst();
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) root.getChildAt(i));
                } else if (root.getChildAt(i) instanceof TextView) {
                    if (((TextView) root.getChildAt(i)).getCurrentTextColor() != -1) {
                        notiColor = ((TextView) root.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            queue.remove(root);
        }
        return notiColor;
    }

    private static void checkDeviceColors(Context context) {
        if (checkDeviceColors || context == null) {
            return;
        }
        checkDeviceColors = true;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(TITLE);
        builder.setContentText(CONTENT);
        RemoteViews contentView = builder.build().contentView;
        LinearLayout linearLayout = new LinearLayout(context);
        View view = contentView.apply(context, linearLayout);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        TextView titleView = findTextViewByText(viewGroup, TITLE);
        if (titleView != null) {
            titleColor = titleView.getCurrentTextColor();
            backgroundColor = isSimilarColor(Color.BLACK, titleColor) ? Color.WHITE : Color.TRANSPARENT;
        }
        TextView contentView1 = findTextViewByText(viewGroup, CONTENT);
        if (contentView1 != null) {
            contentColor = contentView1.getCurrentTextColor();
        }
    }

    private static TextView findTextViewByText(ViewGroup parent, String text) {
        if (parent == null) {
            return null;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            } else if (child instanceof ViewGroup) {
                ViewGroup childViewGroup = (ViewGroup) child;
                TextView childViewGroupTextView = findTextViewByText(childViewGroup, text);
                if (childViewGroupTextView != null) {
                    return childViewGroupTextView;
                }
            }
        }
        return null;
    }

    private static boolean isSimilarColor(int baseColor, int color) {
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor);
        int baseGreen = Color.green(simpleBaseColor);
        int baseBlue = Color.blue(simpleBaseColor);
        int red = Color.red(simpleColor);
        int green = Color.green(simpleColor);
        int blue = Color.blue(simpleColor);

        double distance = Math.sqrt(((baseRed - red) * (baseRed - red)
                + (baseGreen - green) * (baseGreen - green)
                + (baseBlue - blue) * (baseBlue - blue)));
        return distance < COLOR_THRESHOLD;
    }

}
