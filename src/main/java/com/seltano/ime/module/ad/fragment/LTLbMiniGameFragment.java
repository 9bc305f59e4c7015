/*
 * Embeds the CmGameSdk GameView and passes play time reported by the SDK on to HPSynTimeUtils.
 * bindView inflates the game view into the activity and registers this fragment with the SDK for
 * game clicks and play time. onDestroyView removes the click callback and signals the page's
 * destruction to the SDK. Clicks are only logged, while each play-time report is synced twice.
 */
package com.seltano.ime.module.ad.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.IAppCallback;
import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.ad.utils.HPSynTimeUtils;

public class LTLbMiniGameFragment extends LTBaseFragmentWithV4 implements IAppCallback, IGamePlayTimeCallback {

    @BindView(R.id.gameView)
    GameView gameView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lb_minigame, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        initView();

    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onBackPressed() {

    }

    private void initView() {
        // Needs gameView already bound by onCreateView and an activity returned by
        // getLtActivity().
        gameView.inflate(getLtActivity());
        CmGameSdk.INSTANCE.initCmGameAccount();
        CmGameSdk.INSTANCE.setGameClickCallback(this);
        CmGameSdk.INSTANCE.setGamePlayTimeCallback(this);
    }

    @Override
    public void onDestroyView() {
        // Both SDK calls run before super, so the SDK is told before the base class tears the view
        // down.
        CmGameSdk.INSTANCE.removeGameClickCallback();
        CmGameSdk.onPageDestroy();
        super.onDestroyView();
    }

    private void synMiniGame(int time) {
        // The same value is synced once with each flag: a report of 30 gives synMiniGame(30, true)
        // then synMiniGame(30, false).
        HPSynTimeUtils.synMiniGame(time, true);
        HPSynTimeUtils.synMiniGame(time, false);
    }

    ///////////////////////////////////////////////////////////////////////////
    // cmgame callback
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void gameClickCallback(String s, String s1) {
        LogUtils.d("游戏点击回调：s=" + s + " s1=" + s1);
    }

    @Override
    public void gamePlayTimeCallback(String s, int i) {
        LogUtils.d("游戏游玩时间回调：s=" + s + " i=" + i);
        // i is forwarded unchanged, in whatever unit the SDK reports it.
        synMiniGame(i);
    }

    public static LTLbMiniGameFragment newInstance() {
        return new LTLbMiniGameFragment();
    }
}
