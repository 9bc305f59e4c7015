/*
 * Reads image sizes, loads bitmaps from disk or assets, writes bitmaps to files, and offers an
 * asynchronous compression step that yields a file for upload. Size queries decode bounds only,
 * through HPBitmapFactoryEx, so no pixels are loaded. compressionToFile uses those sizes to decide
 * whether Compressor must run. The save methods create missing parent directories, encode at
 * quality 100, and return the result of Bitmap.compress, turning exceptions into false.
 */
package com.seltano.ime.utils.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.seltano.ime.module.publics.model.parts.LTSize;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.utils.compressor.Compressor;
import com.seltano.ime.utils.help.HPResourcesUtils;
import com.seltano.ime.utils.help.HPUtilsBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HPBitmapUtils extends HPUtilsBase {

    /**
     * Matches the extension case-insensitively, so "photo.JPG" and "a.jpeg" both give true. A null
     * or empty path gives false, and nothing is read from disk.
     */
    public static boolean isJpeg(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".jpg")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取优化后的图片配置
     */
    private static BitmapFactory.Options getBitmapOptions(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = inSampleSize;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    /**
     * 只解析边界，获取图片的尺寸信息
     */
    private static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = getBitmapOptions(1);
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        HPBitmapFactoryEx.decodeFile(path, options);
        return options;
    }

    /**
     * 获取图片的宽高
     */
    public static LTSizeF getBitmapSize(String path) {
        // If the file cannot be decoded, BitmapFactory reports the dimensions as -1, so the result
        // is -1 x -1 rather than an exception.
        BitmapFactory.Options options = getBitmapOptions(path);
        return new LTSizeF(options.outWidth, options.outHeight);
    }

    /**
     * 压缩图片到文件，PNG 且尺寸未超出限制时直接输出原图
     */
    public static Observable<File> compressionToFile(final Context context, final File originalImage, final LTSize maxSize, final int quality, final boolean isTransparent) {
        // Nothing runs until subscription, and the work moves to the IO scheduler because it reads
        // and writes files. A normal run emits one file and then completes. That file is
        // originalImage itself for a transparent image that fits maxSize, otherwise a new file
        // from Compressor in HPResourcesUtils.LT_UPLOAD_CACHE_DIR.
        return Observable.create(new Observable.OnSubscribe<File>() {
                                     @Override
                                     public void call(Subscriber<? super File> subscriber) {
                                         LTSizeF originalSize = HPBitmapUtils.getBitmapSize(originalImage.getPath());
                                         Logger.e("压缩前:size:" + originalImage.length() / (1024 * 1024f) + "width:" + originalSize.width + "height:" + originalSize.height);
                                         // JPEG has no alpha, so transparent input switches to PNG
                                         // to keep it. quality is passed to Compressor whichever
                                         // format is chosen.
                                         Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                         if (isTransparent) {
                                             format = Bitmap.CompressFormat.PNG;
                                         }
                                         //若为透明的png且尺寸未超出限制,则无需压缩
                                         if (isTransparent && originalSize.width <= maxSize.width && originalSize.height <= maxSize.height) {
                                             Logger.e("无需压缩,原图输出地址:" + originalImage.getPath());
                                             subscriber.onNext(originalImage);
                                             subscriber.onCompleted();
                                         } else {
                                             File file = new Compressor.Builder(context)
                                                     .setMaxWidth(maxSize.width)
                                                     .setMaxHeight(maxSize.height)
                                                     .setQuality(quality)
                                                     .setCompressFormat(format)
                                                     .setDestinationDirectoryPath(HPResourcesUtils.LT_UPLOAD_CACHE_DIR)
                                                     .build()
                                                     .compressToFile(originalImage);
                                             LTSizeF size = HPBitmapUtils.getBitmapSize(file.getPath());
                                             Logger.e("压缩后:size:" + file.length() / (1024 * 1024f) + "width:" + size.width + "height:" + size.height);
                                             Logger.e("输出地址:" + file.getPath());
                                             subscriber.onNext(file);
                                             subscriber.onCompleted();
                                         }

                                     }
                                 }
        ).subscribeOn(Schedulers.io());
    }

    //读取本地资源的图片
    public static Bitmap getDiskBitmap(String pathString) {
        // Decodes with plain BitmapFactory, so unlike HPBitmapFactoryEx the density is not reset.
        // Returns null when the file is missing, cannot be decoded, or decoding throws.
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    // 从assets中读取图片
    public static Bitmap getAssetBitmap(Context context, String fileName) {
        // fileName is resolved inside the app's assets. An IOException from opening or closing is
        // printed and null is returned.
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    //    保存方法
    public static boolean saveBitmap(Bitmap bitmap, File file, boolean istransparent) {
        // A null bitmap is rejected before any directory or file is created.
        if (bitmap == null) return false;
        FileOutputStream fos = null;
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(file);
            boolean ok;
            // istransparent picks the encoder: PNG keeps alpha and JPEG does not. Both are written
            // at quality 100.
            if (!istransparent) {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } else {
                ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            fos.flush();

            // The finally block closes the stream before this value is returned. Any exception on
            // the way falls through to the false below.
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * 保存到文件目录
     *
     * @param bitmap  需要保存的bitmap
     * @param path    需要保存到的路径
     * @param isPNG   是否是PNG
     * @return 是否成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean isPNG) {
        // isPNG is passed as the transparency flag, so true writes PNG and false writes JPEG.
        File output = new File(path);
        return saveBitmap(bitmap, output, isPNG);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // Unlike the three-argument overload, this one also refuses a recycled bitmap, and it
        // always writes PNG at quality 100.
        if (bitmap == null || bitmap.isRecycled()) return false;
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        // A failure to create the file here is only printed. The FileOutputStream below then tries
        // to create or open it again, and its own failure becomes a false return.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 保存到文件目录
     *
     * @param bitmap 需要保存的bitmap
     * @param path   需要保存到的路径
     * @return 是否成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File output = new File(path);
        return saveBitmap(bitmap, output);
    }
}
