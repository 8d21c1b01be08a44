/*
 * Reads the raw long stored at an index of a ULongArray, boxes it as a ULong and returns whatever
 * the block produces from it.
 */
package com.ralvolio.translator;

import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.jvm.functions.Function1;

public final class ULongArrayUtils {

    public static Object applyUnsigned(long[] longArray, int index, Function1<? super ULong, ?> block) {
        Object result;
        long storageValue = ULongArray.get_s_VKNKU(longArray, index);

        ULong uLong = ULong.box_impl(storageValue);
        result = block.invoke(uLong);

        return result;
    }
}
