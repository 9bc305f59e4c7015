package com.seltano.ime.module.ad.model;

import java.io.Serializable;

/**
 * 转盘信息（turntableview）的返回，无字段被读取
 */
public class LTTurntableModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
