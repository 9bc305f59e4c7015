/*
 * Shows one native ad in mLlAd, copies the ad's title and description into two text views, and
 * puts up a close icon that may start out unclickable. bindData picks the first source from
 * LtUtils.getAdType(25, 0): 2 runs loadAd, 10 runs loadCsj(0), and any other value loads nothing.
 * If loadCsj(0) fails it falls back to loadAd. If the NativeAdUtils2 path inside loadAd fails it
 * falls back to loadCsj(1), and that call's failure ends the chain, so the sources cannot loop.
 * The random lock on the close icon is lifted by later touches or by onPause. onDestroy stops the
 * pulse animation and tears down the ad views.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lt.ad.library.callback.NativeCallBack;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.utils.NativeAdUtils2;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.seltano.ime.R;
import com.seltano.ime.ad.AdMannager;
import com.seltano.ime.ad.ContainerWH;
import com.seltano.ime.ad.LTCsjUtils;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.publics.utils.HPObjectAnimator;

import java.util.List;
import java.util.Random;

public class LTGiftAdActivity extends LTBaseActivity {
    /**
     * Prefix with a trailing colon, put before every LogUtils message from the two callbacks.
     */
    private static String TAG = LTGiftAdActivity.class.getSimpleName() + ":";

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_ad)
    LinearLayout mLlAd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    /**
     * Looked up by id only after an LTCsjUtils ad reports show, so it stays null on every other
     * path; stopAnim relies on that null check.
     */
    Button btnDownload;
    /**
     * Set only when a preloaded view comes from AdMannager, so onDestroy can call destroy on it.
     * Views delivered through NativeAdUtils2 are never stored here.
     */
    private NativeExpressADView mNativeExpressADView;

    public LTGiftAdActivity() {
    }

    /**
     * 防止误操作 第一次不允许点击关闭按钮
     */
    private boolean isFirstTouch = true;

    /**
     * Starts this screen directly; newInstance builds the same Intent without starting it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LTGiftAdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_ad);
    }

    /**
     * Replaces the translucent status bar with a full-screen window and hides the bottom
     * navigation through the base class.
     */
    @Override
    protected void setTranslucentStatus() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();

        // Fills the four @BindView fields and must run before mIvClose is used below; a missing
        // view makes the binder throw.
        ButterKnife.bind(this);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must come after setOnClickListener, because Android's setOnClickListener makes the view
        // clickable again and would undo a lock set earlier.
        setCloseClickable();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Ad type for slot 25 with default 0.
        if (LtUtils.getAdType(25, 0) == 2) {
            loadAd();
        } else if (LtUtils.getAdType(25, 0) == 10) {
            loadCsj(0);
        }
    }

    private void loadCsj(int id) {
        // The id marks the attempt: 0 for the first try and 1 for the fallback from loadAd. Only 0
        // may fall back again.
        LTCsjUtils.loadNativeAd(this, 25, id, mLlAd, new NativeCallBack() {
            @Override
            public void show() {
                LogUtils.d(TAG + "show");
                // The pulse starts only here, because the button it animates belongs to the layout
                // this loader inflates.
                startAnim();
            }

            @Override
            public void click() {
                LogUtils.d(TAG + "click");
            }

            @Override
            public void err() {
                LogUtils.d(TAG + "err");
                // Only the first attempt hands over to loadAd, which ends the chain loadCsj(0) →
                // loadAd → loadCsj(1).
                if (id == 0) {
                    loadAd();
                }
            }

            @Override
            public void onAdLoad(List<NativeExpressADView> nativeExpressADViews) {

            }

            @Override
            public void onCsjAdLoad(List<TTNativeAd> tts) {

            }
        });
    }

    private void startAnim() {
        // Any exception from the lookup or the animator is swallowed, so a failed pulse never
        // breaks showing the ad.
        try {
            btnDownload = findViewById(R.id.btn_native_creative);
            if (btnDownload != null) {
                HPObjectAnimator.startPulseAnimator(btnDownload, 1, 1.2f, 800, 1, -1);
            }
        } catch (Exception e) {
        }
    }

    private void stopAnim() {
        if (btnDownload != null) {
            HPObjectAnimator.stopAnimator(btnDownload);
        }
    }

    private void loadAd() {

        // Sizes mLlAd from the screen width and the factor 1.5 before either branch adds an ad to
        // it.
        ContainerWH.setContainerWh(mLlAd, ScreenUtils.getScreenWidth(), 1.5);

        // A null result means no view is cached under key 4, and the SDK loader in the else branch
        // is used instead.
        mNativeExpressADView = AdMannager.getInstance().getNativeExpressADView(4);
        if (mNativeExpressADView != null) {
            // Clears any earlier child so the container holds exactly one ad view.
            if (mLlAd.getChildCount() > 0) {
                mLlAd.removeAllViews();
            }
            mLlAd.addView(mNativeExpressADView);
            // Rendered only after it is attached to mLlAd.
            mNativeExpressADView.render();
            //获取广告属性信息
            AdData adData = mNativeExpressADView.getBoundData();
            mTvTitle.setText(adData.getTitle());
            mTvIntro.setText(adData.getDesc());
            AdMannager.getInstance().mTurnplateQueue.get();
        } else {
            NativeAdUtils2.ltLoadNativeAd(this, 25, mLlAd, new NativeCallBack() {
                @Override
                public void show() {
                    LogUtils.d(TAG + "show");
                }

                @Override
                public void click() {
                    LogUtils.d(TAG + "click");
                }

                @Override
                public void err() {
                    LogUtils.d(TAG + "err");
                    // Falls back with id 1, so a CSJ failure after this point does not call loadAd
                    // again.
                    loadCsj(1);
                }

                @Override
                public void onAdLoad(List<NativeExpressADView> nativeExpressADViews) {
                    // Only the first view's title and description are shown; a null or empty list
                    // leaves both text views as they were.
                    if (nativeExpressADViews != null && nativeExpressADViews.size() > 0) {
                        AdData adData = nativeExpressADViews.get(0).getBoundData();
                        mTvTitle.setText(adData.getTitle());
                        mTvIntro.setText(adData.getDesc());
                    }
                }

                @Override
                public void onCsjAdLoad(List<TTNativeAd> tTNativeAds) {

                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every MotionEvent passes through here. A tap's DOWN event only clears the flag, and its
        // UP event or any later event makes the close icon clickable. From then on, clicks on the
        // icon reach finish().
        if (isFirstTouch) {
            isFirstTouch = false;
        } else {
            mIvClose.setClickable(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always unlocks the close icon, so it works when the user comes back.
        mIvClose.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        // Stops the pulse while btnDownload is still attached, before the container is emptied.
        stopAnim();
        if (mLlAd.getChildCount() > 0) {
            mLlAd.removeAllViews();
        }
        // Only the AdMannager view is destroyed here. Views added by the two SDK loaders are just
        // removed from mLlAd.
        if (mNativeExpressADView != null) {
            mNativeExpressADView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when luckdraw_ad_can_back is 0; any other value keeps the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && LTGoldManage.getGoldConfig().luckdraw_ad_can_back == 0) {
            //点击了返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 根据随机数设置是否可以点击关闭
     */
    private void setCloseClickable() {
        // nextInt(1000) returns 0 to 999, and the icon stays locked when the draw is less than or
        // equal to luckdraw_ad_percent. With a percent of 300, the 301 draws from 0 to 300 lock it
        // (30.1%). A percent of 0 locks it only on a draw of 0, and 999 or more always locks it.
        if (LTGoldManage.getGoldConfig().luckdraw_ad_percent < new Random().nextInt(1000)) {
            mIvClose.setClickable(true);
        } else {
            mIvClose.setClickable(false);
        }
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, LTGiftAdActivity.class);
    }
}
