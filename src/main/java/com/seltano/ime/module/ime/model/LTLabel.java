/*
 * Pairs label text with an icon string, both package-private.
 */
package com.seltano.ime.module.ime.model;

/**
 * 标签
 */
public class LTLabel {
    String label;
    String labelIcon;
}
