/*
 * Declares the public class HPRecoverUtils in the resource utils package, with no members.
 */
package com.seltano.ime.module.resource.utils;

public class HPRecoverUtils {
}
