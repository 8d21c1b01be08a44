/*
 * Static helpers built on StringBuilder, e.g. concatWithInt("page ", 3, "/9") gives "page 3/9";
 * toVoiceLangePair keys a pair by the fourth argument, valued by VoiceLangeData of the first
 * three.
 */
package com.ralvolio.translator;

import com.ralvolio.translator.manager.VoiceLangeData;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class TextHelper {

    public static String concatWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatWithObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static Pair toVoiceLangePair(String str, String str2, String str3, String str4) {
        return TuplesKt.to(str4, new VoiceLangeData(str, str2, str3));
    }
}
