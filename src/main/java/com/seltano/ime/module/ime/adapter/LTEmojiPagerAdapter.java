/*
 * Presents emoji grids as ViewPager pages, one RecyclerView per LTEmojiInfo entry, all built up
 * front in the constructor and kept for the adapter's lifetime. instantiateItem attaches a
 * prebuilt page and destroyItem only detaches it, so pages are reused rather than rebuilt. Page 0
 * is reloaded from LTEmojiInfo.getCommon each time it is attached. A tapped emoji is recorded
 * through LTEmojiInfo.updateCommon and then sent to the listener, which must be set with
 * setListener before the first tap.
 */
package com.seltano.ime.module.ime.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.emoji.LTEmojiInfo;
import com.seltano.ime.module.ime.emoji.LTEmojicon;
import com.seltano.ime.module.ime.view.LTOtherContainer;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTEmojiPagerAdapter extends PagerAdapter {
    private List<RecyclerView> mListViews;
    private List<LTEmojiIconAdapter> mAdapters;
    private Context mContext;
    private List<LTEmojiInfo> mDatas;
    /**
     * Last emoji tapped, so that repeated taps on the same emoji skip updateCommon; null until the
     * first tap.
     */
    private LTEmojicon lastEmoji = null;
    private LTOtherContainer.OtherContainerListener mListener;

    public LTEmojiPagerAdapter(List<LTEmojiInfo> datas, Context context) {
        mDatas = datas;
        mContext = context;
        // The lists must exist before the loop appends one view and one adapter per entry, which
        // keeps both lists index-aligned with mDatas.
        initItem();
        for (final LTEmojiInfo info : mDatas) {
            RecyclerView view = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_emoji_recycle, null);
            // Eight emoji per grid row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 8);
            view.setLayoutManager(layoutManager);
            LTEmojiIconAdapter adapter = LTEmojiIconAdapter.newInstance();
            adapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTEmojicon>() {
                @Override
                public void onItemClicked(LTEmojicon emot, int position) {
                    // Only an emoji different from the previous tap is written to the common list,
                    // so tapping the same emoji three times updates once but commits three times.
                    if (lastEmoji == null || !lastEmoji.equals(emot)) {
                        LTEmojiInfo.updateCommon(mContext, emot);
                        lastEmoji = emot;
                    }
                    mListener.onCommitNoReturn(emot.getEmoji());
                }
            });
            // An entry with empty data still gets a page with an empty grid, so the page count
            // always equals the size of mDatas.
            if (!HPListUtils.isEmpty(info.mData)) {
                adapter.replaceData(info.mData);
            }
            view.setAdapter(adapter);

            mListViews.add(view);
            mAdapters.add(adapter);
        }
    }

    public void initItem() {
        if (mListViews == null) {
            mListViews = new ArrayList<>();
        }

        if (mAdapters == null) {
            mAdapters = new ArrayList<>();
        }
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mListViews.get(position), 0);
        // Each time page 0 is attached, the common list is reloaded; an empty result keeps what
        // the page showed before, and storing the list in mDatas keeps the model in step with the
        // grid.
        if (position == 0) {
            List<LTEmojicon> datas = LTEmojiInfo.getCommon(mContext);
            if (!HPListUtils.isEmpty(datas)) {
                mDatas.get(position).mData = datas;
                mAdapters.get(position).replaceData(datas);
            }
        }
        // Rebinds the attached page, since replaceData is not relied on to refresh the grid.
        mAdapters.get(position).notifyDataSetChanged();
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so an identity comparison matches each
        // page to its key.
        return arg0 == arg1;
    }

}
