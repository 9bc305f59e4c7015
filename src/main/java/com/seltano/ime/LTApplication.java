/*
 * Sets up process-wide state when the app starts: attachBaseContext installs multidex and the
 * Bugly Tinker hook, then onCreate stores the singleton, installs the crash handlers and activity
 * counting, and runs initVendor to start each third-party SDK, the pinyin engine data, the
 * database and the resource service. Push clicks arrive as Message objects through the static
 * sendMessage and reach PushHandler, which opens the login, cash-record or online-task screen
 * unless that screen is already on top. getResources pins the font scale to the default, and two
 * nested loaders adapt Glide to the mini-game SDK and the image preview library.
 */
package com.seltano.ime;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.IImageLoader;
import com.cmcm.cmgame.gamedata.CmGameAppInfo;
import com.liulishuo.filedownloader.FileDownloader;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.lt.ad.library.util.LtUtils;
import com.mikepenz.iconics.Iconics;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mta.track.StatisticsDataAPI;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.tencent.stat.lbs.StatGpsMonitor;
import com.tencent.stat.lbs.StatGpsOption;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.LTLoginActivity;
import com.seltano.ime.module.ad.receiver.DownloadReceiver;
import com.seltano.ime.module.app.utils.HPAppUtils;
import com.seltano.ime.module.cash.LTCashRecordActivity;
import com.seltano.ime.module.cockroach.Cockroach;
import com.seltano.ime.module.cockroach.ExceptionHandler;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.gold.LTOnlineTaskActivity;
import com.seltano.ime.module.ime.manage.PYManager;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.module.resource.LTResourceService;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPUmengUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LTApplication extends Application
{
    /**
     * Set only in initApplication, so getInstance returns null until onCreate has begun.
     */
    private static LTApplication mInstance;

    /**
     * Count of activities between onStart and onStop; for example A started (1), B started (2), A
     * stopped (1), so any value above 0 means some activity is visible.
     */
    private static int stateCount;

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Runs before onCreate, so every class onCreate touches can be loaded from secondary dex
        // files on devices without native multidex.
        MultiDex.install(this);
        Beta.installTinker();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // initApplication must come first: it sets mInstance, which initLbMiniGame reads through
        // getInstance, and installs LTCrashHandler, which installCockroach then captures as the
        // system handler.
        initApplication();
        initVendor();
        // Built here on the main thread, the no-argument Handler constructor binds to the main
        // looper, so push messages are handled on the UI thread.
        if (mPushHandler == null)
        {
            mPushHandler = new PushHandler();
        }
    }

    public static void sendMessage(Message message)
    {
        // If this runs before onCreate, the handler is created on the calling thread and uses that
        // thread's looper instead.
        if (mPushHandler == null)
        {
            mPushHandler = new PushHandler();
        }
        mPushHandler.sendMessage(message);
    }


    /**
     * Shared by onCreate and sendMessage; whichever runs first creates it.
     */
    private static PushHandler mPushHandler;

    /**
     * Handles only what == 1001 with a String obj; "rmb" opens the cash record (or login first),
     * "activity" opens the online task screen, and any other non-empty value only records the
     * click event.
     */
    public static class PushHandler extends Handler
    {
        @Override
        public void handleMessage(Message message)
        {
            if (message.what == 1001)
            {
                String type = (String) message.obj;
                if (!TextUtils.isEmpty(type))
                {
                    // Recorded for every non-empty type, before the type is matched, so unmatched
                    // types are counted too.
                    HPUmengUtils.recordEvent(getInstance().getBaseContext(), "le_ime_click_getui");
                    if (type.equals("rmb"))
                    {
                        if (!LTUserManage.getInstance().isLogin())
                        {
                            // The cash-record link is stored in HPAppUtils before login opens, so
                            // it is kept while the user signs in.
                            HPAppUtils.NAVIGATOR_TO_ACTION_WITH_LOGIN = "ltime://letu.com/cash_record";
                            // Skipping the launch when the same screen is already on top avoids
                            // stacking a second copy of it.
                            if (!isRunningTop(LTLoginActivity.class))
                            {
                                Intent intent = new Intent(getInstance().getBaseContext(), LTLoginActivity.class);
                                // startActivity is called on the Application context, not an
                                // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that
                                // case.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getInstance().startActivity(intent);
                            }
                        } else
                        {
                            if (!isRunningTop(LTCashRecordActivity.class))
                            {
                                Intent intent = new Intent(getInstance().getBaseContext(), LTCashRecordActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getInstance().startActivity(intent);
                            }
                        }
                    } else if (type.equals("activity"))
                    {
                        if (!isRunningTop(LTOnlineTaskActivity.class))
                        {
                            Intent intent = new Intent(getInstance().getBaseContext(), LTOnlineTaskActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getInstance().startActivity(intent);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Calling getResources here resets the font scale before super passes the new
        // configuration on.
        if (newConfig.fontScale != 1) { // 非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources()
    {
        // When the system font scale is not 1 (say 1.3), the resources are updated to a default
        // Configuration, whose fontScale is 1, so sp-sized text keeps its designed size.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1)
        { // 非默认
            // 值
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of this new Configuration, not only fontScale, and
            // that whole configuration is applied.
            newConfig.setToDefaults(); // 设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @NonNull
    public static LTApplication getInstance()
    {
        return mInstance;
    }

    private void initApplication()
    {
        // Assigned before anything else so the setup steps below can reach the application through
        // getInstance.
        mInstance = this;
        setDefaultExceptionHandler();
        initActivityLife();
    }


    private void initVendor()
    {
        // All vendor setup shares one try, so an exception from any step skips every step after
        // it.
        try
        {
            installCockroach();
            LTUserManage.getInstance().initUserInfo(this);
            LTOkGoConfig.init(this);
            // Must run before the SDKs below start creating many ArrayMaps, so the larger cache
            // sizes apply to them.
            fixArrayMapIssue();

            PYManager.init(this);//初始化拼音引擎数据
            LTDbManager.getInstance(this);
            Iconics.init(this);
            Iconics.registerFont(new LTCustomFont());


            StatConfig.setDebugEnable(false);
            StatConfig.setInstallChannel(this, UtilsHelper.getChannel(this));

            StatService.setContext(this);
            StatService.registerActivityLifecycleCallbacks(this);

            // mta init
            StatisticsDataAPI.instance(this);
            //gps定位
            StatGpsOption option = new StatGpsOption();
            //定位超时时间设置为30秒
            option.setMinTime(30000);
            option.setMinDistance(1000);
            StatGpsMonitor.getInstance().init(option);
            Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
            Bugly.setIsDevelopmentDevice(getApplicationContext(), false);


            // isLoggable returns false for every priority and tag, so Logger calls print nothing.
            Logger.addLogAdapter(new AndroidLogAdapter()
            {
                @Override
                public boolean isLoggable(int priority, String tag)
                {
                    return false;
                }
            });

            //分享配置
            LTShareConfig.init(this);
            FileDownloader.init(this);
            Utils.init(this);

            LtUtils.getInstance().getAdUtils(this);

            Intent intent = new Intent(getApplicationContext(), LTResourceService.class);
            // Started from the Application context, so the resource service is requested on every
            // process start.
            startService(intent);

            initX5Web();

            TTAdManagerHolder.init(this, "YOUR_TT_APP_ID");

            initLbMiniGame();


            // Registered on the Application, so the receiver stays for the life of the process.
            registerDownloadReceiver();

            //init zoom image loader
            ZoomMediaLoader.getInstance().init(new ZoomImageLoader());
        } catch (Exception e)
        {

        }

    }

    private void installCockroach()
    {
        // Read before Cockroach.install replaces the default handler; at this point it is the
        // LTCrashHandler set in initApplication.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        Toast.makeText(this, "", Toast.LENGTH_SHORT);
        Cockroach.install(this, new ExceptionHandler()
        {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable)
            {
                //Handler for exceptions that didn't happen on main thread
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                // Exceptions off the main thread are logged and reported to Bugly instead of
                // ending the process.
                CrashReport.postCatchedException(throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable)
            {
                throwable.printStackTrace();
            }

            @Override
            protected void onEnterSafeMode()
            {
                //Called when Cockroach enters safe mode
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e)
            {
                //Called when Cockroach detects your APP may enter a Black Screen state(i.e. no activity is alive).
                CrashReport.postCatchedException(e);
                // The main thread is passed on because the black screen concerns the UI; the
                // original exception is logged and reported, and a new "black screen"
                // RuntimeException goes to the captured handler.
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                //Black screen happened, pass the exception to system, let system handle it
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }

    private void initLbMiniGame()
    {
        CmGameAppInfo appInfo = new CmGameAppInfo();
        appInfo.setAppId("YOUR_CMGAME_APP_ID");
        appInfo.setAppHost("https://minigame-sdk.example");
        CmGameAppInfo.TTInfo ttInfo = new CmGameAppInfo.TTInfo();
        ttInfo.setRewardVideoId("YOUR_REWARD_VIDEO_ID");
        ttInfo.setFullVideoId("YOUR_FULL_VIDEO_ID");
        ttInfo.setInterId("YOUR_INTER_ID");
        ttInfo.setNative_banner_id("YOUR_NATIVE_BANNER_ID");
        appInfo.setTtInfo(ttInfo);
        // Uses getInstance, so mInstance must already be set, which initApplication ensures.
        CmGameSdk.INSTANCE.initCmGameSdk(LTApplication.getInstance(), appInfo, new CmGameImageLoader(), false);
        Log.d("cmgamesdk", "current sdk version : " + CmGameSdk.INSTANCE.getVersion());
    }

    public class CmGameImageLoader implements IImageLoader
    {
        @Override
        public void loadImage(Context context, String url, ImageView imageView, int placeHolder)
        {
            // The same placeholder resource is shown while loading and when the load fails.
            Glide.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(new GlideDrawableImageViewTarget(imageView));
        }
    }

    private void fixArrayMapIssue()
    {
        // 通过反射设置ArrayMap的静态缓存大小
        try
        {
            // android.util.ArrayMap exists only from API 19 (KITKAT), so the reflection is skipped
            // on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                // Sets the static cache size fields of ArrayMap to 100 by reflection; any
                // reflection failure, such as a missing field, is caught and printed.
                Field f = ArrayMap.class.getDeclaredField("mBaseCacheSize");
                f.setAccessible(true);
                f.set(null, 100);
                f = ArrayMap.class.getDeclaredField("mTwiceBaseCacheSize");
                f.setAccessible(true);
                f.set(null, 100);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initX5Web()
    {
        try
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // TBS settings are applied before initX5Environment so the X5 core starts with the
            // speedy class loader option.
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);
            // A null callback means the result of X5 setup is not reported back here.
            QbSdk.initX5Environment(getApplicationContext(), null);
        } catch (Exception e)
        {

        }
    }

    private void registerDownloadReceiver()
    {
        DownloadReceiver downloadReceiver = new DownloadReceiver();
        IntentFilter downloadIntentFilter = new IntentFilter();
        // The filter matches only DownloadManager's download-complete broadcast.
        downloadIntentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, downloadIntentFilter);
    }

    private void setDefaultExceptionHandler()
    {
        LTCrashHandler crashHandler = LTCrashHandler.getInstance();
        // init(this) returns the handler itself, which then becomes the default for all threads.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler.init(this));
    }

    /**
     * A value above 0 means the app has at least one started activity, that is, it is in the
     * foreground.
     */
    public static int getStateCount()
    {
        return stateCount;
    }

    private void initActivityLife()
    {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
        {
            public void onActivityCreated(Activity a, Bundle b)
            {
            }

            public void onActivityDestroyed(Activity a)
            {
            }

            public void onActivityPaused(Activity a)
            {
            }

            public void onActivityResumed(Activity a)
            {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b)
            {
            }

            public void onActivityStarted(Activity a)
            {
                stateCount++;
            }

            public void onActivityStopped(Activity a)
            {
                stateCount--;
            }
        });
    }


    /**
     * Compares full class names with the activity LTBaseActivity reports as top; returns false
     * when there is no top activity.
     */
    private static boolean isRunningTop(Class<?> localClass)
    {
        Activity topActivity = LTBaseActivity.getTopActivity();
        if (topActivity != null && topActivity.getClass().getName().equals(localClass.getName()))
        {
            return true;
        }
        return false;
    }

    /**
     * Glide adapter for the preview library; each listener returns false, so Glide still puts the
     * bitmap or error drawable into the ImageView and simpleTarget only gets notified.
     */
    public class ZoomImageLoader implements IZoomMediaLoader
    {

        @Override
        public void displayImage(@NonNull final Fragment fragment, @NonNull String url, final ImageView imageView, @NonNull final MySimpleTarget simpleTarget)
        {
            Glide.with(fragment)
                    .load(url)
                    .asBitmap()
                    .error(R.drawable.ic_default_image)
                    .listener(new RequestListener<String, Bitmap>()
                    {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            // No drawable is handed over; the error image comes from Glide because
                            // this returns false.
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource)
                        {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        @Override
        public void displayGifImage(@NonNull final Fragment fragment, @NonNull String url, ImageView imageView, @NonNull final MySimpleTarget simpleTarget)
        {
            Glide.with(fragment)
                    .load(url)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.ic_default_image)
                    .dontAnimate()
                    .listener(new RequestListener<String, GifDrawable>()
                    {
                        @Override
                        public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource)
                        {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
                        {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        @Override
        public void onStop(@NonNull Fragment fragment)
        {
            // Pauses the requests of the RequestManager tied to this fragment.
            Glide.with(fragment).onStop();
        }

        @Override
        public void clearMemory(@NonNull Context c)
        {
            // Glide requires clearMemory to be called on the main thread.
            Glide.get(c).clearMemory();
        }
    }
}
