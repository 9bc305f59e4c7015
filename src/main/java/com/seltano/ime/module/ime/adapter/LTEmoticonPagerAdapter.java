/*
 * Presents emoticon text pages in a ViewPager, one four-span RecyclerView of LTEmoticonAdapter per
 * LTEmotIconInfo entry, all built in the constructor and reused across attach and detach. Each
 * cell's width follows the length of its string through a span lookup. Page 0 is reloaded from
 * LTEmotIconInfo.getCommon on each attach. A tap records the string through updateCommon unless it
 * repeats the last one, then commits it through the listener set by setListener.
 */
package com.seltano.ime.module.ime.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.emoji.LTEmotIconInfo;
import com.seltano.ime.module.ime.view.LTOtherContainer;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜文字
 */

public class LTEmoticonPagerAdapter extends PagerAdapter {
    private List<RecyclerView> mListViews;
    private List<LTEmoticonAdapter> mAdapters;
    private Context mContext;
    private List<LTEmotIconInfo> mDatas;
    private LTOtherContainer.OtherContainerListener mListener;
    private Paint mPaint = new Paint();

    /**
     * Starts as an empty string rather than null, so equals can be called without a null check on
     * the first tap.
     */
    private String lastEmoticon = "";

    public LTEmoticonPagerAdapter(List<LTEmotIconInfo> datas, Context context) {
        mDatas = datas;
        mContext = context;
        initItem();
        for (final LTEmotIconInfo info : mDatas) {
            RecyclerView view = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_emoji_recycle, null);
            // The grid is four spans wide; the lookup below decides how many spans each cell
            // takes.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            view.setLayoutManager(layoutManager);
            SpacesItemDecoration decoration = new SpacesItemDecoration(1, 1, ContextCompat.getColor(mContext, R.color.gray_CCCCCC));
            view.addItemDecoration(decoration);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span count comes from string length: up to 10 characters takes 1 span, 22 or
                    // more takes the whole row of 4, anything between takes 2; for example lengths
                    // 5, 15 and 30 give 1, 2 and 4. It reads info.mData, so that list must stay
                    // the one the adapter is showing.
                    int len = info.mData.get(position).length();
                    if (len <= 10) {
                        return 1;
                    }
                    if (len >= 22) {
                        return 4;
                    }
                    return 2;
                }
            });
            LTEmoticonAdapter adapter = new LTEmoticonAdapter(mContext);
            adapter.setListener(new LTEmoticonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String item) {

                    // Repeated taps on the same string commit each time but update the common list
                    // only once.
                    if (!lastEmoticon.equals(item)) {
                        LTEmotIconInfo.updateCommon(mContext, item);
                        lastEmoticon = item;
                    }
                    mListener.onCommit(item);
                }
            });
            // An entry with empty data gets an empty grid, and the span lookup is then never asked
            // for a size.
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
        if (position == 0) {
            List<String> datas = LTEmotIconInfo.getCommon(mContext);
            if (!HPListUtils.isEmpty(datas)) {
                // For page 0 the entry here is the same object the span lookup captured, so
                // assigning mData keeps the lookup's lengths in step with the rows replaceData
                // puts in the adapter.
                mDatas.get(position).mData = datas;
                mAdapters.get(position).replaceData(datas);
            }
        }
        // LTEmoticonAdapter.replaceData does not notify, so this rebind is what makes the new data
        // visible.
        mAdapters.get(position).notifyDataSetChanged();
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
