// Stand-in for Tencent MTA (com.tencent.stat.StatService): the analytics service is not rebuilt.
// It keeps the reported accounts (one per type) while the app runs and sends nothing.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class StatService {

    private static Context sContext;
    private static final Map<StatMultiAccount.AccountType, StatMultiAccount> sAccounts =
            new EnumMap<>(StatMultiAccount.AccountType.class);

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The real service counts page views from these callbacks; nothing is counted here. */
    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static synchronized void reportMultiAccount(Context context, List<StatMultiAccount> accounts) {
        for (StatMultiAccount account : accounts) sAccounts.put(account.getType(), account);
    }

    public static synchronized void removeMultiAccount(Context context, StatMultiAccount.AccountType type) {
        sAccounts.remove(type);
    }
}
