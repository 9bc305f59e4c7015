/*
 * Orders UsageStats by last-used timestamp, newest first; below Lollipop every pair compares
 * equal, so a sort leaves the order as it was.
 */
package com.seltano.ime.module.ad.model;

import android.app.usage.UsageStats;
import android.os.Build;

import java.util.Comparator;

public class LTUsageComparator implements Comparator<UsageStats> {

    @Override
    public int compare(UsageStats left, UsageStats right) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        }
        return Long.compare(right.getLastTimeStamp(), left.getLastTimeStamp());
    }
}
