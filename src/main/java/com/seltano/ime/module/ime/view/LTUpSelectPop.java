/*
 * Popup above a touched view that shows each character of a string as a horizontal row of choices
 * and tracks which one the finger is over. show sizes the popup from the character count, fills
 * the adapter with one entry per char, marks the preselected entry, and then posts the actual
 * display to the touch view. While the popup shows, updateUpSelect maps a finger x coordinate to
 * an item index, and getUpSelect reads back the chosen character. touchViewX, captured in show,
 * links the finger position to the popup's screen position.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.adapter.LTUpSelectAdapter;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTUpSelectPop extends PopupWindow {
    private Environment mEnvironment;
    private Context mContext;
    private RecyclerView rvUpSelect;
    private LTUpSelectAdapter mAdapter;
    private List<String> mList;
    private View mView;
    private int popupWidth,popupHeight;
    private LinearLayoutManager mLinearLayoutManager;
    private View                mTouchView;
    private Runnable            mUpSelectRunnable;
    private int itemWidth, itemHeight;
    private int popTbPadding, popLrPadding;
    private int popX;
    private int touchViewX = 0;
    private int popY;

    public LTUpSelectPop(Context aContext) {
        mContext = aContext;
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
        mEnvironment = Environment.getInstance();
        LayoutInflater inflater = (LayoutInflater) aContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_up_select_pop, null);
        rvUpSelect = (RecyclerView) mView.findViewById(R.id.rv_up_select);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUpSelect.setLayoutManager(mLinearLayoutManager);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void setAdapter(String text, String selected) {

        // The adapter is created once and reused; later calls only replace its data and selection.
        mList = getUpSelectList(text);
        if (mAdapter == null) {
            mAdapter = LTUpSelectAdapter.newInstance();
            mAdapter.replaceData(mList);
            mAdapter.updateSelect(getUpSelectIndex(mList, selected));
            rvUpSelect.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mList);
            mAdapter.updateSelect(getUpSelectIndex(mList, selected));
        }
    }

    /**
     * Returns the first index whose entry equals selected, or 0 when none matches; selected must
     * not be null.
     */
    private int getUpSelectIndex(List<String> list, String selected) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (selected.equals(list.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    private List<String> getUpSelectList(String text) {
        List<String> list = new ArrayList<>();
        // Splits per Java char, so one entry per UTF-16 unit, matching the width computed in show.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            list.add(String.valueOf(c));
        }
        return list;
    }

    public void show(View touchView, String text, String selected) {
        mTouchView = touchView;
        // mTouchView is replaced even when the popup is already showing; nothing else changes in
        // that case.
        if (isShowing()) return;

        itemWidth = (int) mContext.getResources().getDimension(R.dimen.up_select_item_width);
        itemHeight = (int) mContext.getResources().getDimension(R.dimen.up_select_item_height);
        popTbPadding = (int) mContext.getResources().getDimension(R.dimen.up_select_tb_padding);
        popLrPadding = (int) mContext.getResources().getDimension(R.dimen.up_select_lr_padding);

        // Example: 3 chars, 40x50 items, top/bottom padding 5 and left/right padding 8 give a
        // popup 136 wide and 60 high.
        popupHeight = itemHeight + popTbPadding * 2;
        popupWidth = itemWidth * text.length() + popLrPadding * 2;
        mView.measure(popupWidth, popupHeight);
        setWidth(popupWidth);
        setHeight(popupHeight);
        mView.setBackground(SkinManager.getSkin().getPopupBg());
        setAdapter(text, selected);
        int[] location = new int[2];
        mTouchView.getLocationOnScreen(location);
        // Screen x of the touch view's left edge; updateUpSelect adds the finger's x to it.
        touchViewX = location[0];
        if (mTouchView == null) return;
        // Display is posted to the touch view's queue, so isShowing stays false until the runnable
        // runs.
        mTouchView.post(new Runnable() {
            @Override
            public void run() {
                // Centres the popup over the touch view and lifts it above the view with a 10dp
                // gap.
                int x = (touchView.getWidth() - popupWidth) / 2;
                int y = (-touchView.getHeight() - popupHeight - Environment.dip2px(mTouchView.getContext(), 10));
                PopupWindowCompat.showAsDropDown(LTUpSelectPop.this, touchView, x, y, Gravity.START);
            }
        });
    }

    public void hide() {
        if (!isShowing()) return;
        dismiss();
    }

    public String getUpSelect() {
        if (mAdapter == null) return "";
        List<String> data = mAdapter.getData();
        if (HPListUtils.isEmpty(data)) return "";
        int select = mAdapter.getSelect();
        // An out-of-range selection falls back to the first entry.
        if (select >= data.size()) select = 0;
        return data.get(select);
    }

    public void updateUpSelect(int x) {
        if (!isShowing()) return;
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        // delta is the finger's distance on screen from the popup's left edge. With touchViewX
        // 200, x 30 and the popup at 150, delta is 80; with itemWidth 40 and three items this
        // selects index 2. A finger left of the popup selects 0, and one past the end selects the
        // last item.
        int delta = touchViewX + x - location[0];
        popX = location[0];
        if (delta < 0) {
            mAdapter.updateSelect(0);
        } else if (delta / itemWidth < mAdapter.getData().size()) {
            mAdapter.updateSelect(delta / itemWidth);
        } else {
            mAdapter.updateSelect(mAdapter.getData().size() - 1);
        }
    }
}
