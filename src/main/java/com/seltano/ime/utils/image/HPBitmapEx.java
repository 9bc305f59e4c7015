/*
 * Gives every bitmap made here one common density. Each method builds or transforms a bitmap
 * through Bitmap or HPImageUtils, then passes the result through wrap, which stamps it with
 * HPContextUtils.getDefaultDensityDpi(). Null results pass through unchanged, and recycle flags
 * are forwarded, so freeing the source follows HPImageUtils' rules.
 */
package com.seltano.ime.utils.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.seltano.ime.utils.help.HPContextUtils;

public final class HPBitmapEx {
    /**
     * 创建新的尺寸图
     *
     * @param src       原图
     * @param dstWidth  新的图片宽
     * @param dstHeight 新的图片高
     * @param filter    是否抗锯齿
     * @return 新图
     */
    public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
        return wrap(Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter));
    }

    /**
     * Sets the density on the given object and returns that same object, so anyone already holding
     * the bitmap sees the change. A null input, such as a failed create or decode, simply yields
     * null.
     */
    public static Bitmap wrap(Bitmap bitmap) {
        if (bitmap == null) return null;
        bitmap.setDensity(HPContextUtils.getDefaultDensityDpi());
        return bitmap;
    }

    public static Bitmap createBitmap(Bitmap source) {
        return wrap(Bitmap.createBitmap(source));
    }

    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height) {
        return wrap(Bitmap.createBitmap(source, x, y, width, height));
    }

    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
        return wrap(Bitmap.createBitmap(source, x, y, width, height, m, filter));
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return wrap(Bitmap.createBitmap(width, height, config));
    }

    public static Bitmap createBitmap(int[] colors, int offset, int stride, int width, int height, Bitmap.Config config) {
        return wrap(Bitmap.createBitmap(colors, offset, stride, width, height, config));
    }

    public static Bitmap createBitmap(int[] colors, int width, int height, Bitmap.Config config) {
        return wrap(Bitmap.createBitmap(colors, width, height, config));
    }

    public static Bitmap rotate(Bitmap source, int degrees, boolean recycleSource) {
        return wrap(HPImageUtils.rotate(source, degrees, recycleSource));
    }

    /**
     * Delegates to the one-argument HPImageUtils.get32bitBitmap, which recycles the source when it
     * has to convert it. A bitmap already in ARGB_8888 comes back as the same object.
     */
    public static Bitmap to32bitBitmap(Bitmap bitmap) {
        return wrap(HPImageUtils.get32bitBitmap(bitmap));
    }

    public static Bitmap to32bitBitmap(Bitmap bitmap, boolean recycleSource) {
        return wrap(HPImageUtils.get32bitBitmap(bitmap, recycleSource));
    }

    public static Bitmap scaleGracefully(Bitmap bitmap, float scale, boolean recycleSource) {
        return wrap(HPImageUtils.scaleGracefully(bitmap, scale, recycleSource));
    }

    public static Bitmap scaleGracefully(Bitmap bitmap, int target_size, boolean recycleSource) {
        return wrap(HPImageUtils.scaleGracefully(bitmap, target_size, recycleSource));
    }

    /**
     * isWidth takes the short edge as reference, otherwise the long edge. For 800x600 and
     * target_size 300 the scale is 300/600 = 0.5 with isWidth and 300/800 = 0.375 without. The
     * scale is not capped at 1, so a target larger than the edge enlarges the bitmap.
     */
    public static Bitmap scaleGracefully(Bitmap bitmap, int target_size, boolean recycleSource, boolean isWidth) {
        float scale = (float) target_size / (isWidth ? Math.min(bitmap.getWidth(), bitmap.getHeight()) : Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return scaleGracefully(bitmap, scale, recycleSource);
    }

    /**
     * 以优雅的方式缩放到短边不小于某值的图片
     *
     * @param filePath    图片的路径
     * @param target_size 新图片的短边尺寸
     * @param isWidth     是否以短边为基准，否则以长边为基准
     * @return 缩小后的图片
     */
    public static Bitmap scaleGracefully(String filePath, int target_size, boolean isWidth) {
        return wrap(HPImageUtils.scaleGracefully(filePath, target_size, isWidth));
    }

    public static Bitmap scaleGracefully(String filePath, int target_size) {
        return wrap(HPImageUtils.scaleGracefully(filePath, target_size));
    }

    /**
     * Only describes the bitmap as width x height, or "null bitmap". No density is changed.
     */
    public static String toString(Bitmap bitmap) {
        return HPImageUtils.getBitmapToString(bitmap);
    }

}
