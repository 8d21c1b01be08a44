// Stand-in for the Youdao SDK's com.youdao.sdk.app.LanguageUtils (vendor AAR, served by no registry).
// Here it looks a Youdao language code up among the Language constants.
package com.youdao.sdk.app;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /**
     * The Language whose code equals code exactly, or null for null or an unknown code.
     */
    public static Language getLangByCode(String code) {
        for (Language language : Language.values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}
