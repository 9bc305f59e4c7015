/*
 * Picks the image resource for one scratch card cell. A winning cell always gets the single
 * enabled image; a losing one gets one of the five disabled images, chosen uniformly at random.
 */
package com.seltano.ime.module.ad.model;

import com.seltano.ime.R;

import java.io.Serializable;
import java.util.Random;

public class LTScratchImg implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public int resId;

    public static final int IMG_ENABLE = R.drawable.ic_scratch_enable;
    public static final int[] IMG_DISABLE = {
            R.drawable.ic_scratch_disable1,
            R.drawable.ic_scratch_disable2,
            R.drawable.ic_scratch_disable3,
            R.drawable.ic_scratch_disable4,
            R.drawable.ic_scratch_disable5};

    public LTScratchImg(boolean isWin) {
        if (isWin) {
            resId = R.drawable.ic_scratch_enable;
        } else {
            // nextInt(IMG_DISABLE.length) gives 0 to 4, always a valid index into the array.
            Random random = new Random();
            int index = random.nextInt(IMG_DISABLE.length);
            resId = IMG_DISABLE[index];
        }
    }
}
