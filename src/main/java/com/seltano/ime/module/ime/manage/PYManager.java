/*
 * Keeps the configuration for two downloadable data files, pinyin and stroke, caches it in a
 * static field and saves it as JSON in shared preferences. checkPY asks the server for the version
 * configuration on an IO thread and handles the reply on the main thread. If the reply has
 * download URLs, the pinyin file is fetched first and the stroke file after it, never both at
 * once, and progress is reported as 0–50 for pinyin and 50–100 for stroke. Each file is written to
 * a ".download" sibling and renamed over the real path. Its version is recorded only after that
 * rename succeeds.
 */
package com.seltano.ime.module.ime.manage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.symerex.hw.IMDecoderService;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.model.LTPYConfigure;
import com.seltano.ime.module.network.model.LTVersionConfig;
import com.seltano.ime.module.network.serverapi.LTAppApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Every member is static and shares one cached context and configuration. The private constructor
 * keeps callers on the static methods.
 */
public class PYManager {

    private static PYManager mInstance;
    /**
     * Set by init, or filled lazily from the application instance in getContext.
     */
    private static Context mContext;
    /**
     * In-memory copy of the saved configuration. It is loaded once by getConfigure, replaced by
     * setConfigure, and changed in place by updatePYVersion before being saved again.
     */
    private static LTPYConfigure mConfigure;

    private PYManager() {
    }

    /**
     * Falls back to the application instance, so preference and resource access still works when
     * init was never called.
     */
    public static Context getContext() {
        if (mContext == null) {
            mContext = LTApplication.getInstance();
        }
        return mContext;
    }

    /**
     * Stores the context, then warms the configuration cache through getConfigure.
     */
    public static void init(Context context) {
        PYManager.mContext = context;
        initData();
    }

    private static void initData() {
        getConfigure();
    }

    /**
     * A null argument is ignored, so the cached and saved configuration stay unchanged. Otherwise
     * the object becomes the cache and is saved as JSON under "ime_py_configure", where
     * getConfigure reads it back after a restart.
     */
    public static void setConfigure(LTPYConfigure configure) {
        if (configure == null) return;
        PYManager.mConfigure = configure;
        String data = new Gson().toJson(PYManager.mConfigure);
        HPPreferencesUtils.putString(getContext(), "ime_py_configure", data);
    }

    /**
     * Uses the cache first, then the saved JSON, then defaults. The defaults are only cached, not
     * saved, until something calls setConfigure.
     */
    public static LTPYConfigure getConfigure() {
        if (mConfigure == null) {
            String data = HPPreferencesUtils.getString(getContext(), "ime_py_configure");
            if (data != null) {
                Type objectType = new TypeToken<LTPYConfigure>() {
                }.getType();
                mConfigure = new Gson().fromJson(data, objectType);
            } else {
                mConfigure = getDefaultConfigure();
                return mConfigure;
            }
        }
        return mConfigure;
    }

    /**
     * An empty saved version falls back to the bundled resource string, so callers always get a
     * displayable value.
     */
    public static String getPYVersion() {
        LTPYConfigure configure = getConfigure();
        if (TextUtils.isEmpty(configure.pinyin_version)) {
            return HPContextUtils.getResString(getContext(), R.string.py_version);
        }
        return configure.pinyin_version;
    }

    public static String getSKVersion() {
        LTPYConfigure configure = getConfigure();
        if (TextUtils.isEmpty(configure.stroke_version)) {
            return HPContextUtils.getResString(getContext(), R.string.stroke_version);
        }
        return configure.stroke_version;
    }

    /**
     * Empty URLs mean there is nothing to download. The versions come from bundled resources, so
     * the first server check compares against these values.
     */
    private static LTPYConfigure getDefaultConfigure() {
        LTPYConfigure configure = new LTPYConfigure();
        configure.collection_num = HPDefineUtils.IME_WORD_COLLECT_NUM;
        configure.collection_interval = HPDefineUtils.IME_WORD_COLLECT_TIME;
        configure.pinyin_download_url = "";
        configure.pinyin_version = HPContextUtils.getResString(getContext(), R.string.py_version);
        configure.stroke_download_url = "";
        configure.stroke_version = HPContextUtils.getResString(getContext(), R.string.stroke_version);
        return configure;
    }

    /**
     * onCheckStart runs at once on the caller's thread, and the rest runs on the main thread. A
     * non-200 code, a missing dict or Android entry, or a missing thesaurus ends in onCheckError.
     * If both URLs are empty, the server configuration is saved as it stands and onCheckFinish
     * follows. Otherwise the download chain runs, and the caller gets download callbacks instead
     * of onCheckFinish.
     */
    public static void checkPY(final UpdatePYCallback callback) {
        callback.onCheckStart();
        LTAppApi.getVersionConfig()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTVersionConfig>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTVersionConfig> response) {
                        if (response.code == 200) {
                            LTVersionConfig data = response.data.dict;
                            if (data != null && data.Android != null) {
                                if (!TextUtils.isEmpty(data.Android.shareurl)) {
                                    // The share URL is saved only when the server sends a
                                    // non-empty one, so an earlier value is kept otherwise.
                                    HPPreferencesUtils.putString(mContext, "app_share_url", data.Android.shareurl);
                                }
                                LTPYConfigure configure = data.Android.thesaurus;
                                if (configure != null) {
                                    if (TextUtils.isEmpty(configure.pinyin_download_url)
                                            && TextUtils.isEmpty(configure.stroke_download_url)) {
                                        setConfigure(configure);
                                        callback.onCheckFinish();
                                    } else {
                                        // isMust is true here, so versions are not compared and
                                        // each non-empty URL is downloaded. The server
                                        // configuration is never saved as a whole on this path;
                                        // only each file's version and URL are recorded once that
                                        // file is in place.
                                        downloadPY(configure, true, callback);
                                    }
                                } else {
                                    callback.onCheckError();
                                }
                            } else {
                                callback.onCheckError();
                            }
                        } else {
                            callback.onCheckError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callback.onCheckError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Type 1 updates the pinyin fields and type 2 the stroke fields. Any other value changes
     * nothing but still saves the configuration again.
     */
    private static void updatePYVersion(int type, String version, String url) {
        LTPYConfigure configure = getConfigure();
        if (type == 1) {
            configure.pinyin_version = version;
            configure.pinyin_download_url = url;
        }
        if (type == 2) {
            configure.stroke_version = version;
            configure.stroke_download_url = url;
        }
        setConfigure(configure);
    }

    /**
     * The pinyin step is skipped when its URL is empty, or when the call is not forced and the
     * version matches the saved one. For example, with isMust false and both versions "3", control
     * goes straight to downloadStroke and progress jumps to 50.
     */
    public static void downloadPY(final LTPYConfigure configure, final boolean isMust, final UpdatePYCallback callback) {
        callback.onDownloadStart();
        callback.onDownloadProgress(0);
        if (TextUtils.isEmpty(configure.pinyin_download_url)
                || (!isMust && configure.pinyin_version.equals(getConfigure().pinyin_version))) {
            downloadStroke(configure, isMust, callback);
            return;
        }
        String path = IMDecoderService.getBasicDBPath(1);
        final File pinyinFile = new File(path);
        final File pinyinDownload = new File(path + ".download");
        // Removes a partial file left by an earlier attempt so the new download starts from empty.
        if (pinyinDownload.exists()) pinyinDownload.delete();
        FileDownloader.getImpl().create(configure.pinyin_download_url)
                .setPath(pinyinDownload.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The long cast keeps soFarBytes * 100 from overflowing int on files over
                        // about 21 MB. Halving maps pinyin onto 0–50. For example, 3,000,000 of
                        // 6,000,000 bytes gives 300,000,000 / 6,000,000 = 50, then 25.
                        int progress = (int) ((long) soFarBytes * 100 / totalBytes / 2);
                        callback.onDownloadProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // If the rename fails, the chain stops: the stroke file is not fetched and
                        // the saved version stays old, so a later check tries again.
                        if (!pinyinDownload.renameTo(pinyinFile)) {
                            callback.onDownloadError();
                            return;
                        }
                        // Cached download data for slot 1 is cleared before the new version is
                        // recorded. The stroke download starts only from here, which keeps the two
                        // downloads one after another.
                        IMDecoderService.clearDownloadData(1);
                        updatePYVersion(1, configure.pinyin_version, configure.pinyin_download_url);
                        downloadStroke(configure, isMust, callback);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A pinyin failure ends the whole chain, and no version is recorded.
                        callback.onDownloadError();
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Reports 50 first, because the pinyin half is either done or skipped. When stroke is skipped
     * by the same rule as pinyin, it reports 100 and finishes at once.
     */
    private static void downloadStroke(final LTPYConfigure configure, final boolean isMust, final UpdatePYCallback callback) {
        callback.onDownloadProgress(50);
        if (TextUtils.isEmpty(configure.stroke_download_url)
                || (!isMust && configure.stroke_version.equals(getConfigure().stroke_version))) {
            callback.onDownloadProgress(100);
            callback.onDownloadFinish();
            return;
        }
        String path = IMDecoderService.getBasicDBPath(2);
        final File strokeFile = new File(path);
        final File strokeDownload = new File(path + ".download");
        if (strokeDownload.exists()) strokeDownload.delete();
        FileDownloader.getImpl().create(configure.stroke_download_url)
                .setPath(strokeDownload.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Adds 50 to the halved percentage so stroke covers 50–100. For example,
                        // 3,000,000 of 6,000,000 bytes gives 25 + 50 = 75.
                        int progress = (int) ((long) soFarBytes * 100 / totalBytes / 2 + 50);
                        callback.onDownloadProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // If the rename fails, the stroke version is not recorded, so the stroke
                        // file is fetched again on the next run.
                        if (!strokeDownload.renameTo(strokeFile)) {
                            callback.onDownloadError();
                            return;
                        }
                        // Mirrors the pinyin step for slot 2. onDownloadFinish is reached only
                        // after both halves are done or skipped.
                        IMDecoderService.clearDownloadData(2);
                        updatePYVersion(2, configure.stroke_version, configure.stroke_download_url);
                        callback.onDownloadFinish();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        callback.onDownloadError();
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }
                }).start();
    }


    /**
     * Calls arrive in this order: onCheckStart, then either onCheckFinish or onCheckError, or else
     * onDownloadStart and progress values, ending in onDownloadFinish or onDownloadError.
     */
    public interface UpdatePYCallback {
        void onCheckStart();

        void onCheckFinish();

        void onCheckError();

        void onDownloadStart();

        /**
         * The value runs from 0 to 100. The pinyin file uses 0–50 and the stroke file uses 50–100.
         */
        void onDownloadProgress(int progress);

        void onDownloadFinish();

        void onDownloadError();
    }
}
