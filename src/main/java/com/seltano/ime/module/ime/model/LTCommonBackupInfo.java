/*
 * Pairs a label with a list of phrase strings.
 */
package com.seltano.ime.module.ime.model;

import java.util.List;

/**
 * 短语上传信息
 */
public class LTCommonBackupInfo {
    public String label;
    public List<String> commons;
}
