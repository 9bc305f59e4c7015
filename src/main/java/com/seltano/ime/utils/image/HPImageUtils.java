/*
 * Converts bitmaps to ARGB_8888, rotates them, and scales them down in repeated halving steps for
 * smoother results than one large reduction. The scaleGracefully overloads all end in the float
 * version. The int overload turns a target edge into a factor. The file and resource versions
 * first decode a subsampled bitmap, then hand it on with recycling on. Methods with a recycle flag
 * free the input only when the returned bitmap is a different object.
 */
package com.seltano.ime.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.orhanobut.logger.Logger;
import com.seltano.ime.utils.help.HPUtilsBase;

public class HPImageUtils extends HPUtilsBase {

    /**
     * {@link Bitmap}类型是否位ARGB8888
     *
     * @param cfg 配置值类型
     * @return 结果
     */
    static boolean isARGB8888(Bitmap.Config cfg) {
        // A null config, which getConfig reports for formats outside the public Config values,
        // counts as ARGB_8888 here.
        return cfg == null || cfg == Bitmap.Config.ARGB_8888;
    }

    /**
     * 拷贝一份 {@link Bitmap#getConfig()} = {@link Bitmap.Config#ARGB_8888}的{@link android.graphics.Bitmap}对象
     *
     * @param source        源对象
     * @param recycleSource 是否回收原有的对象
     * @return 处理后的对象
     */
    public static Bitmap get32bitBitmap(Bitmap source, boolean recycleSource) {
        if (source == null) return null;
        // An input already in ARGB_8888 comes back as the same object and is never recycled,
        // whatever recycleSource says.
        if (Bitmap.Config.ARGB_8888.equals(source.getConfig())) return source;
        Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(newBitmap).drawBitmap(source, 0, 0, null);
        if (recycleSource) source.recycle();
        return newBitmap;
    }

    /**
     * 默认参数的{@link #get32bitBitmap(Bitmap, boolean)}方法，默认不保存原有的对象
     *
     * @param source 源对象
     * @return 处理后的对象
     */
    public static Bitmap get32bitBitmap(Bitmap source) {
        // Passes true, so a converted source is recycled and the caller must not use it
        // afterwards.
        return get32bitBitmap(source, true);
    }

    /**
     * 获取bitmap的描述
     *
     * @param src 输入bitmap
     * @return 描述字符串
     */
    public static String getBitmapToString(Bitmap src) {
        return src == null ? "null bitmap" : (src.getWidth() + "x" + src.getHeight());
    }

    /**
     * 每次缩小一半直到最终
     * 此种缩放最优美
     *
     * @param src           输入的bitmap
     * @param scale         输出的比例
     * @param recycleOrigin 是否回收原bitmap
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleGracefully(Bitmap src, float scale, boolean recycleOrigin) {
        Logger.e(String.format("scaleGracefully (%s, %f, %s)", getBitmapToString(src), scale, recycleOrigin));
        // A factor of exactly 1 returns the input itself, without recycling it even when
        // recycleOrigin is set.
        if (scale == 1)
            return src;
        Bitmap current = src;
        // Each pass halves the current bitmap and doubles the remaining factor until that factor
        // is at least 0.5, leaving one final step. For scale 0.2 on a 1000-pixel edge, 1000 goes
        // to 500 (remaining 0.4), then 500 to 250 (remaining 0.8), then 250 to 200. Each
        // intermediate is recycled once the next exists, but the caller's src never is here.
        while (scale < SCALE_THRESHOLD) {
            Bitmap cache = scaleBitmap(current, SCALE_THRESHOLD);
            if (current != src) current.recycle();
            current = cache;
            scale = scale / SCALE_THRESHOLD;
        }
        Bitmap result = scaleBitmap(current, scale);
        // createScaledBitmap can hand back its input when the size does not change, so the last
        // intermediate is freed only if it is not the result.
        if (current != src && current != result) current.recycle();
        if (recycleOrigin && src != result) src.recycle();
        return result;
    }

    /**
     * 每次缩小一半直到最终
     * 此种缩放最优美
     *
     * @param src           输入的bitmap
     * @param target_size   输出的边长
     * @param recycleOrigin 是否回收原bitmap
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleGracefully(Bitmap src, int target_size, boolean recycleOrigin) {
        // Uses the longer edge: 2000x1000 with target_size 500 gives 0.25, so the long edge ends
        // at 500.
        float scale = (float) target_size / Math.max(src.getWidth(), src.getHeight());
        return scaleGracefully(src, scale, recycleOrigin);
    }

    /**
     * 每次缩小一半直到最终
     * 此种缩放最优美
     *
     * @param resources   资源
     * @param resourcesId 资源id
     * @param target_size 输出的边长
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleGracefully(Resources resources, int resourcesId, int target_size, boolean isWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 先要设置这个才能获取到图片尺寸但是又不加载图片
        BitmapFactory.decodeResource(resources, resourcesId, options);
        // Integer division picks a coarse subsample. The decoder rounds it down to a power of two
        // and treats 0 or 1 as full size. For a short edge of 3000 and a target of 700 this gives
        // 4, decoding about 750 pixels, and the later step scales by 700/750.
        options.inSampleSize = (isWidth ? Math.min(options.outHeight, options.outWidth) : Math.max(options.outHeight, options.outWidth)) / target_size;
        // 这个是本质所在的设置项目是获取描述信息还是具体图片对象
        options.inJustDecodeBounds = false;
        // 获取指定大小的图片
        Bitmap src = BitmapFactory.decodeResource(resources, resourcesId, options);
        if (src == null) {
            return null;
        }
        Logger.e("step2@scaleGracefully bitmap " + getBitmapToString(src));
        float scale = (float) target_size / (isWidth ? Math.min(src.getWidth(), src.getHeight()) : Math.max(src.getWidth(), src.getHeight()));
        // Capping at 1 means a target larger than the decoded edge keeps the decoded size instead
        // of enlarging it. Recycling is on because the decoded bitmap is only an intermediate.
        scale = Math.min(1, scale);
        return scaleGracefully(src, scale, true);
    }

    /**
     * 每次缩小一半直到最终
     * 此种缩放最优美
     *
     * @param filePath    文件路径
     * @param target_size 输出的边长
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleGracefully(String filePath, int target_size, boolean isWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 先要设置这个才能获取到图片尺寸但是又不加载图片
        BitmapFactory.decodeFile(filePath, options);
        Logger.e(String.format("step1@scaleGracefully  (%s, %d, %s)  = (%d, %d)", filePath, target_size, isWidth, options.outWidth, options.outHeight));
        // Same two-pass decode as the resource version: the first decode filled only outWidth and
        // outHeight, and this subsample cuts memory before the exact scaling step.
        options.inSampleSize = (isWidth ? Math.min(options.outHeight, options.outWidth) : Math.max(options.outHeight, options.outWidth)) / target_size;
        // 这个是本质所在的设置项目是获取描述信息还是具体图片对象
        options.inJustDecodeBounds = false;
        // 获取指定大小的图片
        Bitmap src = BitmapFactory.decodeFile(filePath, options);
        if (src == null) {
            return null;
        }
        Logger.e("step2@scaleGracefully bitmap " + getBitmapToString(src));
        float scale = (float) target_size / (isWidth ? Math.min(src.getWidth(), src.getHeight()) : Math.max(src.getWidth(), src.getHeight()));
        scale = Math.min(1, scale);
        return scaleGracefully(src, scale, true);
    }

    public static Bitmap scaleGracefully(String filePath, int shortEdge) {
        return scaleGracefully(filePath, shortEdge, true);
    }

    static final float SCALE_THRESHOLD = 0.5f;

    /**
     * Rounds each edge and keeps at least 1 pixel, so a 3-pixel edge scaled by 0.1 becomes 1
     * rather than 0. Filtering is on for smoother output.
     */
    static Bitmap scaleBitmap(Bitmap src, float scale) {
        return Bitmap.createScaledBitmap(
                src
                , Math.max(Math.round(src.getWidth() * scale), 1)
                , Math.max(Math.round(src.getHeight() * scale), 1)
                , true);
    }

    /**
     * 旋转图片
     *
     * @param source        输入的 Bitmap
     * @param rotate_angle  旋转的角度
     * @param recycleOrigin 是否回收原bitmap
     * @return 旋转后的结果
     */
    public static Bitmap rotate(Bitmap source, int rotate_angle, boolean recycleOrigin) {
        // Any multiple of 360, including negative ones such as -360, returns the source unchanged
        // and unrecycled.
        if (rotate_angle % 360 == 0) return source;
        Matrix matrix = new Matrix();
        // The rotation turns about the centre, and createBitmap sizes the output to the rotated
        // bounds, so a 400x300 bitmap turned 90 degrees becomes 300x400.
        matrix.setRotate(rotate_angle, source.getWidth() / 2f, source.getHeight() / 2f);
        Bitmap b2 = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (recycleOrigin && b2 != source) source.recycle();
        return b2;
    }
}
