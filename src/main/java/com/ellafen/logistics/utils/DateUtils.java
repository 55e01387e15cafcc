/*
 * Turns a time value from the server into display text in a pattern the caller chooses, accepting
 * epoch numbers or three date-time layouts.
 */
package com.ellafen.logistics.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 把服务器给的时间按 pattern 显示。时间可以是时间戳（10位为秒，13位为毫秒），
     * 也可以是 "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd" 格式的字符串；
     * 认不出的原样返回，空值返回空串
     */
    public static String getFormatByStringDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String value = date.trim();
        Date time = null;
        // Only values made entirely of digits, exactly 10 or exactly 13 of them, count as
        // timestamps; a 10-digit value is seconds and is multiplied by 1000.
        if (value.matches("\\d{10}")) {
            time = new Date(Long.parseLong(value) * 1000L);
        } else if (value.matches("\\d{13}")) {
            time = new Date(Long.parseLong(value));
        } else {
            // Patterns are tried from the longest to the shortest, and the first that parses wins;
            // a value with hours and minutes but no seconds fails the first pattern and matches
            // the second.
            for (String from : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    time = new SimpleDateFormat(from, Locale.CHINA).parse(value);
                    break;
                } catch (ParseException ignored) {
                }
            }
        }
        if (time == null) {
            return date;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }
}
