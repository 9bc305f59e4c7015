package com.seltano.ime.module.theme.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.keyboard.model.BaseKey;
import com.seltano.ime.module.keyboard.model.BaseKeyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义皮肤的键盘预览: 九键布局 (py9.ini) 的按键 {@link PreviewKeyView}, 背景为裁剪后的图片
 */
public class PreviewKeyboardView extends LinearLayout {

    /**
     * 按键行, 按 py9.ini 的 Tag 排列; 最后一行的空格键占三份宽度
     */
    private static final String[][] ROWS = {
            {"key1", "key2", "key3", "key10"},
            {"key4", "key5", "key6", "key11"},
            {"key7", "key8", "key9", "key12"},
            {"key13", "key14", "key15", "key16", "enter"}};
    private static final String WIDE_KEY = "key15";

    private final List<PreviewKeyView> mKeyViews = new ArrayList<>();

    // 文字颜色
    private int mTextColor;
    // 按键背景透明度 0-255
    private int mKeyBgAlpha = 128;
    // 原图 与 调整亮度后的背景
    private Bitmap mBgCopy;
    private Bitmap mBg;

    public PreviewKeyboardView(Context context) {
        super(context);
        init(context);
    }

    public PreviewKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.GRAY);
        BaseKeyboard keyboard = BaseKeyboard.createFromAsset(context, "py9.ini");
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (String tag : row) {
                PreviewKeyView keyView = new PreviewKeyView(context);
                keyView.setTag(tag);
                line.addView(keyView, new LayoutParams(0, LayoutParams.MATCH_PARENT, WIDE_KEY.equals(tag) ? 3 : 1));
                mKeyViews.add(keyView);
            }
        }
        for (BaseKey key : keyboard.getValues().values()) {
            PreviewKeyView keyView = key.Tag == null ? null : (PreviewKeyView) findViewWithTag(key.Tag);
            if (keyView != null) {
                keyView.setKeyInfo(key);
            }
        }
        // 与 PreviewKeyView 的默认文字颜色一致
        mTextColor = ContextCompat.getColor(context, R.color.black_ff3c3c3c);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 与键盘同高
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Environment.getInstance().getSkbHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置背景图片 (裁剪后的图片路径)
     */
    public void setBackgroundPath(String path) {
        mBgCopy = BitmapFactory.decodeFile(path);
        mBg = mBgCopy;
        if (mBg != null) {
            setBackground(new BitmapDrawable(getResources(), mBg));
        }
    }

    /**
     * 设置背景亮度
     *
     * @param progress 0-100, 越小越暗
     */
    public void setBackgroundLight(int progress) {
        if (mBgCopy == null) {
            return;
        }
        mBg = mBgCopy.copy(Bitmap.Config.ARGB_8888, true);
        int dark = (100 - Math.max(0, Math.min(100, progress))) * 255 / 100;
        new Canvas(mBg).drawColor(Color.argb(dark, 0, 0, 0));
        setBackground(new BitmapDrawable(getResources(), mBg));
    }

    public void setTextColor(@ColorInt int color) {
        mTextColor = color;
        for (PreviewKeyView keyView : mKeyViews) {
            keyView.setTextColor(color);
        }
    }

    /**
     * 设置按键背景透明度
     *
     * @param progress 0-100
     */
    public void setKeyBgAlpha(int progress) {
        mKeyBgAlpha = Math.max(0, Math.min(100, progress)) * 255 / 100;
        for (PreviewKeyView keyView : mKeyViews) {
            keyView.setKeyBgAlpha(mKeyBgAlpha);
        }
    }

    public void setKeyStyle(int style) {
        for (PreviewKeyView keyView : mKeyViews) {
            keyView.setKeyStyle(style);
        }
    }

    public String getTextColorString() {
        return toColorString(mTextColor);
    }

    public String getBgColorString() {
        return toColorString(Color.argb(mKeyBgAlpha, 255, 255, 255));
    }

    /**
     * 按下时的按键背景: 更不透明
     */
    public String getBgPressColorString() {
        return toColorString(Color.argb(Math.min(255, mKeyBgAlpha * 2), 255, 255, 255));
    }

    public Bitmap getBgBitmap() {
        return mBg;
    }

    public Bitmap getBgCopyBitmap() {
        return mBgCopy;
    }

    private static String toColorString(int color) {
        return String.format("#%08X", color);
    }
}
