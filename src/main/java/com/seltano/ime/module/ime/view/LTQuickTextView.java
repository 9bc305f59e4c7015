/*
 * Shows a quick-text panel whose two-label row switches between a common-phrases view and a
 * clipboard view. ButterKnife binds the views in initView, then setLabelAdapter restores the tab
 * chosen last. That tab is kept in a static field, so it survives the panel being rebuilt.
 * setListener forwards the container listener to both child views, and the return button reports
 * onReturn.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.adapter.LTCharLabelAdapter;
import com.seltano.ime.module.ime.view.LTOtherContainer.OtherContainerListener;

import java.util.Arrays;

/**
 * Describe: 快捷文本（常用语与粘贴板）
 */

public class LTQuickTextView extends RelativeLayout {

    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.common_view)
    LTCommonView commonView;
    @BindView(R.id.clip_view)
    LTClipView clipView;
    private LTCharLabelAdapter mCharLabelAdapter;

    /**
     * The order matches the cases in selectLabel: 0 is common phrases and 1 is the clipboard.
     */
    private static final String[] LABELS = {"常用语", "粘贴板"};

    private OtherContainerListener mListener;
    /**
     * Static, so every instance shares the chosen tab and a newly created panel in the same
     * process opens on it.
     */
    private static int mLastPosition = 0;

    public LTQuickTextView(@NonNull Context context) {
        this(context, null);
    }

    public LTQuickTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTQuickTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_quick_text, this);
        ButterKnife.bind(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(linearLayoutManager);

        setLabelAdapter(mLastPosition);

    }

    /**
     * A position at or past the label count falls back to 0; for example, 2 with two labels
     * becomes 0. The adapter and its click handler are created once. selectLabel switches the
     * content, and setSelectPosition highlights the label.
     */
    private void setLabelAdapter(int position) {

        int labelPosition = position >= LABELS.length ? 0 : position;
        if (mCharLabelAdapter == null) {
            mCharLabelAdapter = LTCharLabelAdapter.newInstance();
            mCharLabelAdapter.replaceData(Arrays.asList(LABELS));
            mCharLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String s, int position) {
                    selectLabel(position);
                }
            });
            rvLabel.setAdapter(mCharLabelAdapter);
        }

        selectLabel(labelPosition);
        mCharLabelAdapter.setSelectPosition(labelPosition);
    }

    /**
     * The position is stored before the switch, so even an unknown value such as 5 is recorded and
     * is later reset to 0 by setLabelAdapter. Only 0 and 1 change which view shows, and only the
     * phrases view is refreshed on each selection.
     */
    public void selectLabel(int position) {

        mLastPosition = position;
        switch (position) {
            case 0:
                commonView.setVisibility(View.VISIBLE);
                commonView.update();
                clipView.setVisibility(View.GONE);
                break;
            case 1:
                commonView.setVisibility(View.GONE);
                clipView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Return clicks before this call are ignored, and the child views only get the listener here.
     */
    public void setListener(OtherContainerListener listener) {
        mListener = listener;
        clipView.setListener(listener);
        commonView.setListener(listener);
    }

    public void reset() {
    }

    @OnClick(R.id.btn_return)
    public void onViewClicked() {
        if (mListener != null)
            mListener.onReturn();
    }
}
