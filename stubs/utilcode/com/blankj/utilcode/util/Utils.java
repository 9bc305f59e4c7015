// Stand-in for com.blankj:utilcode (Utils): holds the Application the other utils work with
// (the served 1.30.7 is AndroidX-based).
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    public static void init(Application app) {
        if (app != null) sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) throw new NullPointerException("Utils.init(Application) has not been called");
        return sApp;
    }
}
