/*
 * Lookup table from language codes to voice names, where each voice string is a locale tag
 * followed by a name. The constructor fills a raw HashMap with 82 entries. SingletonHolder exposes
 * one shared instance, so the table is built at most once. Callers read voiceMap directly; get
 * returns Object, so values must be cast to String, and an unknown code yields null.
 */
package com.ralvolio.translator;

import java.util.HashMap;

public final class LanguageVoiceMap {
    /**
     * Raw type with no generics; every key and value put below is a String. Lookups are
     * case-sensitive, so "ZH-HK" finds nothing.
     */
    public final HashMap voiceMap;

    public static final class SingletonHolder {
        /**
         * Holder idiom: the nested class, and so the table, is initialised only when INSTANCE is
         * first read, and JVM class initialisation makes that thread-safe.
         */
        public static final LanguageVoiceMap INSTANCE = new LanguageVoiceMap();
    }

    public LanguageVoiceMap() {
        HashMap hashMap = new HashMap<>();
        this.voiceMap = hashMap;
        // Most keys are bare two-letter codes, and a bare code maps to one regional voice; for
        // example "en" maps to en-GB and "pt" to pt-PT.
        hashMap.put("af", "af-ZA-AdriNeural");
        this.voiceMap.put("am", "am-ET-MekdesNeural");
        this.voiceMap.put("ar", "ar-AE-FatimaNeural");
        this.voiceMap.put("az", "az-AZ-BanuNeural");
        this.voiceMap.put("bg", "bg-BG-KalinaNeural");
        this.voiceMap.put("bn", "bn-BD-PradeepNeural");
        this.voiceMap.put("bs", "bs-BA-VesnaNeural");
        this.voiceMap.put("ca", "ca-ES-AlbaNeural");
        this.voiceMap.put("cs", "cs-CZ-VlastaNeural");
        this.voiceMap.put("cy", "cy-GB-NiaNeural");
        this.voiceMap.put("da", "da-DK-ChristelNeural");
        this.voiceMap.put("de", "de-DE-AmalaNeural");
        this.voiceMap.put("el", "el-GR-AthinaNeural");
        this.voiceMap.put("en", "en-GB-AbbiNeural");
        this.voiceMap.put("es", "es-ES-ElviraNeural");
        this.voiceMap.put("et", "et-EE-AnuNeural");
        this.voiceMap.put("eu", "eu-ES-AinhoaNeural");
        this.voiceMap.put("fa", "fa-IR-DilaraNeural");
        this.voiceMap.put("fi", "fi-FI-NooraNeural");
        this.voiceMap.put("fr", "fr-FR-BrigitteNeural");
        this.voiceMap.put("ga", "ga-IE-OrlaNeural");
        this.voiceMap.put("gl", "gl-ES-SabelaNeural");
        this.voiceMap.put("gu", "gu-IN-DhwaniNeural");
        this.voiceMap.put("he", "he-IL-HilaNeural");
        this.voiceMap.put("hi", "hi-IN-SwaraNeural");
        this.voiceMap.put("hr", "hr-HR-GabrijelaNeural");
        this.voiceMap.put("hu", "hu-HU-NoemiNeural");
        this.voiceMap.put("hy", "hy-AM-AnahitNeural");
        this.voiceMap.put("id", "id-ID-GadisNeural");
        this.voiceMap.put("is", "is-IS-GudrunNeural");
        this.voiceMap.put("it", "it-IT-ElsaNeural");
        this.voiceMap.put("ja", "ja-JP-NanamiNeural");
        this.voiceMap.put("jv", "jv-ID-SitiNeural");
        this.voiceMap.put("ka", "ka-GE-EkaNeural");
        this.voiceMap.put("kk", "kk-KZ-DauletNeural");
        this.voiceMap.put("km", "km-KH-SreymomNeural");
        this.voiceMap.put("kn", "kn-IN-SapnaNeural");
        this.voiceMap.put("ko", "ko-KR-JiMinNeural");
        this.voiceMap.put("lo", "lo-LA-KeomanyNeural");
        this.voiceMap.put("lt", "lt-LT-OnaNeural");
        this.voiceMap.put("lv", "lv-LV-EveritaNeural");
        this.voiceMap.put("mk", "mk-MK-MarijaNeural");
        this.voiceMap.put("ml", "ml-IN-SobhanaNeural");
        this.voiceMap.put("mn", "mn-MN-YesuiNeural");
        this.voiceMap.put("mr", "mr-IN-AarohiNeural");
        this.voiceMap.put("ms", "ms-MY-YasminNeural");
        this.voiceMap.put("mt", "mt-MT-GraceNeural");
        this.voiceMap.put("my", "my-MM-NilarNeural");
        this.voiceMap.put("nb", "nb-NO-IselinNeural");
        this.voiceMap.put("ne", "ne-NP-HemkalaNeural");
        this.voiceMap.put("nl", "nl-NL-ColetteNeural");
        this.voiceMap.put("pl", "pl-PL-AgnieszkaNeural");
        this.voiceMap.put("ps", "ps-AF-LatifaNeural");
        this.voiceMap.put("pt", "pt-PT-FernandaNeural");
        this.voiceMap.put("ro", "ro-RO-AlinaNeural");
        this.voiceMap.put("ru", "ru-RU-DariyaNeural");
        this.voiceMap.put("si", "si-LK-ThiliniNeural");
        this.voiceMap.put("sk", "sk-SK-ViktoriaNeural");
        this.voiceMap.put("sl", "sl-SI-PetraNeural");
        this.voiceMap.put("so", "so-SO-UbaxNeural");
        this.voiceMap.put("sq", "sq-AL-AnilaNeural");
        this.voiceMap.put("sr", "sr-RS-SophieNeural");
        this.voiceMap.put("su", "su-ID-TutiNeural");
        this.voiceMap.put("sv", "sv-SE-HilleviNeural");
        this.voiceMap.put("sw", "sw-KE-ZuriNeural");
        this.voiceMap.put("ta", "ta-IN-PallaviNeural");
        this.voiceMap.put("te", "te-IN-ShrutiNeural");
        this.voiceMap.put("th", "th-TH-AcharaNeural");
        this.voiceMap.put("tr", "tr-TR-EmelNeural");
        this.voiceMap.put("uk", "uk-UA-PolinaNeural");
        this.voiceMap.put("ur", "ur-IN-GulNeural");
        this.voiceMap.put("uz", "uz-UZ-MadinaNeural");
        this.voiceMap.put("vi", "vi-VN-HoaiMyNeural");
        this.voiceMap.put("zh", "zh-CN-XiaochenNeural");
        // Chinese is the only language with region-qualified keys: "zh-hk" and "zh-tw" get their
        // own voices, while plain "zh" gets zh-CN.
        this.voiceMap.put("zh-hk", "zh-HK-HiuGaaiNeural");
        this.voiceMap.put("zh-tw", "zh-TW-HsiaoChenNeural");
        this.voiceMap.put("zu", "zu-ZA-ThandoNeural");
        // Four of the trailing keys map to a voice with a different locale prefix. "tl" maps to a
        // fil-PH voice and "la" to an az-AZ voice. "no" maps to an nb-NO voice distinct from the
        // "nb" entry, and "jw" shares the voice of "jv".
        this.voiceMap.put("tl", "fil-PH-BlessicaNeural");
        this.voiceMap.put("la", "az-AZ-BanuNeural");
        this.voiceMap.put("no", "nb-NO-PernilleNeural");
        this.voiceMap.put("pa", "pa-IN-VaaniNeural");
        this.voiceMap.put("jw", "jv-ID-SitiNeural");
    }
}
