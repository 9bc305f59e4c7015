/*
 * Binds cloud resource items into square image cells of a draggable grid, sized at bind time from
 * the RecyclerView's current width, and forwards taps to the base class's item click listener.
 * Items with a positive id show a thumbnail loaded through the Glide helper, and the rest show an
 * add icon.
 */
package com.seltano.ime.module.ime.adapter;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTDraggableAdapterBase;
import com.seltano.ime.module.cloudres.model.LTCloudResInfo;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.utils.glide.HPGlideUtils;

public class LTResAdapter extends LTDraggableAdapterBase<LTCloudResInfo, BaseViewHolder> {

    private int mItemWidth;
    private Configuration mConfig;

    public static LTResAdapter newInstance() {
        return new LTResAdapter();
    }

    public LTResAdapter() {
        super(R.layout.item_res_info, null);
    }

    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LTCloudResInfo item) {
        // The configuration is fetched on the first bind and reused for every later bind.
        if (mConfig == null) {
            mConfig = Environment.getInstance().getConfiguration();
        }
        int size;
        // Six cells per row in landscape and four in portrait; for example a width of 1080 in
        // portrait gives 270-pixel squares.
        if (mConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            size = getRecyclerView().getWidth() / 6;
        } else {
            size = getRecyclerView().getWidth() / 4;
        }
        View itemView = helper.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The params are rewritten only when the size changed, so a bind with an unchanged size
        // requests no new layout.
        if (layoutParams.height != size) {
            layoutParams.height = size;
            layoutParams.width = size;
            itemView.setLayoutParams(layoutParams);
        }
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // A positive id loads the item's thumbnail; an id of 0 or below shows the add-media
        // drawable.
        if (item.id > 0) {
            HPGlideUtils.loadBitmap(item.getThumb(), ivPic);
        } else {
            ivPic.setImageResource(R.drawable.ic_media_add);
        }

        helper.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                // The layout position is read at tap time, so it reflects any moves since binding.
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
    }
}
