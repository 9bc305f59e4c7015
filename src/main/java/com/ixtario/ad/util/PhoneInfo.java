/*
 * Reads device identifiers (the IMEI, a second IMEI and the MEID) and returns empty strings or an
 * empty map when the READ_PHONE_STATE permission is missing or a value can't be read. getImei
 * picks a TelephonyManager call by API level and falls back on getDualSimImei. Like getImei2 and
 * getMeid, getDualSimImei first requires that the runtime TelephonyManager class declares
 * getPhoneCount, then reads from getImeiMap. getImeiMap reads a comma-separated hidden system
 * property by reflection and fills gaps from getDeviceId on API 23 and above. A value counts as a
 * valid IMEI when countDigits gives 15 to 17.
 */
package com.ixtario.ad.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of functions for get phone informations
 */
public class PhoneInfo {
    //region imei
    static int countDigits(String value) {
        // Counts digits by dividing the parsed number by ten until it reaches zero, so
        // "490154203237518" gives 15. Leading zeros are not counted ("007" gives 1). Blank,
        // negative, non-numeric or too-long-for-long input gives 0. value must not be null;
        // callers pass "" instead.
        int count = 0;
        try {
            if (!value.trim().isEmpty()) {
                Long curr = Long.parseLong(value.trim());
                while (curr > 0) {
                    curr = curr / 10;
                    count += 1;
                }
            }
        } catch (NumberFormatException e) {
            count = 0;
        }
        return count;
    }

    /**
     * Returns the device imei, or an empty string when it can't be read
     *
     */
    static String getImei(Context context) {
        // Get imei1
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager
                .PERMISSION_GRANTED) {
            return "";
        }
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Android API < 21
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the single getDeviceId value is returned as is, without the digit
            // check.
            String deviceId = tm.getDeviceId();
            return deviceId != null ? deviceId : "";
        }

        // Android SDK >= 26（Android 8.0）
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the slot 0 IMEI is used when it has 15 to 17 digits; otherwise the
            // result comes from getDualSimImei.
            String imei1 = tm.getImei(0);
            int imeiLength1 = countDigits(imei1 != null ? imei1 : "");
            if (imeiLength1 >= 15 && imeiLength1 <= 17) {
                return imei1 != null ? imei1 : "";
            } else {
                String imei2 = tm.getImei(1);
                String dualSimImei = getDualSimImei(context);
                return dualSimImei != null ? dualSimImei : "";
            }
        }

        // Android SDK >= 21 and SDK < 26 (Android 5 - Android 7)
        String dualSimImei = getDualSimImei(context);
        return dualSimImei != null ? dualSimImei : "";
    }

    /**
     * Keys are "meid", "imei1" and "imei2", and values may be null or empty. An exception stops
     * the filling, and the entries put so far are returned.
     */
    static Map<String, String> getImeiMap(Context context) {
        Map<String, String> map = new HashMap<>();
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager
                .PERMISSION_GRANTED) {
            return map;
        }
        // Try to read the imei values from the system properties
        try {
            @SuppressWarnings("rawtypes")
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so it is invoked with a null receiver and "" as the
            // default for an unset key.
            Method methodGet = SystemProperties.getMethod("get", String.class, String.class);
            String tmpImeis = (String) methodGet.invoke(null, "ril.gsm.imei", "");
            //noinspection ConstantConditions
            map.put("meid", (String) methodGet.invoke(null, "ril.cdma.meid", ""));
            // The property is read as a comma list. "A,B" gives imei1=A and imei2=B. "A" gives
            // imei1=A and, on API 23 and above, imei2 from slot 1. "" or ",B" falls to the else
            // branch.
            if (!Util.isEmpty(tmpImeis) && tmpImeis.split(",")
                    .length > 0 && !Util.isEmpty(tmpImeis.split(",")[0])) {
                final String[] imeiArr = tmpImeis.split(",");
                map.put("imei1", imeiArr[0]);
                if (imeiArr.length > 1 && !Util.isEmpty(imeiArr[1])) {
                    map.put("imei2", imeiArr[1]);
                    return map;
                }
                if (Build.VERSION.SDK_INT < 23){
                    return map;
                }
                String imeiTmp2 = tm.getDeviceId(1);
                map.put("imei2", imeiTmp2);
            } else {
                // getDeviceId(int) is only called on API 23 and above; otherwise just meid is
                // returned.
                if (Build.VERSION.SDK_INT < 23){
                    return map;
                }
                map.put("imei1", tm.getDeviceId(0));
                map.put("imei2", tm.getDeviceId(1));
            }
        } catch (ClassNotFoundException e) {
            AdLog.logError(e);
        } catch (NoSuchMethodException e) {
            AdLog.logError(e);
        } catch (IllegalAccessException e) {
            AdLog.logError(e);
        } catch (InvocationTargetException e) {
            AdLog.logError(e);
        } catch (IllegalStateException e) {
            AdLog.logError(e);
        } catch (Exception e) {
            AdLog.logError(e);
        }
        return map;
    }

    /**
     * Returns imei1 when it has 15 to 17 digits, otherwise imei2 without a digit check, otherwise
     * ""; any exception also gives "".
     */
    private static String getDualSimImei(Context context) {
        try {
            // Only go on when TelephonyManager declares getPhoneCount
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            @SuppressWarnings({
                    "unchecked"
            }) Class<TelephonyManager> clazz = (Class<TelephonyManager>) tm.getClass();

            boolean hasPhoneCount = false;
            // getDeclaredMethods lists only methods declared on the runtime class itself, not
            // inherited ones.
            for (Method m : clazz.getDeclaredMethods()) {
                if (m.getName()
                        .equals("getPhoneCount")) {
                    hasPhoneCount = true;
                    break;
                }
            }
            if (!hasPhoneCount) {
                return "";
            }
            Map<String, String> map = getImeiMap(context);
            String imei1 = "";
            String imei2 = "";
            if (map.containsKey("imei1") && map.get("imei1") != null) {
                imei1 = map.get("imei1");
            }
            if (imei1 == null) {
                imei1 = "";
            }
            int imeiLength1 = countDigits(imei1);
            if (imeiLength1 >= 15 && imeiLength1 <= 17) {
                return imei1;
            } else {
                // if imei1 is not valid just return imei2
                if (map.containsKey("imei2") && map.get("imei2") != null) {
                    imei2 = map.get("imei2");
                    return imei2;
                }
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    //endregion

    //region imei2、meid
    @SuppressLint("NewApi")
    String getImei2(Context context) {
        // Unlike the static methods, this needs an instance. It returns the map's imei2 entry
        // unchecked, or "" below API 21, without getPhoneCount, or on any exception.
        if (Build.VERSION.SDK_INT < 21) {
            return "";
        }
        try {
            List<String> imeiList = new ArrayList<>();
            // Only go on when TelephonyManager declares getPhoneCount
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean hasPhoneCount = false;
            // A null TelephonyManager leaves hasPhoneCount false and the result "".
            if (tm != null) {
                Class<TelephonyManager> clazz = (Class<TelephonyManager>) tm.getClass();
                for (Method m : clazz.getDeclaredMethods()) {
                    if (m.getName()
                            .equals("getPhoneCount")) {
                        hasPhoneCount = true;
                        break;
                    }
                }
            }
            if (!hasPhoneCount) {
                return "";
            }
            Map<String, String> map = getImeiMap(context);
            if (map.containsKey("imei2") && map.get("imei2") != null) {
                return map.get("imei2");
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    String getMeid(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return "";
        }
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean hasPhoneCount = false;
            if (tm != null) {
                Class<TelephonyManager> clazz = (Class<TelephonyManager>) tm.getClass();

                for (Method m : clazz.getDeclaredMethods()) {
                    m.setAccessible(true);
                    if (m.getName()
                            .equals("getPhoneCount")) {
                        hasPhoneCount = true;
                        break;
                    }
                }
            }
            if (!hasPhoneCount) {
                return "";
            }
            Map<String, String> map = getImeiMap(context);
            // With the permission granted and the reflective reads succeeding, meid is always
            // present in the map, so an unset property yields "" here rather than a missing key.
            if (map.containsKey("meid") && map.get("meid") != null) {
                return map.get("meid");
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
    //endregion
}
