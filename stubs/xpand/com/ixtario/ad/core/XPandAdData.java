// Stand-in for the XPand ad SDK (com.ixtario.ad): an ad as the ad server sends it. Exposure and
// clicks go through the SDK's AdReporter and AdClickHandler.
package com.ixtario.ad.core;

import android.content.Context;
import android.view.View;

import com.ixtario.ad.util.AdClickHandler;
import com.ixtario.ad.util.AdReporter;

import java.util.List;

public class XPandAdData {
    /** 0 ok */
    public int code;
    public String message;
    public List<MaterialUrl> mcs;
    public List<ContentUrl> tcs;
    public String deeplink;
    public String deeplinkpackage;
    /** click URL */
    public String cu;
    /** WeChat mini program to open on click */
    public XcxInfo xcxinfo;
    /** 1 open the URL, 2 download the app */
    public int cat;
    /** click and exposure tracking URLs */
    public List<String> ctck;
    public List<String> extck;

    private final transient AdReporter reporter = new AdReporter();

    public void onAdClick(View view, Context context, String adKey) {
        AdClickHandler.handleClick(reporter, view, context, this, adKey);
    }

    public void reportExposure(View view) {
        reporter.reportExposure(this, view);
    }

    public boolean isReportedExposure() {
        return reporter.isExposed();
    }

    public static class XcxInfo {
        public String appid;
        public String originid;
        public String jump_page_path;
    }
}
