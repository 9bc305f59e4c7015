/*
 * Binds skin entries to list cells and keeps the list in step with skin changes. In convert, the
 * list type (new, hot or local) decides which flag shows a badge, and the mode switches between
 * browsing and a manage view with delete buttons. Clicks and long clicks on a cell go to the
 * listeners held by the base adapter, together with the cell's layout position. deleteSkin and
 * updateSkin edit the backing list, and updateSkin treats the local list differently from the
 * others.
 */
package com.seltano.ime.module.theme.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

public class LTSkinListAdapter extends LTQuickAdapterBase<LTSkinResource, BaseViewHolder> {

    /**
     * List types passed to setType; convert uses them to choose which badge a cell shows.
     */
    public static final int TYPE_NEW = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_LOCAL = 2;

    private int mType;
    private boolean isNetwork = false;
    /**
     * Display mode from setMode; 1 is the manage view and any other value is browsing.
     */
    private int mMode;


    public LTSkinListAdapter() {
        super(R.layout.item_skin_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTSkinResource item) {

        ImageView ivSkinPreview = helper.getView(R.id.iv_skin_preview);
        ImageView ivSkinState = helper.getView(R.id.iv_skin_state);
        ImageView ivSkinDelete = helper.getView(R.id.iv_delete);
        ImageView ivEnable = helper.getView(R.id.iv_enable);

        HPGlideUtils.loadBitmapWithRoundedCorners(item.skin_cover, HPContextUtils.dip2px(mContext, 6), 1, ivSkinPreview);

        // A type outside the three constants leaves the badge view as it was last bound.
        switch (mType) {
            case TYPE_NEW:
                if (item.isnew == 1) {
                    ivSkinState.setVisibility(View.VISIBLE);
                    ivSkinState.setImageResource(R.drawable.ic_skin_new);
                } else {
                    ivSkinState.setVisibility(View.GONE);
                }
                break;
            case TYPE_HOT:
                if (item.ishot == 1) {
                    ivSkinState.setVisibility(View.VISIBLE);
                    ivSkinState.setImageResource(R.drawable.ic_skin_hot);
                } else {
                    ivSkinState.setVisibility(View.GONE);
                }
                break;
            case TYPE_LOCAL:
                ivSkinState.setVisibility(View.GONE);
                break;
        }
        // mode 1: manage mode, deletable skins show a delete button
        if (mMode == 1) {
            // The enabled skin never gets a delete button, and its enabled marker hides the badge
            // set above.
            if (item.isEnable()) {
                ivSkinDelete.setVisibility(View.GONE);
                ivEnable.setVisibility(View.VISIBLE);
                ivSkinState.setVisibility(View.GONE);
            } else {
                // Skin id 10000 is never offered for deletion, even in manage mode.
                if (item.id == 10000) {
                    ivSkinDelete.setVisibility(View.GONE);
                } else {
                    ivSkinDelete.setVisibility(View.VISIBLE);
                }
                ivSkinState.setVisibility(View.GONE);
                ivEnable.setVisibility(View.GONE);
            }
        } else {
            ivSkinDelete.setVisibility(View.GONE);
            if (item.isEnable()) {
                ivEnable.setVisibility(View.VISIBLE);
                ivSkinState.setVisibility(View.GONE);
            } else {
                ivEnable.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_skin_name, item.name);
        helper.addOnClickListener(R.id.iv_delete);
        // Handlers are set on the whole cell. With no listener set, a click does nothing, while a
        // long click still returns true and so consumes the event.
        helper.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
        helper.itemView.setOnLongClickListener(v -> {
            if (mItemLongClickListener != null) {
                mItemLongClickListener.onItemLongClicked(item, helper.getLayoutPosition());
            }
            return true;
        });

    }

    public void deleteSkin(LTSkinResource item) {
        if (item == null) return;
        // A null item or an empty list leaves the adapter untouched.
        if (HPListUtils.isEmpty(getData())) return;
        removeData(item);
    }

    public void updateSkin(LTSkinResource item) {
        if (item == null) return;
        List<LTSkinResource> skinResources = getData();
        if (HPListUtils.isEmpty(skinResources)) {
            addData(item);
            return;
        }
        // Scans from the end and matches on the ids' int values. Example: with ids [3, 7, 9] and
        // an update for 7, a new or hot list replaces index 1 in place, while a local list removes
        // it and re-inserts the item at index 0, giving [7, 3, 9]. With no match, only a local
        // list gains the item, at the front; other lists stay unchanged.
        for (int i = skinResources.size() - 1; i >= 0; i--) {
            if (skinResources.get(i).id.intValue() == item.id.intValue()) {
                if (mType != TYPE_LOCAL) {
                    skinResources.set(i, item);
                    notifyDataSetChanged();
                    return;
                } else {
                    skinResources.remove(i);
                    break;
                }
            }
        }
        if (mType == TYPE_LOCAL) {
            skinResources.add(0, item);
            notifyDataSetChanged();
        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    public static LTSkinListAdapter newInstance() {
        return new LTSkinListAdapter();
    }

}
