/*
 * Mirrors the BitmapFactory decode overloads one for one, passing each decoded bitmap through
 * HPBitmapEx.wrap so it carries the common default density. A failed decode, or one run with
 * inJustDecodeBounds set, gets null from BitmapFactory and so returns null here. In the
 * bounds-only case the dimensions are still written into the supplied Options.
 */
package com.seltano.ime.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.TypedValue;

import com.seltano.ime.utils.help.HPUtilsBase;

import java.io.FileDescriptor;
import java.io.InputStream;

public class HPBitmapFactoryEx extends HPUtilsBase {
    /**
     * HPBitmapUtils uses this for bounds-only decoding, where the returned null is ignored and
     * only opts.outWidth and opts.outHeight matter.
     */
    public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
        return HPBitmapEx.wrap(BitmapFactory.decodeFile(pathName, opts));
    }

    public static Bitmap decodeFile(String pathName) {
        return HPBitmapEx.wrap(BitmapFactory.decodeFile(pathName));
    }

    public static Bitmap decodeResourceStream(Resources res, TypedValue value, InputStream is, Rect pad, BitmapFactory.Options opts) {
        return HPBitmapEx.wrap(BitmapFactory.decodeResourceStream(res, value, is, pad, opts));
    }

    /**
     * Any density scaling BitmapFactory applies to the resource happens while decoding. wrap then
     * overwrites the resulting bitmap's density value.
     */
    public static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options opts) {
        return HPBitmapEx.wrap(BitmapFactory.decodeResource(res, id, opts));
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return HPBitmapEx.wrap(BitmapFactory.decodeResource(res, id));
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options opts) {
        return HPBitmapEx.wrap(BitmapFactory.decodeByteArray(data, offset, length, opts));
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return HPBitmapEx.wrap(BitmapFactory.decodeByteArray(data, offset, length));
    }

    public static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        return HPBitmapEx.wrap(BitmapFactory.decodeStream(is, outPadding, opts));
    }

    public static Bitmap decodeStream(InputStream is) {
        return HPBitmapEx.wrap(BitmapFactory.decodeStream(is));
    }

    public static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
        return HPBitmapEx.wrap(BitmapFactory.decodeFileDescriptor(fd, outPadding, opts));
    }

    public static Bitmap decodeFileDescriptor(FileDescriptor fd) {
        return HPBitmapEx.wrap(BitmapFactory.decodeFileDescriptor(fd));
    }

}
