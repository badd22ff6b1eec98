/*
 * Static helpers that read the clock through Calendar or Date and turn times into Chinese-labelled
 * text, or parse such text back. Each call builds a fresh formatter in the default time zone,
 * except getLeftSeconds, which forces GMT+8. str2Date parses the 'yyyy年MM月dd日' text that
 * formatDate0 and formatDate2 produce, and getWeek(String) relies on it.
 */
package com.bralarix.xiguanjun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    public static String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }
    /**
     * Keeps everything after the first dot of getDate's text, so yyyy.MM.dd becomes MM.dd.
     */
    public static String parseDateWithMd(){
        String strTime=getDate();
        return strTime.substring(strTime.indexOf(".")+1,strTime.length());
    }

    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentDayInMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Seconds left until midnight in GMT+8, ignoring seconds: at 22:30 it gives 86400 - 81000 =
     * 5400.
     */
    public static long getLeftSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        long dayBase = 86400;
        return dayBase - (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60);
    }

    /**
     * Whole minutes are taken first, so leftover seconds are dropped, and hours do not wrap at 24:
     * 5400 gives 90 minutes and then '1小时30分'.
     */
    public static String formatLeftTime(long lTotalSecond) {
        String strTime;
        long ls = lTotalSecond;
        ls /= 60;
        long h = ls / 60;
        long m = ls % 60;
        strTime = h + "小时" + m + "分";

        return strTime;
    }

    /**
     * Formats with the year, then cuts through the first '年', leaving 'MM月dd日 HH时mm分'.
     */
    public static String formatDate(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        String format1 = format.format(time);
        return format1.substring(format1.indexOf("年") + 1, format1.length());
    }

    public static String formatDate0(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(time);
    }

    public static String getTodayWeek() {
        String mWay = "";
        final Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs 1 (Sunday) to 7 whatever day the locale starts its week on; 1 becomes 0
        // and is then mapped to 7, so 1..7 runs Monday..Sunday.
        int mWeek = c.get(Calendar.DAY_OF_WEEK);
        if (--mWeek == 0) {
            mWeek = 7;
        }
        switch (mWeek) {
            case 1:
                mWay = "星期一";
                break;
            case 2:
                mWay = "星期二";
                break;
            case 3:
                mWay = "星期三";
                break;
            case 4:
                mWay = "星期四";
                break;
            case 5:
                mWay = "星期五";
                break;
            case 6:
                mWay = "星期六";
                break;
            case 7:
                mWay = "星期日";
                break;
            default:
                break;
        }
        return mWay;
    }


    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes this array, which has 周日 at
     * slot 0.
     */
    public static String getWeek(Date time) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        return weeks[week_index];
    }

    public static String getWeek(String time) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(str2Date(time));
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        return weeks[week_index];
    }

    /**
     * Parses the text to midnight of that day in the default time zone. On a ParseException it
     * returns the moment created before the attempt, so getWeek(String) then reports today's
     * weekday.
     */
    public static Date str2Date(String dateStr) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
        }
        return date;
    }

    public static String formatDate2(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(time);
    }

    /**
     * Keeps the text between the space and the last colon, so a time of 09:05:30 gives '09:05'.
     */
    public static String formatMmss(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String format1 = format.format(time);
        return format1.substring(format1.indexOf(" ") + 1, format1.lastIndexOf(":"));
    }

    /**
     * Integer division of the millisecond gap by one day: a date 36 hours ago gives 1, and a
     * future date gives zero or less.
     */
    public static int rangeDate(Date date) {

        return (int) ((new Date().getTime() - date.getTime()) / (1000 * 60 * 60 * 24));


    }

    public static int rangeDate(String date1) {
        return 0;
    }

    /**
     * Counts from now to the parsed day's midnight and truncates toward zero, so tomorrow gives 0
     * and the day after gives 1. A ParseException also returns 0. parse ignores trailing text, so
     * input ending in 日 is still accepted.
     */
    public static int getDaysBetweenDates(String str) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd", Locale.CHINA);
        long result;
        try {
            Date date = sdf.parse(str);
            long diff = date.getTime() - now.getTime();
            result = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            return 0;
        }
        return (int) result;
    }
}
