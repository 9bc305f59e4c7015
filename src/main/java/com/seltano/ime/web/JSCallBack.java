/*
 * Exposes methods that a WebView page can call from JavaScript, marked with @JavascriptInterface.
 * Each call turns a string or int code from the page into opening an ad, reward or video screen on
 * the held activity. Most branches also record an analytics event first. The video path in
 * show(int, String, String) also depends on the gold config value and stores a sign on the
 * activity before launching.
 */
package com.seltano.ime.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.LTGiftAdActivity;
import com.seltano.ime.module.ad.LTTurnTableActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.help.HPUmengUtils;

public class JSCallBack {
    /**
     * Used both as the Context for launching screens and recording events and as the place where
     * show(int, String, String) stores the sign.
     */
    private LTBaseActivity context;

    public JSCallBack(LTBaseActivity context, String userid) {
        this.context = context;
        this.userid = userid;
    }

    private String userid;

    /**
     * The no-argument form opens the gift ad screen every time, with no event recorded.
     */
    @JavascriptInterface
    public void show() {
        LogUtils.d("原生广告");
        LTGiftAdActivity.launch(context);
    }

    @JavascriptInterface
    public void show(String tab) {
        // Only tab "4" does anything; any other value is ignored without a log line.
        if (tab.equals("4")) {
            HPUmengUtils.recordEvent(context, "le_ime_fly_cutter_game_ad");
            LogUtils.d("原生广告");
            LTGiftAdActivity.launch(context);
        }
    }

    @JavascriptInterface
    public void showGold(String mGold) {
        LogUtils.d("新弹窗广告");
        // A null or empty payload returns before parsing, so nothing is shown.
        if (TextUtils.isEmpty(mGold)) {
            return;
        }
        Gson gson = new Gson();
        // Gson can give null here, for example for whitespace-only text, which the check below
        // skips.
        LTGoldGot goldsBean = gson.fromJson(mGold, LTGoldGot.class);
        if (goldsBean != null) {
            int type;
            // A doubled reward opens LTGoldGotActivity with type 1, any other reward with type 3.
            if (goldsBean.isDouble()) {
                type = 1;
            } else {
                type = 3;
            }
            context.startActivity(LTGoldGotActivity.newInstance(context, type, goldsBean));
        }
    }

    @JavascriptInterface
    public void showAd(String url) {
        LogUtils.d("页面跳转");
        // Despite its name, the argument is a code from "0" to "4"; any other non-empty value does
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("0")) {
                LTGoldManage.moreMission();
            } else if (url.equals("1")) {
                HPUmengUtils.recordEvent(context, "le_ime_click_luck_draw_h5");
                context.startActivity(LTTurnTableActivity.newInstance(context));
            } else if (url.equals("2")) {
                HPUmengUtils.recordEvent(context, "le_ime_click_see_video_h5");
                // The page source is set only for code "2", which plays video in mode 1; code "4"
                // plays mode 0 and leaves the page source alone.
                HPPageSource.setPageSource(3);
                context.startActivity(LTVideoPlayActivity.newInstance(context, 1, 0));
            } else if (url.equals("3")) {
                LTGiftAdActivity.launch(context);
            } else if (url.equals("4")) {
                HPUmengUtils.recordEvent(context, "le_ime_click_see_video_h5");
                HPUmengUtils.recordEvent(context, "le_ime_fly_cutter_game_video");
                context.startActivity(LTVideoPlayActivity.newInstance(context, 0, 0));
            }
        }
    }

    @JavascriptInterface
    public void show(int type, String about, String webView) {
        LogUtils.d("需要播放视频type:" + type + "...sign:" + about + "...channel:" + webView);

        // Config 0 or 1 records an event for types 1 to 4 and then plays the video. Config 2 shows
        // the native ad and returns before any video. Config 3 or any other value skips the events
        // and still plays the video.
        if (LTGoldManage.getGoldConfig().getViral_play_video() == 0 || LTGoldManage.getGoldConfig().getViral_play_video() == 1) {
            if (type == 1) {
                HPUmengUtils.recordEvent(context, "le_ime_third_game_resurgence_to_look_video");
            } else if (type == 2) {
                HPUmengUtils.recordEvent(context, "le_ime_third_game_double_to_look_video");
            } else if (type == 3) {
                HPUmengUtils.recordEvent(context, "le_ime_third_game_weapon_to_look_video");
            } else if (type == 4) {
                HPUmengUtils.recordEvent(context, "le_ime_third_game_award_to_look_video");
            }
        } else if (LTGoldManage.getGoldConfig().getViral_play_video() == 2) {
            HPUmengUtils.recordEvent(context, "le_ime_third_game_native_ad");
            LTGiftAdActivity.launch(context);
            return;
        } else if (LTGoldManage.getGoldConfig().getViral_play_video() == 3) {
        }

        // Example: config 0 and type 2 records the double event, stores about as the sign, then
        // opens video mode 3.
        context.setSign(about);
        context.startActivity(LTVideoPlayActivity.newInstance(context, 3, 0));
    }

}
