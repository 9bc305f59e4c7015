/*
 * Loads one banner-type native ad through the bytedance open ad SDK, inflates csj_native_ad into
 * the given container and binds the title, description, button text, image and icon to it. Clicks
 * and impressions are reported through NetAddress, keyed by the ad number and id index. On a load
 * error the failure is reported and the next id for the same ad number is tried through
 * NativeAdCacheUtils; err is called at that point too, and again once no ids remain. The callback
 * may be null, and every use of it is guarded.
 */
package com.seltano.ime.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.callback.ImageOptions;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lt.ad.library.callback.NativeCallBack;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.lt.ad.library.net.NetAddress;
import com.lt.ad.library.util.AdLoc;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.MyTools;
import com.lt.ad.library.utils.NativeAdCacheUtils;
import com.seltano.ime.R;
import com.seltano.ime.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲
 */
public class LTCsjUtils {

    /**
     * adNum selects the ad slot and index selects the position in its list of ids. container must
     * be non-null, because a loaded ad is added to it.
     */
    public static void loadNativeAd(final Context context, final int adNum, final int index, final LinearLayout container, final NativeCallBack nativeCallBack) {
        final TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);

        //step4:创建实际发送的广告位id
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(MyTools.px2dp(context, ScreenUtils.getScreenWidth()), MyTools.px2dp(context, ScreenUtils.getScreenHeight()))
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();

        //step5:请求广告
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                if (nativeCallBack != null) {
                    nativeCallBack.err();
                }
                LogUtils.d("CODE:" + code + "..." + "MESSAGE:" + message);
                // Records a failed request for the current id before falling back to the next one.
                NetAddress.uploadingSignAdNative(adNum, LtUtils.getAdid(adNum, index), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(adNum, index), 1);
                loadOther(context, adNum, index, container, nativeCallBack);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list, or a null first ad, returns without calling show or err.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                if (nativeCallBack != null) {
                    // The raw list goes to the callback before the view is built; only the first
                    // ad is shown.
                    nativeCallBack.onCsjAdLoad(ads);
                }
                //返回的是一个广告的列表
                //先去拿广告对应的view，通常需要建立一个布局文件，然后将布局文件实例化成view
                LayoutInflater mInflater = LayoutInflater.from(context);
                // The view is inflated with attachToRoot false and added after the container is
                // cleared, so an earlier ad view is replaced rather than stacked.
                final View mAdView = mInflater.inflate(R.layout.csj_native_ad, container, false);
                if (mAdView == null) {
                    return;
                }
                //设置广告展示的容器视图
                container.removeAllViews();
                container.addView(mAdView);
                setAdData(context, adNum, index, mAdView, ads.get(0));
                if (nativeCallBack != null) {
                    // show is called only after the data is bound, so callers see a filled view.
                    nativeCallBack.show();
                }
            }
        });
    }

    /**
     * Fills the inflated view from the ad and registers it with the SDK. The whole view counts as
     * a normal click and the button as a creative click; both are reported as AD_CLICK, and
     * onAdShow reports AD_SHOW.
     */
    private static void setAdData(Context context, int adNum, int index, View mAdView, TTNativeAd ttNativeAd) {
        LogUtils.d("getTitle:" + ttNativeAd.getTitle());//广告标题
        LogUtils.d("getSource:" + ttNativeAd.getSource());//广告来源
        LogUtils.d("getAppSize:" + ttNativeAd.getAppSize());
        LogUtils.d("getImageList:" + (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty() ? ttNativeAd.getImageList().get(0).getImageUrl() : null));//广告图片
        LogUtils.d("getInteractionType:" + ttNativeAd.getInteractionType());
        LogUtils.d("getButtonText:" + ttNativeAd.getButtonText());
        LogUtils.d("getDescription:" + ttNativeAd.getDescription());//广告描述
        LogUtils.d("getDescription:" + (ttNativeAd.getIcon() != null ? ttNativeAd.getIcon().getImageUrl() : null));
        //绑定元素
        TextView mTitle = (TextView) mAdView.findViewById(R.id.tv_native_ad_title);//广告标题
        TextView mDescription = (TextView) mAdView.findViewById(R.id.tv_native_ad_desc);//广告描述
        Button mCreative = (Button) mAdView.findViewById(R.id.btn_native_creative);//按钮


        mTitle.setText(ttNativeAd.getTitle());
        mDescription.setText(ttNativeAd.getDescription());
        // One distribution channel gets a fixed button label instead of the ad's own button text;
        // getChannel must not return null, or equals throws.
        if (UtilsHelper.getChannel(context).equals("ime_lt_huawei")) {
            mCreative.setText("查看详情");
        } else {
            mCreative.setText(ttNativeAd.getButtonText());
        }

        //设置默认的广告图片
        if (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty()) {
            TTImage image = ttNativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(context).load(image.getImageUrl()).into((ImageView) mAdView.findViewById(R.id.iv_native_image));

            }
        }

        TTImage icon = ttNativeAd.getIcon();
        // The icon is loaded only when present and valid.
        if (icon != null && icon.isValid()) {
            ImageOptions options = new ImageOptions();

            Glide.with(context).load(icon.getImageUrl()).into((ImageView) mAdView.findViewById(R.id.iv_native_icon));

        }

        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mAdView);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mCreative);

        ttNativeAd.registerViewForInteraction((ViewGroup) mAdView, clickViewList, creativeViewList, null, new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.d("广告" + ad.getTitle() + "被点击");
                    NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, index), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, index));
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.d("广告" + ad.getTitle() + "被创意按钮被点击");
                    NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, index), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, index));
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.d("广告" + ad.getTitle() + "展示");
                    NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, index), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, index));
                }
            }
        });
    }

    /**
     * 加载其余id
     */
    private static void loadOther(Context mContext, int adNum, int index, final LinearLayout container, NativeCallBack callBack) {
        // Example: with 3 ids for adNum and index 1, 3 > 2, so id index 2 is tried; at index 2, 3
        // > 3 fails and err is called.
        if (LtUtils.getAdidsSize(adNum) > index + 1) {
            NativeAdCacheUtils.ltLoadNativeAd(mContext, adNum, index + 1, container, callBack);
        } else {
            if (callBack != null) {
                callBack.err();
            }
        }
    }
}
