/*
 * Turns timestamps and date strings into display text, mostly relative labels in Chinese such as
 * "刚刚", "3分钟前" or "昨天". The relative formatters subtract the given moment from the current clock
 * time and pick a label by comparing the difference with the millisecond constants. They turn the
 * difference into a count with the truncating helpers. The parsing helpers build a new
 * SimpleDateFormat on each call and read and write the device's default time zone. On a parse
 * failure they return null, an empty string or 0, depending on the method.
 */
package com.melrivo.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
	
	/**
	 * Unit lengths in milliseconds, used as thresholds by the formatters; each product fits in
	 * int, so plain int arithmetic is enough.
	 */
	private static final long MINUTE_MILLIS = 60 * 1000;
	private static final long HOUR_MILLIS = 60 * 60 * 1000;
	private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;
	private static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;
	
	/**
	 * Suffixes joined to a count by string concatenation, so 3 + MINUTES_AGO gives "3分钟前".
	 */
	private static final String SECONDS_AGO = "秒前";
	private static final String MINUTES_AGO = "分钟前";
	private static final String HOURS_AGO = "小时前";
	private static final String DAYS_AGO = "天前";
	private static final String MONTHS_AGO = "月前";
	private static final String YEARS_AGO = "年前";
	
	/**
	 * Each conversion builds on the previous one by integer division, so partial units are
	 * dropped: 119,999 ms gives 119 seconds and 1 minute.
	 */
	private static long toSeconds(long timeMillis) {
		return timeMillis / 1000;
	}

	private static long toMinutes(long timeMillis) {
		return toSeconds(timeMillis) / 60;
	}

	private static long toHours(long timeMillis) {
		return toMinutes(timeMillis) / 60;
	}

	private static long toDays(long timeMillis) {
		return toHours(timeMillis) / 24;
	}

	/**
	 * Months are fixed 30-day blocks and years are 365-day blocks, not calendar units: 400 days
	 * gives 13 months and 1 year.
	 */
	private static long toMonths(long timeMillis) {
		return toDays(timeMillis) / 30;
	}

	private static long toYears(long timeMillis) {
		return toDays(timeMillis) / 365;
	}

	/**
	 * 判断时间戳是否是同一年
	 */
	public static boolean compareYear(long time) {
		// Compares only the calendar year of now and of the timestamp, both in the default time
		// zone, so 31 Dec and 1 Jan count as different years.
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year1 = cal.get(Calendar.YEAR);
		Date date2 = new Date(time);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		int year2 = cal2.get(Calendar.YEAR);
		if (year1 == year2) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 将 "yyyy-MM-dd HH:mm" 格式的字符串转为10位(秒)时间戳字符串，解析失败返回null
	 */
	public static String dataOne(String time) {
		// Locale.CHINA fixes the locale used to parse the digits, so the device's language setting
		// does not change the result.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		String times;
		try {
			Date date = sdf.parse(time);
			// The millisecond value is divided by 1000, so 1500000000123 becomes 1500000000.
			times = String.valueOf(date.getTime() / 1000);
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse failure, including input that does not match the pattern, gives null
			// instead of throwing.
			times = null;
		}
		return times;
	}

	/**
	 * 格式化时间戳
	 * @return 刚刚、1分钟前、1小时前、11-15、2017-11-16
	 */
	public static String formatNewsTime(long time) {
		// Timestamps from the current year get relative labels or "MM-dd"; timestamps from any
		// other year get the full date.
		if (compareYear(time)) {
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");
			Date d1 = new Date(time);
			Date d2 = new Date();
			long diff = d2.getTime() - d1.getTime();
			long diffMinutes = toMinutes(diff);
			long diffHours = toHours(diff);
			// A timestamp in the future gives a negative diff, which also lands here as "刚刚".
			if (diff < 5 * MINUTE_MILLIS) {
				return "刚刚";
			}else if (diff < 59 * MINUTE_MILLIS) {
				return diffMinutes <= 0 ? 1 + MINUTES_AGO : diffMinutes + MINUTES_AGO;
			}else if (diff < DAY_MILLIS) {
				// Between 59 and 60 minutes toHours is still 0, so a diff of 59.5 minutes shows
				// "1小时前" because of the floor of 1.
				return diffHours <= 0 ? 1 + HOURS_AGO : diffHours + HOURS_AGO;
			}else {
				// From one day old up to the start of this year, only the month and day are shown.
				return format.format(time);
			}
			
		}else{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(time);
		}
	}

	/**
	 * 格式化时间戳
	 * @return 1秒前、1分钟前、1小时前、昨天、1天前、1月前、1年前
	 */
	public static String formatTime(long time) {
		// Picks the largest fitting unit by elapsed milliseconds, not by calendar days.
		Date d1 = new Date(time);
		Date d2 = new Date();
		long diff = d2.getTime() - d1.getTime();
		long diffSeconds = toSeconds(diff);
		long diffMinutes = toMinutes(diff);
		long diffHours = toHours(diff);
		long diffDays = toDays(diff);
		long diffMonths = toMonths(diff);
		long diffYears = toYears(diff);
		if (diff < MINUTE_MILLIS) {
			// A diff of 0–999 ms, or a negative one, gives 0 seconds and so shows "1秒前".
			return diffSeconds <= 0 ? 1 + SECONDS_AGO : diffSeconds + SECONDS_AGO;
		}else if (diff < 45 * MINUTE_MILLIS) {
			return diffMinutes <= 0 ? 1 + MINUTES_AGO : diffMinutes + MINUTES_AGO;
		}else if (diff < DAY_MILLIS) {
			// From 45 minutes up to the hour, diffHours is 0, so these show "1小时前".
			return diffHours <= 0 ? 1 + HOURS_AGO : diffHours + HOURS_AGO;
		}else if (diff < 2 * DAY_MILLIS) {
			// Means 24–48 hours elapsed, not the previous calendar day.
			return "昨天";
		}else if (diff < 30 * DAY_MILLIS) {
			return diffDays <= 0 ? 1 + DAYS_AGO : diffDays + DAYS_AGO;
		}else if (diff < 336 * DAY_MILLIS) {
			// Covers 30–335 days in 30-day blocks: 100 days gives "3月前".
			return diffMonths <= 0 ? 1 + MONTHS_AGO : diffMonths + MONTHS_AGO;
		}else{
			// 336–364 days gives diffYears 0 and shows "1年前"; 800 days gives 2.
			return diffYears <= 0 ? 1 + YEARS_AGO : diffYears + YEARS_AGO;
		}
	}
	
	/**
	 * 解析时间格式，输出到日
	 */
    public static String getFormarTimeToString(String fcreateTime) {
        // Parses a full "yyyy-MM-dd HH:mm:ss" string and reformats it to the date part only; on
        // any failure it prints the trace and returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");;
        Date date = null;
        try {
            date = sdf.parse(fcreateTime);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

	/**
	 * 解析时间格式，输出到分钟
	 */
	public static String getFormarTimeToMinutes(String fcreateTime) {
		// Same as the day version, but keeps hours and minutes.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");;
		Date date = null;
		try {
			date = sdf.parse(fcreateTime);
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	public static String getFormatDateShort(Date date){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);

	}

	/**
	 * 当前时间格式化为 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getStringDate()
	{
		Date currentTime =new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(currentTime);
	}

	public static String getTimeString( final java.util.Date date, final String pattern) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			// Formats in the default time zone; an invalid pattern or any other exception gives
			// "".
			sdf.setTimeZone( TimeZone.getDefault());
			return sdf.format( date);
		} catch (Exception e) {
			return "";
		}
	}
	/**
	 * Labels a date as "刚刚", a time of day, "昨天", "前天", a weekday name or a full date; when isAll
	 * is true, the last four labels get " HH:mm" added.
	 */
	public static String getTimeStringAutoShort( final java.util.Date date, final boolean isAll) {
		//判断是否同一天、昨天、前天、一周内(显示星期几)、其他情况显示具体时间

		String strTime = "";
		try {
			GregorianCalendar mNowGCalendar =  new  GregorianCalendar();
			mNowGCalendar.setTime(  new java.util.Date());
			int mNowY = mNowGCalendar.get(Calendar.YEAR);
			// Calendar.MONTH starts at 0, so 1 is added to get months 1–12.
			int mNowM = mNowGCalendar.get(Calendar.MONTH) +1;
			int mNowD = mNowGCalendar.get(Calendar.DAY_OF_MONTH);

			GregorianCalendar mGCalendar =  new  GregorianCalendar();
			mGCalendar.setTime(date);
			int mY = mGCalendar.get(Calendar.YEAR);
			int mM = mGCalendar.get(Calendar.MONTH) +1;
			int mD = mGCalendar.get(Calendar.DAY_OF_MONTH);

			String strDateDes = " " + getTimeString( date,"HH:mm");
			if(!isAll){
				strDateDes = "";
			}
			//同一年
			if (mNowY == mY) {

				//月日都是同一天则显示时分
				long interval = mNowGCalendar.getTimeInMillis() -mGCalendar.getTimeInMillis();
				// The year already matches, so an equal month and day means the same calendar day.
				if (mNowM== mM && mNowD == mD) {

					// The time of day is shown once the date is at least a minute in the past.
					if (interval < MINUTE_MILLIS) {
						//看看是否刚刚
						strTime = "刚刚";
					} else{
						strTime = getTimeString( date, "HH:mm");
					}
				}
				else
				{
					// Yesterday and the day before are found by calendar arithmetic from now, so
					// they roll back across month ends; only month and day are compared because
					// the year already matched.
					GregorianCalendar yesterday = new GregorianCalendar();
					yesterday.add(Calendar.DAY_OF_MONTH, -1);
					GregorianCalendar dayBeforeYesterday = new GregorianCalendar();
					dayBeforeYesterday.add(Calendar.DAY_OF_MONTH, -2);
					//昨天
					if (mM == (yesterday.get(Calendar.MONTH) +1) && mD == yesterday.get(Calendar.DAY_OF_MONTH)) {
						strTime = "昨天" + strDateDes;
					}
					//前天
					else if (mM == (dayBeforeYesterday.get(Calendar.MONTH) +1) && mD == dayBeforeYesterday.get(Calendar.DAY_OF_MONTH)) {
						strTime = "前天" + strDateDes;
					}
					else
					{
						// 168 hours is seven days, so dates inside the past week show a weekday
						// name instead of a date.
						long hours = (interval) / HOUR_MILLIS;
						if (hours < 168) {
							String[] week = {"星期日","星期一", "星期二", "星期三", "星期四",
									"星期五", "星期六"};
							// DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes the array that
							// starts with 星期日.
							strTime = week[mGCalendar.get(Calendar.DAY_OF_WEEK)-1]+ strDateDes;
						} else {
							strTime = getTimeString(date, "yyyy/M/d") + strDateDes;
						}
					}
				}
			}
			else
			{
				// Dates from another year always show the full "yyyy/M/d" form.
				strTime = getTimeString(date, "yyyy/M/d") + strDateDes;
			}
		} catch (Exception e) {
			// On any exception the method logs the error and returns the initial empty string.
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
		}
		return strTime;
	}

	/**
	 * 将字符串转位日期类型
	 *
	 * @param dateStr 日期字符串
	 * @param formatStr 字符串对应的格式
	 */
	public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
		// Unlike stringToLong, parse failures are thrown to the caller as ParseException.
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.parse(dateStr);
	}

	/**
	 * 将字符串转为时间戳
	 *
	 * @param dateStr  需要转换的日期字符串
	 * @param formatStr 字符串对应的格式
	 * @return 时间戳，解析失败返回0
	 */
	public static long stringToLong(String dateStr, String formatStr) {
		try {
			Date d = stringToDate(dateStr, formatStr);
			// A null result maps to 0, the same value a parse failure gives.
			if (d == null)
				return 0;
			return dateToLong(d);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 将日期类型转为时间戳
	 */
	public static long dateToLong(Date date) {
		return date.getTime();
	}
	
	/**
	 * 格式化 "yyyy-MM-dd HH:mm" 格式的时间字符串
	 * @return 刚刚、1分钟前、1小时前、11-15、2017-11-16
	 */
	public static String formatNewsTime(String time) throws ParseException {
		// An unparseable string gives timestamp 0, which falls in another year, so the result is
		// the epoch date in the default time zone.
		long ts = stringToLong(time, "yyyy-MM-dd HH:mm");
		if (compareYear(ts)) {
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");
			Date d1 = new Date(ts);
			Date d2 = new Date();
			long diff = d2.getTime() - d1.getTime();
			long diffMinutes = toMinutes(diff);
			long diffHours = toHours(diff);
			if (diff < 5 * MINUTE_MILLIS) {
				return "刚刚";
			}else if (diff < 59 * MINUTE_MILLIS) {
				return diffMinutes <= 0 ? 1 + MINUTES_AGO : diffMinutes + MINUTES_AGO;
			}else if (diff < DAY_MILLIS) {
				return diffHours <= 0 ? 1 + HOURS_AGO : diffHours + HOURS_AGO;
			}else {
				return format.format(ts);
			}
			
		}else{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(ts);
		}
	}
}
