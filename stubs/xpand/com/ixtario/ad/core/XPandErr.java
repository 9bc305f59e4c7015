// Stand-in for the XPand ad SDK (com.ixtario.ad): an ad error.
package com.ixtario.ad.core;

public class XPandErr {
    public final int code;
    public final String message;

    public XPandErr(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
