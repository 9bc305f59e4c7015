/*
 * Describes one scratch card prize with its weight and draws a winner from a list by weight.
 */
package com.seltano.ime.module.ad.model;

import com.seltano.ime.utils.help.HPListUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public class LTScratchReward implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public LTScratchReward(boolean title) {
        isTitle = title;
    }


    public boolean isTitle;

    public int id;
    public int coin;
    public int num; // default 0
    public int rate;

    // 查询是否中奖，辅助属性
    public int min;
    public int max;


    /**
     * Lays the rates end to end as half-open ranges [min, max) and picks the range holding a
     * random number below the total. Rates 10, 30, 60 give [0,10), [10,40), [40,100); a draw of 25
     * picks the second. Null or empty lists return null.
     */
    public static LTScratchReward getWinReward(List<LTScratchReward> list) {
        if (HPListUtils.isEmpty(list)) {
            return null;
        }

        // Reset because min is added to below; without it, ranges left from an earlier draw would
        // accumulate.
        for (LTScratchReward item : list) {
            item.min = 0;
            item.max = 0;
        }

        int sum = 0;
        int minus = 0;
        for (LTScratchReward item : list) {
            sum += item.rate;
            item.min += minus;
            item.max = item.min + item.rate;
            minus = item.max;
        }

        Random random = new Random();
        // nextInt throws when sum is not positive, so the rates must add up to more than zero.
        int luck = random.nextInt(sum);
        for (LTScratchReward item : list) {
            if (luck >= item.min && luck < item.max) {
                return item;
            }
        }

        // Fallback when no range holds the draw; with non-negative rates every draw falls in one
        // range.
        return list.get(0);
    }

}
