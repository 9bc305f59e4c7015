// Stand-in for the Baidu mobads SDK (com.baidu.mobad.video): the SDK's app id holder.
package com.baidu.mobad.video;

import android.content.Context;

public class XAdManager {
    private static final XAdManager INSTANCE = new XAdManager();

    public static XAdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void setAppSid(String appSid) {
    }
}
