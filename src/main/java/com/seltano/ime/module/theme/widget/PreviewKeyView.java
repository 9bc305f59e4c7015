/*
 * Draws a preview of one keyboard key on a Canvas from a BaseKey: a rounded background, optional
 * vice text above the centre, and the main label as text or as an icon. onDraw measures the view
 * and finds its centre on each pass, then draws the background, then the vice text, which records
 * mViceHeight. The main text or icon is drawn last and is shifted down when vice text is present.
 * Setters store a value and call invalidate to redraw, and one Paint is reused for all text.
 */
package com.seltano.ime.module.theme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mikepenz.iconics.IconicsDrawable;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.keyboard.model.BaseKey;

/**
 * 基本按键视图，单状态，纯Canvas方式绘制
 */
public class PreviewKeyView extends View {
    private final static String TAG = "BaseKeyView";


    /**
     * 按键颜色：
     * 0:随皮肤样式,
     * 1:总是一样的颜色
     * 2:总是透明
     */
    private int mKeyStyle;

    // 背景
    private GradientDrawable mBg;
    // 按键宽高，中心点坐标
    private int mWidth, mHeight;
    /**
     * Centre point, worked out again in every onDraw from the current bounds.
     */
    private int mCenterX, mCenterY;
    // 上下文字或图标的间距
    private static final int OFFSET_Y = 4;
    /**
     * Static, so it is computed once from the first instance's density and shared by all
     * instances.
     */
    private static int mOffsetY;
    // 按键数据
    private BaseKey     mKeyInfo;
    /**
     * Created on first use and reused; each call to getIconDrawable updates its glyph, colour and
     * size.
     */
    private IconicsDrawable mIcon;

    // 画笔
    private Paint mPaint;
    // 文字颜色
    private int mTextColor;
    // 背景颜色
    private int mBgColor;
    // 背景透明度
    private int mKeyBgAlpha;

    // 尺寸改变标记
    private boolean mChanged;
    // 辅助文字高度
    private int mViceHeight;

    public PreviewKeyView(Context context) {
        super(context);
        init(context, null);
    }

    public PreviewKeyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PreviewKeyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 默认背景颜色
        mKeyBgAlpha = 128;
        // The default background is white at alpha 128, roughly half transparent.
        mBgColor = Color.argb(mKeyBgAlpha, 255, 255, 255);
        // 文字颜色
        mTextColor = ContextCompat.getColor(context, R.color.black_ff3c3c3c);
        // 默认样式
        mKeyStyle = 0;
        // 画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Only an initial colour; onDraw sets the paint to mTextColor before drawing.
        mPaint.setColor(getResources().getColor(R.color.black_ff5d5d5d));
        // 背景
        mBg = new GradientDrawable();
        // Background corners are rounded to 2.5 dp, converted to pixels.
        mBg.setCornerRadius(Environment.dip2px(getContext(), 2.5f));

        // The zero check makes the dp-to-pixel conversion happen only once per process.
        if (mOffsetY == 0) {
            mOffsetY = Environment.dip2px(getContext(), OFFSET_Y);
        }
    }

    /**
     * 设置对象信息
     *
     * @param obj 按键
     */
    public void setKeyInfo(BaseKey obj) {
        mKeyInfo = obj;
        invalidate();
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    /**
     * 设置按键样式
     *
     * @param style 样式
     */
    public void setKeyStyle(int style) {
        mKeyStyle = style;
        invalidate();
    }

    /**
     * 设置按键背景透明的
     *
     * @param alpha 透明度
     */
    public void setKeyBgAlpha(int alpha) {
        mKeyBgAlpha = alpha;
        // Rebuilds the white background colour at the new alpha, which Color.argb takes in the
        // range 0 to 255.
        mBgColor = Color.argb(alpha, 255, 255, 255);
        invalidate();
    }

    /**
     * 获取按键对象
     *
     * @return 按键对象
     */
    public BaseKey getKeyInfo() {
        return mKeyInfo;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mChanged = true;
    }

    /**
     * 获取Icon
     *
     * @return Drawable
     */
    public Drawable getIconDrawable() {
        // Non-icon keys get null; onDraw calls drawMainIcon only when Typeface is true.
        if (!mKeyInfo.Typeface) {
            return null;
        }

        if(mIcon != null){
            // Reuses the existing drawable and changes only its glyph, so repeated draws do not
            // create new drawables.
            mIcon.icon(mKeyInfo.Label);
        }else{
            mIcon = new IconicsDrawable(getContext(), mKeyInfo.Label);
        }
        mIcon.color(mTextColor);
        mIcon.sizeDp(mKeyInfo.Icon_Size);

        return mIcon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setKeyInfo has supplied a key.
        if (mKeyInfo == null) {
            return;
        }

        if (mChanged) {
            mChanged = false;
        }

        // 设置文字颜色
        mPaint.setColor(mTextColor);

        // 保存绘制基本信息
        mWidth = this.getRight() - this.getLeft();
        // The size comes from layout bounds; for example, 100 by 80 pixels gives a centre of (50,
        // 40).
        mHeight = this.getBottom() - this.getTop();
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;

        // 背景
        drawBg(canvas);

        // True once vice text is drawn; it must be drawn first because it sets mViceHeight, which
        // the main text and icon use.
        boolean param = false;
        // 辅助文字
        if (!TextUtils.isEmpty(mKeyInfo.Vice)) {
            drawViceText(canvas);
            param = true;
        }

        // 绘制文字
        if (mKeyInfo.Typeface) {
            drawMainIcon(canvas, param);
        } else {
            drawMainText(canvas, param);
        }

    }

    /**
     * 绘制背景
     */
    private void drawBg(Canvas canvas) {
        // 类型3不绘制背景
        if (mKeyInfo.Type == 3) {
            return;
        }

        // Style 0 follows the key type: type 1 gets the translucent colour, type 2 is transparent,
        // and other types keep the last colour set. Style 1 always uses the translucent colour,
        // and style 2 is always transparent.
        if (mKeyStyle == 0) {
            if (mKeyInfo.Type == 1) {
                mBg.setColor(mBgColor);
            } else if (mKeyInfo.Type == 2) {
                mBg.setColor(0x00000000);

            }
        } else if (mKeyStyle == 1) {
            mBg.setColor(mBgColor);
        } else if (mKeyStyle == 2) {
            mBg.setColor(0x00000000);
        }

        // 画背景
        mBg.setStroke(1, mBgColor);

        // The background is inset 2.5 dp on every side, leaving a gap between adjacent keys.
        int param = Environment.dip2px(getContext(), 2.5f);
        // 设置背景的大小
        mBg.setBounds(0 + param, 0 + param,
                mWidth - param, mHeight - param);

        mBg.draw(canvas);
    }

    /**
     * 绘制主文字，可按键上下显示位置
     *
     * @param canvas 画布
     * @param param  true:上下显示
     */
    private void drawMainText(Canvas canvas, boolean param) {
        String text = mKeyInfo.Label;

        // Label_Size is in dp and is converted to pixels for the paint.
        float textSize = Environment.dip2px(getContext(), mKeyInfo.Label_Size);
        mPaint.setTextSize(textSize);

        // 获取文字直接距离,并修正Y轴绘制位置
        Paint.FontMetricsInt mFontMetrics = mPaint.getFontMetricsInt();
        // Full line height from top to bottom in font metrics, used to place the baseline near the
        // centre.
        int textHeight = (mFontMetrics.bottom - mFontMetrics.top);
        float textWidth = mPaint.measureText(text);
        // 绘制
        if (param) {
            // Example: with centre 40, mOffsetY 8, textHeight 40 and mViceHeight 24, the baseline
            // is 40 + 8 + 20 − 6 = 62; without vice text it is 40 + 10 = 50.
            canvas.drawText(text, mCenterX - textWidth / 2, mCenterY + mOffsetY + textHeight / 2 - mViceHeight/4, mPaint);
        } else {
            canvas.drawText(text, mCenterX - textWidth / 2, mCenterY + textHeight / 4, mPaint);
        }
    }

    /**
     * 绘制辅助文字
     *
     * @param canvas 画布
     */
    private void drawViceText(Canvas canvas) {
        String text = mKeyInfo.Vice;

        // Vice_Size is in dp and is converted to pixels, which overwrites the main text's size on
        // the shared paint.
        float textSize = Environment.dip2px(getContext(), mKeyInfo.Vice_Size);
        mPaint.setTextSize(textSize);

        // 获取文字直接距离,并修正Y轴绘制位置
        Paint.FontMetricsInt mFontMetrics = mPaint.getFontMetricsInt();
        int textHeight = mFontMetrics.bottom - mFontMetrics.top;
        float textWidth = mPaint.measureText(text);
        // 绘制
        mViceHeight = textHeight;
        // Stores the vice line height for the main text, then places this text above the centre:
        // with centre 40, mOffsetY 8 and height 24, the baseline is 40 − 8 − 6 = 26.
        canvas.drawText(text, mCenterX - textWidth / 2, mCenterY - mOffsetY - mViceHeight / 4, mPaint);
    }

    /**
     * 绘制主图标，可按键上下显示
     *
     * @param canvas 画布
     * @param param  true:上下显示
     */
    private void drawMainIcon(Canvas canvas, boolean param) {
        Drawable iconDrawable = getIconDrawable();

        // The icon's intrinsic size comes from the sizeDp value set in getIconDrawable.
        int drawWith = iconDrawable.getIntrinsicWidth();
        int drawHeight = iconDrawable.getIntrinsicHeight();
        // 绘制
        if (param) {
            // With vice text, the icon's top sits a quarter of the vice height above the centre
            // and extends down by its full height; otherwise the icon is centred on both axes.
            iconDrawable.setBounds(mCenterX - drawWith / 2, mCenterY - mViceHeight/4,
                                    mCenterX + drawWith / 2, mCenterY + drawHeight - mViceHeight/4);
            iconDrawable.draw(canvas);
        } else {
            iconDrawable.setBounds(mCenterX - drawWith / 2, mCenterY - drawHeight / 2,
                    mCenterX + drawWith / 2, mCenterY + drawHeight / 2);
            iconDrawable.draw(canvas);
        }
    }
}
