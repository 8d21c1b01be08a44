/*
 * Static helpers that join three strings, iterate an int range and log a prefix plus a number.
 */
package com.ralvolio.translator;

import com.huawei.hms.support.log.HMSLog;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class MiscUtils {

    public static String concat(String left, String middle, String right) {
        return left + middle + right;
    }

    public static IntIterator rangeIterator(int start, int end) {
        // IntRange includes both ends, so 2 and 4 yield 2, 3, 4; an end below the start yields
        // nothing.
        return new IntRange(start, end).iterator();
    }

    public static void logInfo(String prefix, int number, String tag) {
        HMSLog.i(tag, new StringBuilder(prefix).append(number).toString());
    }
}
