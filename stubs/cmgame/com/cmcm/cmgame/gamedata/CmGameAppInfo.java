// Stand-in for the CM mini-game SDK (com.cmcm.cmgame.gamedata.CmGameAppInfo): the app's ids.
package com.cmcm.cmgame.gamedata;

public class CmGameAppInfo {

    private String mAppId;
    private String mAppHost;
    private TTInfo mTtInfo;

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setAppHost(String appHost) {
        mAppHost = appHost;
    }

    public void setTtInfo(TTInfo ttInfo) {
        mTtInfo = ttInfo;
    }

    /** The ad slots the games show. */
    public static class TTInfo {
        private String mRewardVideoId;
        private String mFullVideoId;
        private String mInterId;
        private String mNativeBannerId;

        public void setRewardVideoId(String id) {
            mRewardVideoId = id;
        }

        public void setFullVideoId(String id) {
            mFullVideoId = id;
        }

        public void setInterId(String id) {
            mInterId = id;
        }

        public void setNative_banner_id(String id) {
            mNativeBannerId = id;
        }
    }
}
