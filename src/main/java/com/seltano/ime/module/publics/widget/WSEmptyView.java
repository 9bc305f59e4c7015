/*
 * A placeholder view for empty states. It inflates layout_empty_view into itself and binds its
 * image, text and button fields. The three setEmptyRes overloads choose text only, text with an
 * image, or text with an image and a button. Only the last overload stores the listener that
 * onViewClicked forwards button clicks to.
 */
package com.seltano.ime.module.publics.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;

public class WSEmptyView extends LinearLayout {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_empty)
    TextView btnEmpty;

    public WSEmptyView(Context context) {
        // Every constructor chains to the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public WSEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WSEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root adds the layout's children straight into this
        // LinearLayout. Binding must come after, because the views exist only then.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * 设置显示标识，只有文字
     *
     * @param text
     */
    public void setEmptyRes(String text) {
        // Hides the image and button. A listener set by an earlier call stays stored, but the
        // hidden button cannot be clicked.
        tvEmpty.setText(text);
        ivEmpty.setVisibility(GONE);
        btnEmpty.setVisibility(GONE);
    }

    /**
     * 设置显示标识，带图片和文字标识
     *
     * @param text
     * @param res
     */
    public void setEmptyRes(String text, @DrawableRes int res) {
        tvEmpty.setText(text);
        ivEmpty.setImageResource(res);
        ivEmpty.setVisibility(VISIBLE);
        btnEmpty.setVisibility(GONE);
    }

    /**
     * 设置显示标识，带图片、文字、以及响应点击事件的
     *
     * @param text
     * @param res
     * @param text2
     * @param listener
     */
    public void setEmptyRes(String text, @DrawableRes int res, String text2, OnBtnEmptyClickListener listener) {
        tvEmpty.setText(text);
        ivEmpty.setImageResource(res);
        ivEmpty.setVisibility(VISIBLE);
        btnEmpty.setText(text2);
        btnEmpty.setVisibility(VISIBLE);
        // Each call replaces the previous listener, and null is allowed.
        this.listener = listener;
    }

    @OnClick(R.id.btn_empty)
    public void onViewClicked() {
        // Clicks are ignored while no listener is set.
        if (listener != null) listener.onEmtpyClick();
    }

    private OnBtnEmptyClickListener listener;
    public interface OnBtnEmptyClickListener{
        void onEmtpyClick();
    }

}
