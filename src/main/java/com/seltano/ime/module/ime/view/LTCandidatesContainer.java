/*
 * Hosts a menu view and a candidate view in one frame, and its setters switch between them by
 * hiding one and showing the other. The layout is inflated and both children are bound in the
 * constructor, so the child fields are set before any public method can run. Every measure pass
 * forces the height to the candidate height from the shared Environment plus the top padding.
 * Listeners, candidate and clipboard lists, font and logo settings are passed straight through to
 * the matching child.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.hw.IMDecoderService;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

public class LTCandidatesContainer extends FrameLayout {

    /**
     * Set by the bind call in initView; null until then.
     */
    @BindView(R.id.menu_view)
    LTMenuView menuView;
    @BindView(R.id.candidates_view)
    LTCandidatesView candidatesView;


    /**
     * Stored by setComposing; the visibility choice in setCandidates asks the decoder service
     * instead of reading this field.
     */
    private boolean          isComposing;//u8f93u5165u72b6u6001

    public LTCandidatesContainer(Context context) {
        this(context, null);
    }

    public LTCandidatesContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTCandidatesContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isComposing = false;
        // Inflation and binding happen during construction, so menuView and candidatesView are
        // non-null once any constructor returns.
        initView();
    }


    public void initView() {
        // Uses this frame as the parent, so the layout's views become children of this container,
        // where the bind step below looks them up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_candidates_container, this);
        ButterKnife.bind(this, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height is ignored. For example, a candidate height of 120 px with 8 px top
        // padding gives an EXACTLY spec of 128 px, and the width spec is passed on unchanged.
        Environment env = Environment.getInstance();
        env.getScreenWidth();
        int mHeight = env.getHeightForCandidates();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight + getPaddingTop(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Forwards straight to both children, so it relies on binding already being done in the
     * constructor.
     */
    public void setListener(LTMenuView.MenuClickListener menuListener, LTCandidatesView.CandidatesClickListener candidatesListener) {
        menuView.setListener(menuListener);
        candidatesView.setListener(candidatesListener);
    }

    /**
     * u8bbeu7f6eu8f93u5165u72b6u6001
     */
    public void setComposing(boolean isComposing) {
        this.isComposing = isComposing;
    }

    /**
     * u8bbeu7f6eu5e38u89c4u7684u5019u9009u8bcd
     */
    public void setCandidates(List<String> allCandidates) {
        // The candidate row is shown when the list is non-empty or the decoder service reports
        // composing, so an empty list while composing still shows the candidate row. The menu
        // comes back only when both are false.
        if (!HPListUtils.isEmpty(allCandidates) || IMDecoderService.isComposing()
                ) {
            menuView.setVisibility(View.GONE);
            candidatesView.setVisibility(View.VISIBLE);
            candidatesView.setCandidates(allCandidates);
        } else {
            menuView.setVisibility(View.VISIBLE);
            candidatesView.setVisibility(View.GONE);
        }

    }

    /**
     * u8bbeu7f6eu526au5207u677fu4fe1u606f
     */
    public void setClipData(List<String> allCandidates) {
        // A null or empty clipboard list returns early and leaves the current visibility
        // untouched, unlike setCandidates, which falls back to the menu.
        if (allCandidates == null || allCandidates.size() == 0) {
            return;
        }

        menuView.setVisibility(View.GONE);
        candidatesView.setVisibility(View.VISIBLE);
        candidatesView.setClipData(allCandidates);
    }

    public void setFontEnable(boolean enable) {
        if (menuView != null) {
            menuView.setFontEnable(enable);
        }
    }

    /**
     * u8bbeu7f6eu5de6u4fa7LOGOu5927u5c0f
     *
     * @param isLarge true:u5927; false:u5c0f
     */
    public void setLogoIconFont(boolean isLarge) {
        if (menuView != null) {
            menuView.setLogoIconFont(isLarge);
        }
    }

    public List<String> getCandidates() {
        return candidatesView.getCandidates();
    }

    /**
     * u66f4u65b0u83dcu5355u6a21u5f0fu663eu793a
     */
    public void updateMenuMode(int mode) {
        menuView.updateMenuMode(mode);
    }

    /**
     * Returns to the menu state. The detail panel is hidden first, then the candidate view is
     * hidden and its own reset is run.
     */
    public void reset() {
        hideCandidateDetail();
        menuView.setVisibility(View.VISIBLE);
        candidatesView.setVisibility(View.GONE);
        candidatesView.reset();
    }

    public void hideCandidateDetail() {
        candidatesView.hideCandidateDetail();
    }

    public void showCandidateDetail() {
        candidatesView.showCandidateDetail();
    }


}
