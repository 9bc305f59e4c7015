/*
 * Builds the emoticon panel from the same layout_emoji as the emoji panel: a ViewPager of emoticon
 * pages, a horizontal RecyclerView of labels taken from Emoticon.EMOTIONS_TITLE, and a delete
 * button that stays hidden here. The constructor fills mEmotIconData, then inflates, binds and
 * installs the label adapter before the page adapter. Label taps move the pager and onPageSelected
 * moves the label highlight, keeping both on one index. setListener passes the listener on to the
 * pager adapter.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.adapter.LTEmojiMenuAdapter;
import com.seltano.ime.module.ime.adapter.LTEmoticonPagerAdapter;
import com.seltano.ime.module.ime.emoji.Emoticon;
import com.seltano.ime.module.ime.emoji.LTEmotIconInfo;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LTEmoticonView extends LinearLayout implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_emoji_list)
    ViewPager vpEmojiList;
    @BindView(R.id.iv_delete)
    LTLongTouchImageView        ivDelete;
    @BindView(R.id.rv_emoji_label)
    RecyclerView   rvEmojiLabel;
    private LTEmoticonPagerAdapter mEmoticonPagerAdapter;
    private LTEmojiMenuAdapter     mEmojiLabelAdapter;
    private List<LTEmotIconInfo> mEmotIconData;
    /**
     * Stored and handed on to the pager adapter; this view has no delete action of its own.
     */
    private LTOtherContainer.OtherContainerListener mListener;
    private boolean                        isInit = false;

    public LTEmoticonView(Context context) {
        this(context, null);
    }

    public LTEmoticonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTEmoticonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Data must come first because setPageAdapter passes mEmotIconData to the adapter.
        initData();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_emoji, this);
        ButterKnife.bind(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEmojiLabel.setLayoutManager(linearLayoutManager);
        vpEmojiList.addOnPageChangeListener(LTEmoticonView.this);
        // The shared layout has a delete button, and it is hidden in this panel.
        ivDelete.setVisibility(GONE);
        setAdapter();
    }

    private void initData() {
        // Page 0 takes the group from LTEmotIconInfo.getCommon, and the loop starts at 1, so
        // EMOTIONS[0] is replaced rather than added; with five groups in EMOTIONS the list holds
        // the common page plus groups 1 to 4, five pages, and page i stays at EMOTIONS index i.
        if (HPListUtils.isEmpty(mEmotIconData)) {
            mEmotIconData = new ArrayList<>();
            mEmotIconData.add(new LTEmotIconInfo(LTEmotIconInfo.getCommon(getContext())));
            for (int i=1 ; i<Emoticon.EMOTIONS.length;i++ ){
                mEmotIconData.add(new LTEmotIconInfo(Emoticon.EMOTIONS[i]));
            }
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
        if (mEmoticonPagerAdapter != null)
            mEmoticonPagerAdapter.setListener(listener);
    }

    private void setAdapter() {
        // Labels come before pages because setCurrentItem in setPageAdapter can fire
        // onPageSelected, which needs mEmojiLabelAdapter.
        setLabelAdapter();
        setPageAdapter();

    }

    private void setPageAdapter() {
        if (mEmoticonPagerAdapter == null) {
            mEmoticonPagerAdapter = new LTEmoticonPagerAdapter(mEmotIconData, getContext());
        }
        vpEmojiList.setAdapter(mEmoticonPagerAdapter);
        // Opens on page 1; setLabelAdapter highlights label 1 to match.
        vpEmojiList.setCurrentItem(1);
    }

    private void setLabelAdapter() {
        if (mEmojiLabelAdapter == null) {
            mEmojiLabelAdapter = LTEmojiMenuAdapter.newInstance();
            mEmojiLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String s, int position) {
                    // The onPageSelected that follows updates the highlight, so the click handler
                    // does not have to.
                    vpEmojiList.setCurrentItem(position);
                }
            });
        }
        mEmojiLabelAdapter.replaceData(Arrays.asList(Emoticon.EMOTIONS_TITLE));
        rvEmojiLabel.setAdapter(mEmojiLabelAdapter);
        mEmojiLabelAdapter.selectPosition(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mEmojiLabelAdapter.selectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
