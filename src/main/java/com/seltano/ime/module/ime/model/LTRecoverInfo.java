/*
 * Serializable keyboard-restore record keyed by id, with an update time and a URL plus data string
 * each for fonts, phrases and clipboard.
 */
package com.seltano.ime.module.ime.model;

import java.io.Serializable;

/**
 * 键盘恢复信息
 */
public class LTRecoverInfo implements Serializable {

    private static final long serialVersionUID = -4046336876879288731L;
    public int id;// 唯一id
    public String wsid;
    public String updateTime;

    // 字体
    public String fontUrl;
    public String fontData;

    // 短语
    public String sentenceUrl;
    public String sentenceData;

    // 剪贴板
    public String clipboardUrl;
    public String clipboardData;
}
