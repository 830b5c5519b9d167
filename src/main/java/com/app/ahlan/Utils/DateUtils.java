package com.app.ahlan.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /** Rewrites a date from one pattern to another; text that does not parse is returned as it is. */
    public static String changeDateFormat(String fromFormat, String toFormat, String date) {
        try {
            return new SimpleDateFormat(toFormat, Locale.ENGLISH)
                    .format(new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
