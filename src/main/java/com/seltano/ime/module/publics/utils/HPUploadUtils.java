/*
 * Uploads local files to Qiniu storage under a key with an upload token, and shrinks images before
 * upload. All uploads go through one static UploadManager. compressionImage always reports back
 * through CompressionImageCallback: it passes the compressed file's path on success, the original
 * path if compression fails, and null for an empty path. JPEG files are compressed with Luban; any
 * other file goes through HPBitmapUtils.compressionToFile, and that result is delivered on the
 * main thread.
 */
package com.seltano.ime.module.publics.utils;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.NetReadyHandler;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPUtilsBase;
import com.seltano.ime.utils.image.HPBitmapUtils;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HPUploadUtils extends HPUtilsBase {

    /**
     * A single upload manager is shared by every upload in the process. With LTOkGoConfig's
     * setting on, it uploads to a fixed zone whose URLs are pointed at that server.
     */
    private static UploadManager mUploadManager = LTOkGoConfig.getServer() == null ? new UploadManager()
            : new UploadManager(new Configuration.Builder().zone(FixedZone.zone0)
                    .urlConverter(url -> LTOkGoConfig.redirect(url)).build());

    /**
     * 图片上传
     *
     * @param filePath  文件路径
     * @param uploadKey 七牛key
     * @param callback  回调
     */
    public static void uploadToFile(String filePath, String uploadToken, String uploadKey, UpCompletionHandler callback) {
        // This overload takes filePath before uploadToken, while the seven-argument overload takes
        // the token first. UploadManager.put itself expects file, key, token, handler and options,
        // and null options mean the manager's defaults.
        mUploadManager.put(filePath, uploadKey, uploadToken, callback, null);
    }

    public static void uploadToFile(final String uploadToken, final String filePath, final String uploadKey,
                                    UpCompletionHandler completionHandler, UpProgressHandler progressHandler,
                                    UpCancellationSignal cancellationSignal, NetReadyHandler netReadyHandler) {
        // The options set no extra params and no MIME type and turn the CRC check off. They only
        // carry the caller's progress, cancellation and network-ready handlers.
        mUploadManager.put(filePath, uploadKey, uploadToken, completionHandler,
                new UploadOptions(null, null, false, progressHandler, cancellationSignal, netReadyHandler));
    }

    /**
     * 压缩图片文件，JPEG 使用 Luban 压缩
     *
     * @param context  上下文
     * @param filePath 文件
     */
    public static void compressionImage(Context context, String filePath, CompressionImageCallback callback) {
        // An empty or null path gets an immediate null result instead of a compression attempt.
        // Every callback use in this method checks for a null callback.
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                callback.onFinish(null);
            }
            return;
        }
        if (HPBitmapUtils.isJpeg(filePath)) {
            final File file = new File(filePath);
            Luban.with(context)
                    .load(file)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Logger.e("开始压缩数据");
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (callback != null) {
                                callback.onFinish(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onFinish(filePath);
                            }
                        }
                    })
                    .launch();
            // Returning here stops a JPEG from also going through the generic compression below.
            return;
        }
        // observeOn moves delivery to the main thread, so callers can update views in onFinish.
        // The error branch uses the same original-path fallback as the Luban branch.
        com.seltano.ime.utils.image.HPBitmapUtils.compressionToFile(context, new File(filePath),
                HPDefineUtils.DEFAULT_UPLOAD_IMAGE_MAX_SIZE, 80, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (callback != null) callback.onFinish(file.getPath());
                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    if (callback != null) callback.onFinish(filePath);
                });
    }

    /**
     * Lets the caller build the full UploadOptions, unlike the other overloads.
     */
    public static void uploadToFileProgress(String uploadToken, String filePath, String uploadKey,
                                            UpCompletionHandler callback, UploadOptions options) {
        mUploadManager.put(filePath, uploadKey, uploadToken, callback, options);
    }


    /**
     * Receives a path to upload, or null only when the input path was empty.
     */
    public interface CompressionImageCallback {
        void onFinish(String filePath);
    }

}
