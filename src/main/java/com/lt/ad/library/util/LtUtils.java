/*
 * Keeps one shared instance that holds the ad configuration and exposes static lookups over it.
 * The constructor first loads the config from local storage through SPAdUtils. getAdUtils
 * refreshes it from the server, and getAdConfig refreshes it again when the config is missing or
 * an hour stale. The static getters walk data, then rules[loc], then adids[id], checking isInit
 * and null at each step. On failure they return an empty value (null, -1, 0, "" or "00:00")
 * instead of throwing. A separate static flag records whether a video ad is playing.
 */
package com.lt.ad.library.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.lt.ad.library.bean.AdConfigBean;
import com.lt.ad.library.net.GsonObjectCallback;
import com.lt.ad.library.net.NetAddress;
import com.lt.ad.library.net.OkHttp3Utils;
import com.lt.ad.library.utils.LTVideoAdUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LtUtils {
    /**
     * Application used for storage and network calls; it is set from Utils.getApp() in the
     * constructor and replaced by getAdUtils.
     */
    public Application mContext = null;

    private static boolean isPlaying; //视频广告是否正在播放
    /**
     * Set once any config is available, whether stored, default or fetched; every static getter
     * returns its empty value while it is false. Being volatile, a write made in the network
     * callback is visible to other threads.
     */
    public volatile boolean isInit = false; //初始化完毕

    private static LtUtils mLtAdUtils; //单例

    /**
     * Prevents overlapping config requests: it is set before a request and cleared in the
     * callbacks, so a call made while one is pending returns at once.
     */
    private boolean isGetNetAdConfig; //获取网上配置锁

    /**
     * The in-memory config that all getters read; setAdids edits its id lists in place.
     */
    private AdConfigBean mAdConfigBean = null;  //sp保存的配置
    /**
     * Exceptions are swallowed, so getInstance still returns an instance, with isInit false, when
     * no stored config can be read.
     */
    private LtUtils() {
        try {
            this.mContext = Utils.getApp();
            mAdConfigBean = (AdConfigBean) SPAdUtils.getObject(mContext, AdLoc.AD_CONFIG);
            if (mAdConfigBean != null) isInit = true;
        } catch (Exception e) {}

    }

    public static boolean isIsPlaying() {
        return isPlaying;
    }

    public static void setIsPlaying(boolean isPlaying) {
        LtUtils.isPlaying = isPlaying;
    }

    /**
     * 获取单例
     */
    public static synchronized LtUtils getInstance() {
        // Lazy creation under the class lock gives one instance per process.
        if (mLtAdUtils == null) {
            mLtAdUtils = new LtUtils();
        }
        return mLtAdUtils;
    }


    /**
     * 广告工具初始化
     *
     * @param mContext Application上下文
     */
    public void getAdUtils(final Application mContext) {
        //初始化上下文
        this.mContext = mContext;
        // Initialises the utility library with this Application before the storage and network
        // helpers use it.
        Utils.init(mContext);
        if (mAdConfigBean == null) {
            mAdConfigBean = (AdConfigBean) SPAdUtils.getObject(mContext, AdLoc.AD_CONFIG);
            if (mAdConfigBean != null) isInit = true;
        }

        // A network type of "unknow" skips both the config refresh and the log upload until a
        // later call.
        if (!PhoneInfoUtils.getNetWorkType(mContext).equals("unknow")) {
            getAdConfig(mContext);
            uploadAdError(mContext);//上传广告日志
        }


    }


    /**
     * 获取广告配置
     */
    public AdConfigBean getAdConfig() {
        // Fallback order is memory, then storage, then the bundled default JSON.
        if (mAdConfigBean == null) {
            mAdConfigBean = (AdConfigBean) SPAdUtils.getObject(mContext, AdLoc.AD_CONFIG);
            if (mAdConfigBean == null) {
                isInit = true;
                // The default config keeps callers working until the fetch started on the next
                // line succeeds and replaces it.
                mAdConfigBean = new Gson().fromJson(AdLoc.AD_DEFAULT_CONFIG, AdConfigBean.class);
                getAdConfig(mContext);
                return mAdConfigBean;
            }
        }
        // checkTime gives whole hours since the last request, so a refresh starts at most about
        // once an hour. The stale config is still returned immediately, and the new one only
        // appears after the callback.
        if (checkTime() >= 1) {
            getAdConfig(mContext);
        }
        return mAdConfigBean;
    }


    /**
     * 计算距上次检查配置的小时数
     */
    private int checkTime() {
        // A missing timestamp defaults to 0L.
        Long time = SPAdUtils.getLong(mContext, AdLoc.CHECK_TIME, 0L);
        long time2 = System.currentTimeMillis();
        int timeDifferent = 0;
        try {
            // A parse failure leaves the result at 0, which counts as fresh and skips the refresh.
            timeDifferent = AdDateUtils.hoursBetween(time, time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDifferent;
    }


    /*---------------------日志上传---------------------*/
    /**
     * 日志上传
     */
    public void uploadAdError(final Application application) {
        //取出错误日志
        final String mAdErrLog = SPAdUtils.getString(this.getInstance().mContext, AdLoc.AD_ERR_CACHE_LOG, "");
        LogUtils.d("uploadAdError------>>>> " + mAdErrLog);
        // Nothing is uploaded when the cached log is empty; otherwise the upload runs on a new
        // thread, off the caller's thread.
        if (!TextUtils.isEmpty(mAdErrLog))
            //上传日志
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //添加自定义参数
                    HashMap<String, String> params = HttpParameters.getParams(application, 1);
                    //添加日志内容
                    params.put(PhoneConstan.ADATA, mAdErrLog);
                    params.put(PhoneConstan.ISINDEX, "0");

                    NetAddress.uploadingAd(params);
                }
            }).start();
    }


    /**
     * 更新云端配置文件
     */
    private void getAdConfig(final Application application) {
        // Returns at once while a request is in flight, so repeated getAdConfig calls do not stack
        // requests.
        if (isGetNetAdConfig) return;
        // The check time is saved before the request, so the one-hour window in checkTime counts
        // from the last attempt, even a failed one.
        isGetNetAdConfig = true;
        //记录对比时间
        SPAdUtils.saveLong(application, AdLoc.CHECK_TIME, System.currentTimeMillis());
        //添加自定义参数
        HashMap<String, String> params = HttpParameters.getParams(application, 1);
        LogUtils.d("parmas:" + params.toString());
        LogUtils.d("url:" + NetAddress.BASE_URL);

        OkHttp3Utils.doPost(NetAddress.BASE_URL, params, new GsonObjectCallback<AdConfigBean>() {

            @Override
            public void onUi(AdConfigBean adConfigBean) {
                LogUtils.d("当前线程" + UiThredUtils.isOnMainThread());
                // Only a ret of "succ" replaces the config; any other reply keeps the current one
                // and just releases the lock.
                if (adConfigBean.getRet() != null && adConfigBean.getRet().equals("succ")) {
                    LogUtils.d(adConfigBean.toString());
                    if (adConfigBean != null) {
                        mAdConfigBean = adConfigBean;
                        // The passport is stored separately and only when non-empty, so an empty
                        // value never overwrites a saved one.
                        if (adConfigBean.getData() != null && !TextUtils.isEmpty(adConfigBean.getData().getPassport())) {
                            SPAdUtils.saveString(application, AdLoc.PASS_PORT, adConfigBean.getData().getPassport());
                        }
                        isInit = true;
                        // Persisted so that the next start, through the constructor, has this
                        // config without a network call.
                        SPAdUtils.saveObject(application, AdLoc.AD_CONFIG, adConfigBean);
                        isGetNetAdConfig = false;
                    }
                } else {
                    isGetNetAdConfig = false;
                    // isInit is set only if some config already exists, so the getters keep
                    // returning empty values when there is none.
                    if (mAdConfigBean != null) isInit = true;
                }
            }

            @Override
            public void onFailedUi(Call call, IOException e) {
                LogUtils.d("当前线程" + UiThredUtils.isOnMainThread());
                isGetNetAdConfig = false;
                if (mAdConfigBean != null) isInit = true;
            }
        });
    }


    //---------------------------播放广告部分-----------------------------

    /**
     * 初始化视频广告
     */
    public void initVideoSdk(Activity activity) {
        if (getAdConfig() != null) {
            isInit = true;
            // Rule 27 holds the video ad ids. getAdidsSize returns -1 when that list is missing,
            // so the SDK is initialised only when there is at least one id.
            if (getAdidsSize(27) > 0)
                LTVideoAdUtils.initAdSdk(getAdids(27), mContext, activity);
        }
    }

    /**
     * 广告顺序切换
     */
    public void setAdConfigBean() {
        // A rules size above 27 guarantees that index 27 exists before it is read.
        if (getAds() != null && getAds().size() > 27) {
            //拿到队列进行控制队列调度
            final List<AdConfigBean.AdidsEntity> adIds = getAdids(27);
            //定义要放最后的广告 即为当前顺位
            if (adIds != null && adIds.size() > 1) {
                // Rotation moves the first id to the end, so [A, B, C] becomes [B, C, A] and the
                // next video load tries B first. A list with a single id is left unchanged.
                AdConfigBean.AdidsEntity aa = adIds.get(0);
                LogUtils.d("adIds:" + aa.getStype());
                LogUtils.d("adIds:" + adIds.toString());
                adIds.remove(0);
                LogUtils.d("adIds:" + adIds.toString());
                adIds.add(aa);
                LogUtils.d("adIds:" + adIds.toString());
                // The rotated order changes only the in-memory config; nothing here writes it to
                // storage.
                setAdids(27, adIds);
            }
        }
    }


    //---------------------------静态方法-----------------------------
    /**
     * 获取广告列表,用于广告切换
     */
    private static List<AdConfigBean.RulesEntity> getAds() {
        // Each getAdConfig call in this chain may also start a refresh when the config is an hour
        // stale.
        if (getInstance().isInit && getInstance().getAdConfig() != null && getInstance().getAdConfig().getData() != null &&
                getInstance().getAdConfig().getData().getRules() != null && getInstance().getAdConfig().getData().getRules().size() > 0) {
            return getInstance().getAdConfig().getData().getRules();
        } else {
            return null;
        }
    }

    /**
     * 获取指定位置广告对象
     */
    private static AdConfigBean.RulesEntity getAd(int loc) {
        // Returns null when loc is not below getAdNum().
        if (getInstance().isInit && getInstance().getAdConfig() != null && getInstance().getAdConfig().getData() != null &&
                getInstance().getAdConfig().getData().getRules() != null && getInstance().getAdConfig().getData().getRules().size() > 0
                && loc < getInstance().getAdConfig().getData().getRules().size()) {
            return getInstance().getAdConfig().getData().getRules().get(loc);
        } else {
            return null;
        }
    }

    /**
     * 获取广告的数量
     */
    public static int getAdNum() {
        // Returns 0 both when there is no config and when the rules list is empty.
        if (getInstance().isInit && getInstance().getAdConfig() != null && getInstance().getAdConfig().getData() != null &&
                getInstance().getAdConfig().getData().getRules() != null && getInstance().getAdConfig().getData().getRules().size() > 0) {
            return getInstance().getAdConfig().getData().getRules().size();
        } else {
            return 0;
        }
    }

    /**
     * 获取广告id配置
     */
    public static List<AdConfigBean.AdidsEntity> getAdids(int loc) {
        // Returns null for a missing rule or an empty id list, never an empty list.
        if (getInstance().isInit && getAd(loc) != null && getAd(loc).getAdids() != null && getAd(loc).getAdids().size() > 0) {
            return getAd(loc).getAdids();
        } else {
            return null;
        }
    }

    /**
     * Replaces the id list of rule loc in the in-memory config; does nothing while isInit is
     * false.
     */
    public static void setAdids(int loc, List<AdConfigBean.AdidsEntity> list) {
        if (getInstance().isInit) {
            if (getAd(loc).getAdids() != null) {
                int size = getAd(loc).getAdids().size();
            }
            getInstance().getAdConfig().getData().getRules().get(loc).setAdids(list);
        }
    }

    /**
     * 获取广告平台种类
     */
    public static int getStype(int loc, int id) {
        // id indexes the rule's id list. The result is -1 when id is out of range or when the
        // entry's stype is itself -1.
        if (getInstance().isInit && getAdids(loc) != null && getAdids(loc).size() > 0 && id < getAdids(loc).size() && getAdids(loc).get(id) != null && getAdids(loc).get(id).getStype() != -1) {
            return getAdids(loc).get(id).getStype();
        } else {
            return -1;
        }
    }
    /**
     * 获取id广告数
     */
    public static int getAdidsSize(int loc) {
        // Returns -1 rather than 0 for a missing or empty list, so callers test for > 0.
        if (getInstance().isInit && getAdids(loc) != null && getAdids(loc).size() > 0 && getAdids(loc) != null && getAdids(loc).size() > 0) {
            return getAdids(loc).size();
        } else {
            return -1;
        }
    }
    /**
     * 获取appid
     *
     * @param stype 广告位置
     * @param loc   该位置中id的序号
     */
    public static String getAppid(int stype, int loc) {

        // stype selects the rule and loc selects the entry in its id list. Returns "" when the
        // entry or its appid is missing.
        if (getInstance().isInit && getAdids(stype) != null && getAdids(stype).size() > 0 && loc < getAdids(stype).size() && getAdids(stype).get(loc) != null && !TextUtils.isEmpty(getAdids(stype).get(loc).getAppid())) {
            return getAdids(stype).get(loc).getAppid();
        } else {
            return "";
        }
    }


    /**
     * 获取广告种类
     */
    public static int getAdType(int stype, int loc) {
        // Unlike getStype, the fallback here is 0, and a stored stype of -1 is returned as it is.
        if (getInstance().isInit && getAdids(stype) != null && getAdids(stype).size() > 0 && loc < getAdids(stype).size() && getAdids(stype).get(loc) != null) {
            return getAdids(stype).get(loc).getStype();
        } else {
            return 0;
        }
    }


    /**
     * 获取adid
     *
     * @param stype 广告位置
     * @param loc   该位置中id的序号
     */
    public static String getAdid(int stype, int loc) {
        // Same lookup as getAppid but reads the adid, with "" when it is absent.
        if (getInstance().isInit && getAdids(stype) != null && getAdids(stype).size() > 0 && loc < getAdids(stype).size() && getAdids(stype).get(loc) != null && !TextUtils.isEmpty(getAdids(stype).get(loc).getAdid())) {
            return getAdids(stype).get(loc).getAdid();
        } else {
            return "";
        }
    }


    /**
     * 获取开始时间
     */
    public static String getBhour(int loc) {
        // "00:00" is both the default and a stored value passed through unchanged, so callers
        // cannot tell them apart.
        if (getInstance().isInit && getAd(loc) != null && !getAd(loc).getBhour().equals("00:00")) {
            return getAd(loc).getBhour();
        } else {
            return "00:00";
        }
    }

    /**
     * 获取结束时间
     */
    public static String getEhour(int loc) {
        // As with getBhour, a missing rule and a stored "00:00" both yield "00:00".
        if (getInstance().isInit && getAd(loc) != null && !getAd(loc).getEhour().equals("00:00")) {
            return getAd(loc).getEhour();
        } else {
            return "00:00";
        }
    }

    /**
     * 获取每天展示次数
     */
    public static int getFnum(int loc) {
        // Returns 0 when the rule is missing or isInit is false.
        if (getInstance().isInit && getAd(loc) != null) {
            return getAd(loc).getFnum();
        } else {
            return 0;
        }
    }
}
