/*
 * Serializable configuration for the pinyin and stroke libraries. It holds word-collection
 * thresholds, which default to HPDefineUtils constants when not set, plus a download URL and a
 * version string for each library. toString lists every field for logging.
 */
package com.seltano.ime.module.ime.model;

import com.seltano.ime.utils.help.HPDefineUtils;

import java.io.Serializable;

/**
 * 拼音,数据库配置信息
 */
public class LTPYConfigure implements Serializable {
    public int collection_interval = HPDefineUtils.IME_WORD_COLLECT_TIME;// 词语收集间隔时间（间隔超过此时间视为词语结束）
    /**
     * Default comes from HPDefineUtils.IME_WORD_COLLECT_NUM and is replaced only if a caller or
     * parser assigns the field.
     */
    public int collection_num = HPDefineUtils.IME_WORD_COLLECT_NUM;// 进入历史区的汉字总数阈值

    public String pinyin_download_url;// 拼音库下载路径
    public String stroke_download_url;// 笔画库下载路径
    public String pinyin_version;// 当前拼音版本
    public String stroke_version;// 当前笔画版本

    @Override
    public String toString() {
        return "LTPYConfigure{" +
                "collection_interval=" + collection_interval +
                ", collection_num=" + collection_num +
                ", pinyin_download_url='" + pinyin_download_url + '\'' +
                ", stroke_download_url='" + stroke_download_url + '\'' +
                ", pinyin_version='" + pinyin_version + '\'' +
                ", stroke_version='" + stroke_version + '\'' +
                '}';
    }
}
