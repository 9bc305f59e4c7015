/*
 * Checks whether this app's input method is enabled and set as the system default, and walks the
 * user through the system screens when it is not. isInput is the entry point. It tests enablement
 * first and default selection second. On the first check that fails, it sets the popup flag, opens
 * the matching system screen and, 200 ms later on the main thread, starts a teaching activity.
 * getInputId builds the id that is compared against the secure default-input setting.
 */
package com.seltano.ime.module.app.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.orhanobut.logger.Logger;
import com.seltano.ime.module.app.LTInputEnableTeachingActivity;
import com.seltano.ime.module.app.LTInputPickTeachingActivity;
import com.seltano.ime.module.app.service.LTEnableService;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.utils.help.HPContextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class HPInputUtils {

    public static boolean isInputEnable(Context context) {
        String packageName = context.getPackageName();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo imi : inputMethodManager.getEnabledInputMethodList()) {
            // The match is by package name only, so any enabled input method from this package
            // counts.
            if (imi.getPackageName().equals(packageName))
                return true;
        }
        return false;
    }

    public static boolean isInputPick(Context context) {
        // This setting holds the current default input method's id, or null if none is set; equals
        // on the built id then returns false.
        String defaultInputId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return getInputId(context).equals(defaultInputId);
    }

    public static String getInputId(Context context) {
        // For a package "p" this gives "p/.module.ime.PinyinIME". isInputPick compares by plain
        // string equality, so this must match the stored form exactly.
        return context.getPackageName() + "/.module.ime." + PinyinIME.class.getSimpleName();
    }

    public static void toEnableInput(Context context) {
        Intent intent = new Intent(context, LTEnableService.class);
        context.startService(intent);

        Intent enableIntent = new Intent();
        enableIntent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
        context.startActivity(enableIntent);

        // The 200 ms timer on the main thread starts the teaching screen after the system settings
        // screen has been requested.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    if (context == null)
                        return null;
                    Intent enableTeachingIntent = LTInputEnableTeachingActivity.newInstance(context);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires this flag.
                    enableTeachingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(enableTeachingIntent);
                    return null;
                })
                .subscribe(o -> {
                }, e -> {
                    // Failures in the chain are only logged and never reach the caller.
                    Logger.e(e.getMessage());
                });
    }

    public static void toPickInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showInputMethodPicker();
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    if (context == null)
                        return null;
                    Intent pickTeachingIntent = LTInputPickTeachingActivity.newInstance(context);
                    pickTeachingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(pickTeachingIntent);
                    return null;
                })
                .subscribe(o -> {
                }, e -> {
                    Logger.e(e.getMessage());
                });
    }

    /**
     * Returns true only when the input method is both enabled and the default. Otherwise it starts
     * the flow for the first missing step and returns false, so callers should stop what needed
     * the keyboard.
     */
    public static boolean isInput(Context context) {
        if (!isInputEnable(context)) {
            LTEnableImePopWindow.isShowIme = true;
            toEnableInput(context);
            return false;
        } else if (!isInputPick(context)) {
            LTEnableImePopWindow.isShowIme = true;
            toPickInput(context);
            return false;
        }
        return true;
    }

    public static boolean isShowInputEnable = false;
    public static boolean isShowInputPick = false;

    // 按 1080 宽、853 高的设计稿比例换算弹窗高度
    public static float getInputPopHeight(Context context) {
        // For a 720-pixel-wide screen this gives 720 / 1080 * 853 ≈ 568.7 pixels.
        return HPContextUtils.getScreenSize(context).width / 1080f * 853f;
    }

}
