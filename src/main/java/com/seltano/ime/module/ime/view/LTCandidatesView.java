/*
 * Shows one horizontal row of candidate strings with a single icon button beside it, in one of two
 * modes: decoder candidates passed to setCandidates, or clip entries passed to setClipData. The
 * mode is tracked in isClipData. The isShowDetail flag, set by showCandidateDetail and cleared by
 * hideCandidateDetail, hides the row and picks the button icon. While scrolling, further
 * candidates are fetched from IMDecoderService ten at a time and appended to the adapter. Item
 * taps and button taps go to the CandidatesClickListener, with the current mode attached.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.symerex.hw.IMDecoderService;
import com.seltano.ime.LTCustomFont;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.adapter.LTCandidatesAdapter;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

/**
 * 一行候选字控件
 */

public class LTCandidatesView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.rv_candidates)
    RecyclerView rvCandidates;
    @BindView(R.id.lay_candidates)
    LinearLayout layCandidates;
    @BindView(R.id.v_divier)
    View vDivier;
    @BindView(R.id.iv_arrow_bottom)
    IconicsImageView ivArrowBottom;


    private LTCandidatesAdapter mAdapter;
    private IconicsDrawable iconArrow;
    private IconicsDrawable iconClose;
    /**
     * The list last passed to setCandidates or setClipData, or null after reset; appended pages
     * are added only to the adapter, not to this list.
     */
    private List<String> mCandidates;
    /**
     * True after setClipData and false after setCandidates; it decides what the arrow button does
     * and is passed along with every item click.
     */
    private boolean isClipData = false;
    /**
     * While true, setCandidates keeps the row invisible and shows the up icon, so new candidates
     * arriving with the detail view open stay hidden.
     */
    private boolean isShowDetail = false;

    private CandidatesClickListener mListener;

    public LTCandidatesView(Context context) {
        this(context, null);
    }

    public LTCandidatesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTCandidatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_candidates, this);
        ButterKnife.bind(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCandidates.setLayoutManager(linearLayoutManager);
        rvCandidates.addOnScrollListener(new LTEndlessRecyclerOnScrollListener(1) {
            @Override
            public void onLoadMore() {
                // The number of items already loaded is the start of the next page; for example,
                // with 10 items loaded the decoder is asked for getCandList(10, 20).
                int position = mAdapter.getData().size();
                if (position == 0) //无候选字
                    return;
                List<String> candidatesList = IMDecoderService.getCandList(position, position + 10);
                if (!HPListUtils.isEmpty(candidatesList)) {
                    mAdapter.addData(candidatesList);
                }
            }
        });

        mAdapter = LTCandidatesAdapter.newInstance();
        // Awards gold with mode 4 on every tap, even when no listener is set, then reports the
        // tapped index and string together with the current mode.
        mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
            @Override
            public void onItemClicked(String str, int position) {
                LTGoldManage.addGoldWithMode(4);
                if(mListener != null){
                    mListener.onCandidateClick(position , str , isClipData);
                }
            }
        });
        rvCandidates.setAdapter(mAdapter);

        ivArrowBottom.setOnClickListener(this);
        ivArrowBottom.setColor(SkinManager.getSkin().getCandidateFunctionViewColor());
        vDivier.setBackgroundColor(SkinManager.getSkin().getCandidateFunctionViewColor());
    }

    public void setListener(CandidatesClickListener listener){
        this.mListener = listener;
    }

    public void setCandidates(List<String> candidates){
        if(isShowDetail){
            rvCandidates.setVisibility(INVISIBLE);
        }else{
            rvCandidates.setVisibility(VISIBLE);
        }
        isClipData = false;
        mCandidates = candidates;
        // Scrolling back to the first position before replacing the data makes a new candidate set
        // start from its first item rather than from the old scroll offset.
        rvCandidates.scrollToPosition(0);
        mAdapter.replaceData(candidates);
        // Icon choice: the up icon while the detail view is open, otherwise ime_cha when the
        // decoder is not composing, otherwise the down icon; a fresh drawable is built on each
        // call so it takes the current skin colour.
        if(isShowDetail){
            iconArrow = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_up_thin)
                    .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                    .sizeDp(17);
        }else if(!IMDecoderService.isComposing()){
            iconArrow = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_cha)
                    .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                    .sizeDp(17);
        }else {
            iconArrow = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_down_thin)
                    .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                    .sizeDp(17);
        }
        ivArrowBottom.setIcon(iconArrow);
    }

    /**
     * Leaves visibility and isShowDetail as they are and only swaps the data and the icon, so the
     * clip list shows only if the row is already visible.
     */
    public void setClipData(List<String> candidates){
        isClipData = true;
        mCandidates = candidates;
        rvCandidates.scrollToPosition(0);
        mAdapter.replaceData(candidates);
        // The close icon is built once and reused, so it keeps the skin colour that was current on
        // its first use.
        if(iconClose == null){
            iconClose = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_cha)
                    .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                    .sizeDp(17);
        }
        ivArrowBottom.setIcon(iconClose);
    }

    public List<String> getCandidates(){
        return mCandidates;

    }

    /**
     * Only forgets the stored list; the adapter keeps showing its items until new data is set.
     */
    public void reset(){
        mCandidates = null;
    }

    public void showCandidateDetail(){
        isShowDetail = true;
        iconArrow = new IconicsDrawable(getContext())
                .icon(LTCustomFont.Icon.ime_up_thin)
                .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                .sizeDp(17);
        ivArrowBottom.setIcon(iconArrow);
        rvCandidates.setVisibility(INVISIBLE);
    }

    /**
     * Uses the same composing check as setCandidates, so the icon matches what a fresh
     * setCandidates call would show.
     */
    public void hideCandidateDetail(){
        isShowDetail = false;
        if(!IMDecoderService.isComposing()){
            iconArrow = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_cha)
                    .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                    .sizeDp(17);
        }else {
            iconArrow = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_down_thin)
                    .color(SkinManager.getSkin().getCandidateFunctionViewColor())
                    .sizeDp(17);
        }
        ivArrowBottom.setIcon(iconArrow);
        rvCandidates.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps on the button are ignored.
        if(mListener == null)
            return;
        switch (v.getId()){
            case R.id.iv_arrow_bottom:
                // In clip mode the button is reported as an item click with position -1, an empty
                // string and isClipData true, which the listener can tell apart from a real item.
                if(isClipData)
                    mListener.onCandidateClick(-1 , "" , isClipData);
                else
                    mListener.onArrowBottomClick();
                break;
        }
    }

    /**
     * Callback for this view; onCandidateClick receives both real item taps and the clip-mode
     * button tap, and onArrowBottomClick only the button tap in candidate mode.
     */
    public interface CandidatesClickListener{
        void onCandidateClick(int position , String candidate , boolean isClipData);
        void onArrowBottomClick();
    }
}
