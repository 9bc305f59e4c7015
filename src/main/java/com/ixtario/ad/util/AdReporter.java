package com.ixtario.ad.util;

import android.view.View;

import com.ixtario.ad.core.XPandAdData;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AdReporter {
    private boolean exposed = false;//true while exposure is being reported, stays true only if a report succeeded
    private boolean clicked = false;//true while click is being reported, stays true only if a report succeeded

    /**
     * Used to report exposure times once the ad view passes the visibility check.
     *
     * @param adData Ad entity
     * @param view   Ad view
     */
    public void reportExposure(XPandAdData adData, View view) {
        Util util = new Util();
        if (exposed) {
            return;
        }

        if (!util.isViewVisible(view)) {
            return;
        }

        synchronized (this) {//handle multi thread
            if (exposed) {
                return;
            }

            exposed = true;
        }

        reportExposures(adData, util.getUserAgent(view.getContext()));
    }

    /**
     * Used to report click times when the ad is clicked
     *
     * @param adData    Ad entity
     * @param userAgent user-agent for http header can be blank
     */
    void reportClick(final XPandAdData adData, final String userAgent) {
        if (clicked) {
            return;
        }

        synchronized (this) {//handle multi thread
            if (clicked) {
                return;
            }

            clicked = true;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (adData == null || adData.ctck == null) {
                    return;
                }
                boolean clickSuccess = false;
                for (String ctrackUrl : adData.ctck) {
                    if (reportUrl(ctrackUrl, userAgent)) {
                        clickSuccess = true;
                        AdLog.log("Successfully reported click successfully:", ctrackUrl);
                    } else {
                        AdLog.log("Failed to report click:", ctrackUrl);
                    }
                }
                synchronized (AdReporter.this) {
                    clicked = clickSuccess;
                }
            }
        }).start();
    }

    /**
     * Used to reported exposure times
     *
     * @param adData    Ad entity
     * @param userAgent user-agent for http header can be blank
     */
    private void reportExposures(final XPandAdData adData, final String userAgent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (adData == null || adData.extck == null) {
                    return;
                }
                boolean exposeSuccess = false;
                for (String extrackUrl : adData.extck) {
                    if (reportUrl(extrackUrl, userAgent)) {
                        exposeSuccess = true;
                        AdLog.log("Successfully reported exposure successfully:", extrackUrl);
                    } else {
                        AdLog.log("Failed to report exposure:", extrackUrl);
                    }
                }

                synchronized (AdReporter.this) {
                    exposed = exposeSuccess;
                }
            }
        }).start();
    }

    /**
     * Request the ad url, trying up to three times until a response is successful
     *
     * @param url       url that need report
     * @param userAgent user-agent for http header can be blank
     * @return true if report successful else false
     */
    private boolean reportUrl(String url, String userAgent) {
        for (int i = 0; i < 3; ++i) {
            try {
                OkHttpClient client = new OkHttpClient();
                OkHttpClient newClient = client.newBuilder().connectTimeout(8000, TimeUnit.MILLISECONDS)
                        .readTimeout(8000, TimeUnit.MILLISECONDS)
                        .build();
                Headers header = new Headers.Builder().add("User-Agent", userAgent).build();
                Request request = new Request.Builder().url(url).headers(header).get().build();
                Call call = newClient.newCall(request);
                Response response = call.execute();
                boolean success = response.isSuccessful();
                response.close();
                if (success) {
                    return true;
                }
            } catch (Exception e) {
                AdLog.logError(e);
                AdLog.log("Failed to report exposure times", i, url);
            }
        }
        return false;
    }

    /**
     * true while exposure is being reported or after it was reported successfully
     */
    public boolean isExposed() {
        return exposed;
    }

    /**
     * true while click is being reported or after it was reported successfully
     */
    public boolean isClicked() {
        return clicked;
    }
}
