package com.ixtario.ad.util;

import okhttp3.logging.HttpLoggingInterceptor;

public class AdHttpLogger implements HttpLoggingInterceptor.Logger {

    /**
     * Record message
     *
     * @param message message information
     */
    @Override
    public void log(String message) {
        AdLog.log(message);
    }
}
