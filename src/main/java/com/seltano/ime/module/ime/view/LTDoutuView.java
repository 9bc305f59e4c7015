/*
 * Shows a horizontally scrolling strip of images fetched by keyword and sends a tapped image to
 * the current editor. setKeyword debounces typing through OneSecondTimer, which calls load after a
 * delay. load asks LTAppApi for one page, setDoutu fills or extends the adapter and advances
 * mPage, and the scroll listener calls load again for the next page. A tap downloads the image,
 * and shareDoutu picks a delivery path from PinyinIME.mEditorMode. reset clears the shared paging
 * and request state when the keyword empties or the view detaches.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltano.ime.R;
import com.seltano.ime.module.app.utils.HPAccessibilityUtil;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.adapter.LTDoutuAdapter;
import com.seltano.ime.module.ime.model.LTDoutuList;
import com.seltano.ime.module.network.serverapi.LTAppApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataObject;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPImeShareUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class LTDoutuView extends RelativeLayout {

    /**
     * Static, so every instance sees one value; initView reloads it from the ime_doutu preference,
     * defaulting to true.
     */
    public static boolean isDoutu = true;
    /** 最大页数 */
    private static final int MAX_PAGE = 50;

    @BindView(R.id.rv_doutu)
    RecyclerView rvDoutu;
    @BindView(R.id.lay_doutu_night)
    RelativeLayout layDoutuNight;

    private OneSecondTimer mTimer;
    /**
     * Next page to request, starting at 1; setDoutu increments it after each non-null page, and
     * errors or null pages set it back to 1.
     */
    private int mPage = 1;
    /**
     * mSetKeyword is the latest keyword handed to setKeyword and waiting for the timer. mKeyword
     * is the keyword of the last request actually sent, which load uses to tell a new search from
     * paging.
     */
    private String mSetKeyword = "";
    private String mKeyword = "";
    private LTDoutuList mDoutuList;
    private LTDoutuAdapter mDoutuAdapter;
    private Disposable mDisposable;


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending timer and any request, so no result arrives for a detached view.
        reset();
    }

    public LTDoutuView(@NonNull Context context) {
        this(context,null);
    }

    public LTDoutuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LTDoutuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView(){

        isDoutu = HPPreferencesUtils.getBoolean(getContext(),"ime_doutu",true);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_doutu_view,this);
        ButterKnife.bind(this,this);

        // Items run left to right with 5 dp spacing from SpacesItemDecoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvDoutu.setLayoutManager(layoutManager);
        rvDoutu.addItemDecoration(new SpacesItemDecoration(Environment.dip2px(getContext(), 5), Environment.dip2px(getContext(), 5)));
        rvDoutu.addOnScrollListener(new LTEndlessRecyclerOnScrollListener(1) {
            @Override
            public void onLoadMore() {
                // Paging reuses mKeyword, not mSetKeyword, so scrolling continues the search that
                // produced the items on screen.
                load(mKeyword);
            }
        });
        mDoutuAdapter = LTDoutuAdapter.newInstance();
        mDoutuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at the tapped position is downloaded and shared.
                handleDoutuClick(mDoutuAdapter.getItem(position));
            }
        });
        rvDoutu.setAdapter(mDoutuAdapter);

    }

    public void setKeyword(String keyword) {
        mSetKeyword = keyword;
        // The timer is created on first use, so its Handler binds to the looper of the thread that
        // first calls setKeyword.
        if (mTimer == null) {
            mTimer = new OneSecondTimer();
        }
        // Any pending delayed load and any request in flight are dropped first. For example,
        // typing "a" then "ab" within 500 ms cancels the "a" load, and only "ab" is fetched once
        // the delay passes.
        stopTimer();
        stopLoad();
        if (!TextUtils.isEmpty(mSetKeyword)) {
            mTimer.startTimer();
        } else {
            // An empty keyword cancels everything and empties the list without hiding the view.
            reset();
        }
    }

    public void load(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The previous request is cancelled so pages for an old keyword cannot land after the new
        // one.
        stopLoad();
        // A new keyword restarts at page 1; the same keyword means paging, which stops once the
        // last response reports no more. Example: after page 1 of "cat" is shown, mPage is 2, so
        // load("cat") requests page 2, while load("dog") resets to 1.
        if (!keyword.equals(mKeyword)) {
            mPage = 1;
        } else if (!hasMore()) {
            return;
        }
        this.mKeyword = keyword;

        LTAppApi.getDoutuList(keyword,0,mPage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    // The Disposable is captured here so that stopLoad can cancel the request. The
                    // observer's own onSubscribe then replaces it with one that also drops results
                    // already queued for the main thread.
                    mDisposable = disposable;
                  }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataObject<LTDoutuList>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataObject<LTDoutuList> expressionEntity) {
                        setDoutu(expressionEntity.object);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        // After a failure, the next load of the same keyword starts again at page
                        // 1, which setDoutu then treats as a replace.
                        mPage = 1;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void handleDoutuClick(LTDoutuList.LTDoutu item) {

        // HPGlideUtils downloads the image and yields a local file path. Download errors are
        // ignored, so a failed tap does nothing.
        HPGlideUtils.downloadOnlyToDir(item.image_url).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//请求完成后回到主线程
                .subscribe(
                        (String filePath) -> {
                            // A GIF is detected only by ".gif" or ".GIF" appearing anywhere in the
                            // URL.
                            shareDoutu(filePath, item.image_url.contains(".gif") || item.image_url.contains(".GIF"));
                        },
                        (Throwable throwable) -> {
                        }
                );
    }


    private void shareDoutu(String filePath, boolean isGif) {

        // Each editor mode value selects a different delivery; mode 0, and any value not handled
        // below, does nothing.
        if (PinyinIME.mEditorMode == 0) {
            return;
        }

        // In mode 3 a still image is marked as a send in HPAccessibilityUtil's share state, clears
        // up to 1000 characters on each side of the cursor and commits the file path as text. A
        // GIF instead clears the editor and goes through shareImageToWeiXin.
        if (PinyinIME.mEditorMode == 3) {

            if (!isGif) {
                HPAccessibilityUtil.mShareType = HPAccessibilityUtil.SHARE_TYPE_WX_SEND;
                HPAccessibilityUtil.mShareState = HPAccessibilityUtil.SHARE_STATE_START;
                InputConnection ic = PinyinIME.getInstance().getCurrentInputConnection();
                // The input connection can be null when no editor is bound, so each use is
                // guarded.
                if (ic != null) {
                    ic.deleteSurroundingText(1000, 1000);
                }

                if (ic != null) {
                    ic.commitText(filePath, 1);
                }
            } else {
                HPAccessibilityUtil.mShareType = HPAccessibilityUtil.SHARE_TYPE_WX_SHARE;
                HPAccessibilityUtil.mShareState = HPAccessibilityUtil.SHARE_STATE_START;
                PinyinIME.getInstance().deleteAll();
                HPImeShareUtils.shareImageToWeiXin(getContext(), new File(filePath));
            }

        } else if (PinyinIME.mEditorMode == 1) {

            // Mode 1 clears the editor and calls shareImageToWeiXin without touching the
            // accessibility share state; mode 2 does the same through shareImageToQQ.
            PinyinIME.getInstance().deleteAll();
            HPImeShareUtils.shareImageToWeiXin(getContext(), new File(filePath));

        } else if (PinyinIME.mEditorMode == 2) {
            PinyinIME.getInstance().deleteAll();
            HPImeShareUtils.shareImageToQQ(getContext(), new File(filePath));
        } else if (PinyinIME.mEditorMode == 4) {
            // Mode 4 takes the shareImageToQQ path but, unlike mode 2, also records a share start
            // in HPAccessibilityUtil.
            HPAccessibilityUtil.mShareType = HPAccessibilityUtil.SHARE_TYPE_QQ_SHARE;
            HPAccessibilityUtil.mShareState = HPAccessibilityUtil.SHARE_STATE_START;
            PinyinIME.getInstance().deleteAll();
            HPImeShareUtils.shareImageToQQ(getContext(), new File(filePath));
        }

    }

    private void setDoutu(LTDoutuList mDoutuList){
        this.mDoutuList = mDoutuList;
        if (this.mDoutuList != null) {
            // Entries without an image URL are dropped before they reach the adapter.
            filterDoutu();
            // Page 1 replaces the list and scrolls back to the start; later pages are appended.
            // mPage then moves on to the next page to request.
            if (mPage == 1) {
                rvDoutu.scrollToPosition(0);
                mDoutuAdapter.replaceData(this.mDoutuList.list);
            } else {
                mDoutuAdapter.addData(this.mDoutuList.list);
            }
            mPage ++;
            show();
        } else {
            // A null page resets paging and hides the strip.
            mPage = 1;
            hide();
        }
    }

    private void filterDoutu() {
        if (mDoutuList == null) {
            return;
        }
        if (HPListUtils.isEmpty(mDoutuList.list)) {
            return;
        }
        // Walking backwards keeps a removal from shifting entries not yet checked. For example,
        // with empty URLs at indices 1 and 2 in a list of 3, removing 2 and then 1 leaves index 0
        // in place.
        for (int i = mDoutuList.list.size() - 1; i >= 0 ; i--) {
            if (TextUtils.isEmpty(mDoutuList.list.get(i).image_url)) {
                mDoutuList.list.remove(i);
            }
        }
    }

    public void updateNightMode() {
        // Only a visible strip is updated; show calls this right after making the view visible.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (HPPreferencesUtils.getBoolean(getContext(),"ime_night_mode",false)) {
            layDoutuNight.setVisibility(View.VISIBLE);
        } else {
            layDoutuNight.setVisibility(View.GONE);
        }
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.removeTimer();
        }
    }

    public void stopLoad() {
        if (mDisposable != null) {
            try {
                // Errors while disposing are swallowed. mDisposable stays set, and disposing an
                // already disposed request again has no effect.
                mDisposable.dispose();
            } catch (Exception e) {
            }
        }
    }


    public void show(){
        setVisibility(VISIBLE);
        updateNightMode();
        // The doutu_teaching flag makes PinyinIME.setDoutuTeaching(true) run only on the first
        // show recorded in this preference store; hide always sets it back to false.
        if(!HPPreferencesUtils.getBoolean(getContext(),"doutu_teaching",false)){
            PinyinIME.getInstance().setDoutuTeaching(true);
            HPPreferencesUtils.putBoolean(getContext(),"doutu_teaching",true);
        }
    }
    public void hide(){
        setVisibility(GONE);
        PinyinIME.getInstance().setDoutuTeaching(false);
    }

    public void reset(){
        stopTimer();
        stopLoad();
        // The page counter and mKeyword are cleared, so the next load starts again at page 1.
        mKeyword = "";
        mPage = 1;
        // Both the adapter data and the RecyclerView's child views are cleared; the view's
        // visibility is left unchanged.
        mDoutuAdapter.removeAll();
        rvDoutu.removeAllViews();
    }

    public boolean hasMore() {
        if (mDoutuList != null) {
            return mDoutuList.hasMore();
        }
        // With no response yet, paging is assumed possible.
        return true;
    }

    /**
     * A Handler that runs itself once after WAIT_TIME ms. Posting this Runnable and removing it by
     * identity lets setKeyword restart the delay on each keystroke.
     */
    class OneSecondTimer extends Handler implements Runnable {

        public static final int WAIT_TIME = 500;

        public void startTimer() {
            // This works like a 500 ms postDelayed, since uptimeMillis is the Handler's time base.
            postAtTime(this, SystemClock.uptimeMillis() + WAIT_TIME);
        }

        public boolean removeTimer() {
            removeCallbacks(this);
            return true;
        }

        @Override
        public void run() {
            // mSetKeyword is read when the timer fires, so the last keyword set before the delay
            // ended is the one loaded.
            load(mSetKeyword);
        }
    }
}
