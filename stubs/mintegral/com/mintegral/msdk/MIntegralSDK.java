// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): SDK setup. No ad network.
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context) {
    }

    public void preload(Map<String, Object> params) {
    }
}
