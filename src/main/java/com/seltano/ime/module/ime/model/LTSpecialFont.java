/*
 * Rule for a special font: a mode, replacement strings, unicode interval values, left and right
 * strings, and an example.
 */
package com.seltano.ime.module.ime.model;

/**
 * 特殊字体处理规则
 */
public class LTSpecialFont {
    public long id;
    public String mode;
    public long lasttime;
    public String[] replaces;
    public int[] interval_unicode;
    public String left;
    public String right;
    public String example;
}
