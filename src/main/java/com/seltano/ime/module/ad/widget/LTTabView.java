/*
 * Draws a tab header as a title label plus an indicator image, and their look follows a selected
 * flag. setSelect changes the text size, color, bold and indicator visibility together, and
 * isSelect reports the last value set. The views are inflated and bound in every constructor, so
 * setTitle and setSelect work right after construction.
 */
package com.seltano.ime.module.ad.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTTabView extends LinearLayout {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.iv_tab_indicator)
    ImageView ivTabIndicator;

    /**
     * Starts as false, but the views keep the layout's own look until setSelect is first called.
     */
    private boolean isSelect = false;

    public LTTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public LTTabView(@NonNull Context context) {
        this(context,null);
    }

    public LTTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates item_tab into this layout and binds the two fields that the setters use.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_tab, this);
        ButterKnife.bind(this,this);
    }

    public void setTitle(String title){
        tvTabTitle.setText(title);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // Selected tabs use 20sp black text with the indicator visible; other tabs use 18sp gray
        // text with the indicator GONE, so it takes no space.
        if(isSelect){
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvTabTitle.setTextColor(HPContextUtils.getResColor(getContext(), R.color.black_ff000000));
            ivTabIndicator.setVisibility(VISIBLE);
        }else{
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTabTitle.setTextColor(HPContextUtils.getResColor(getContext(), R.color.gray_ff8f8f8f));
            ivTabIndicator.setVisibility(GONE);
        }
        // Bold is drawn through the paint's fake-bold flag rather than a typeface change, and it
        // is set in both branches so deselecting clears it.
        tvTabTitle.getPaint().setFakeBoldText(isSelect);
    }

    public boolean isSelect() {
        return isSelect;
    }
}
