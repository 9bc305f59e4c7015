/*
 * Builds the emoji panel of the keyboard: a ViewPager of emoji pages above a horizontal
 * RecyclerView of category labels, plus a delete button. The constructor first fills mEmojiData
 * with six groups, then inflates layout_emoji, binds the views and installs both adapters. Label
 * taps move the pager and page changes move the label highlight, so both stay on the same index. A
 * click or a long touch on the delete button calls the listener's onDelete, and setListener also
 * hands that listener to the pager adapter.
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
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.adapter.LTEmojiMenuAdapter;
import com.seltano.ime.module.ime.adapter.LTEmojiPagerAdapter;
import com.seltano.ime.module.ime.emoji.LTEmojiInfo;
import com.seltano.ime.module.ime.emoji.Nature;
import com.seltano.ime.module.ime.emoji.Objects;
import com.seltano.ime.module.ime.emoji.People;
import com.seltano.ime.module.ime.emoji.Places;
import com.seltano.ime.module.ime.emoji.Symbols;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LTEmojiView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Six labels, in the same order as the groups added in initData, so label index i names page
     * i.
     */
    private static final String[] EMOJI_LABEL = new String[]{"常用", "{ime_expression}", "{ime_lanmao}", "{ime_chengshi}", "{ime_yinliao}", "{ime_flag}"};
    @BindView(R.id.vp_emoji_list)
    ViewPager vpEmojiList;
    @BindView(R.id.rv_emoji_label)
    RecyclerView   rvEmojiLabel;
    @BindView(R.id.iv_delete)
    LTLongTouchImageView        ivDelete;
    private List<LTEmojiInfo> mEmojiData;
    private LTEmojiPagerAdapter mEmojiPagerAdapter;
    private LTEmojiMenuAdapter  mEmojiLabelAdapter;
    /**
     * Receives delete events; it is null until setListener is called, and delete touches do
     * nothing while it is null.
     */
    private LTOtherContainer.OtherContainerListener mListener;
    private boolean                         isInit = false;

    public LTEmojiView(Context context) {
        this(context, null);
    }

    public LTEmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTEmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData must run before initView, because setPageAdapter passes mEmojiData to the pager
        // adapter.
        initData();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_emoji, this);
        // Binding after inflation fills vpEmojiList, rvEmojiLabel and ivDelete from layout_emoji
        // and hooks the delete click to onViewClicked.
        ButterKnife.bind(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEmojiLabel.setLayoutManager(linearLayoutManager);
        vpEmojiList.addOnPageChangeListener(LTEmojiView.this);
        // A long touch deletes through the same listener as a plain click in onViewClicked.
        ivDelete.setOnLongTouchListener(new LTLongTouchImageView.LongTouchListener() {
            @Override
            public void onLongTouch() {
                if (mListener != null)
                    mListener.onDelete();
            }
        });
        setAdapter();
    }

    private void initData() {
        // Fills the list only when it has no data yet; page 0 holds the group from
        // LTEmojiInfo.getCommon and pages 1 to 5 hold the fixed categories.
        if (HPListUtils.isEmpty(mEmojiData)) {
            mEmojiData = new ArrayList<>();
            mEmojiData.add(new LTEmojiInfo(LTEmojiInfo.getCommon(getContext())));
            mEmojiData.add(new LTEmojiInfo(People.DATA));
            mEmojiData.add(new LTEmojiInfo(Nature.DATA));
            mEmojiData.add(new LTEmojiInfo(Places.DATA));
            mEmojiData.add(new LTEmojiInfo(Objects.DATA));
            mEmojiData.add(new LTEmojiInfo(Symbols.DATA));

        }
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
        // The constructor has already created the pager adapter, so the listener also reaches the
        // emoji pages.
        if (mEmojiPagerAdapter != null)
            mEmojiPagerAdapter.setListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void setAdapter() {
        // The label adapter is set up first because setCurrentItem in setPageAdapter can fire
        // onPageSelected, which calls mEmojiLabelAdapter.
        setLabelAdapter();
        setPageAdapter();

    }

    private void setPageAdapter() {
        if (mEmojiPagerAdapter == null) {
            mEmojiPagerAdapter = new LTEmojiPagerAdapter(mEmojiData, getContext());
        }
        vpEmojiList.setAdapter(mEmojiPagerAdapter);
        // Opens on page 1, the first fixed category, rather than page 0; setLabelAdapter
        // highlights label 1 to match.
        vpEmojiList.setCurrentItem(1);
    }

    private void setLabelAdapter() {
        if (mEmojiLabelAdapter == null) {
            mEmojiLabelAdapter = LTEmojiMenuAdapter.newInstance();
            // Tapping label 3 calls setCurrentItem(3), and the onPageSelected that follows
            // highlights label 3.
            mEmojiLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String s, int position) {
                    vpEmojiList.setCurrentItem(position);
                }
            });
        }
        mEmojiLabelAdapter.replaceData(Arrays.asList(EMOJI_LABEL));
        rvEmojiLabel.setAdapter(mEmojiLabelAdapter);
        mEmojiLabelAdapter.selectPosition(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the label highlight to the page shown after a swipe or a label tap.
        mEmojiLabelAdapter.selectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        if (mListener != null)
            mListener.onDelete();
    }
}
