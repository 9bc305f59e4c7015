/*
 * Holds one static GameListener that can be set and fetched, to be told when a game starts or
 * closes.
 */
package com.seltano.ime.module.ad.utils;

public class HPGameUtils {

    // 判断游戏模式监听器
    private static GameListener mGameListener;

    public static void setmGameListener(GameListener mGameListener) {
        HPGameUtils.mGameListener = mGameListener;
    }

    public static GameListener getmGameListener() {
        return mGameListener;
    }

    public interface GameListener {
        void gameClose();

        void gameStart();
    }

}
