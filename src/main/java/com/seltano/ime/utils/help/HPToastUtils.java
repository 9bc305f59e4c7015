package com.seltano.ime.utils.help;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seltano.ime.R;

/**
 * Toast工具类
 * 依赖
 * ：{@link com.seltano.ime.R.layout#view_transient_notification},{@link HPResourcesUtils},
 */

public class HPToastUtils extends HPUtilsBase{
    /**
     * One Toast and its TextView serve every call, so a new message replaces the one currently
     * showing.
     */
    private static Toast mToast;
    private static TextView tvTip;

    /**
     * 文本toast
     * @param context 上下文
     * @param content toast内容
     */
    public static void toast(Context context, String content) {
        show(context,content, Toast.LENGTH_SHORT, Gravity.CENTER,0,0);
    }

    /**
     * 文本toast
     * @param context 上下文
     * @param content toast内容
     */
    public static void toastWithLong(Context context, String content) {
        show(context,content, Toast.LENGTH_LONG, Gravity.CENTER,0,0);
    }
    /**
     * 文本toast
     * @param context 上下文
     * @param content toast内容
     * @param gravity Gravity.CENTER_VERTICAL
     * @param xOffset 偏移值
     * @param yOffset 偏移值
     */
    public static void toast(Context context, String content,int gravity,int xOffset,int yOffset) {
        show(context,content, Toast.LENGTH_SHORT,gravity,xOffset,yOffset);
    }

    /**
     * 文本toast
     * @param context 上下文
     * @param content toast内容
     * @param gravity Gravity.CENTER_VERTICAL
     * @param xOffset 偏移值
     * @param yOffset 偏移值
     */
    public static void toastWithLong(Context context, String content,int gravity,int xOffset,int yOffset) {
        show(context,content, Toast.LENGTH_LONG, gravity,xOffset,yOffset);
    }
    /**
     * 资源字符串toast
     * @param context 上下文
     * @param resId R.string...
     */
    public static void toast(Context context, int resId) {
        show(context,HPResourcesUtils.getResourcesString(resId), Toast.LENGTH_SHORT, Gravity.CENTER,0,0);
    }

    /**
     * 资源字符串toast
     * @param context 上下文
     * @param resId R.string...
     * @param gravity Gravity.CENTER_VERTICAL
     * @param xOffset 偏移值
     * @param yOffset 偏移值
     */
    public static void toastWithLong(Context context, int resId,int gravity,int xOffset,int yOffset) {
        show(context,HPResourcesUtils.getResourcesString(resId), Toast.LENGTH_LONG,gravity,xOffset,yOffset);
    }

    public static void toast(Context context, int resId,int gravity,int xOffset,int yOffset) {
        show(context,HPResourcesUtils.getResourcesString(resId), Toast.LENGTH_SHORT,gravity,xOffset,yOffset);
    }

    /**
     * 资源字符串toast
     * @param context 上下文
     * @param resId R.string...
     */
    public static void toastWithLong(Context context, int resId) {
        show(context,HPResourcesUtils.getResourcesString(resId), Toast.LENGTH_LONG, Gravity.CENTER,0,0);
    }

    public static void show(Context context, String message, int duration,int gravity, int xOffset, int yOffset) {
        // Built only once, from the first non-null context; contexts passed later are not used to
        // build anything.
        if (mToast == null&&context!=null) {
            mToast = new Toast(context);
            LayoutInflater inflate = LayoutInflater.from(context);
            View layout = inflate.inflate(R.layout.view_transient_notification,
                    null);
            tvTip = (TextView) layout.findViewById(R.id.tv_message);
            mToast.setView(layout);
        }

        if (mToast != null) {
            // The duration argument is ignored, so the toastWithLong variants show for the same
            // short time as toast.
            mToast.setDuration(Toast.LENGTH_SHORT);//统一使用短时长
        }
        // If no call has yet supplied a context, nothing is shown. A null message, e.g. from
        // getResourcesString with no activity on top, shows as empty text.
        if(tvTip!=null&&mToast!=null){
                tvTip.setText(message);
            mToast.show();//设置完显示内容后显示
        }
    }

    public static void dismiss(){
    }

}
