/*
 * Serializable record of one special input character: an id, its text, a numeric type id, a
 * last-used timestamp and an islocal flag. Getters and setters cover every field except islocal,
 * and the all-args constructor leaves islocal false. Because typeid is an int and lasttime a long,
 * an instance built with the no-args constructor starts with both at 0 and id null.
 */
package com.seltano.ime.module.ime.model;

import java.io.Serializable;

/**
 * 特殊输入表情字符
 */
public class LTCharSpecial implements Serializable {
    public Long id;
    public String charTxt;
    public int typeid;
    public long lasttime;// 时间戳

    private static final long serialVersionUID = 6671263227562902447L;

    public boolean islocal;// 是否本地

    public LTCharSpecial(Long id, String charTxt, int typeid, long lasttime) {
        this.id = id;
        this.charTxt = charTxt;
        this.typeid = typeid;
        this.lasttime = lasttime;
    }

    public LTCharSpecial() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCharTxt() {
        return this.charTxt;
    }

    public void setCharTxt(String charTxt) {
        this.charTxt = charTxt;
    }

    public int getTypeid() {
        return this.typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public long getLasttime() {
        return this.lasttime;
    }

    public void setLasttime(long lasttime) {
        this.lasttime = lasttime;
    }

}
