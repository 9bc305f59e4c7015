// Stand-in for CheckVersionLib v2 (UIData): what the update dialogs show and where the package is.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String mTitle;
    private String mContent;
    private String mDownloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public UIData setContent(String content) {
        mContent = content;
        return this;
    }

    public String getContent() {
        return mContent;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }
}
