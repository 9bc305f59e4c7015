/*
 * Symbol picker panel: it parses HPInputConfig.CHAR_DATA from JSON into LTChar groups, lists the
 * group names in a vertical label list, and shows the selected group's strings in a four-column
 * grid. Tapping a string commits it through the OtherContainerListener, then either stays open
 * when the symbol lock is on or calls onReturn. The arrow buttons scroll the grid by one visible
 * height, the lock button toggles Settings.getSymbolLock, and the delete button reports onDelete
 * on a tap or a long touch. initData must run before initView, because the label adapter and the
 * first grid page are built from the parsed data.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.Settings;
import com.seltano.ime.module.ime.adapter.LTCandidatesDetailAdapter;
import com.seltano.ime.module.ime.adapter.LTCharListLabelAdapter;
import com.seltano.ime.module.ime.model.LTChar;
import com.seltano.ime.module.ime.utils.HPInputConfig;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LTCharListView extends FrameLayout implements View.OnClickListener {

    private RecyclerView rvCharList;
    private LTLongTouchIconicsImageView ivDelete;
    private Button btnReturn;
    private IconicsImageView ivArrowTop;
    private IconicsImageView ivArrowBottom;
    private IconicsImageView ivLock;
    private View vCharTop;
    private View vCharBottom;
    private FrameLayout layShell;
    private RecyclerView rvCharLabel;
    /**
     * The layout is inflated without a parent and added as this frame's child only at the end of
     * initView.
     */
    private View mView;
    /**
     * One name per group, in the same order as mCharData, so a label index selects the same index
     * in mCharData.
     */
    private List<String> mCharLabel;
    private List<LTChar> mCharData;
    private LTCandidatesDetailAdapter mAdapter;
    private LTCharListLabelAdapter mLabelAdapter;

    /**
     * These three values are recomputed from the grid on every arrow tap and are used only for
     * that tap.
     */
    private int mScrollExtent;
    private int mScrollRange;
    private int mScrollOffset;

    private LTOtherContainer.OtherContainerListener mListener;


    public LTCharListView(Context context) {
        this(context, null);
    }

    public LTCharListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTCharListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
    }

    public void initView() {
        final NodeColor candidateDetailNodeColor = SkinManager.getSkin().getCandidateDetailNodeColor();
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_char_list, null);
        rvCharList = (RecyclerView) mView.findViewById(R.id.rv_char_list);
        rvCharLabel = (RecyclerView) mView.findViewById(R.id.rv_char_label);
        vCharTop = mView.findViewById(R.id.v_char_top);
        vCharBottom = mView.findViewById(R.id.v_char_bottom);
        layShell = (FrameLayout) mView.findViewById(R.id.lay_shell);
        //次级候选字标签
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCharLabel.setLayoutManager(layoutManager);
        rvCharLabel.addItemDecoration(new SpacesItemDecoration(1, 1, SkinManager.getSkin().getCandidateLabelDecorationColor()));

        mLabelAdapter = LTCharListLabelAdapter.newInstance();
        mLabelAdapter.replaceData(mCharLabel);
        mLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener() {
            @Override
            public void onItemClicked(Object val, int position) {
                // The tapped label's index selects the group with that index.
                setCharList(position);
            }
        });
        rvCharLabel.setAdapter(mLabelAdapter);

        //次级候选字
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        // The grid has four spans; a string of 8 or more characters takes two, so a row holds, for
        // example, one long entry and two short ones. The lookup reads mAdapter, which is assigned
        // below, before the grid is laid out.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                String candidate = mAdapter.getData().get(position);
                if (candidate.length() >= 8)
                    return 2;
                return 1;
            }
        });
        rvCharList.setLayoutManager(gridLayoutManager);
        rvCharList.addItemDecoration(new SpacesItemDecoration(1, 1, SkinManager.getSkin().getCandidateDetailDecorationColor()));
        layShell.setBackgroundDrawable(SkinManager.getSkin().getCandidateDetailContentBg());
        mAdapter = new LTCandidatesDetailAdapter(getContext());
        mAdapter.setListener(new LTCandidatesDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Awards gold with mode 8 on every pick. With the symbol lock on, the string is
                // committed and the panel stays open for more picks; otherwise the panel commits
                // and then returns.
                LTGoldManage.addGoldWithMode(8);
                if (Settings.getSymbolLock()) {
                    mListener.onCommitNoReturn(mAdapter.getData().get(position));
                } else {
                    mListener.onCommit(mAdapter.getData().get(position));
                    mListener.onReturn();
                }
            }
        });
        rvCharList.setAdapter(mAdapter);
        // Shows the first group's strings when the view is built.
        setCharList(0);

        btnReturn = (Button) mView.findViewById(R.id.btn_return);
        ivArrowTop = (IconicsImageView) mView.findViewById(R.id.iv_arrow_top);
        ivArrowBottom = (IconicsImageView) mView.findViewById(R.id.iv_arrow_bottom);
        ivDelete = (LTLongTouchIconicsImageView) mView.findViewById(R.id.iv_delete);
        ivLock = (IconicsImageView) mView.findViewById(R.id.iv_lock);

        btnReturn.setTextColor(candidateDetailNodeColor.textColorPressed);
        ivArrowTop.setColor(candidateDetailNodeColor.textColor);
        ivArrowBottom.setColor(candidateDetailNodeColor.textColor);
        ivDelete.setColor(candidateDetailNodeColor.textColor);
        ivLock.setColor(candidateDetailNodeColor.textColor);
        vCharTop.setBackgroundColor(SkinManager.getSkin().getCandidateLabelDecorationColor());
        vCharBottom.setBackgroundColor(SkinManager.getSkin().getCandidateLabelDecorationColor());
        mView.setBackgroundDrawable(SkinManager.getSkin().getCandidateDetailBg());
        btnReturn.setOnClickListener(this);
        ivArrowTop.setOnClickListener(this);
        ivArrowBottom.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivLock.setOnClickListener(this);
        // A long touch on delete calls onDelete directly; a short tap goes through onClick.
        ivDelete.setOnLongTouchListener(new LTLongTouchIconicsImageView.LongTouchListener() {
            @Override
            public void onLongTouch() {
                mListener.onDelete();
            }
        });
        // Sets the lock icon from the stored setting before the view is shown.
        updateLockState();
        addView(mView);

    }

    private void initData() {
        Type type = new TypeToken<List<LTChar>>() {
        }.getType();
        // Parses the bundled JSON into a list of LTChar groups; unarchive is then called on each
        // group before any of its data is shown.
        mCharData = new Gson().fromJson(HPInputConfig.CHAR_DATA, type);

        mCharLabel = new ArrayList<>();

        for (LTChar ltChar : mCharData) {
            mCharLabel.add(ltChar.name);
            ltChar.unarchive();
        }
    }

    /**
     * index must be within mCharData, because get throws for any other value.
     */
    private void setCharList(int index) {
        LTChar ltChar = mCharData.get(index);
        mAdapter.replaceData(ltChar.data);
    }

    /**
     * Each show starts again at the first group and highlights its label, whatever group was
     * chosen before.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        setCharList(0);
        mLabelAdapter.setSelectPosition(0);
    }

    /**
     * Picks the ime_lock or ime_unlock glyph at 21dp from the stored setting, building a new
     * drawable on each call.
     */
    private void updateLockState() {
        NodeColor candidateDetailNodeColor = SkinManager.getSkin().getCandidateDetailNodeColor();
        if (Settings.getSymbolLock()) {
            ivLock.setIcon(new IconicsDrawable(getContext()).icon("ime_lock").color(candidateDetailNodeColor.textColor).sizeDp(21));
        } else {
            ivLock.setIcon(new IconicsDrawable(getContext()).icon("ime_unlock").color(candidateDetailNodeColor.textColor).sizeDp(21));
        }
    }

    /**
     * Flips the stored symbol lock setting and then redraws the icon so it matches the new value.
     */
    private void lock() {
        if (Settings.getSymbolLock()) {
            Settings.setSymbolLock(false);
        } else {
            Settings.setSymbolLock(true);
        }
        updateLockState();
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View v) {
        // Without a listener, all five buttons are ignored, including lock.
        if (mListener == null)
            return;
        switch (v.getId()) {
            case R.id.btn_return:
                mListener.onReturn();
                break;
            case R.id.iv_arrow_top:
                // Scrolls up by one visible height, or only to the top when less remains: with
                // extent 300 and offset 450 it moves up 300; with offset 120 it moves up 120.
                mScrollExtent = rvCharList.computeVerticalScrollExtent();
                mScrollRange = rvCharList.computeVerticalScrollRange();
                mScrollOffset = rvCharList.computeVerticalScrollOffset();
                if (mScrollOffset == 0) //已在最顶
                    return;
                if (mScrollOffset < mScrollExtent) {
                    rvCharList.smoothScrollBy(0, -mScrollOffset);
                    return;
                }
                rvCharList.smoothScrollBy(0, -mScrollExtent);
                break;
            case R.id.iv_arrow_bottom:
                mScrollExtent = rvCharList.computeVerticalScrollExtent();
                mScrollRange = rvCharList.computeVerticalScrollRange();
                mScrollOffset = rvCharList.computeVerticalScrollOffset();
                // Scrolls down by one visible height, but stops exactly at the end. With range
                // 1000 and extent 300, an offset of 500 exceeds 1000 - 600 = 400, so it moves 1000
                // - 300 - 500 = 200; an offset of 200 moves the full 300.
                if ((mScrollOffset + mScrollExtent) >= mScrollRange) //已在最底
                    return;
                if (mScrollOffset > (mScrollRange - 2 * mScrollExtent)) {
                    rvCharList.smoothScrollBy(0, mScrollRange - mScrollExtent - mScrollOffset);
                    return;
                }
                rvCharList.smoothScrollBy(0, mScrollExtent);
                break;
            case R.id.iv_delete:
                mListener.onDelete();
                break;
            case R.id.iv_lock:
                lock();
                break;
        }

    }
}
