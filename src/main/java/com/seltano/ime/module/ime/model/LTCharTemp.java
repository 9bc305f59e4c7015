package com.seltano.ime.module.ime.model;

import java.io.Serializable;

/**
 * 花样文字模板
 */
public class LTCharTemp implements Serializable {

    private static final long serialVersionUID = -2283912806454738315L;

    public Long id;
    public String content;
    public long lasttime;// 时间戳

    public boolean islocal;// 是否本地

    public LTCharTemp(Long id, String content, long lasttime) {
        this.id = id;
        this.content = content;
        this.lasttime = lasttime;
    }

    public LTCharTemp() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getLasttime() {
        return this.lasttime;
    }

    public void setLasttime(long lasttime) {
        this.lasttime = lasttime;
    }

}
