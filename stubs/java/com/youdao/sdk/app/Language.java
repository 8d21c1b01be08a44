// Stand-in for the Youdao SDK's com.youdao.sdk.app.Language (vendor AAR, served by no registry).
// Here it is the set of Youdao language codes that OCR translation is asked in; callers name AUTO and CHINESE and
// otherwise get a constant through LanguageUtils.getLangByCode.
package com.youdao.sdk.app;

public enum Language {
    AUTO("auto"),
    CHINESE("zh-CHS"),
    CHINESE_TRADITIONAL("zh-CHT"),
    ENGLISH("en"),
    JAPANESE("ja"),
    KOREAN("ko"),
    FRENCH("fr"),
    SPANISH("es"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    GERMAN("de"),
    ITALIAN("it"),
    DUTCH("nl"),
    VIETNAMESE("vi"),
    INDONESIAN("id"),
    THAI("th"),
    ARABIC("ar"),
    HINDI("hi"),
    TURKISH("tr"),
    POLISH("pl");

    /** Youdao's code for the language, e.g. "zh-CHS". */
    final String code;

    Language(String code) {
        this.code = code;
    }
}
