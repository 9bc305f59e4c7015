/*
 * Computes elapsed whole days or hours between instants, tests whether the current clock time
 * falls in a daily HH:mm window, and turns a timestamp string into a Chinese relative-age label.
 * Each method creates its own SimpleDateFormat in the default time zone, and its divisions
 * truncate toward zero. Day and hour counts are narrowed to int by parsing their text, which
 * throws NumberFormatException beyond the int range.
 */
package com.lt.ad.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdDateUtils {
	/**
	 * Reformatting as yyyy-MM-dd moves both dates to local midnight, so a late-evening start and
	 * an early-morning end two calendar days later give 2.
	 */
	public static int daysBetween(Date smdate, Date bdate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		smdate = sdf.parse(sdf.format(smdate));
		bdate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		long between_days = (time2 - time1) / (1000 * 3600 * 24);
		return Integer.parseInt(String.valueOf(between_days));
	}

	/***
	 * 计算两个时间戳之间相差的小时数（后一个参数 - 前一个参数）
	 */
	public static int hoursBetween(long beforeTime, long currentTime) throws ParseException {
		// 90 minutes (5,400,000 ms) gives 1, and a current time before the earlier one gives a
		// negative value.
		return Integer.parseInt(String.valueOf((currentTime - beforeTime) / (1000 * 3600)));
	}

	/**
	 * 比较当前和过去的时间
	 */
	public static int daysBetween(String smdate) throws ParseException {
		// Neither time is truncated to midnight, so a time 47 hours ago gives 1, and future times
		// give zero or less.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		long time1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(smdate));
		long time2 = cal.getTimeInMillis();
		long between_days = (time1 - time2) / (1000 * 3600 * 24);
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 判断是否有效的有效期
	 *
	 * @param starttime   开始时间
	 * @param endtime     结束时间
	 * @return true 在此区间  false 不在此区间
	 */
	public static boolean isEffectiveDate(String starttime,String endtime){
		// Parsing only HH:mm puts all three times on the same base day, so only the time of day is
		// compared.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		Date nowTime = null;
		Date beginTime = null;
		Date endTime = null;
		try {
			nowTime = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
			beginTime = simpleDateFormat.parse(starttime);
			endTime = simpleDateFormat.parse(endtime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Equal ends mean an all-day window.
		if(beginTime.getTime() == endTime.getTime()){
			return true;
		}
		if(nowTime.getTime() == beginTime.getTime() || nowTime.getTime() == endTime.getTime()){
			return true;
		}
		Calendar date = Calendar.getInstance();
		date.setTime(nowTime);

		Calendar begin = Calendar.getInstance();
		begin.setTime(beginTime);

		Calendar end = Calendar.getInstance();
		end.setTime(endTime);
		// A start after the end wraps past midnight: for 22:00 to 06:00, both 23:30 and 05:00 are
		// inside.
		if(begin.after(end) ? (date.after(begin) || date.before(end)) : (date.after(begin) && date.before(end))){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 格式化时间
	 */
	public static String getGeshitime(String data) {
		// A future timestamp gives a negative delta, which falls under one second and returns the
		// date's locale text.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = df.parse(data);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long delta = new Date().getTime() - date.getTime();
		if (delta < 1L * 1000) {
			return date.toLocaleString();
		}
		if (delta < 1L * 1000 * 60) {
			long seconds = toSeconds(delta);
			return seconds <= 0 ? "刚刚" : "刚刚";
		}
		if (delta < 1L * 1000 * 60 * 60) {
			long minutes = toMinutes(delta);
			return minutes <= 0 ? "刚刚" : minutes + "分钟前";
		}
		if (delta < 1L * 1000 * 60 * 60 * 24) {
			long hours = toHours(delta);
			return (hours <= 0 ? 0 : hours) + "小时前";
		}
		if (delta < 1L * 1000 * 60 * 60 * 24 * 7) {
			long days = toDays(delta);

			return (days <= 0 ? 0 : days) + "天前";
		}
		// Ten days gives 10 / 7 = 1, so "1周前".
		if (delta < 1L * 1000 * 60 * 60 * 24 * 30) {
			long weeks = toWeeks(delta);
			return (weeks <= 0 ? 0 : weeks) + "周前";
		}
		// The 1L factor keeps these products in long, since 365 days is 31,536,000,000 ms, beyond
		// the int range.
		if (delta < 1L * 1000 * 60 * 60 * 24 * 365) {
			long months = toMonths(delta);
			return (months <= 0 ? 0 : months) + "个月前";
		}
		long years = toYears(delta);
		return (years <= 0 ? 0 : years) + "年前";
	}

	/** 一秒钟的毫秒数 */
	private static final long SECOND_MILLIONS = 1000;

	/** 一分钟的毫秒数 */
	private static final long MINUTE_MILLIONS = 60 * SECOND_MILLIONS;

	/** 一小时的毫秒数 */
	private static final long HOUR_MILLIONS = 60 * MINUTE_MILLIONS;

	/** 一天的毫秒数 */
	private static final long DAY_MILLIONS = 24 * HOUR_MILLIONS;

	/** 一个月的毫秒数 */
	private static final long MONTH_MILLIONS = 30 * DAY_MILLIONS;

	/** 一年的毫秒数 */
	private static final long YEAR_MILLIONS = 365 * DAY_MILLIONS;

	private static long toSeconds(long date) {
		return date / SECOND_MILLIONS;
	}

	private static long toMinutes(long date) {
		return date / MINUTE_MILLIONS;
	}

	private static long toHours(long date) {
		return date / HOUR_MILLIONS;
	}

	private static long toDays(long date) {
		return date / DAY_MILLIONS;
	}

	/**
	 * Months are a fixed 30 days, so 364 days gives 12.
	 */
	private static long toMonths(long date) {
		return date / MONTH_MILLIONS;
	}

	private static long toWeeks(long date) {
		return toDays(date) / 7;
	}

	private static long toYears(long date) {
		return date / YEAR_MILLIONS;
	}
}
