/*
 * Shows the expanded candidate panel: a four-column grid of candidate words, an optional left
 * column of T9 syllables or punctuation, and buttons for return, page up, page down and delete.
 * initView, called from the constructor, sets up the skin colors, both adapters and all listeners
 * once. setCandidates replaces the grid data and immediately pulls the next batch from the decoder
 * service, and the endless scroll listener pulls further batches through loadMore. Grid taps and
 * the return and delete buttons report to the OtherContainerListener given to setListener, while
 * left-column taps act on the PinyinIME instance directly.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.view.IconicsImageView;
import com.symerex.hw.IMDecoderService;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.adapter.LTCandidateLeftAdapter;
import com.seltano.ime.module.ime.adapter.LTCandidatesDetailAdapter;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.Arrays;
import java.util.List;

/**
 * u5019u9009u8be6u60c5u7684u663eu793aview
 */

public class LTCandidatesDetailView extends RelativeLayout implements View.OnClickListener {

    private List<String>                 mSyllables;//T9u9f11u7684u6240u6709u62fcu97f3u96c6u5408

    /**
     * Default left-column entries. Their first character is not a to z, so tapping one commits it
     * as text.
     */
    private String SYMBOL_LIST[] = new String[]{"，", "。", "？", "！", "…", "~", "'", "、",};

    @BindView(R.id.rv_pinyin)
    RecyclerView             rvPinyin;// T9u6a21u5f0fu4e0bu5de6u4fa7u7684u9009u9879u5217u8868
    @BindView(R.id.rv_candidates_detail)
    RecyclerView             rvCandidatesDetail;//u5019u9009u5217u8868
    @BindView(R.id.btn_return)
    Button                   btnReturn;//u8fd4u56deu6309u94ae
    @BindView(R.id.iv_arrow_top)
    IconicsImageView         ivArrowTop;//u5411u4e0au7684u6309u94ae
    @BindView(R.id.iv_arrow_bottom)
    IconicsImageView         ivArrowBottom;//u5411u4e0bu7684u6309u94ae
    @BindView(R.id.iv_delete)
    IconicsImageView         ivDelete;//u9000u683cu6309u94ae
    @BindView(R.id.ll_buttom)
    LinearLayout             llButtom;//u5e95u90e8u7684llayout
    @BindView(R.id.v_candidate_top)
    View                     vCandidateTop;//u9876u90e8u5206u5272u7684view
    @BindView(R.id.v_candidate_bottom)
    View                     vCandidateBottom;//u5e95u90e8u5206u5272u7684view
    @BindView(R.id.lay_shell)
    RelativeLayout           layShell;//u5916u58f3
    private LTOtherContainer.OtherContainerListener mListener;

    /**
     * These three scroll fields are recomputed in pixels on every arrow tap in onClick and are
     * only meaningful inside that call.
     */
    private int                          mScrollOffset;//u5411u4e0bu6eb6u52a8u7684u504fu79fbu91cf
    private int                          mScrollExtent;//u5411u4e0bu6eb6u52a8u7684u8303u56f4
    private int                          mScrollRange;//u5411u4e0bu6eb6u52a8u7684u8303u56f4
    private LTCandidateLeftAdapter       mPinyinAdapter;
    private LTCandidatesDetailAdapter    mAdapter;
    private List<String>                 mCandidates;
    private List<String>                 mPinyinList;
    private List<String>                 mSymbolList;

    public LTCandidatesDetailView(Context context) {
        this(context, null);
    }

    public LTCandidatesDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTCandidatesDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The skin color is read before inflation; it is used at the end of this method to color
        // the buttons.
        NodeColor nodeColor = SkinManager.getSkin().getCandidateDetailNodeColor();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_candidates_detail, this);
        ButterKnife.bind(this, this);

        //u5de6u4fa7u62fcu97f3u5217u8868
        LinearLayoutManager llmPinYin = new LinearLayoutManager(getContext());
        llmPinYin.setOrientation(LinearLayoutManager.VERTICAL);
        rvPinyin.setLayoutManager(llmPinYin);
        rvPinyin.addItemDecoration(new SpacesItemDecoration(1, 1, SkinManager.getSkin()
                .getCandidateLabelDecorationColor()));
        mPinyinAdapter = LTCandidateLeftAdapter.newInstance();
        mPinyinAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
            @Override
            public void onItemClicked(String item, int position) {

                // u70b9u51fbu542eu5de6u4fa7u9009u9879u901au7528
                LTGoldManage.addGoldWithMode(4);
                if (PinyinIME.getInstance() != null) {
                    // A first character from a to z marks a syllable, which is selected by its
                    // list position. Anything else, such as the default punctuation, is committed
                    // directly.
                    char firstChar = item.charAt(0);
                    if (firstChar >= 'a' && firstChar <= 'z') {
                        PinyinIME.getInstance().selectSyllable(position);
                    } else {
                        //u975eu8bcdu6240u5173u952eu5b57
                        InputConnection ic = PinyinIME.getInstance()
                                .getCurrentInputConnection();
                        if (ic != null) {
                            // A newCursorPosition of 1 places the cursor just after the committed
                            // text.
                            ic.commitText(item, 1);
                        }
                    }

                }
            }
        });
        // Built once and reused if initView runs again.
        if (mSymbolList == null) {
            mSymbolList = Arrays.asList(SYMBOL_LIST);
        }

        // The left column starts with punctuation until updateT9Left replaces it with decoder
        // syllables.
        mPinyinAdapter.replaceData(mSymbolList);
        rvPinyin.setAdapter(mPinyinAdapter);

        //u5019u9009u8bcdu7684u5217u8868
        GridLayoutManager llm = new GridLayoutManager(getContext(), 4);
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int oldPosition) {
                // The span depends on the length reported by PinyinIME, not on String.length. An
                // empty word fills the whole row (4), a length of up to 2 takes 1 column, 3 to 8
                // takes 2 columns, and 9 or more fills the row. For example, a word of length 5
                // takes 2 of the 4 columns.
                String word = mAdapter.getData().get(oldPosition);
                if (TextUtils.isEmpty(word)) {
                    return 4;
                } else {
                    return getCandidateLength(word) <= 2 ? 1 : getCandidateLength(word) >= 9
                            ? 4 : 2;
                }
            }
        });
        rvCandidatesDetail.setLayoutManager(llm);
        rvCandidatesDetail.addItemDecoration(new SpacesItemDecoration(1, 1, SkinManager.getSkin()
                .getCandidateDetailDecorationColor()));
        layShell.setBackgroundDrawable(SkinManager.getSkin().getCandidateDetailContentBg());
        rvCandidatesDetail.addOnScrollListener(new LTEndlessRecyclerOnScrollListener(0) {
            @Override
            public void onLoadMore() {
                // Reaching the end of the grid appends the next batch from the decoder.
                loadMore();
            }
        });
        // mAdapter is assigned after the span lookup that reads it, which works because spans are
        // only asked for during layout, after the adapter is attached below.
        mAdapter = new LTCandidatesDetailAdapter(getContext());
        mAdapter.setListener(new LTCandidatesDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LTGoldManage.addGoldWithMode(4);
                List<String> candidates = mAdapter.getData();
                if (HPListUtils.isEmpty(candidates)) {
                    return;
                }
                // Clamps an out-of-range position to the last item. For example, position 12 with
                // 10 items reports item 9.
                if (position >= candidates.size()) {
                    position = candidates.size() - 1;
                }
                mListener.onCandidateDetailClick(position, candidates.get(position));

            }
        });
        rvCandidatesDetail.setAdapter(mAdapter);

        //u8bbeu7f6eu4e3bu9898
        btnReturn.setTextColor(nodeColor.textColorPressed);
        ivArrowTop.setColor(nodeColor.textColor);
        ivArrowBottom.setColor(nodeColor.textColor);
        ivDelete.setColor(nodeColor.textColor);
        //u8bbeu7f6eu5206u5272u7279
        vCandidateTop.setBackgroundColor(SkinManager.getSkin().getCandidateLabelDecorationColor());
        vCandidateBottom
                .setBackgroundColor(SkinManager.getSkin().getCandidateLabelDecorationColor());
        //u8bbeu7f6eu80ccu666f
        setBackgroundDrawable(SkinManager.getSkin().getCandidateDetailBg());
        // u7ed1u5b9au6309u94eeu4e8bu4ef6
        btnReturn.setOnClickListener(this);
        ivArrowTop.setOnClickListener(this);
        ivArrowBottom.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    public int getCandidateLength(String word) {
        // Depends on a live PinyinIME instance; it is called from the grid span lookup.
        return PinyinIME.getInstance().getCandidateLength(word);
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    public void reset() {
    }


    public void showLeft() {
        //u5de6u4fa7u9009u9879u5217u8868u9700u8981u663eu793a
        if (HPKeyboardType.is9key(getContext())) {
            if (PinyinIME.getInstance().getInputModeSwitcher()
                    .isEnglishWithSkb()) {
                rvPinyin.setVisibility(GONE);
            } else {
                rvPinyin.setVisibility(VISIBLE);
                updateT9Left();
            }
        } else {
            rvPinyin.setVisibility(GONE);

        }
    }

    public void setCandidates(List<String> allCandidates) {
        // A null or empty list is ignored, so the grid keeps its previous contents.
        if (HPListUtils.isEmpty(allCandidates)) {return;}
        mCandidates = allCandidates;
        // Scrolls back to the top before the data is swapped, so a new set of candidates starts at
        // the first item.
        rvCandidatesDetail.smoothScrollToPosition(0);
        mAdapter.replaceData(allCandidates);
        // Fetches the batch that follows the list just set, so the grid holds more than the first
        // page without waiting for a scroll.
        loadMore();
    }

    public void loadMore() {
        if (IMDecoderService.isComposing()) {
            // The fetch starts at the count already shown. For example, with 15 items the service
            // is asked for the range 15 to 35. Nothing is appended when the decoder is not
            // composing or returns an empty batch.
            int start = mAdapter.getData().size();
            List<String> cands = IMDecoderService.getCandList(start, start + 20);
            if (!HPListUtils.isEmpty(cands)) {
                mAdapter.addData(cands);
            }
        }
    }

    /**
     * u66f4u65b0T9u64cdu4f5cu4e0bu7684u5de6u4fa7u5217u8868
     */
    public void updateT9Left() {
        if (PinyinIME.getInstance() == null) {return;}
        if (IMDecoderService.isComposing()) {
            rvPinyin.setVisibility(View.VISIBLE);

            List<String> syllables = IMDecoderService.getSyllableList();
            // An empty syllable list keeps whatever the left column showed before, such as the
            // default punctuation.
            if (!HPListUtils.isEmpty(syllables)) {
                mPinyinAdapter.replaceData(syllables);
                rvPinyin.scrollToPosition(0);
            }
        } else {
            rvPinyin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        switch (v.getId()) {
            case R.id.btn_return:
                mListener.onReturn();
                break;
            case R.id.iv_arrow_top:
                mScrollExtent = rvCandidatesDetail.computeVerticalScrollExtent();
                mScrollRange = rvCandidatesDetail.computeVerticalScrollRange();
                mScrollOffset = rvCandidatesDetail.computeVerticalScrollOffset();
                // An offset of 0 means the grid is already at the top.
                if (mScrollOffset == 0) {
                    return;
                }
                // Scrolls up one visible page, or only as far as the top. For example, offset 150
                // with extent 400 scrolls up 150, and offset 900 scrolls up 400.
                if (mScrollOffset < mScrollExtent) {
                    rvCandidatesDetail.smoothScrollBy(0, -mScrollOffset);
                } else {
                    rvCandidatesDetail.smoothScrollBy(0, -mScrollExtent);
                }
                break;
            case R.id.iv_arrow_bottom:
                mScrollExtent = rvCandidatesDetail.computeVerticalScrollExtent();
                mScrollRange = rvCandidatesDetail.computeVerticalScrollRange();
                mScrollOffset = rvCandidatesDetail.computeVerticalScrollOffset();
                // Nothing to do once the visible window already reaches the end of the range.
                if ((mScrollOffset + mScrollExtent) >= mScrollRange) {
                    return;
                }
                // Within two pages of the end, scrolls exactly to the bottom. For example, with
                // range 2000, extent 400 and offset 1300 (more than 1200), it scrolls 300 to reach
                // offset 1600. Otherwise it scrolls one full page.
                if (mScrollOffset > (mScrollRange - mScrollExtent * 2)) {
                    rvCandidatesDetail.smoothScrollBy(0, mScrollRange - mScrollExtent - mScrollOffset);
                } else {
                    rvCandidatesDetail.smoothScrollBy(0, mScrollExtent);
                }
                break;
            case R.id.iv_delete:
                mListener.onDelete();
                break;
        }
    }

}
