package com.seltano.ime;

import android.support.v4.content.FileProvider;

/**
 * Android 7.0 uri访问跨进程
 */
public class LTXWFileProvider extends FileProvider {
}
