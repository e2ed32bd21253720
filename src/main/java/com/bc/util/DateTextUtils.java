/*
 * Static helpers for text and time: counting a string's GBK byte length, building random
 * lowercase-alphanumeric strings, checking phone numbers and digit strings, and converting dates.
 * Every date method makes a new SimpleDateFormat per call, and several pass through the
 * "yyyy-MM-dd HH:mm:ss" pattern. formatTimestamp turns an all-digit seconds value into that
 * pattern, parses it back to a Date, then reformats it. timeAgo picks a relative label from the
 * elapsed milliseconds, using the truncating toSeconds, toMinutes, toHours and toDays chain.
 */
package com.bc.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class DateTextUtils {

    public static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Gets the GBK (Simplified Chinese) code of the char.
     *
     * @param ch the char.
     * @return the GBK code of a double-byte char, which should be <code>0xFFFF</code> or less;
     * 0 for single-byte chars or on error.
     */
    private static int gbkCodeOf(final char ch) {
        int code = 0;
        final String s = String.valueOf(ch);

        try {
            // When a char encodes to two GBK bytes, they are combined big-endian into one code, so
            // bytes 0xB0 0xA1 give 0xB0A1. The masks stop sign extension of negative bytes from
            // reaching the higher bits. Any exception leaves 0, which byteLength counts as a
            // single byte.
            final byte[] b = s.getBytes("GBK");
            if (b.length >= 2) {
                int h = (b[0] << 8) & 0x0000FF00;
                code = (b[1] & 0x000000FF) + h;
            }
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Gets the length of the text in bytes. Most Latin characters have one byte
     * length. Most Chinese characters have two bytes.
     *
     * @param text the text.
     * @return the byte length.
     */
    public static int byteLength(final String text) {
        int len = 0;

        if (text != null)
            for (int i = 0, l = text.length(); i < l; ++i)
                len += gbkCodeOf(text.charAt(i)) > 0 ? 2 : 1;

        return len;
    }

    private static long toSeconds(final long mills) {
        return mills / 1000;
    }

    public static String randomString(final int length) {
        Random random = new Random();

        StringBuffer str = new StringBuffer();
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        int range = base.length();

        // Each position draws uniformly from the 36 chars of base, and a length of zero or less
        // yields an empty string.
        for (int i = 0; i < length; ++i) {
            int number = random.nextInt(range);
            str.append(base.charAt(number));
        }

        return str.toString();
    }

    public static String formatTimestamp(final String timestamp,
                                         final String format) {
        String input = timestamp;
        // An all-digit string is taken as epoch seconds and first rendered in the default pattern.
        // Any other input must already match that pattern to be parsed.
        if (isDigits(timestamp)) {
            input = timestampToDateTime(timestamp);
        }

        return new SimpleDateFormat(format).format(parseDate(input,
                DATE_FORMAT_DEFAULT));
    }

    public static String timeAgo(final Date date) {
        // A date in the future gives negative mills, which falls into the first branch and shows
        // as 1 second.
        final long mills = new Date().getTime() - date.getTime();
        String result;

        // less then 1 minute
        if (mills < 1000 * 60 * 1) {
            final long seconds = toSeconds(mills);
            result = (seconds <= 0 ? 1 : seconds) + "秒前";

            // less then 45 minutes
        } else if (mills < 1000 * 60 * 45) {
            final long minutes = toMinutes(mills);
            result = (minutes <= 0 ? 1 : minutes) + "分钟前";

            // less then 24 hours
        } else if (mills < 1000 * 60 * 60 * 24) {
            final long hours = toHours(mills);
            result = (hours <= 0 ? 1 : hours) + "小时前";

            // less then 2 days
        } else if (mills < 1000 * 60 * 60 * 48) {
            result = "昨天";

            // less then a month
        } else if (mills < 1000L * 60 * 60 * 24 * 30) {
            result = toDays(mills) + "天前";

        } else {
            result = formatDate(date, "yyyy.MM.dd");
        }

        return result;
    }

    public static String formatDate(Date date, final String format) {
        return new SimpleDateFormat(format).format(date);
    }

    private static long toMinutes(final long mills) {
        return toSeconds(mills) / 60;
    }

    public static String timestampToDateTime(String timestamp) {
        // Seconds are scaled to milliseconds and formatted in the device's default time zone.
        Long time = Long.parseLong(timestamp) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_DEFAULT);
        return sdf.format(new Date(time));
    }

    public static Date parseDate(final String source, final String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date ret = null;

        try {
            // Returns null instead of throwing when source does not match format.
            ret = dateFormat.parse(source);
        } catch (ParseException e) {
        }
        return ret;
    }

    private static long toHours(final long mills) {
        return toMinutes(mills) / 60;
    }

    public static String formatNow(final String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    private static long toDays(final long mills) {
        return toHours(mills) / 24;
    }

    public static boolean isPhoneNumber(String mobiles) {
        // Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18.
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[0-9])|(14[0-9])|(17[0-9])|(18[0-9]))\\d{8}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isDigits(String number) {
        //\d 相当于[0-9]
        Pattern pattern = Pattern.compile("[0-9]*"); //生成一个样式模板
        Matcher isNum = pattern.matcher(number); //生成一个匹配器对象

        // Zero digits also match, so an empty string returns true.
        return isNum.matches();
    }

}
