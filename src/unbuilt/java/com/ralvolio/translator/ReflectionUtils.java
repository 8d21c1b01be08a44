/*
 * Three unrelated static helpers: one applies a function to a boxed unsigned short read from an
 * array, one appends a RecyclerView's exception label, and one logs an exception message through
 * HMSLog.
 */
package com.ralvolio.translator;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.support.log.HMSLog;

import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

public final class ReflectionUtils {

    public static Object applyUnsigned(short[] array, int index, Function1 block) {
        return block.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(array, index)));
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder throwerBuilder) {
        throwerBuilder.append(view.exceptionLabel());
        return throwerBuilder.toString();
    }

    public static void logException(Exception e, StringBuilder thrower, String tag) {
        thrower.append(e.getMessage());
        // The message is appended to the caller's builder, so the builder still holds the combined
        // text after the call.
        HMSLog.e(tag, thrower.toString());
    }
}
