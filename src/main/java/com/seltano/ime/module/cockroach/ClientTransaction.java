/*
 * Exposes an activity-token accessor that yields no token.
 */
package com.seltano.ime.module.cockroach;

import android.os.IBinder;

public class ClientTransaction {
    /**
     * Stub; always returns null.
     */
     public IBinder getActivityToken(){
         return null;
     }
}
