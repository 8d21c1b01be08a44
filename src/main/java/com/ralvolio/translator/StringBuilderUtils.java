/*
 * Appends to a caller's StringBuilder and returns the builder's full contents as a String, leaving
 * the appended text in the builder.
 */
package com.ralvolio.translator;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class StringBuilderUtils {


    public static String appendWithChar(StringBuilder $this$appendWithChar, String add, char c) {
        $this$appendWithChar.append(add);
        $this$appendWithChar.append(c);
        return $this$appendWithChar.toString();
    }

    public static String appendUrl(String add, StringBuilder $this$appendUrl) {
        // The argument goes through makeUrl first, and only its result is appended.
        add = UMLogUtils.makeUrl(add);
        $this$appendUrl.append(add);
        return $this$appendUrl.toString();
    }

}
