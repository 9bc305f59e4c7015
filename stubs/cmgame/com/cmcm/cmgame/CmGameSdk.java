// Stand-in for the CM mini-game SDK (com.cmcm.cmgame.CmGameSdk, a Kotlin object): the game
// service is not rebuilt. It keeps the app's settings and callbacks; GameView reports through them.
package com.cmcm.cmgame;

import android.app.Application;

import com.cmcm.cmgame.gamedata.CmGameAppInfo;

public final class CmGameSdk {

    public static final CmGameSdk INSTANCE = new CmGameSdk();

    private Application mApp;
    private CmGameAppInfo mAppInfo;
    private IImageLoader mImageLoader;
    private IAppCallback mClickCallback;
    private IGamePlayTimeCallback mPlayTimeCallback;

    private CmGameSdk() {
    }

    public void initCmGameSdk(Application app, CmGameAppInfo appInfo, IImageLoader imageLoader, boolean debug) {
        mApp = app;
        mAppInfo = appInfo;
        mImageLoader = imageLoader;
    }

    public String getVersion() {
        return "stand-in";
    }

    /** The real SDK signs the device in to its game server; there is none behind this stand-in. */
    public void initCmGameAccount() {
    }

    public void setGameClickCallback(IAppCallback callback) {
        mClickCallback = callback;
    }

    public void removeGameClickCallback() {
        mClickCallback = null;
    }

    public void setGamePlayTimeCallback(IGamePlayTimeCallback callback) {
        mPlayTimeCallback = callback;
    }

    /** Called when the page holding the GameView goes away. */
    public static void onPageDestroy() {
        INSTANCE.mPlayTimeCallback = null;
    }

    void gameOpened(String name, String id) {
        if (mClickCallback != null) mClickCallback.gameClickCallback(name, id);
    }

    void gameLeft(String id, int seconds) {
        if (mPlayTimeCallback != null) mPlayTimeCallback.gamePlayTimeCallback(id, seconds);
    }
}
