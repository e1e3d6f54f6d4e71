/*
 * Formats a date with the given pattern, using Chinese locale symbols, e.g. pattern yyyy-MM-dd.
 */
package com.common.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getTimeFormatByDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
