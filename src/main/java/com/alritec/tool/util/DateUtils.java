package com.alritec.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the screens show them. */
public class DateUtils {

    /** A unix timestamp in seconds, as "yyyy-MM-dd". */
    public static String stampToNowDate(String unixStamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(unixStamp) * 1000));
    }
}
