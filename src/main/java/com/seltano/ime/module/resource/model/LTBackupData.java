/*
 * Serializable holder of two file-name strings, pyfile and stfile, together with a long lasttime
 * value.
 */
package com.seltano.ime.module.resource.model;

import java.io.Serializable;

public class LTBackupData implements Serializable {

    private static final long serialVersionUID = -5271595468897185989L;

    public String pyfile;

    public String stfile;

    public long lasttime;
}
