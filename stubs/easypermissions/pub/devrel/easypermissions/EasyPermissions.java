// Stand-in for pub.devrel:easypermissions (EasyPermissions), on the support library's ContextCompat
// (the served 3.0.0 is AndroidX-based).
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {

    /** True when every one of the permissions is granted to the app. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
