package com.seltano.ime.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.seltano.ime.R;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.keyboard.view.BaseKeyView;
import com.seltano.ime.module.theme.manage.SkinManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * The host's part of the keyboard: starts PinyinIME, binds it to an EditText in an activity the way
 * the input method framework does (token, startInput, showWindow), taps its keys and candidates.
 */
public final class ImeHost {

    public final Activity activity;
    public final EditText editText;
    public final PinyinIME ime;
    private final ServiceController<PinyinIME> mService;

    private ImeHost(Activity activity, EditText editText, ServiceController<PinyinIME> service) {
        this.activity = activity;
        this.editText = editText;
        this.mService = service;
        this.ime = service.get();
    }

    /** keyboardType: HPKeyboardType.TYPE_9KEY, TYPE_26KEY or TYPE_STROKE */
    public static ImeHost start(int keyboardType) {
        HPKeyboardType.setCurrentType(RuntimeEnvironment.getApplication(), keyboardType);
        // the special font is kept in a static for the process's life: each host starts without one
        PinyinIME.mSpecialFont = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        editText.requestFocus();

        ServiceController<PinyinIME> service = Robolectric.buildService(PinyinIME.class).create();
        EditorInfo info = new EditorInfo();
        info.packageName = activity.getPackageName();
        InputMethodService.InputMethodImpl binding =
                (InputMethodService.InputMethodImpl) service.get().onCreateInputMethodInterface();
        // attachToken's window token, without its display-area step (no window manager service here)
        Binder token = new Binder();
        ReflectionHelpers.setField(InputMethodService.class, service.get(), "mToken", token);
        ReflectionHelpers.callInstanceMethod(service.get().getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, token));
        binding.startInput(editText.onCreateInputConnection(info), info);
        service.get().showWindow(true);
        ImeHost host = new ImeHost(activity, editText, service);
        host.idle();
        return host;
    }

    public void stop() {
        mService.destroy();
        // the keyboard hands itself to LTGoldManage and SkinManager for the process's life: the
        // next test's application starts without it, as a new process would
        LTGoldManage.mContext = null;
        SkinManager.mContext = null;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public String text() {
        return editText.getText().toString();
    }

    /** Taps each key, found by its label (or its small label, e.g. "2" on the 9-key "ABC"). */
    public void press(String... labels) {
        for (String label : labels) {
            tap(key(label));
        }
    }

    private BaseKeyView key(String label) {
        BaseKeyView key = findKey(ime.mInputContainer, label);
        assertNotNull("no key " + label, key);
        return key;
    }

    /** Taps one key per character. */
    public void type(String keys) {
        for (int i = 0; i < keys.length(); i++) {
            press(String.valueOf(keys.charAt(i)));
        }
    }

    /**
     * Hides the keyboard and shows it again, as when the user comes back from an app screen the
     * keyboard opened (the framework's hide on requestHideSelf does not run here).
     */
    public void show() {
        ime.hideWindow();
        ime.showWindow(true);
        idle();
    }

    /** Clicks a view of the keyboard by id. */
    public void click(int id) {
        View view = ime.mInputContainer.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    public void tap(View view) {
        view.dispatchTouchEvent(touch(view, MotionEvent.ACTION_DOWN));
        view.dispatchTouchEvent(touch(view, MotionEvent.ACTION_UP));
        idle();
    }

    /** Presses a key, found as press() finds it, and holds it past the long-press time; release() lets go. */
    public BaseKeyView hold(String label) {
        BaseKeyView key = key(label);
        key.dispatchTouchEvent(touch(key, MotionEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return key;
    }

    public void release(BaseKeyView key) {
        key.dispatchTouchEvent(touch(key, MotionEvent.ACTION_UP));
        idle();
    }

    private static MotionEvent touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
    }

    private static BaseKeyView findKey(View view, String label) {
        if (view instanceof BaseKeyView) {
            BaseKeyView key = (BaseKeyView) view;
            if (key.isShown() && key.getKeyInfo() != null
                    && (label.equals(key.getKeyInfo().Label) || label.equals(key.getKeyInfo().Vice))) {
                return key;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BaseKeyView key = findKey(group.getChildAt(i), label);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    /** The candidates the bar shows. */
    public List<String> candidates() {
        return ime.mInputContainer.mCandidatesContainer.getCandidates();
    }

    /** The visible keyboard's left list (symbols, or the syllables on the 9-key keyboard). */
    public RecyclerView sideList() {
        return findList(ime.mInputContainer.mContentContainer);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && "list".equals(view.getTag()) && view.isShown()) {
            return (RecyclerView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Taps a candidate in the bar. */
    public void pickCandidate(int position) {
        clickItem((RecyclerView) ime.mInputContainer.findViewById(R.id.rv_candidates), position);
    }

    /** Taps an entry of a list (candidate bar, 9-key syllable list, setting menu). */
    public void clickItem(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Draws the activity with the keyboard window over its bottom into a PNG. */
    public File screenshot(File file) throws IOException {
        View app = activity.getWindow().getDecorView();
        View keyboard = ime.getWindow().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(app.getWidth(), Math.max(app.getHeight(), keyboard.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        app.draw(canvas);
        canvas.translate(0, bitmap.getHeight() - keyboard.getHeight());
        keyboard.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
