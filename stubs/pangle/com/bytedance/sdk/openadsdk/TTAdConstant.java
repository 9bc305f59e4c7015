// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** Opens a page when clicked. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    /** Downloads an app when clicked. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
