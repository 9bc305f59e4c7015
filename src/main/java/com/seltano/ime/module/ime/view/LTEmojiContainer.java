/*
 * Hosts two tabs, emoji and emoticon, switched by a horizontal label list. initView inflates the
 * layout, and setLabelAdapter builds the adapter once, wires taps to selectLabel and selects the
 * starting tab. selectLabel shows one of LTEmojiView and LTEmoticonView and hides the other. The
 * listener passed to setListener is shared with both child views and also receives onReturn from
 * the return button.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.adapter.LTCharLabelAdapter;

import java.util.Arrays;

public class LTEmojiContainer extends RelativeLayout {

    /**
     * In selectLabel, index 0 maps to the emoji view and index 1 to the emoticon view.
     */
    private static final String[] LABELS = new String[]{"Emoji", "颜文字"};

    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.emoji_view)
    LTEmojiView emojiView;
    @BindView(R.id.emoticon_view)
    LTEmoticonView emoticonView;

    /**
     * Static, so a newly created container reopens the tab last selected in any instance.
     */
    private static int mLastPosition = 0;
    private LTCharLabelAdapter mLabelAdapter;
    private LTOtherContainer.OtherContainerListener mListener;

    public LTEmojiContainer(@NonNull Context context) {
        this(context,null);
    }

    public LTEmojiContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LTEmojiContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){

        LayoutInflater.from(getContext()).inflate(R.layout.layout_emoji_container,this);
        ButterKnife.bind(this,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(layoutManager);
        setLabelAdapter(mLastPosition);

    }

    private void setLabelAdapter(int position) {
        // Positions past the last label fall back to the first tab.
        if (position >= LABELS.length) {
            position = 0;
        }
        // The adapter is built only once; later calls just change the selection.
        if (mLabelAdapter == null) {
            mLabelAdapter = LTCharLabelAdapter.newInstance();
            mLabelAdapter.replaceData(Arrays.asList(LABELS));
            mLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String item, int position) {
                    selectLabel(position);
                }
            });
            rvLabel.setAdapter(mLabelAdapter);
        }
        selectLabel(position);
        // The adapter's selected position is set here, after the views have been switched.
        mLabelAdapter.setSelectPosition(position);
    }


    public void selectLabel(int position) {
        mLastPosition = position;
        // A position other than 0 or 1 is stored but leaves both views as they were.
        switch (mLastPosition) {
            case 0:
                emojiView.show();
                emoticonView.hide();
                break;
            case 1:
                emojiView.hide();
                emoticonView.show();
                break;
        }
    }


    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
        // Both child views report through the same listener as the return button.
        emojiView.setListener(listener);
        emoticonView.setListener(listener);
    }


    @OnClick(R.id.btn_return)
    public void onViewClicked() {
        // Without a listener, a tap on the return button is ignored.
        if (mListener != null) {
            mListener.onReturn();
        }
    }

}
