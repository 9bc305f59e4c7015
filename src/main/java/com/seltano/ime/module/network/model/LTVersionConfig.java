/*
 * Gson target for the version settings payload, grouping the Android release details and a
 * thesaurus configuration under one nested bean.
 */
package com.seltano.ime.module.network.model;

import com.seltano.ime.module.ime.model.LTPYConfigure;

public class LTVersionConfig {

    public AndroidBean Android;

    public static class AndroidBean {

        public String version;
        public String description;
        public String downloadURL;
        public int isforce;
        public String shareurl;          //分享应用链接
        public LTPYConfigure thesaurus;


    }

}
