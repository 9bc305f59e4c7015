/*
 * Reads the device's IMEI and MEID values and returns an empty string or empty map, not null, when
 * READ_PHONE_STATE is missing or a lookup fails. getDeviceImei chooses a lookup by SDK level and
 * falls back to pickImei on API 21–25, and on 26+ when slot 0's IMEI lacks 15 to 17 digits.
 * pickImei, getImei2 and getMeid each require the TelephonyManager class to declare getPhoneCount,
 * then read from the map that collectDeviceIds builds from hidden system properties and per-slot
 * TelephonyManager calls. Nothing is cached, so each call rebuilds that map.
 */
package com.ixtario.task.util;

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
import java.util.Map;

public class DeviceIdHelper {
    /**
     * Counts decimal digits by dividing the trimmed value by 10 until it reaches zero, so "
     * 490154203237518 " gives 15 and "0123" gives 3. Blank, non-numeric, zero or negative text, or
     * a value too large for a long, gives 0; a null str throws, since only NumberFormatException
     * is caught.
     */
    static int countDigits(String str) {
        try {
            if (str.trim().isEmpty()) {
                return 0;
            }
            int count = 0;
            Long phoneNo = Long.parseLong(str.trim());
            while (phoneNo > 0) {
                phoneNo = phoneNo / 10;
                count ++ ;
            }
            return count;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String getDeviceImei(Context context) {
        String imei;
        // Without the permission, nothing is read from TelephonyManager.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT < 21) {
            imei = telephonyManager.getDeviceId();
            if (imei == null) {
                return "";
            }
            return imei;
        } else if (Build.VERSION.SDK_INT >= 26) {
            imei = telephonyManager.getImei(0);
            if (imei == null) {
                imei = "";
            }
            int firstImeiLen = countDigits(imei);
            // An accepted IMEI has 15 to 17 digits; a null slot-0 result becomes "" above and so
            // counts as 0 digits and takes this branch.
            if (firstImeiLen < 15 || firstImeiLen > 17) {
                telephonyManager.getImei(1);
                imei = pickImei(context);
                if (imei == null) {
                    return "";
                }
                return imei;
            } else if (imei == null) {
                return "";
            } else {
                return imei;
            }
        } else {
            // API 21–25 has no getImei(int), so only the fallback lookup is used.
            imei = pickImei(context);
            if (imei == null) {
                return "";
            }
            return imei;
        }
    }

    /**
     * Fills the keys "meid", "imei1" and "imei2", whose values may be null when taken from
     * getDeviceId. Below API 23 the map can hold only "meid", or "meid" and "imei1", because slot
     * lookups need getDeviceId(int).
     */
    static Map<String, String> collectDeviceIds(Context context) {
        Map<String, String> ids = new HashMap();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ids;
        }
        try {
            // hidden system properties hold the radio's IMEI list and MEID
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The property holds a comma-separated list whose first entry is slot 0 and second
            // slot 1; both reads default to "" when unset.
            String imeiStr = (String) get.invoke(null, "ril.gsm.imei", "");
            String meid = (String) get.invoke(null, "ril.cdma.meid", "");
            ids.put("meid", meid);
            if (!Util.isEmpty(imeiStr)) {
                String[] idArr = imeiStr.split(",");
                String imei;
                // Text such as ",x" splits into "" and "x"; the empty first entry sends both slots
                // to getDeviceId, and the "x" is ignored.
                if (idArr.length <= 0 || Util.isEmpty(idArr[0])) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ids.put("imei1", telephony.getDeviceId(0));
                        imei = telephony.getDeviceId(1);
                    } else {
                        return ids;
                    }
                } else {
                    ids.put("imei1", idArr[0]);
                    if (idArr.length > 1 && !Util.isEmpty(idArr[1])) {
                        imei = idArr[1];
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imei = telephony.getDeviceId(1);
                        } else {
                            return ids;
                        }
                    }
                }
                ids.put("imei2", imei);
                return ids;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ids.put("imei1", telephony.getDeviceId(0));
                ids.put("imei2", telephony.getDeviceId(1));
                return ids;
            } else {
                return ids;
            }
        } catch (ClassNotFoundException e) {
            AdxLog.logError(e, new Object[0]);
        } catch (NoSuchMethodException e) {
            AdxLog.logError(e, new Object[0]);
        } catch (IllegalAccessException e) {
            AdxLog.logError(e, new Object[0]);
        } catch (InvocationTargetException e) {
            AdxLog.logError(e, new Object[0]);
        } catch (IllegalStateException e) {
            AdxLog.logError(e, new Object[0]);
        } catch (Exception e) {
            AdxLog.logError(e, new Object[0]);
        }
        return ids;
    }

    /**
     * Only methods declared directly on the runtime TelephonyManager class are checked, so an
     * inherited getPhoneCount counts as absent and gives "". An imei1 with 15 to 17 digits wins;
     * otherwise imei2 is returned as stored, even if it is empty or short.
     */
    private static String pickImei(Context context) {
        try {
            boolean methodFound = false;
            for (Method method : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getClass().getDeclaredMethods()) {
                if (method.getName().equals("getPhoneCount")) {
                    methodFound = true;
                    break;
                }
            }
            if (!methodFound) {
                return "";
            }
            Map<String, String> dvcIds = collectDeviceIds(context);
            String imei1 = dvcIds.containsKey("imei1") && dvcIds.get("imei1") != null ? dvcIds.get("imei1") : "";
            int imei1Digits = countDigits(imei1);
            if (imei1Digits >= 15 && imei1Digits <= 17) {
                return imei1;
            }
            if (dvcIds.containsKey("imei2") && dvcIds.get("imei2") != null) {
                return dvcIds.get("imei2");
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"NewApi"})
    String getImei2(Context context) {
        String imei2 = "";
        if (Build.VERSION.SDK_INT < 21) {
            return imei2;
        }
        try {
            ArrayList imeiList = new ArrayList();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean dua = false;
            if (telephonyManager != null) {
                for (Method m : telephonyManager.getClass().getDeclaredMethods()) {
                    if (m.getName().equals("getPhoneCount")) {
                        dua = true;
                        break;
                    }
                }
            }
            if (!dua) {
                return imei2;
            }
            Map<String, String> dvcIds = collectDeviceIds(context);
            if (dvcIds.containsKey("imei2") && dvcIds.get("imei2") != null) {
                imei2 = dvcIds.get("imei2");
            }
            return imei2;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the "meid" entry, which is present whenever the reflective property read succeeds
     * and is "" when that property is unset; the same API 21 and getPhoneCount checks as getImei2
     * apply.
     */
    String getMeid(Context mContext) {
        String meid = "";
        if (Build.VERSION.SDK_INT < 21) {
            return meid;
        }
        try {
            TelephonyManager telMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            boolean dua = false;
            if (telMgr != null) {
                for (Method m : telMgr.getClass().getDeclaredMethods()) {
                    m.setAccessible(true);
                    if (m.getName().equals("getPhoneCount")) {
                        dua = true;
                        break;
                    }
                }
            }
            if (!dua) {
                return meid;
            }
            Map<String, String> dvcIds = collectDeviceIds(mContext);
            if (dvcIds.containsKey("meid") && dvcIds.get("meid") != null) {
                meid = dvcIds.get("meid");
            }
            return meid;
        } catch (Exception e) {
            return "";
        }
    }
}
