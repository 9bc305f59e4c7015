package com.seltano.ime.module.ad.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 图片预览的一项：图片地址和缩略图在屏幕上的位置（预览动画用）
 */
public class LTViewInfo implements IThumbViewInfo {

    private String url;
    private Rect mBounds;

    public LTViewInfo(String url) {
        this.url = url;
    }

    protected LTViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    public static final Parcelable.Creator<LTViewInfo> CREATOR = new Parcelable.Creator<LTViewInfo>() {
        @Override
        public LTViewInfo createFromParcel(Parcel source) {
            return new LTViewInfo(source);
        }

        @Override
        public LTViewInfo[] newArray(int size) {
            return new LTViewInfo[size];
        }
    };
}
