// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier. There is no language model here: the
// language is told from the writing system of the letters only, so text in a script that several languages
// share (Latin, for one) answers UNDETERMINED_LANGUAGE_TAG, as ML Kit does when it cannot decide.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    LanguageIdentifier() {
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(languageOf(text));
    }

    public void close() {
    }

    private static String languageOf(String text) {
        boolean han = false;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
            switch (script) {
                case HIRAGANA:
                case KATAKANA:
                    return "ja";
                case HANGUL:
                    return "ko";
                case HAN:
                    han = true;
                    break;
                case CYRILLIC:
                    return "ru";
                case ARABIC:
                    return "ar";
                case THAI:
                    return "th";
                case DEVANAGARI:
                    return "hi";
                case GREEK:
                    return "el";
                case HEBREW:
                    return "iw";
                default:
                    break;
            }
        }
        return han ? "zh" : UNDETERMINED_LANGUAGE_TAG;
    }
}
