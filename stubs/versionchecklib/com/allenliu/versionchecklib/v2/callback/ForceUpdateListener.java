// Stand-in for CheckVersionLib v2 (ForceUpdateListener): told when the user turns an update down.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
