/*
 * Formats epoch-millisecond times as text by pattern, keeping one SimpleDateFormat per pattern on
 * each thread so that no formatter object is shared between threads.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DateFormatter {
    /**
     * Each thread gets its own map, created empty on first get, because a SimpleDateFormat keeps
     * mutable state while formatting.
     */
    public static final ThreadLocal formatCache = new ThreadLocal<Map<String, DateFormat>>() {
        @Override
        protected Map<String, DateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    public static String format(long time, @NonNull String pattern) {
        Map<String, DateFormat> formats = (Map<String, DateFormat>) formatCache.get();
        DateFormat format = formats.get(pattern);
        // The first use of a pattern on a thread builds and caches its formatter, which keeps the
        // default locale and time zone in effect at that moment.
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            formats.put(pattern, format);
        }
        return format.format(new Date(time));
    }
}
