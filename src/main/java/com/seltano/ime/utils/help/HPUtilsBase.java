/*
 * Base for static utility classes; its constructor always throws, blocking instantiation.
 */
package com.seltano.ime.utils.help;

public class HPUtilsBase {
    protected HPUtilsBase() {
        throw new UnsupportedOperationException("无法实例化对象，类名:"
                + getClass().getSimpleName());
    }
}
