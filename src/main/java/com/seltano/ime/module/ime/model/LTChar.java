/*
 * Holds a named symbol group whose comma-separated text unarchive splits into the data list.
 */
package com.seltano.ime.module.ime.model;

import java.util.Arrays;
import java.util.List;

/**
 * 符号数据结构
 */
public class LTChar {
    public String name;
    public String text;
    public List<String> data;

    /**
     * 解压数据字段
     */
    public void unarchive() {
        data = Arrays.asList(text.split(","));
    }
}
