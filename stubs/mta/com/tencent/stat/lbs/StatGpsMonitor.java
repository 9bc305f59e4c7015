// Stand-in for Tencent MTA (com.tencent.stat.lbs.StatGpsMonitor): the analytics service is not
// rebuilt, so no location is sampled or sent; it only keeps whether monitoring is on.
package com.tencent.stat.lbs;

public class StatGpsMonitor {

    private static final StatGpsMonitor INSTANCE = new StatGpsMonitor();

    private StatGpsOption mOption;
    private boolean mStarted;

    public static StatGpsMonitor getInstance() {
        return INSTANCE;
    }

    public void init(StatGpsOption option) {
        mOption = option;
    }

    public void startMonitor() {
        mStarted = true;
    }

    public void stopMonitor() {
        mStarted = false;
    }
}
