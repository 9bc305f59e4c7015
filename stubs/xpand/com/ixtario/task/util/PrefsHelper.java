// Stand-in for the XPand task SDK (com.ixtario.task): its named prefs stores, the same as the SDK's
// ad half keeps them (com.ixtario.ad.util.PrefsStore).
package com.ixtario.task.util;

import com.ixtario.ad.util.PrefsStore;

public class PrefsHelper {

    public static PrefsStore getPrefs(String name) {
        return PrefsStore.create(name);
    }
}
