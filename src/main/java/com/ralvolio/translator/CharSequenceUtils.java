/*
 * Stateless static helpers that work on a caller's CharSequence or StringBuilder, plus a lookup
 * from small integer state codes to names; the builder helpers change the builder they are given,
 * so the caller sees the appended text whether or not it uses the returned String.
 */
package com.ralvolio.translator;

import kotlin.jvm.functions.Function1;

public final class CharSequenceUtils {

    public static Object mapCharAt(CharSequence $this$mapCharAt, int index, Function1 transform) {

        // charAt throws IndexOutOfBoundsException for an index outside 0..length-1 before
        // transform runs, and the char is boxed to a Character for the Function1 call.
        return transform.invoke($this$mapCharAt.charAt(index));
    }

    public static String appendIntWithChar(StringBuilder $this$appendIntWithChar, int add, char c) {
        $this$appendIntWithChar.append(add);
        $this$appendIntWithChar.append(c);
        // Returns the builder's whole contents, not just the new part: a builder holding "ab",
        // with add 12 and c ':', yields "ab12:".
        return $this$appendIntWithChar.toString();
    }


    public static void appendAll(
            StringBuilder $this$joinTo, String prefix, String proc, String action, String tail) {
        $this$joinTo.append(prefix);
        $this$joinTo.append(proc);
        $this$joinTo.append(action);
        $this$joinTo.append(tail);
    }

    /**
     * Codes 1 to 3 map to names; any other code, including 0 and negative values, returns the
     * four-letter string "null", not a null reference.
     */
    public static String stateName(int state) {
        switch(state) {
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                if (state == 1) {
                    return "INITIALIZE";
                } else {
                    return "null";
                }
        }
    }

}
