// Stand-in for com.github.tbruyelle:rxpermissions 0.10.x (RxJava 2): runtime permission requests
// through ContextCompat/ActivityCompat. Permissions already granted are answered at once; the
// others are asked from the system through a headless fragment, which receives the result.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** One Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final List<String> toAsk = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                    toAsk.add(p);
                }
            }
            if (toAsk.isEmpty()) {
                emitAll(emitter, permissions);
                return;
            }
            FragmentManager fm = mActivity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            fragment.request(toAsk.toArray(new String[0]), () -> emitAll(emitter, permissions));
        });
    }

    private void emitAll(ObservableEmitter<Permission> emitter, String[] permissions) {
        for (String p : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)));
        }
        emitter.onComplete();
    }

    /** Headless fragment that asks the system and is called back with the answer. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private Runnable mOnResult;

        void request(String[] permissions, Runnable onResult) {
            mOnResult = onResult;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mOnResult == null) return;
            Runnable onResult = mOnResult;
            mOnResult = null;
            onResult.run();
        }
    }
}
