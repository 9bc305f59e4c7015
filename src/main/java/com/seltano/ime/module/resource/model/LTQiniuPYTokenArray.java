/*
 * Serializable wrapper that groups a list of LTQiniuPYToken entries (tokeyArray) with one shared
 * domain string.
 */
package com.seltano.ime.module.resource.model;

import java.io.Serializable;
import java.util.List;

public class LTQiniuPYTokenArray implements Serializable {

    private static final long serialVersionUID = 5357898511696319362L;

    public List<LTQiniuPYToken> tokeyArray;

    public String domain;
}
