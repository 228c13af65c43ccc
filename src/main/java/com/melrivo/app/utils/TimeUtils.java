/*
 * Formats durations, dates and timestamps for display: seconds as Chinese unit text, epoch millis
 * and Date values as text, and "yyyy-MM-dd HH:mm:ss" text back into a Date. Formatters and
 * calendars are created per call and use the default locale and time zone, and getTimeFormatText
 * takes its unit words from app string resources.
 */
package com.melrivo.app.utils;

import android.content.Context;

import com.melrivo.app.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    /**
     * ONE_MONTH is 31 days, and ONE_YEAR is twelve such months, 372 days.
     */
    private static final long ONE_MONTH = 2678400000L;
    private static final long ONE_YEAR = 32140800000L;

    /**
     * 格式化时间 N秒
     */
    public static String formatSeconds(long timerLong) {
        String timeIntell = timerLong + "秒";
        // The test is strictly greater, so 60 stays "60秒"; 125 gives min 2 and s 5, so "2分5秒".
        if (timerLong > 60) {
            long s = (timerLong % 60);
            long min = (timerLong / 60);
            timeIntell = min + "分" + s + "秒";
            if(min>=60){
                // Past an hour, hour holds the leftover minutes and day the whole hours, e.g. 3725
                // s gives min 62 and then "1小时2分5秒".
                long hour = (min % 60);
                long day = (min / 60);
                timeIntell=day+"小时"+hour+"分"+s+"秒";
                long dayHour= (day)%24;
                // When the whole hours are a multiple of 24, only days are shown and minutes and
                // seconds are dropped, so 86405 s gives "1天"; otherwise above 24 hours a day part
                // is added, so 90000 s gives "1天1小时0分0秒".
                if (dayHour==0){
                    timeIntell=(day)/24+"天";
                }else if (day>24){
                    timeIntell=(day)/24+"天"+dayHour+"小时"+hour+"分"+s+"秒";
                }
            }
        }

        return timeIntell;
    }

    public static String getDateByTimeStr(String time){
        // null gives ""; otherwise returns the part before the first space, the date of a
        // "yyyy-MM-dd HH:mm:ss" value.
        if (CommonUtils.getString(time).contains(" ")){
            return CommonUtils.getString(time).split(" ")[0];
        }else {
            return CommonUtils.getString(time);
        }
    }

    public static String getFormatDate(long date){
        Date date1 = new Date(date);
        // Formats in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date1);
    }

    public static String getTimeFormatText(Date date,Context context) {
        if (date == null) {
            return null;
        }

        Calendar today =Calendar.getInstance();
        int  currentDay = today.get(Calendar.DAY_OF_YEAR);
        int currentYear = today.get(Calendar.YEAR);

        // Reuses the same Calendar for the target date, after today's day of year and year are
        // saved.
        today.setTime(date);

        int yesterdayDay = today.get(Calendar.DAY_OF_YEAR);
        int yesterdayYear =  today.get(Calendar.YEAR);
        int day = today.get(Calendar.DAY_OF_MONTH);
        int minute = today.get(Calendar.MINUTE);
        int hour = today.get(Calendar.HOUR_OF_DAY);
        int month = today.get(Calendar.MONTH) + 1;
        int week = today.get(Calendar.DAY_OF_WEEK);

        String time = hour + ":";
        // The hour is not padded but the minute is, so 9:05.
        if(minute < 10)
            time += "0" + minute;
        else
            time += minute;

        if(currentDay == yesterdayDay && currentYear == yesterdayYear){//当天
            return time ;
        }
        // The day-of-year difference is checked only within one year, so the previous day across a
        // year boundary falls through to the full form.
        if((currentDay-yesterdayDay)==1&&currentYear==yesterdayYear){//昨天
            return context.getString(R.string.yesterday)+ time ;
        }

        // Any other case, a different year or a later day this year, also gets the year prefix.
        if((currentDay-yesterdayDay)>1&& currentYear==yesterdayYear){	//同年显示月日
            return Integer.valueOf(month)+context.getString(R.string.month)+day+context.getString(R.string.day)+time+" ";
        }else{
            return yesterdayYear+context.getString(R.string.years)
                    +Integer.valueOf(month)+context.getString(R.string.month)+day+context.getString(R.string.day)+time+" ";
        }

    }


    /**
     * 获取时间
     */
    public static Date strToDate(String sdate) {
        if (CommonUtils.isEmpty(sdate)){
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        // With a ParsePosition, a failed parse returns null instead of throwing, and any text
        // after the parsed part is ignored.
        return formatter.parse(sdate, pos);
    }


}
