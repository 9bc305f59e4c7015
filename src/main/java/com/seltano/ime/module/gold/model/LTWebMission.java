/*
 * Describes one web task with its reward coin, status, texts, link and button label.
 */
package com.seltano.ime.module.gold.model;

import java.io.Serializable;

public class LTWebMission implements Serializable {
    private static final long serialVersionUID = -441295609756630142L;

    public int id;
    public String taskid;
    public int coin;
    public int status;
    public int read;
    public String title;
    public String description;
    public String url;
    public int timeer;
    public String button_text;

    /**
     * Only status 1 counts as done; every other value reads as not done.
     */
    public boolean isDone(){
        return status == 1;
    }

}
