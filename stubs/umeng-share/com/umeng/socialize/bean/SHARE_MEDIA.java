// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    private final String mLabel;

    SHARE_MEDIA(String label) {
        mLabel = label;
    }

    @Override
    public String toString() {
        return mLabel;
    }
}
