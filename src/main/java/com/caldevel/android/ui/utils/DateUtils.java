/*
 * Formats the default time zone's offset at the current instant as a signed hours:minutes string.
 */
package com.caldevel.android.ui.utils;

import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The device's current offset from UTC, such as "+08:00" or "-03:30".
     */
    public static String getTimeZoneOffsetString() {
        // getOffset counts daylight saving at this instant and returns milliseconds, so dividing
        // by 60000 gives minutes; for example, -12600000 ms becomes -210.
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        // The sign is taken first, so -210 becomes 210 and prints as 03:30 after the '-'.
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.ENGLISH, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }
}
