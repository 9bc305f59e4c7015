// Stand-in for jp.wasabeef:glide-transformations 2.x (RoundedCornersTransformation) on Glide 3.7.0:
// draws the bitmap with rounded corners, inset by a margin.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    private final int mRadius;
    private final int mMargin;

    /**
     * @param radius corner radius in pixels
     * @param margin transparent border around the picture, in pixels
     */
    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(context);
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        new Canvas(result).drawRoundRect(rect, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
