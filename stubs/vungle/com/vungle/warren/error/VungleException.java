// Stand-in for the Vungle ad SDK (com.vungle.warren): an SDK error with its code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    /** The SDK is not initialized (the project re-inits on this code). */
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int NO_AD_LOADED = 10;

    private final int code;

    public VungleException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}
