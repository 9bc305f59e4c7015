/*
 * A navigation bar view with a left button, a right button, a title shown either as text or as an
 * image button, and a divider line underneath. ButterKnife fills the five view fields in bindView,
 * and every setter uses them without null checks, so setters only work once binding has run. Each
 * button switches between text form and icon form: the text setters clear its compound drawables
 * first, while the icon setters add a drawable without touching the text. The text title and the
 * image title exclude each other, because showing one sets the other to GONE.
 */
package com.seltano.ime.parts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseLinearLayout;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPContextUtils;

/**
 * 用于 导航模块
 */

public class LTNavigationView extends LTBaseLinearLayout {

    @BindView(R.id.tv_navigation_title)
    TextView tvNavigationTitle;
    @BindView(R.id.btn_navigation_left)
    Button btnNavigationLeft;
    @BindView(R.id.btn_navigation_right)
    Button btnNavigationRight;
    @BindView(R.id.btn_navigation_title)
    ImageButton btnNavigationTitle;
    @BindView(R.id.v_navigation_divider)
    View vNavigationDivider;

    public LTNavigationView(Context context) {
        this(context, null);
    }

    public LTNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Looks up the five @BindView fields by id among this view's children; the lookups are
        // required ones, so a layout missing any of the ids throws here rather than leaving a
        // field null.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setNavigationLeft(int resId) {
        // Removes any icon left by setNavigationLeftResId, so after this call the button shows
        // only the text.
        btnNavigationLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        btnNavigationLeft.setText(resId);
        btnNavigationLeft.setVisibility(View.VISIBLE);
    }

    /**
     * 设置左边按钮的背景图片
     *
     * @param resId
     */
    public void setNavigationLeftResId(int resId) {
        btnNavigationLeft.setVisibility(View.VISIBLE);
        // resId must name a drawable resource; an unknown id throws Resources.NotFoundException
        // before the button changes.
        Drawable res = getResources().getDrawable(resId);
        // Puts the icon in the right-hand compound slot at its intrinsic size; text set earlier
        // stays next to it.
        btnNavigationLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, res, null);
    }

    /**
     * 设置中间的按键的图片
     */
    public void setNavigationButtonTitle(int resId) {
        // The image title replaces the text title; GONE rather than INVISIBLE, so the hidden text
        // takes no space.
        btnNavigationTitle.setImageResource(resId);
        btnNavigationTitle.setVisibility(View.VISIBLE);
        tvNavigationTitle.setVisibility(View.GONE);
    }

    public void setNavigationRight(int resId) {
        btnNavigationRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        btnNavigationRight.setText(resId);
        btnNavigationRight.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the resource-id overload, but takes literal text.
     */
    public void setNavigationRight(String text) {
        btnNavigationRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        btnNavigationRight.setText(text);
        btnNavigationRight.setVisibility(View.VISIBLE);
    }


    /**
     * 设置右边按钮的背景图片
     *
     * @param resId
     */
    public void setNavigationRightResId(int resId) {

        btnNavigationRight.setVisibility(View.VISIBLE);
        Drawable res = getResources().getDrawable(resId);
        btnNavigationRight.setCompoundDrawablesWithIntrinsicBounds(null, null, res, null);
    }

    /**
     * 设置顶部右侧文字颜色
     *
     * @param color
     */
    public void setNavigationRightColor(int color) {
        // Takes a resolved colour value, whereas setNavigationTitleColor takes a colour resource
        // id.
        btnNavigationRight.setTextColor(color);
    }

    /**
     * 设置顶部 标题文字
     *
     * @param title
     */
    public void setNavigationTitle(String title) {
        tvNavigationTitle.setText(title);
        btnNavigationTitle.setVisibility(View.GONE);
        tvNavigationTitle.setVisibility(View.VISIBLE);
    }

    /**
     * title is a string resource id, resolved through HPContextUtils, not a literal number to
     * show.
     */
    public void setNavigationTitle(int title) {
        btnNavigationTitle.setVisibility(View.GONE);
        tvNavigationTitle.setVisibility(View.VISIBLE);
        tvNavigationTitle.setText(HPContextUtils.getResString(getContext(), title));
    }

    public void setNavigationTitleColor(int color) {
        btnNavigationTitle.setVisibility(View.GONE);
        tvNavigationTitle.setVisibility(View.VISIBLE);
        // color is a colour resource id resolved against the context; passing an ARGB value here
        // instead of an id would fail the lookup. It also forces the text title visible and hides
        // the image title.
        tvNavigationTitle.setTextColor(HPContextUtils.getResColor(getContext(), color));
    }

    public void setBackgroundAlpha(int alpha) {
        // Alpha runs from 0 (transparent) to 255 (opaque). A view without a background, for
        // example after setNavigationBgVisibility(false), is skipped without error.
        Drawable backgroud = this.getBackground();
        if (backgroud != null) {
            backgroud.setAlpha(alpha);
        }
    }

    /**
     * 顶部外边距设为状态栏高度
     */
    public void setMarginTopStatusBar() {
        // The cast needs the parent to be a RelativeLayout, otherwise it throws
        // ClassCastException; the call also sets the left, right and bottom margins to zero.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        // Setting the params again is what makes the view lay out with the new margin.
        setLayoutParams(lp);
    }

    /**
     * 设置标题居中
     */
    public void setNavigationTitleCenter() {
        tvNavigationTitle.setGravity(Gravity.CENTER);
    }

    /**
     * 设置左边按钮是否显示
     */
    public void setNavigationLeftVisibility(int visibilt) {
        btnNavigationLeft.setVisibility(visibilt);
        // Only GONE gets the wider 16dp padding, because only GONE frees the button's space;
        // INVISIBLE still takes the 6dp branch.
        if (visibilt == GONE) {
            tvNavigationTitle.setPadding(HPContextUtils.dip2px(getContext(), 16), 0, HPContextUtils.dip2px(getContext(), 16), 0);
        } else {
            tvNavigationTitle.setPadding(HPContextUtils.dip2px(getContext(), 6), 0, HPContextUtils.dip2px(getContext(), 6), 0);
        }
    }

    /**
     * 设置右侧按钮是否展示
     *
     * @param visibilt
     */
    public void setNavigationrRightVisibility(int visibilt) {
        btnNavigationRight.setVisibility(visibilt);
    }

    public void setNavigationBgVisibility(boolean visibility) {
        if (visibility) {
            setBackgroundResource(R.drawable.bg_navigation);
        } else {
            // Resource id 0 removes the background entirely, so getBackground() then returns null.
            setBackgroundResource(0);
        }
    }

    /**
     * 设置下面的分割线是否展示
     *
     * @param visibility
     */
    public void setNavigationDividerVisibility(boolean visibility) {
        if (visibility) {
            vNavigationDivider.setVisibility(VISIBLE);
        } else {
            // GONE, so the hidden divider also takes no height.
            vNavigationDivider.setVisibility(GONE);
        }
    }
}
