/*
 * Hosts one inflated keyboard layout and routes touches to its keys by hand instead of relying
 * only on normal view dispatch. loadLayout inflates the layout and wires the views it finds by
 * tag: the list container, the handwriting pad, the symbol or syllable list and the enter key.
 * loadKeyboard then binds key definitions to the views whose tags match. dispatchTouchEvent
 * records each finger's down position in mDownMap, and for releases and for presses made while
 * another finger is down it hit-tests the view tree with getBaseKeyView so the key under the point
 * gets a plain down or up. The height is fixed from Environment, and loadLayout must run before
 * updateLeft can do anything because loadLayout sets the IME reference.
 */
package com.seltano.ime.module.keyboard.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.symerex.hw.IMDecoderService;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.adapter.LTT9LeftAdapter;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.ime.view.SelfAbsoluteLayout;
import com.seltano.ime.module.keyboard.model.BaseKey;
import com.seltano.ime.module.keyboard.model.BaseKeyboard;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 键盘界面,根据输入法模式切换显示
 */
public class BaseKeyboardView extends LinearLayout {
    private FrameLayout flListContainer;
    /**
     * Handwriting pad found by tag "hw"; it stays null when the layout has no such view.
     */
    private SelfAbsoluteLayout mHwPad;
    /**
     * The adapter and rvSymbol are created only when the layout has a "list" view.
     */
    private LTT9LeftAdapter mAdapter;
    private RecyclerView rvSymbol;
    private BaseKeyboard mKeyboard;

    private BaseKeyView vEnter;
    private PinyinIME mPinyinIME;
    private List<String> mIndexs = new ArrayList<>();


    public BaseKeyboardView(Context context) {
        super(context);
    }

    public BaseKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Environment env = Environment.getInstance();
        int width = env.getScreenWidth();
        // Height is forced to top padding plus the keyboard height from Environment in EXACTLY
        // mode, so the inflated layout cannot change it; the width spec is passed on unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + env.getSkbHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Down positions indexed by pointer index; ACTION_DOWN clears the list so each gesture starts
     * empty, and actionUp removes entries so later ones shift down.
     */
    private List<EventXY> mDownMap = new ArrayList<>();

    /**
     * A recorded down point in this view's coordinate space.
     */
    public class EventXY {
        public float x;
        public float y;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        //按未屏蔽的action值区分，只处理第二个手指的按下/抬起
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_POINTER_UP:
                // The raw ACTION_POINTER_UP with index 0 is the first finger lifting while another
                // stays down.
                actionUp(0, event,true);
                break;
            case MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
                actionUp(1, event,true);
                break;
            case MotionEvent.ACTION_UP:
                // In handwriting mode the final lift goes through normal dispatch so the pad
                // receives it; otherwise the up is routed to the key under the recorded down
                // position.
                if(HPKeyboardType.isHW(getContext())){
                    return super.dispatchTouchEvent(event);
                }
                return actionUp(0, event,true);
            case MotionEvent.ACTION_DOWN:
                // Clearing here drops entries left by a gesture that ended through ACTION_CANCEL,
                // which removes none; the first down is recorded but not routed, since super
                // delivers it through normal dispatch.
                mDownMap.clear();
                actionDown(0, event,false);
                return super.dispatchTouchEvent(event);
            // The raw value with pointer index 0 equals plain ACTION_POINTER_DOWN, so this is the
            // first finger pressing again while another stays down.
            case MotionEvent.ACTION_POINTER_DOWN:
                actionDown(0, event,true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
                actionDown(1, event,true);
                break;
            case MotionEvent.ACTION_CANCEL:
                return super.dispatchTouchEvent(event);

        }
        // Since getAction is not masked, a pointer index of 2 or more matches no case and ends
        // here, so those fingers are consumed without reaching any key.
        return true;
    }

    /**
     * Records the pointer's down position at its pointer index. With response true, the down is also
     * routed to the key under it.
     */
    public boolean actionDown(int index, MotionEvent event, boolean response) {
        // The lock is the class object, so all instances share it around mDownMap.
        synchronized (BaseKeyboardView.class) {
            float x = index == 0 ? event.getX() : event.getX(index);
            float y = index == 0 ? event.getY() : event.getY(index);
            EventXY eventXY = new EventXY();
            eventXY.x = x;
            eventXY.y = y;
            // Inserting at min(index, size) keeps the list dense: after ACTION_DOWN stores A at
            // slot 0, a pointer-1 down stores B at slot 1, giving [A, B]; with an empty list, a
            // pointer-1 down lands at slot 0.
            mDownMap.add(Math.min(index, mDownMap.size()), eventXY);
            if (response) {
                return getBaseKeyView(x, y, index, this, event, MotionEvent.ACTION_DOWN);
            } else {
                return false;
            }
        }
    }

    /**
     * Routes the release to where this pointer went down rather than where it lifted, so a finger
     * that slid off a key still releases the key it pressed. With [A, B] and pointer 0 lifting,
     * A's point is used and removed, leaving [B], which lines up with the remaining finger
     * becoming index 0. With no entry for the index, the event's current position is used.
     */
    public boolean actionUp(int index, MotionEvent event, boolean response) {
        synchronized (BaseKeyboardView.class) {
            float x = index == 0 ? event.getX() : event.getX(index);
            float y = index == 0 ? event.getY() : event.getY(index);
            if (mDownMap.size() > index) {
                EventXY eventXY = mDownMap.get(index);
                if (eventXY != null) {
                    x = eventXY.x;
                    y = eventXY.y;
                }
                mDownMap.remove(index);
            }
            if (response) {
                return getBaseKeyView(x, y, index, this, event, MotionEvent.ACTION_UP);
            } else {
                return false;
            }
        }

    }

    /**
     * Depth-first hit test in the coordinate space of view. The first BaseKeyView child whose hit
     * rect holds the point receives the event, rewritten to the given action at that point. A
     * RecyclerView under the point receives the event unchanged, and its result is returned. Other
     * children holding the point are searched with the point shifted into their own space by their
     * position. Only a key that is a direct child of view yields true here.
     */
    public boolean getBaseKeyView(float x, float y, int index, View view, MotionEvent event, int action) {
        if (view instanceof ViewGroup) {
            ViewGroup v = (ViewGroup) view;
            int childCount = v.getChildCount();
            if (childCount == 0) {
                return false;
            }
            for (int i = 0; i < childCount; i++) {
                View child = v.getChildAt(i);
                Rect rect = new Rect();
                child.getHitRect(rect); //获取子View的矩形坐标
                if (rect.contains((int) x, (int) y)) {
                    if (child instanceof BaseKeyView) {
                        BaseKeyView base = (BaseKeyView) child;
                        // The shared MotionEvent is changed in place, turning a pointer-down or
                        // pointer-up into a plain down or up so the key handles it like a
                        // single-finger touch.
                        event.setAction(action);
                        event.setLocation(x, y);
                        base.dispatchTouchEvent(event);
                        return true;
                    }
                    if (child instanceof RecyclerView) {
                        return child.dispatchTouchEvent(event);
                    } else {
                        x = x - child.getX();
                        y = y - child.getY();
                        getBaseKeyView(x, y, index, child, event, action);
                    }

                }
            }
        }
        return false;
    }

    /**
     * Binds each key definition to the view whose tag equals the key's Tag; keys with no matching
     * view are skipped. The "list" entry has no key view: it schedules updateLeft on the main
     * thread after 50 ms, and the empty error callback swallows any failure from it.
     */
    public void loadKeyboard(BaseKeyboard keyboard) {
        this.mKeyboard = keyboard;

        for (Map.Entry<String, BaseKey> entry : mKeyboard.getValues().entrySet()) {
            BaseKey baseKey = entry.getValue();
            String Tag = baseKey.Tag;
            if (Tag.equals("list")) {
                Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(aLong -> {
                    updateLeft();
                    return null;
                }).subscribe(o -> {

                }, e -> {

                });
                continue;
            }
            BaseKeyView baseKeyView = findViewWithTag(Tag);
            if (baseKeyView != null) {
                baseKeyView.setKeyInfo(baseKey);
            }
        }
    }


    /**
     * Inflates layoutRes into this view and resolves the special views by tag; any the layout
     * lacks stay null and their setup is skipped.
     */
    public void loadLayout(int layoutRes) {
        if (mPinyinIME == null) {
            mPinyinIME = PinyinIME.getInstance();
        }
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        flListContainer = (FrameLayout) findViewWithTag("list_container");
        if (flListContainer != null) {
            int padding = SkinManager.getSkin().getSymbolPadding();
            flListContainer.setPadding(padding, padding, padding, padding);
        }
        mHwPad = findViewWithTag("hw");
        if (mHwPad != null) {
            mHwPad.setListener(new SelfAbsoluteLayout.OnRecognizeListener() {
                @Override
                public void onRecognized(List<String> resultList, boolean isFinish) {
                    // Candidates go to the IME on every result; once a result is finished, the
                    // pad's recognizer is reset so the next input starts fresh.
                    mPinyinIME.setHwCandidate(resultList, isFinish);
                    if (isFinish) {
                        mHwPad.reset_recognize();
                    }
                }
            });
        }
        rvSymbol = findViewWithTag("list");
        if (rvSymbol != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSymbol.setLayoutManager(linearLayoutManager);
            mAdapter = LTT9LeftAdapter.newInstance();
            mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String value, int index) {
                    LTGoldManage.addGoldWithMode(4);
                    if (mPinyinIME != null) {
                        // A lowercase first letter marks a decoder syllable, selected by its row
                        // index; any other entry is a symbol sent as a soft key with code 0 and
                        // the text as its input.
                        char code = value.charAt(0);
                        if (code >= 'a' && code <= 'z') {
                            //选择音节
                            mPinyinIME.selectSyllable(index);
                        } else {
                            BaseKey baseKey = new BaseKey();
                            baseKey.Click_Code = 0;
                            baseKey.Click_Input = value;
                            mPinyinIME.responseSoftKeyEvent(baseKey);
                        }
                    }
                }
            });
            mAdapter.bindToRecyclerView(rvSymbol);
            rvSymbol.setBackgroundDrawable(SkinManager.getSkin().getSymbolBg());
        }
        //回车键
        vEnter = findViewWithTag("enter");


    }


    /**
     * Fills the left list with decoder syllables when the decoder reports a count above zero and
     * returns a non-empty list; otherwise it shows the keyboard's static symbols. For example, a
     * count of 3 with a list shows the syllables, and a count of 0 shows the symbols. It needs
     * loadLayout and loadKeyboard first, and it uses mAdapter and rvSymbol, which exist only when
     * the layout has a "list" view. Afterwards the list scrolls back to the top.
     */
    public void updateLeft() {
        if (mPinyinIME == null) {
            return;
        }
        if (mKeyboard == null) {
            return;
        }
        List<String> staticList = mKeyboard.getSymbolList();
        int syllableNum = IMDecoderService.getSyllableNum();
        if (syllableNum > 0) {
            List<String> syllableList = IMDecoderService.getSyllableList();
            if (HPListUtils.isEmpty(syllableList)) {
                mAdapter.replaceData(staticList);
            } else {
                mAdapter.replaceData(syllableList);
            }
        } else {

            mAdapter.replaceData(staticList);
        }
        rvSymbol.scrollToPosition(0);
    }

    public void updateHwPad() {
        // Does nothing on layouts without a handwriting pad.
        if(mHwPad!=null){
            mHwPad.reset_recognize();
        }
    }

    public void updateEnterTxt() {

    }


}
