/*
 * Stacks the keyboard container, a settings menu, a character list and a candidate detail view in
 * one frame of exact height, and switches which of them is visible. Every show and hide method
 * turns the keyboard off or back on as another view takes its place, and reset returns to the
 * keyboard alone. Keyboard calls pass straight to the keyboard container, and listeners are handed
 * down to the child views. The last candidate list is kept so the detail view can be filled when
 * it opens.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.InputModeSwitcher;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.keyboard.view.KeyboardContainer;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

public class LTContentContainer extends FrameLayout {
    @BindView(R.id.skb_container)
    KeyboardContainer skbContainer;
    @BindView(R.id.setting_menu_view)
    LTSettingMenuView settingMenuView;
    @BindView(R.id.char_list_view)
    LTCharListView charListView;
    @BindView(R.id.candidate_detail_view)
    LTCandidatesDetailView candidateDetailView;
    private List<String> mCandidates = null;

    public LTContentContainer(Context context) {
        this(context, null);
    }

    public LTContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Height is forced to exactly the top padding plus Environment's getSkbHeight(), whatever the
     * parent offers, while width passes through. Example: padding 10 and a height of 600 give an
     * exact 610.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Environment env = Environment.getInstance();
        env.getScreenWidth();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + env.getSkbHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOtherListener(LTOtherContainer.OtherContainerListener listener) {
        charListView.setListener(listener);
        candidateDetailView.setListener(listener);
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_content_container, this);
        ButterKnife.bind(this, this);
        // With a full-background skin, the container leaves its own background unset.
        if (!SkinManager.getSkin().isFullBg()) {
            setBackgroundDrawable(SkinManager.getSkin().getKeyboardBg());
        }
    }

    public void setListener(LTSettingMenuView.OnSettingMenuClickListener listener) {
        settingMenuView.setListener(listener);
    }

    public void toggleSettingMenuView(int viewType) {
        // Shows the menu when asked for a type other than LTSettingMenuView.mMode or when it is
        // not visible, and hides it only when that same type is already showing.
        if ((viewType != LTSettingMenuView.mMode) || settingMenuView.getVisibility() != VISIBLE) {
            showSettingMenuView(viewType);
        } else {
            hideSettingMenuView();
        }
    }

    public void showCharListView() {
        settingMenuView.hide();
        skbContainer.setVisibility(GONE);
        charListView.show();
    }

    public void hideCharListView() {
        settingMenuView.hide();
        skbContainer.setVisibility(VISIBLE);
        charListView.setVisibility(GONE);
    }

    public void hideSettingMenuView() {
        settingMenuView.hide();
        skbContainer.setVisibility(VISIBLE);
        charListView.setVisibility(GONE);
        skbContainer.updateLeft();
        PinyinIME.getInstance().setLogoIconFont(true);
    }

    public void showSettingMenuView(int type) {
        settingMenuView.show(type);
        skbContainer.setVisibility(GONE);
        charListView.setVisibility(GONE);
        // Pairs with hideSettingMenuView: showing type 0 calls setLogoIconFont(false), and hiding
        // calls it with true.
        if (type == 0) {
            PinyinIME.getInstance().setLogoIconFont(false);
        }
    }

    public boolean skbIsShown() {
        return skbContainer.isShown();
    }

    public void updateT9Left() {
        skbContainer.updateLeft();
        // The detail view gets the update only while it is visible.
        if (!isShowCandidateDetail()) {
            return;
        }
        candidateDetailView.updateT9Left();
    }

    public void updateHwPad() {
        skbContainer.updateHwPad();
    }

    public void updateEnterTxt() {
        skbContainer.updateEnterTxt();
    }

    public void skbUpdateInputMode() {
        skbContainer.updateInputMode();
    }

    public void skbRequestLayout() {
        skbContainer.requestLayout();
    }

    public void skbSetService(InputMethodService service) {
        skbContainer.setService(service);
    }

    public void skbSetInputModeSwitcher(InputModeSwitcher inputModeSwitcher) {
        skbContainer.setInputModeSwitcher(inputModeSwitcher);
    }

    public void showCandidateDetail() {
        candidateDetailView.setVisibility(VISIBLE);
        skbContainer.setVisibility(GONE);
        candidateDetailView.setCandidates(mCandidates);
        candidateDetailView.loadMore();
        candidateDetailView.showLeft();
    }

    /**
     * Unlike hideSettingMenuView, this also hides the candidate detail view and leaves the logo
     * icon font alone.
     */
    public void reset() {
        settingMenuView.hide();
        skbContainer.setVisibility(VISIBLE);
        charListView.setVisibility(GONE);
        candidateDetailView.setVisibility(GONE);
        skbContainer.updateLeft();
    }

    public void hideCandidateDetail() {
        candidateDetailView.setVisibility(GONE);
        skbContainer.setVisibility(VISIBLE);
    }

    /**
     * The list is always stored. It is pushed to the detail view only when it has items and the
     * view is visible. A hidden view picks it up in showCandidateDetail, and an empty list leaves
     * a visible view with its previous candidates.
     */
    public void setCandidates(List<String> mCandidates) {
        this.mCandidates = mCandidates;
        if (HPListUtils.isEmpty(mCandidates)) {
            return;
        }
        if (!isShowCandidateDetail()) {
            return;
        }
        candidateDetailView.setCandidates(mCandidates);
        candidateDetailView.loadMore();
    }

    public boolean isShowCandidateDetail() {
        return candidateDetailView.getVisibility() == VISIBLE;
    }
}
