// Stand-in for the XPand ad SDK (com.ixtario.ad): the SDK's settings. The view ids are those an ad
// container's views must carry (View.NO_ID until the host sets them). The app uses none of the ad
// half of the SDK.
package com.ixtario.ad.core;

import android.content.Context;
import android.view.View;

public class XPandAdAgent {
    public static int mcsImage = View.NO_ID;
    public static int mcsIcon = View.NO_ID;
    public static int mcsImage1 = View.NO_ID;
    public static int mcsImage2 = View.NO_ID;
    public static int mcsImage3 = View.NO_ID;
    public static int tcsTitle = View.NO_ID;
    public static int tcsSubtitle = View.NO_ID;
    public static int tcsDescription = View.NO_ID;
    public static int tcsAppName = View.NO_ID;
    public static int tcsPackageName = View.NO_ID;
    public static int skipDelayProgress = View.NO_ID;
    public static int skipText = View.NO_ID;
    public static int skip = View.NO_ID;
    public static int closeBtn = View.NO_ID;
    public static int adFlag = View.NO_ID;

    /** Server time offset cache of the ad calls. */
    public static long serverTime;
    public static long lastGetTime;

    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static Boolean getDebug() {
        return Boolean.FALSE;
    }
}
