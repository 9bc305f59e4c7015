package com.seltano.ime.module.ad.model;

import java.io.Serializable;

/**
 * 开始看视频（coinrideostart）的返回，无字段被读取
 */
public class LTVideoStartModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
