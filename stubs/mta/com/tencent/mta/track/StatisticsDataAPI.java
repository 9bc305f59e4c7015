// Stand-in for Tencent MTA (com.tencent.mta.track.StatisticsDataAPI): the visual-tracking
// entry point. The analytics service is not rebuilt: this keeps the app's context and sends nothing.
package com.tencent.mta.track;

import android.content.Context;

public class StatisticsDataAPI {

    private static StatisticsDataAPI sInstance;

    private final Context mContext;

    private StatisticsDataAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized StatisticsDataAPI instance(Context context) {
        if (sInstance == null) sInstance = new StatisticsDataAPI(context);
        return sInstance;
    }
}
