/*
 * An InputFilter that drops any insertion made only of whitespace, such as a lone space, by
 * returning an empty replacement.
 */
package com.ralvolio.translator;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean isBlank = false;
        if (source != null) {
            isBlank = StringsKt.isBlank(source);
        }
        if (isBlank) {
            return "";
        }
        // Null keeps the inserted text as typed, which is also the result for a null source.
        return null;
    }
}
