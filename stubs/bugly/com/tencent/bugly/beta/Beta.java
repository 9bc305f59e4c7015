/*
 * Stand-in for Bugly's upgrade module (com.tencent.bugly.beta.Beta). Not rebuilt: there is no hot-patch
 * (Tinker) server or loader here, so installing Tinker loads no patch.
 */
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker() {
    }
}
