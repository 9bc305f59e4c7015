// Stand-in for Tencent MTA (com.tencent.stat.lbs.StatGpsOption): location sampling settings.
package com.tencent.stat.lbs;

public class StatGpsOption {

    private long mMinTime;
    private float mMinDistance;

    public void setMinTime(long minTimeMs) {
        mMinTime = minTimeMs;
    }

    public void setMinDistance(float minDistanceM) {
        mMinDistance = minDistanceM;
    }
}
