/*
 * Shows a vertical list of special fonts and two radio buttons that pick how a chosen font is
 * applied, and passes each choice to an OtherContainerListener. The constructor loads the font
 * list first and then inflates the layout, so the adapter has data when it is created. Clicking
 * the header view or list row 0 reports a null font. Any other row reports its font and also
 * stores it through HPSpecialFont. The replace mode is a static field, so each new instance starts
 * with the mode last picked in the process.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.adapter.LTSpecialFontAdapter;
import com.seltano.ime.module.ime.model.LTSpecialFont;
import com.seltano.ime.module.ime.utils.HPSpecialFont;

import java.util.List;

public class LTSpecialFontView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    public static final  int TYPE_REPLACE_ALL   = 0;
    public static final  int TYPE_REPLACE_INPUT = 1;
    /**
     * Static, so the last chosen mode survives when the view is rebuilt; it starts at
     * TYPE_REPLACE_INPUT (1).
     */
    public static        int mReplcceType       = 1;//记录当前的替换方式
    private View                         vSpecialFontHeader;
    private RadioGroup                   rgReplaceType;
    private RadioButton                  rbReplaceAll;
    private RadioButton                  rbReplaceInput;
    private LTOtherContainer.OtherContainerListener        mListener;
    private RecyclerView                 rvSpecialFont;
    private LTSpecialFontAdapter           mAdapter;
    private List<LTSpecialFont>             mSpecialFonts;
    private Button                       btnReturn;

    public LTSpecialFontView(Context context) {
        this(context, null);
    }

    public LTSpecialFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initLocalData must run before initView, because initView hands mSpecialFonts to the adapter.
     */
    public LTSpecialFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLocalData();
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_special_font, this);
        // Inflated with no parent; clicking it reports a null font, the same result as picking row
        // 0 of the list.
        vSpecialFontHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_special_font_header, null);
        vSpecialFontHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("默认");
                if (mListener != null) mListener.onFontSelected(null);
            }
        });
        rgReplaceType = (RadioGroup) findViewById(R.id.rg_replace_type);
        rbReplaceAll = (RadioButton) findViewById(R.id.rb_replace_all);
        rbReplaceInput = (RadioButton) findViewById(R.id.rb_replace_input);
        // The listener is attached before the initial check below, so setChecked calls
        // onCheckedChanged. During construction mListener is still null, so that call returns
        // early and notifies no one.
        rgReplaceType.setOnCheckedChangeListener(this);

        if (mReplcceType == TYPE_REPLACE_ALL) {
            rbReplaceAll.setChecked(true);
        } else {
            rbReplaceInput.setChecked(true);
        }

        rvSpecialFont = (RecyclerView) findViewById(R.id.rv_special_font);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpecialFont.setLayoutManager(layoutManager);
        mAdapter = LTSpecialFontAdapter.newInstance();
        mAdapter.replaceData(mSpecialFonts);
        mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTSpecialFont>() {
            @Override
            public void onItemClicked(LTSpecialFont specialFont, int position) {
                // Row 0 is mapped to null, so the listener and HPSpecialFont both get null for it,
                // as with the header.
                if (position == 0) specialFont = null;
                mListener.onFontSelected(specialFont);
                HPSpecialFont.updateSpecialFont(specialFont);
            }
        });
        rvSpecialFont.setAdapter(mAdapter);
    }

    public void initLocalData() {
        // Loads only once per instance; a later call keeps the existing list.
        if (mSpecialFonts == null)
            mSpecialFonts = HPSpecialFont.getSpecialFontsAll();
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Without a listener the change is ignored entirely, and mReplcceType keeps its old value.
        if (mListener == null) return;
        switch (i) {
            case R.id.rb_replace_all:
                mReplcceType = TYPE_REPLACE_ALL;
                mListener.onReplaceTypeChange(mReplcceType);
                break;
            case R.id.rb_replace_input:
                mReplcceType = TYPE_REPLACE_INPUT;
                mListener.onReplaceTypeChange(mReplcceType);
                break;
        }
    }
    public void reset(){

    }
}
