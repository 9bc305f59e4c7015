/*
 * Shows image URLs as thumbnails in a nine-grid and opens a full-screen preview at the tapped
 * image. fill collects the grid's ImageViews and gives them one click listener. render, which
 * reads those views, stores the list and loads cropped thumbnails, tagging each view with its
 * position. A click turns the stored list into LTViewInfo entries and records each view's
 * on-screen rectangle for the preview animation.
 */
package com.seltano.ime.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.previewlibrary.GPreviewBuilder;
import com.seltano.ime.R;
import com.seltano.ime.module.ad.model.LTViewInfo;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTNineGridImageView extends AbstractNineGridLayout<List<String>> implements View.OnClickListener {
    private ImageView[] imageViews;

    private List<String> picInfos;

    public LTNineGridImageView(Context context) {
        super(context);
    }

    public LTNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void fill() {
        fill(R.layout.item_image_grid);
        imageViews = findInChildren(R.id.image, ImageView.class);
        for (int i = 0; i < imageViews.length; i++) {
            // All views share this listener; onClick tells them apart by the position tag set in
            // render.
            imageViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void render(List<String> list) {
        picInfos = list;
        // The list is stored before the empty check, so an empty list also makes later clicks
        // return early.
        if (HPListUtils.isEmpty(list)) return;

        setDisplayCount(list.size());
        // Loads at most nine images and never more than there are views. With 12 URLs and 9 views,
        // only the first 9 are shown.
        for (int i = 0; i < list.size() && i < 9 && i < imageViews.length; i++) {
            String url;
            // Each thumbnail is requested as a 300 by 192 top crop, not at full size.
            url = HPGlideUtils.cropTopThumbUrl(list.get(i), 300, 192);
            imageViews[i].setTag(R.id.ninegrid_position, i);
            HPGlideUtils.loadBitmap(url, imageViews[i]);
        }
    }

    @Override
    public void onClick(View v) {
        if (HPListUtils.isEmpty(picInfos)) return;

        List<LTViewInfo> viewInfoList = new ArrayList<>();
        for (String info : picInfos) {
            viewInfoList.add(new LTViewInfo(info));
        }
        // The tag is unboxed from Integer, so only views render has already tagged can be clicked.
        int index = (int) v.getTag(R.id.ninegrid_position);
        // Bounds are measured at click time so they match the current scroll position.
        computeBoundsBackward(viewInfoList);
        // The cast requires the view to be hosted with an Activity as its context.
        GPreviewBuilder.from((Activity) getContext())
                .setData(viewInfoList)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    //记录每张图片在屏幕上的位置，用于预览动画
    private void computeBoundsBackward(List<LTViewInfo> mViewInfoList) {
        // Views with no matching list entry are measured but dropped; a null view leaves an empty
        // Rect.
        imageViews = findInChildren(R.id.image, ImageView.class);
        for (int i = 0; i < imageViews.length; i++) {
            final ImageView itemView = imageViews[i];
            Rect bounds = new Rect();
            if (itemView != null) {
                itemView.getGlobalVisibleRect(bounds);
            }
            if (i < mViewInfoList.size()) {
                mViewInfoList.get(i).setBounds(bounds);
                mViewInfoList.get(i).setUrl(mViewInfoList.get(i).getUrl());
            }
        }
    }

}
