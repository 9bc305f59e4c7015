/*
 * One keyword suggestion with its target address, type and id.
 */
package com.seltano.ime.module.ad.model;

import android.text.TextUtils;

import java.io.Serializable;

public class LTSogouKwd implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public String kwd;
    public String url;
    public String type;
    public String pvid;

    public LTSogouKwd() {
    }

    /**
     * Only the exact string "1" counts as business; null, empty or other values give false.
     */
    public boolean isBusiness() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals("1");
    }
}
