/*
 * Builds the parameter map for an encrypted request. The constructor fills it with device, app and
 * user fields, and callers add their own pairs through the chained params methods. encrypt then
 * turns the map into JSON and passes it to HPEncrypt.dataEncrypt. getUUID keeps one random id in
 * preferences so that the same id is returned on later calls.
 */
package com.seltano.ime.module.network;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.seltano.ime.LTApplication;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.utils.HPEncrypt;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 加密Params工具
 *
 */

public class RequestParamsHelper {

    /**
     * Starts as the base map from getBaseParams; each params call adds an entry, and a key that is
     * already present is replaced.
     */
    private HashMap<String, String> params;

    public RequestParamsHelper() {
        params = getBaseParams(LTApplication.getInstance());
    }

    public RequestParamsHelper params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestParamsHelper params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public String encrypt() {
        return encryptParams(params);
    }


    /**
     * Returns a new map on each call; if any step throws, the exception is printed and the fields
     * put before it are still returned.
     */
    public static HashMap<String, String> getBaseParams(Context context) {
        HashMap<String, String> bParams = new HashMap<>();
        try {
            // The stored "is_emulator" preference drives is_simulator, while the is_emulator field
            // below comes from a live check, so the two may differ.
            int emulate = HPPreferencesUtils.getInt(context, "is_emulator", 0);
            bParams.put("is_simulator", emulate > 0 ? "1" : "0");
            bParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");
            String imei = UtilsHelper.getImei(context);
            bParams.put("imei", imei);
            String mac = UtilsHelper.getMacAddress(context);
            bParams.put("mac", mac);
            String wifiMac = UtilsHelper.getWifiMac(context);
            bParams.put("wifi_mac", wifiMac);
            bParams.put("is_emulator", UtilsHelper.isEmulator(context) ? "1" : "0");
            bParams.put("channel", UtilsHelper.getChannel(context));
            String carrier = UtilsHelper.getOperatorName(context);
            bParams.put("carrier", carrier);
            String net = UtilsHelper.getNetWorkType(context);
            bParams.put("net", net);
            bParams.put("android_ver", UtilsHelper.getSystemVersion());
            bParams.put("brand", UtilsHelper.getDeviceBrand());
            bParams.put("version_code", String.valueOf(UtilsHelper.getVersionCode(context)));
            bParams.put("version_name", UtilsHelper.getVersionName(context));
            bParams.put("package_name", AppUtils.getAppPackageName());
            bParams.put("os", "android");
            bParams.put("android_id", UtilsHelper.getAndroidid(context));

            // nanoTime counts from an arbitrary origin, so this value is not a wall clock time.
            bParams.put("timer", "" + System.nanoTime());

            bParams.put("coinversion", LTGoldManage.getConfigVersion());

            // tmpsign is sent only when IMEI, Android id and MAC are all empty, so the server
            // still gets one persistent id.
            if (TextUtils.isEmpty(UtilsHelper.getImei(context)) && TextUtils.isEmpty(UtilsHelper.getAndroidid(context)) && TextUtils.isEmpty(UtilsHelper.getMacAddress(context))) {
                bParams.put("tmpsign", getUUID(context));
            }
            bParams.put("user_id", String.valueOf(LTUserManage.getInstance().getLtId()));
            String passport = LTUserManage.getInstance().getPassport();
            if (!TextUtils.isEmpty(passport)) {
                bParams.put("passport", passport);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return bParams;
    }


    /**
     * Changes the map it is given: appKey is added only if absent, so a caller's own appKey is
     * kept.
     */
    public static String encryptParams(HashMap<String, String> params) {
        if (!params.containsKey("appKey")) {
            params.put("appKey", HPDefineUtils.APP_KEY);
        }
        String json = new Gson().toJson(params);
        return HPEncrypt.dataEncrypt(json);
    }

    /**
     * On first use the id is a random UUID with its dashes removed, which leaves 32 hex
     * characters; it is saved under "UUID" and that saved value is returned afterwards.
     */
    public static String getUUID(Context context) {
        String uuid = HPPreferencesUtils.getString(context, "UUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            HPPreferencesUtils.putString(context, "UUID", uuid);
        }
        return uuid;
    }
}
