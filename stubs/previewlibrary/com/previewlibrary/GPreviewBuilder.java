// Stand-in for ZoomPreviewPicture (com.previewlibrary.GPreviewBuilder): opens GPreviewActivity on
// the given pictures.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Dot
    }

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mIntent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(0, 0);
    }
}
