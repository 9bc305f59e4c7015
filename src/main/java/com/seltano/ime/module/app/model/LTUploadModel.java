/*
 * Serializable bean holding up to three image URLs through plain getters and setters. Each field
 * stays null until its setter is called, and the setters store whatever they are given without any
 * checks.
 */
package com.seltano.ime.module.app.model;

import java.io.Serializable;

public class LTUploadModel implements Serializable {

    private String img1_url;
    private String img2_url;
    private String img3_url;

    public String getImg1_url() {
        return img1_url;
    }

    public String getImg2_url() {
        return img2_url;
    }

    public String getImg3_url() {
        return img3_url;
    }

    public void setImg1_url(String img1_url) {
        this.img1_url = img1_url;
    }

    public void setImg2_url(String img2_url) {
        this.img2_url = img2_url;
    }

    public void setImg3_url(String img3_url) {
        this.img3_url = img3_url;
    }
}
