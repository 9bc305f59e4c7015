/*
 * Enumerates Android permissions, pairing each constant with its permission string (key) and a
 * small integer level. Both values are fixed by the private constructor when the enum class loads
 * and are read back unchanged through getKey and getLevel; nothing else is computed. Most keys are
 * "android.permission." followed by the constant's own name, while C2D_MESSAGE and
 * WRITE_HISTORY_BOOKMARKS carry keys with other prefixes. The constants sit in two declaration
 * blocks, the second with inline notes, but they form one list whose order fixes ordinal() and
 * values().
 */
package com.seltano.ime.module.publics.model.type;

public enum LTPermissionType {
	/**
	 * Each entry's second argument is its level, and every level in the list is 0, 1 or 2; the
	 * constant name and the key are independent, so the key must be kept in sync by hand.
	 */
	ACCESS_CHECKIN_PROPERTIES("android.permission.ACCESS_CHECKIN_PROPERTIES", 0),
	ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION", 1),
	ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION", 1),
	ACCESS_LOCATION_EXTRA_COMMANDS("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", 1),
	ACCESS_MOCK_LOCATION("android.permission.ACCESS_MOCK_LOCATION", 1),
	ACCESS_NETWORK_STATE("android.permission.ACCESS_NETWORK_STATE", 0),
	ACCESS_SURFACE_FLINGER("android.permission.ACCESS_SURFACE_FLINGER", 0),
	ACCESS_WIFI_STATE("android.permission.ACCESS_WIFI_STATE", 0),
	ADD_SYSTEM_SERVICE("android.permission.ADD_SYSTEM_SERVICE", 0),
	BATTERY_STATS("android.permission.BATTERY_STATS", 0),
	BLUETOOTH("android.permission.BLUETOOTH", 1),
	BLUETOOTH_ADMIN("android.permission.BLUETOOTH_ADMIN", 0),
	/**
	 * Level 2 appears on only a few entries, for example BRICK, SEND_SMS and READ_CONTACTS_SUPER;
	 * most entries are level 0 or 1.
	 */
	BRICK("android.permission.BRICK", 2),
	BROADCAST_PACKAGE_REMOVED("android.permission.BROADCAST_PACKAGE_REMOVED", 1),
	BROADCAST_STICKY("android.permission.BROADCAST_STICKY", 1),
	CALL_PHONE("android.permission.CALL_PHONE", 2),
	CALL_PRIVILEGED("android.permission.CALL_PRIVILEGED", 2),
	CAMERA("android.permission.CAMERA", 0),
	CHANGE_COMPONENT_ENABLED_STATE("android.permission.CHANGE_COMPONENT_ENABLED_STATE", 1),
	CHANGE_CONFIGURATION("android.permission.CHANGE_CONFIGURATION", 0),
	CHANGE_NETWORK_STATE("android.permission.CHANGE_NETWORK_STATE", 0),
	CHANGE_WIFI_STATE("android.permission.CHANGE_WIFI_STATE", 0),
	CLEAR_APP_CACHE("android.permission.CLEAR_APP_CACHE", 0),
	CLEAR_APP_USER_DATA("android.permission.CLEAR_APP_USER_DATA", 1),
	CONTROL_LOCATION_UPDATES("android.permission.CONTROL_LOCATION_UPDATES", 0),
	DELETE_CACHE_FILES("android.permission.DELETE_CACHE_FILES", 0),
	DELETE_PACKAGES("android.permission.DELETE_PACKAGES", 0),
	DEVICE_POWER("android.permission.DEVICE_POWER", 0),
	DIAGNOSTIC("android.permission.DIAGNOSTIC", 2),
	DISABLE_KEYGUARD("android.permission.DISABLE_KEYGUARD", 0),
	DUMP("android.permission.DUMP", 0),
	EXPAND_STATUS_BAR("android.permission.EXPAND_STATUS_BAR", 0),
	FACTORY_TEST("android.permission.FACTORY_TEST", 0),
	FLASHLIGHT("android.permission.FLASHLIGHT", 0),
	FORCE_BACK("android.permission.FORCE_BACK", 0),
	FOTA_UPDATE("android.permission.FOTA_UPDATE", 0),
	GET_ACCOUNTS("android.permission.GET_ACCOUNTS", 0),
	GET_PACKAGE_SIZE("android.permission.GET_PACKAGE_SIZE", 0),
	GET_TASKS("android.permission.GET_TASKS", 1),
	HARDWARE_TEST("android.permission.HARDWARE_TEST", 0),
	INJECT_EVENTS("android.permission.INJECT_EVENTS", 2),
	INSTALL_PACKAGES("android.permission.INSTALL_PACKAGES", 1),
	INTERNAL_SYSTEM_WINDOW("android.permission.INTERNAL_SYSTEM_WINDOW", 0),
	INTERNET("android.permission.INTERNET", 0),
	MANAGE_APP_TOKENS("android.permission.MANAGE_APP_TOKENS", 0),
	MASTER_CLEAR("android.permission.MASTER_CLEAR", 2),
	MODIFY_AUDIO_SETTINGS("android.permission.MODIFY_AUDIO_SETTINGS", 0),
	MODIFY_PHONE_STATE("android.permission.MODIFY_PHONE_STATE", 1),
	MOUNT_UNMOUNT_FILESYSTEMS("android.permission.MOUNT_UNMOUNT_FILESYSTEMS", 0),
	PERSISTENT_ACTIVITY("android.permission.PERSISTENT_ACTIVITY", 0),
	PROCESS_OUTGOING_CALLS("android.permission.PROCESS_OUTGOING_CALLS", 2),
	READ_CALENDAR("android.permission.READ_CALENDAR", 1),
	READ_CONTACTS("android.permission.READ_CONTACTS", 1),
	READ_FRAME_BUFFER("android.permission.READ_FRAME_BUFFER", 0),
	READ_INPUT_STATE("android.permission.READ_INPUT_STATE", 2),
	READ_LOGS("android.permission.READ_LOGS", 0),
	READ_OWNER_DATA("android.permission.READ_OWNER_DATA", 1),
	READ_SMS("android.permission.READ_SMS", 2),
	READ_SYNC_SETTINGS("android.permission.READ_SYNC_SETTINGS", 0),
	READ_SYNC_STATS("android.permission.READ_SYNC_STATS", 0),
	REBOOT("android.permission.REBOOT", 1),
	RECEIVE_BOOT_COMPLETED("android.permission.RECEIVE_BOOT_COMPLETED", 1),
	RECEIVE_MMS("android.permission.RECEIVE_MMS", 1),
	RECEIVE_SMS("android.permission.RECEIVE_SMS", 1),
	RECEIVE_WAP_PUSH("android.permission.RECEIVE_WAP_PUSH", 1),
	RECORD_AUDIO("android.permission.RECORD_AUDIO", 1),
	REORDER_TASKS("android.permission.REORDER_TASKS", 1),
	RESTART_PACKAGES("android.permission.RESTART_PACKAGES", 0),
	SEND_SMS("android.permission.SEND_SMS", 2),
	SET_ACTIVITY_WATCHER("android.permission.SET_ACTIVITY_WATCHER", 1),
	SET_ALWAYS_FINISH("android.permission.SET_ALWAYS_FINISH", 0),
	SET_ANIMATION_SCALE("android.permission.SET_ANIMATION_SCALE", 0),
	SET_DEBUG_APP("android.permission.SET_DEBUG_APP", 1),
	SET_ORIENTATION("android.permission.SET_ORIENTATION", 0),
	SET_PREFERRED_APPLICATIONS("android.permission.SET_PREFERRED_APPLICATIONS", 1),
	SET_PROCESS_FOREGROUND("android.permission.SET_PROCESS_FOREGROUND", 0),
	SET_PROCESS_LIMIT("android.permission.SET_PROCESS_LIMIT", 0),
	SET_TIME_ZONE("android.permission.SET_TIME_ZONE", 0),
	SET_WALLPAPER("android.permission.SET_WALLPAPER", 0),
	SET_WALLPAPER_HINTS("android.permission.SET_WALLPAPER_HINTS", 0),
	SIGNAL_PERSISTENT_PROCESSES("android.permission.SIGNAL_PERSISTENT_PROCESSES", 0),
	STATUS_BAR("android.permission.STATUS_BAR", 0),
	SUBSCRIBED_FEEDS_READ("android.permission.SUBSCRIBED_FEEDS_READ", 0),
	SUBSCRIBED_FEEDS_WRITE("android.permission.SUBSCRIBED_FEEDS_WRITE", 1),
	SYSTEM_ALERT_WINDOW("android.permission.SYSTEM_ALERT_WINDOW", 1),
	VIBRATE("android.permission.VIBRATE", 0),
	WAKE_LOCK("android.permission.WAKE_LOCK", 0),
	WRITE_APN_SETTINGS("android.permission.WRITE_APN_SETTINGS", 0),
	WRITE_CALENDAR("android.permission.WRITE_CALENDAR", 1),
	WRITE_CONTACTS("android.permission.WRITE_CONTACTS", 1),
	WRITE_GSERVICES("android.permission.WRITE_GSERVICES", 0),
	WRITE_OWNER_DATA("android.permission.WRITE_OWNER_DATA", 1),
	WRITE_SETTINGS("android.permission.WRITE_SETTINGS", 1),
	WRITE_SMS("android.permission.WRITE_SMS", 1),
	WRITE_SYNC_SETTINGS("android.permission.WRITE_SYNC_SETTINGS", 1),

	/**
	 * This block continues the same constant list as the one above, so its entries follow them in
	 * ordinal order; the trailing notes are source comments only and are not stored in the enum.
	 */
	ACCESS_CACHE_FILESYSTEM("android.permission.ACCESS_CACHE_FILESYSTEM", 0),	//访问缓存
	ACCOUNT_MANAGER("android.permission.ACCOUNT_MANAGER", 0),					//账号调用
	ASEC_ACCESS("android.permission.ASEC_ACCESS", 0),
	ASEC_CREATE("android.permission.ASEC_CREATE", 0),
	ASEC_DESTROY("android.permission.ASEC_DESTROY", 0),
	ASEC_MOUNT_UNMOUNT("android.permission.ASEC_MOUNT_UNMOUNT", 0),
	ASEC_RENAME("android.permission.ASEC_RENAME", 0),
	AUTHENTICATE_ACCOUNTS("android.permission.AUTHENTICATE_ACCOUNTS", 0),		//账号认证
	BACKUP("android.permission.BACKUP", 0),										//备份
	BIND_APPWIDGET("android.permission.BIND_APPWIDGET", 0),				//绑定应用
	BIND_DEVICE_ADMIN("android.permission.BIND_DEVICE_ADMIN", 0),				//绑定设备
	BIND_INPUT_METHOD("android.permission.BIND_INPUT_METHOD", 0),				//绑定输入方式
	BIND_WALLPAPER("android.permission.BIND_WALLPAPER", 0),				//绑定墙纸
	BROADCAST_SMS("android.permission.BROADCAST_SMS", 1),				//短信广播
	/**
	 * This key does not start with "android.permission.", so any matching by that prefix or by the
	 * constant's name will not find it.
	 */
	C2D_MESSAGE("android.intent.category.MASTER_CLEAR.permission.C2D_MESSAGE", 1),				//消息接收
	CHANGE_BACKGROUND_DATA_SETTING("android.permission.CHANGE_BACKGROUND_DATA_SETTING", 0),				//启动后台数据
	CHANGE_WIFI_MULTICAST_STATE("android.permission.CHANGE_WIFI_MULTICAST_STATE", 1),				//多点传输
	COPY_PROTECTED_DATA("android.permission.COPY_PROTECTED_DATA", 1),				//拷贝保护数据
	FORCE_STOP_PACKAGES("android.permission.FORCE_STOP_PACKAGES", 0),				//强制终止进程
	GLOBAL_SEARCH("android.permission.GLOBAL_SEARCH", 0),				//全局搜索
	GLOBAL_SEARCH_CONTROL("android.permission.GLOBAL_SEARCH_CONTROL", 0),				//全局搜索控制
	INSTALL_LOCATION_PROVIDER("android.permission.INSTALL_LOCATION_PROVIDER", 1),				//安装位置共享
	KILL_BACKGROUND_PROCESSES("android.permission.KILL_BACKGROUND_PROCESSES", 0),				//杀死后台
	LEDS("android.permission.LEDS", 0),				//闪关灯
	MANAGE_ACCOUNTS("android.permission.MANAGE_ACCOUNTS", 0),				//账号管理
	MEIZU_SYS_PHONE_FUNC("android.permission.MEIZU_SYS_PHONE_FUNC", 0),				//拨号
	MOUNT_FORMAT_FILESYSTEMS("android.permission.MOUNT_FORMAT_FILESYSTEMS", 2),				//格式化文件
	MOVE_PACKAGE("android.permission.MOVE_PACKAGE", 0),				//移动应用
	PACKAGE_USAGE_STATS("android.permission.PACKAGE_USAGE_STATS", 0),				//接触任务统计
	PERFORM_CDMA_PROVISIONING("android.permission.PERFORM_CDMA_PROVISIONING", 1),				//CDMA设备
	READ_CONTACTS_SUPER("android.permission.READ_CONTACTS_SUPER", 2),				//读取联系人
	READ_HISTORY_BOOKMARKS("android.permission.READ_HISTORY_BOOKMARKS", 1),				//书签
	READ_PHONE_STATE("android.permission.READ_PHONE_STATE", 1),				//读取电话状态
	READ_USER_DICTIONARY("android.permission.READ_USER_DICTIONARY", 0),				//读取字典
	SET_TIME("android.permission.SET_TIME", 0),				//更改时间
	SET_WALLPAPER_COMPONENT("android.permission.SET_WALLPAPER_COMPONENT", 0),				//设置组件
	SHUTDOWN("android.permission.SHUTDOWN", 0),				//关机
	STOP_APP_SWITCHES("android.permission.STOP_APP_SWITCHES", 0),				//停止应用
	UPDATE_DEVICE_STATS("android.permission.UPDATE_DEVICE_STATS", 0),				//更新设备状态
	USE_CREDENTIALS("android.permission.USE_CREDENTIALS", 0),				//请求令牌
	WRITE_CONTACTS_SUPER("android.permission.WRITE_CONTACTS_SUPER", 0),				//写入联系人
	WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE", 0),				//写入sdcard
	/**
	 * The key lives under the browser's permission namespace, while READ_HISTORY_BOOKMARKS above
	 * uses the plain android.permission prefix.
	 */
	WRITE_HISTORY_BOOKMARKS("com.android.browser.permission.WRITE_HISTORY_BOOKMARKS", 0),				//写入书签
	WRITE_SECURE_SETTINGS("android.permission.WRITE_SECURE_SETTINGS", 1),				//帮助或系统更新
	/**
	 * The semicolon closes the constant list, so new constants go before it; inserting one
	 * mid-list shifts the ordinal of every later entry.
	 */
	WRITE_USER_DICTIONARY("android.permission.WRITE_USER_DICTIONARY", 1);				//写入字典

	/**
	 * Set once by the constructor with no setter, so each constant's key stays fixed at runtime
	 * even though the field is not final.
	 */
	private String key;
	/**
	 * Stored exactly as given in the declaration and never changed or checked against a range.
	 */
	private int level;
	
	/**
	 * Runs once per constant when the enum class initializes; enum constructors cannot be called
	 * from outside.
	 */
	private LTPermissionType(String key, int level) {
		this.key = key;
		this.level = level;
	}
	
	/**
	 * No reverse lookup from key exists: valueOf matches the constant name, such as CAMERA, not
	 * the key string.
	 */
	public final String getKey() {
		return this.key;
	}
	
	/**
	 * Returns the raw declared level, 0, 1 or 2, with no mapping applied.
	 */
	public final int getLevel() {
		return this.level;
	}
}
