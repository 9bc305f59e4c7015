/*
 * One page of image results, each with an id and URL; hasMore reports whether more is positive.
 */
package com.seltano.ime.module.ime.model;

import java.util.List;

public class LTDoutuList {

    public class LTDoutu {
        public int out_id;
        public String image_url;
    }

    public int more;

    public boolean hasMore(){
        return this.more>0;
    }

    public List<LTDoutu> list;

}
