/*
 * Builds the common request parameter map of app, device and identifier values once, caches it in
 * a static field, and hands each caller a copy with the ISINDEX flag set. The TSIGN value is a
 * GUID generated when none is stored and saved through SPAdUtils, so later runs reuse it.
 */
package com.lt.ad.library.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

public class HttpParameters {

	/**
	 * Filled from the Context of the first getParams call and never rebuilt, so later storage
	 * changes such as a new passport are not reflected.
	 */
	private static HashMap<String, String> baseParams;

	/**
	 * 获取参数
	 */
	public static HashMap<String, String> getParams(Context context, int isIndex) {
		if (baseParams == null)
			baseParams = getBaseParams(context);
		// Only 0 and 1 update the shared flag; any other value leaves whatever an earlier call
		// stored, or no entry.
		if (isIndex == 0) {
			baseParams.put(PhoneConstan.ISINDEX, "0");
		} else if (isIndex == 1) {
			baseParams.put(PhoneConstan.ISINDEX, "1");
		}

		// Returns a shallow clone so callers can add request-specific entries without altering the
		// cache.
		return (HashMap<String, String>) baseParams.clone();
	}

	private static HashMap<String, String> getBaseParams(Context context) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {

			if (!TextUtils.isEmpty(SPAdUtils.getString(context, AdLoc.AD_MD5_BS, ""))) {
				map.put(PhoneConstan.TSIGN, SPAdUtils.getString(context, AdLoc.AD_MD5_BS, ""));
			} else {
				String strUUID = MyUtils.GetGUID();
				SPAdUtils.saveString(context, AdLoc.AD_MD5_BS, strUUID);
				map.put(PhoneConstan.TSIGN, strUUID);
			}
			if (!TextUtils.isEmpty(SPAdUtils.getString(context, AdLoc.PASS_PORT, ""))) {
				map.put(PhoneConstan.PASSPORT, SPAdUtils.getString(context, AdLoc.PASS_PORT, ""));
			} else {
				map.put(PhoneConstan.PASSPORT, "");
			}

			map.put(PhoneConstan.APKGNAME, AppUtils.getAppPackageName());
			map.put(PhoneConstan.SCHANNELID, "500");// 服务器渠道号
			map.put(PhoneConstan.AVERNAME, PhoneInfoUtils.getVersionName(context));// 版本名称
			map.put(PhoneConstan.AVERCODE, String.valueOf(PhoneInfoUtils.getVersionCode(context)));
			map.put(PhoneConstan.ACHANNELID, PhoneInfoUtils.getChannel(context));// 包渠道号

			map.put(PhoneConstan.VERCODE, "7");// 版本号code
			map.put(PhoneConstan.VERNAME, "1.7");// 版本名称
			// 终端
			map.put(PhoneConstan.IMEI, PhoneInfoUtils.getImei(context));
			map.put(PhoneConstan.MAC, PhoneInfoUtils.getMacAddress(context));
			map.put(PhoneConstan.ANDROID_ID, PhoneInfoUtils.getAndroidid(context));
			map.put(PhoneConstan.NET_NAME, PhoneInfoUtils.getOperatorName(context));
			map.put(PhoneConstan.NET_STAT, PhoneInfoUtils.getNetWorkType(context));
			map.put(PhoneConstan.IS_ROOT, PhoneInfoUtils.isRooted() ? "1" : "0");
			map.put(PhoneConstan.ANDROID_VER, PhoneInfoUtils.getSystemVersion());
			map.put(PhoneConstan.BRAND, PhoneInfoUtils.getDeviceBrand());
			if (PhoneInfoUtils.isEmulator(context)) {// 模拟器
				map.put(PhoneConstan.IS_EMULATOR, "1");
			} else {// 真机
				map.put(PhoneConstan.IS_EMULATOR, "0");
			}
			return map;
		} catch (Exception e) {
			// A failure part way through returns, and so caches, only the entries put before it.
			e.printStackTrace();
		}
		return map;
	}

}
