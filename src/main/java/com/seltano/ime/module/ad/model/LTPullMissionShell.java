/*
 * Wraps a list of mission records with the text and display flag returned alongside them.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;
import java.util.List;

public class LTPullMissionShell implements Serializable {

    private static final long serialVersionUID = 6215381815710131861L;

    public String active_update_text;
    public int is_show_download;
    public List<LTPullMissionInfo> list;
}
