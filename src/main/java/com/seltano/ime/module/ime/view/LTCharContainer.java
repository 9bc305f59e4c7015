/*
 * Punctuation panel with a horizontal row of three labels, each switching which one of three child
 * views is visible. The selected index is kept in a static field, so a container created later
 * reopens on the last tab chosen. The listener given to setListener is passed down to each of the
 * three child views and also handles the return button.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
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
import com.seltano.ime.module.ime.adapter.LTCharLabelAdapter;

import java.util.Arrays;

/**
 * 符号标点
 */

public class LTCharContainer extends LinearLayout {
    /**
     * The order of these labels matches cases 0, 1 and 2 in selectLabel, so reordering one
     * requires reordering the other.
     */
    private static final String[] LABELS = new String[]{"花样文字" , "特殊字符" , "特殊字体"};
    @BindView(R.id.char_temp_view)
    LTCharTempView charTempView;
    @BindView(R.id.special_char_view)
    LTSpecialCharView specialCharView;
    @BindView(R.id.special_font_view)
    LTSpecialFontView specialFontView;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    /**
     * Static, so it is shared by all instances and outlives any single view; it is updated on
     * every selectLabel call.
     */
    private static int mLastPosition = 0;
    private LTCharLabelAdapter mLabelAdapter;
    private LTOtherContainer.OtherContainerListener mListener;

    public LTCharContainer(Context context) {
        this(context , null);
    }

    public LTCharContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTCharContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_character_container, this);
        ButterKnife.bind(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(linearLayoutManager);
        // Restores the tab that was selected last, which is 0 the first time.
        setLabelAdapter(mLastPosition);
    }

    private void setLabelAdapter(int position){
        // An index at or past the label count, such as 3, falls back to the first tab.
        if(position >= LABELS.length){
            position = 0;
        }
        // The adapter is created and attached only once; later calls only change the selection.
        if(mLabelAdapter == null){
            mLabelAdapter = LTCharLabelAdapter.newInstance();
            mLabelAdapter.replaceData(Arrays.asList(LABELS));
            mLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String str, int position) {
                    // A label tap switches the visible child view and records the index for the
                    // next container.
                    selectLabel(position);
                }
            });
            rvLabel.setAdapter(mLabelAdapter);
        }
        selectLabel(position);
        mLabelAdapter.setSelectPosition(position);
    }

    /**
     * Exactly one of the three views is visible for indices 0 to 2; any other index leaves the
     * visibility unchanged but is still stored in mLastPosition.
     */
    public void selectLabel(int position){
        mLastPosition = position;
        switch (position){
            case 0:
                charTempView.setVisibility(VISIBLE);
                specialCharView.setVisibility(GONE);
                specialFontView.setVisibility(GONE);
                break;
            case 1:
                charTempView.setVisibility(GONE);
                specialCharView.setVisibility(VISIBLE);
                specialFontView.setVisibility(GONE);
                break;
            case 2:
                charTempView.setVisibility(GONE);
                specialCharView.setVisibility(GONE);
                specialFontView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Also kept here, so the return button can report onReturn to the same listener.
     */
    public void setListener(LTOtherContainer.OtherContainerListener listener){
        this.mListener = listener;
        charTempView.setListener(listener);
        specialCharView.setListener(listener);
        specialFontView.setListener(listener);
    }

    @OnClick(R.id.btn_return)
    public void onViewClicked() {
        if(mListener != null){
                mListener.onReturn();
        }
    }

}
