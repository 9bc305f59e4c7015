/*
 * Phrase category that keeps its phrases in two forms: the commons JSON string and the in-memory
 * commonList. archive writes commonList into commons with Gson, and unarchive parses commons back
 * into commonList. A list edit therefore reaches commons only after archive, and a newly loaded
 * string reaches the list only after unarchive.
 */
package com.seltano.ime.module.ime.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 短语分类
 */
public class LTCommonInfo {
    public Long id;
    public String label;
    public String commons;

    public LTCommonInfo(Long id, String label, String commons) {
        this.id = id;
        this.label = label;
        this.commons = commons;
    }

    public LTCommonInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCommons() {
        return commons;
    }

    public void setCommons(String commons) {
        this.commons = commons;
    }

    public List<String> commonList;

    public void archive() {
        Gson gson = new Gson();
        // A null commonList is written as the JSON text "null".
        commons = gson.toJson(commonList);
    }

    public void unarchive() {
        // A null or empty string leaves commonList as it was instead of clearing it.
        if (TextUtils.isEmpty(commons)) {
            return;
        }
        // The anonymous TypeToken subclass keeps the List<String> element type, so Gson builds a
        // list of strings.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        commonList = new Gson().fromJson(commons, listType);
    }
}
