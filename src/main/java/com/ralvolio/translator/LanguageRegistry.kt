/*
 * Keeps the app's language catalogue as Language objects in three lists: a full list of codes with
 * regional variants, a two-entry list for documents, and a smaller common list that is built,
 * sorted and cached on its first request. Display names come from string resources through
 * AppContextHolder.getString. The code, an uppercase index letter, a romanized sort key in
 * fullPinYin and an optional icon URL are written inline. Two lookups turn a code into a Language:
 * findInAllLanguages searches the full list through an index it builds itself, and lookupLanguage
 * searches languageMap, which only getCommonLanguages fills. Both return a fresh copy on a hit
 * and, on a miss, a bare Language made from the caller's code and name, so callers always get a
 * result.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

/**
 * As a singleton, every list and map below is shared by all callers for the life of the process.
 * The two full lists are built when the object is first touched. sortedLanguages, languageIndex
 * and languageMap start empty and are filled only by the methods that use them.
 */
object LanguageRegistry {

    /**
     * Each entry passes the code, a resource-backed display name and an uppercase letter as its
     * third constructor argument, which is the slot the copies below fill from firstPinYin.
     * firstEn is never given here, so it keeps the constructor's default. Reading down the list,
     * the letter never decreases from A to Z, and no code appears twice. That matters because
     * findInAllLanguages keys its index by code, and a repeated code would let the later entry
     * replace the earlier one. An empty icon means the entry has no image. All names are fetched
     * once, while the object initializes.
     */
    val allLanguages = arrayListOf(
        Language(
           "ar-DZ",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_dz),
            "A",
            fullPinYin = "alabo-aerjiliya",
            icon = ""
        ),
        Language(
            "ar-AE",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_ae),
            "A",
            fullPinYin = "alabo-alabolianhewangguo",
            icon = ""
        ),
        Language(
            "ar-EG",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_eg),
            "A",
            fullPinYin = "alabo-aji",
            icon = ""
        ),
        Language(
            "ar-OM",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_om),
            "A",
            fullPinYin = "alabo-aman",
            icon = ""
        ),
        Language(
            "ar-BH",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_bh),
            "A",
            fullPinYin = "alabo-balin",
            icon = ""
        ),
        Language(
            "ar-PS",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_ps),
            "A",
            fullPinYin = "alabo-baleisitan",
            icon = ""
        ),
        Language(
            "ar-LB",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_lb),
            "A",
            fullPinYin = "alabo-libanen",
            icon = ""
        ),
        Language(
            "ar-QA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_qa),
            "A",
            fullPinYin = "alabo-kataer",
            icon = ""
        ),
        Language(
            "ar-KW",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_kw),
            "A",
            fullPinYin = "alabo-keweite",
            icon = ""
        ),
        Language(
            "ar-MA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_ma),
            "A",
            fullPinYin = "alabo-moluoge",
            icon = ""
        ),
        Language(
            "ar-TN",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_tn),
            "A",
            fullPinYin = "alabo-tunisi",
            icon = ""
        ),
        Language(
            "ar-SA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_sa),
            "A",
            fullPinYin = "alabo-shatealabo",
            icon = ""
        ),
        Language(
            "ar-IQ",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_iq),
            "A",
            fullPinYin = "alabo-yilake",
            icon = ""
        ),
        Language(
            "ar-IL",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_aril),
            "A",
            fullPinYin = "alabo-yisellie",
            icon = ""
        ),
        Language(
            "ar-JO",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar_jo),
            "A",
            fullPinYin = "alabo-yuedan",
            icon = ""
        ),
        Language(
            "pl",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_pl),
            "B",
            fullPinYin = "bolan",
            icon = "https://cdn.example/translate/national_flag/v1/pl.jpg"
        ),
        Language(
            "da",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_da),
            "D",
            fullPinYin = "danmai",
            icon = "https://cdn.example/translate/national_flag/v1/da.jpg"
        ),
        Language(
            "de",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_de),
            "D",
            fullPinYin = "deguo",
            icon = "https://cdn.example/translate/national_flag/v1/de.jpg"
        ),
        Language(
            "ru",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ru),
            "E",
            fullPinYin = "eyu",
            icon = "https://cdn.example/translate/national_flag/v1/ru.jpg"
        ),
        Language(
            "fr",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_fr),
            "F",
            fullPinYin = "fayu",
            icon = "https://cdn.example/translate/national_flag/v1/fr.jpg"
        ),
        Language(
            "fr-CA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_fr_ca),
            "F",
            fullPinYin = "fayu-jianada",
            icon = ""
        ),
        Language(
            "fi",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_fi),
            "F",
            fullPinYin = "fenlan",
            icon = "https://cdn.example/translate/national_flag/v1/fi.jpg"
        ),
        Language(
            "tl",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_tl),
            "F",
            fullPinYin = "feilvbin",
            icon = ""
        ),
        Language(
            "ko",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ko),
            "H",
            fullPinYin = "hanguo",
            icon = "https://cdn.example/translate/national_flag/v1/ko.jpg"
        ),
        Language(
            "nl",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_nl),
            "H",
            fullPinYin = "helan",
            icon = "https://cdn.example/translate/national_flag/v1/nl.jpg"
        ),
        Language(
            "cs",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_cs),
            "J",
            fullPinYin = "jiekeyu",
            icon = "https://cdn.example/translate/national_flag/v1/cs.jpg"
        ),
        Language(
            "hr",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_hr),
            "K",
            fullPinYin = "keluodiyayu",
            icon = "https://cdn.example/translate/national_flag/v1/hr.jpg"
        ),
        Language(
            "lv",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_lv),
            "L",
            fullPinYin = "latuoweiyayu",
            icon = "https://cdn.example/translate/national_flag/v1/lv.jpg"
        ),
        Language(
            "lo",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_lo),
            "L",
            fullPinYin = "laowo",
            icon = ""
        ),
        Language(
            "ro",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ro),
            "L",
            fullPinYin = "luomaniya",
            icon = "https://cdn.example/translate/national_flag/v1/ro.jpg"
        ),
        Language(
            "ms",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ms),
            "M",
            fullPinYin = "malai",
            icon = "https://cdn.example/translate/national_flag/v1/ms.jpg"
        ),
        Language(
            "bn",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_bn),
            "M",
            fullPinYin = "mengjiala",
            icon = "https://cdn.example/translate/national_flag/v1/bn.jpg"
        ),
        Language(
            "bn-IN",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_bn_in),
            "M",
            fullPinYin = "mengjiala-yindu",
            icon = ""
        ),
        Language(
            "pt-BRA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_pt_bra),
            "P",
            fullPinYin = "putaoyayu-baxi",
            icon = ""
        ),
        Language(
            "pt",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_pt),
            "P",
            fullPinYin = "putaoyayu",
            icon = "https://cdn.example/translate/national_flag/v1/pt.jpg"
        ),
        Language(
            "ja",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ja),
            "R",
            fullPinYin = "riyu",
            icon = "https://cdn.example/translate/national_flag/v1/ja.jpg"
        ),
        Language(
            "sv",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_sv),
            "R",
            fullPinYin = "ruidianyu",
            icon = ""
        ),
        Language(
            "te",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_te),
            "T",
            fullPinYin = "tailuguyu",
            icon = "https://cdn.example/translate/national_flag/v1/ta.jpg"
        ),
        Language(
            "ta-MY",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ta_my),
            "T",
            fullPinYin = "taimier-malaixiya",
            icon = ""
        ),
        Language(
            "ta-LK",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ta_lk),
            "T",
            fullPinYin = "taimier-sililanka",
            icon = ""
        ),
        Language(
            "ta-SG",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ta_sg),
            "T",
            fullPinYin = "taimier-xinjiapo",
            icon = ""
        ),
        Language(
            "ta",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ta),
            "T",
            fullPinYin = "taimier-yindu",
            icon = "https://cdn.example/translate/national_flag/v1/ta.jpg"
        ),
        Language(
            "th",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_th),
            "T",
            fullPinYin = "taiyu",
            icon = "https://cdn.example/translate/national_flag/v1/th.jpg"
        ),
        Language(
            "en",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en),
            "T",
            fullPinYin = "tongyongyingwen",
            icon = ""
        ),
        Language(
            "tr",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_tr),
            "T",
            fullPinYin = "tuerqi",
            icon = "https://cdn.example/translate/national_flag/v1/tr.jpg"
        ),
        Language(
            "es",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es),
            "X",
            fullPinYin = "xibanya",
            icon = "https://cdn.example/translate/national_flag/v1/es.jpg"
        ),
        Language(
            "es-AR",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_ar),
            "X",
            fullPinYin = "xibanya-agenting",
            icon = ""
        ),
        Language(
            "es-PY",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_py),
            "X",
            fullPinYin = "xibanya-balagui",
            icon = ""
        ),
        Language(
            "es-PA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_pa),
            "X",
            fullPinYin = "xibanya-banama",
            icon = ""
        ),
        Language(
            "es-PE",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_pe),
            "X",
            fullPinYin = "xibanya-bilu",
            icon = ""
        ),
        Language(
            "es-PR",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_pr),
            "X",
            fullPinYin = "xibanya-boduolige",
            icon = ""
        ),
        Language(
            "es-BO",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_bo),
            "X",
            fullPinYin = "xibanya-boliweiya",
            icon = ""
        ),
        Language(
            "es-DO",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_do),
            "X",
            fullPinYin = "xibanya-duominijiaguoheguo",
            icon = ""
        ),
        Language(
            "es-EC",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_ec),
            "X",
            fullPinYin = "xibanya-eguaduoer",
            icon = ""
        ),
        Language(
            "es-COL",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_col),
            "X",
            fullPinYin = "xibanya-gelunbiya",
            icon = ""
        ),
        Language(
            "es-CR",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_cr),
            "X",
            fullPinYin = "xibanya-gesidalijia",
            icon = ""
        ),
        Language(
            "es-HN",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_hn),
            "X",
            fullPinYin = "xibanya-hongdulasi",
            icon = ""
        ),
        Language(
            "es-US",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_us),
            "X",
            fullPinYin = "xibanya-meiguo",
            icon = ""
        ),
        Language(
            "es-MEX",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_mex),
            "X",
            fullPinYin = "xibanya-moxige",
            icon = ""
        ),
        Language(
            "es-NI",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_ni),
            "X",
            fullPinYin = "xibanya-nijialagua",
            icon = ""
        ),
        Language(
            "es-SV",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_sv),
            "X",
            fullPinYin = "xibanya-shaerwaduo",
            icon = ""
        ),
        Language(
            "es-GT",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_gt),
            "X",
            fullPinYin = "xibanya-weidimala",
            icon = ""
        ),
        Language(
            "es-VE",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_ve),
            "X",
            fullPinYin = "xibanya-weineiruila",
            icon = ""
        ),
        Language(
            "es-UY",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_uy),
            "X",
            fullPinYin = "xibanya-wulagui",
            icon = ""
        ),
        Language(
            "es-CL",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es_cl),
            "X",
            fullPinYin = "xibanya-zhili",
            icon = ""
        ),
        Language(
            "it",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_it),
            "Y",
            fullPinYin = "yidali",
            icon = "https://cdn.example/translate/national_flag/v1/it.jpg"
        ),
        Language(
            "hi",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_hi),
            "Y",
            fullPinYin = "yindiyu-yindu",
            icon = ""
        ),
        Language(
            "en-IE",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_ie),
            "Y",
            fullPinYin = "yingyu-aierlan",
            icon = ""
        ),
        Language(
            "en-AUS",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_aus),
            "Y",
            fullPinYin = "yingyu-aodaliya",
            icon = ""
        ),
        Language(
            "en-PH",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_ph),
            "Y",
            fullPinYin = "yingyu-feilvbin",
            icon = ""
        ),
        Language(
            "en-GH",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_gh),
            "Y",
            fullPinYin = "yingyu-jiana",
            icon = ""
        ),
        Language(
            "en-CA",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_ca),
            "Y",
            fullPinYin = "yingyu-jianada",
            icon = ""
        ),
        Language(
            "en-KE",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_ke),
            "Y",
            fullPinYin = "yingyu-kenniaya",
            icon = ""
        ),
        Language(
            "en-US",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_us),
            "Y",
            fullPinYin = "yingyu-meiguo",
            icon = ""
        ),
        Language(
            "en-ZAF",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_zaf),
            "Y",
            fullPinYin = "yingyu-nanfei",
            icon = ""
        ),
        Language(
            "en-NG",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_ng),
            "Y",
            fullPinYin = "yingyu-niriliya",
            icon = ""
        ),
        Language(
            "en-TZ",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_tz),
            "Y",
            fullPinYin = "yingyu-tansangniya",
            icon = ""
        ),
        Language(
            "en-SG",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_sg),
            "Y",
            fullPinYin = "yingyu-xinjiabo",
            icon = ""
        ),
        Language(
            "en-NZ",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_nz),
            "Y",
            fullPinYin = "yingyu-xinxilan",
            icon = ""
        ),
        Language(
            "en-IND",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_ind),
            "Y",
            fullPinYin = "yingyu-yindu",
            icon = ""
        ),
        Language(
            "en-GBR",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en_gbr),
            "Y",
            fullPinYin = "yingyu-yingguo",
            icon = ""
        ),
        Language(
            "vi",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_vi),
            "Y",
            fullPinYin = "yuenanyu",
            icon = "https://cdn.example/translate/national_flag/v1/vi.jpg"
        ),
        Language(
            "zh-CHS",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_chs),
            "Z",
            fullPinYin = "zhongwenjianti",
            icon = "https://cdn.example/translate/national_flag/v1/zh.jpg"
        ),
        Language(
            "enzh",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_enzh),
            "Z",
            fullPinYin = "zhongyinghunhe",
            icon = ""
        ),
        Language(
            "zh-TWN",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_twn),
            "Z",
            fullPinYin = "zhongguo-taiwan",
            icon = ""
        )
    )

    /**
     * Holds the language pair offered for documents: English, with its own resource name and icon,
     * and simplified Chinese from createSimplifiedChinese. Neither lookup method reads this list.
     * Its "en" entry also differs from the "en" in allLanguages in name resource, fullPinYin and
     * icon, so findInAllLanguages("en", …) never returns this version.
     */
    val documentLanguages = arrayListOf(
        Language(
            "en",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_doc_en),
            "Y",
            fullPinYin = "yingyu",
            icon = "https://cdn.example/translate/national_flag/v1/en.jpg"
        ),
        createSimplifiedChinese()
    )

    /**
     * Serves as the cache for getCommonLanguages and stays empty until that method's first call
     * fills it. Because getCommonLanguages returns this same instance, anything a caller adds or
     * removes changes the cache itself. If a caller clears it, the next call rebuilds it from
     * scratch.
     */
    val sortedLanguages = ArrayList<Language>()

    /**
     * Maps each code to its entry in allLanguages, filled lazily by findInAllLanguages when it
     * finds the map empty. Keys are matched exactly, including case, so "EN" or "en-us" find
     * nothing here.
     */
    val languageIndex = HashMap<String, Language>() // language:Bean
    /**
     * Maps each code to its entry in sortedLanguages and is written only by getCommonLanguages.
     * Until that method has run at least once, this map is empty and lookupLanguage falls back for
     * every code.
     */
    val languageMap = HashMap<String, Language>()

    /**
     * 在常用语言中查找语言，找到则返回其副本，否则按给定的代码和名称新建
     */
    fun lookupLanguage(languageCode: String, languageName: String): Language {
        // Example: after getCommonLanguages has run, lookupLanguage("ja", "x") returns a copy of
        // the common "ja" entry, with fullPinYin "riyu" and the resource name, and ignores "x".
        // Before that first call, the same lookup returns Language("ja", "x").
        val language = languageMap[languageCode]
        if (language != null) {
            // Builds a new instance field by field, so the caller never holds the object stored in
            // languageMap and sortedLanguages.
            return Language(
                language.language,
                language.name,
                language.firstPinYin,
                language.firstEn,
                language.fullPinYin,
                language.icon
            )

        }

        // On a miss only the code and name come from the caller. Every other field takes the
        // constructor's default, so the result has no registry icon or sort key.
        return Language(languageCode, languageName)
    }

    /**
     * 在所有支持的语言中匹配语言，找不到时按给定的代码和名称新建
     */
    fun findInAllLanguages(languageCode: String, languageName: String): Language {
        // Builds the index on first use, keying every allLanguages entry by its code; the
        // emptiness check makes this run once. Entries added to allLanguages after that first
        // build are never indexed. If allLanguages were empty, the check would repeat on every
        // call.
        if (languageIndex.keys.isEmpty()) {
            allLanguages.forEach {
                // Uses put semantics, so a later entry with the same code would overwrite an
                // earlier one; allLanguages currently has no such repeat.
                languageIndex[it.language] = it
            }
        }
        // Example: "pt-BRA" finds the entry whose fullPinYin is "putaoyayu-baxi". "zh-CHT" and
        // "id" exist only in the common list, not in allLanguages, so findInAllLanguages("zh-CHT",
        // name) returns the fallback Language("zh-CHT", name).
        val language = languageIndex[languageCode]
        if (language != null) {
            // Copies the indexed entry into a new instance, for the same reason as in
            // lookupLanguage: the indexed entry itself stays private to the registry.
            return Language(
                language.language,
                language.name,
                language.firstPinYin,
                language.firstEn,
                language.fullPinYin,
                language.icon
            )

        }

        // On a miss the result carries only the given code and name, with all other fields at
        // their constructor defaults.
        return Language(languageCode, languageName)
    }

    /**
     * Returns the common languages sorted with LanguageRepository2.FullPinYinComparator. The list
     * is built on the first call and reused afterwards. Every call also registers each entry in
     * languageMap, and that registration is what lets lookupLanguage find anything.
     */
    fun getCommonLanguages(): ArrayList<Language> {
        // Builds the list only while the cache is empty, so the resource names are read at that
        // moment and kept. Later calls skip this block.
        if (sortedLanguages.isEmpty()) {
            // The seventeen entries are listed here in a fixed order. sortedWith produces a new
            // list ordered by the comparator, and addAll copies it into the cache, so callers see
            // the comparator's order, not the written one. Several codes carry a different
            // fullPinYin here than in allLanguages: "pt" is "putaoya" here and "putaoyayu" there,
            // "de" is "deyu" versus "deguo", and "zh-CHS" is "zhongwen-jianti" versus
            // "zhongwenjianti". So lookupLanguage and findInAllLanguages can return different sort
            // keys for the same code.
            sortedLanguages.addAll(
                arrayListOf(
                    Language(
                        "ar",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ar),
                        "A",
                        fullPinYin = "alaboyu",
                        icon = "https://cdn.example/translate/national_flag/v1/ar.jpg"
                    ),
                    Language(
                        "de",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_de),
                        "D",
                        fullPinYin = "deyu",
                        icon = "https://cdn.example/translate/national_flag/v1/de.jpg"
                    ),
                    Language(
                        "en",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_main_english),
                        "Y",
                        fullPinYin = "yingyu",
                        icon = "https://cdn.example/translate/national_flag/v1/en.jpg"
                    ),
                    Language(
                        "es",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_es),
                        "X",
                        fullPinYin = "xibanya",
                        icon = "https://cdn.example/translate/national_flag/v1/es.jpg"
                    ),
                    Language(
                        "fr",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_fr),
                        "F",
                        fullPinYin = "fayu",
                        icon = "https://cdn.example/translate/national_flag/v1/fr.jpg"
                    ),
                    Language(
                        "hi",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_hi),
                        "Y",
                        fullPinYin = "yindiyu-yindu",
                        icon = ""
                    ),
                    Language(
                        "id",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_id),
                        "Y",
                        fullPinYin = "yinniyu",
                        icon = "https://cdn.example/translate/national_flag/v1/id.jpg"
                    ),
                    Language(
                        "it",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_it),
                        "Y",
                        fullPinYin = "yidali",
                        icon = "https://cdn.example/translate/national_flag/v1/it.jpg"
                    ),
                    Language(
                        "ja",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ja),
                        "R",
                        fullPinYin = "riyu",
                        icon = "https://cdn.example/translate/national_flag/v1/ja.jpg"
                    ),
                    Language(
                        "ko",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ko),
                        "H",
                        fullPinYin = "hanguo",
                        icon = "https://cdn.example/translate/national_flag/v1/ko.jpg"
                    ),
                    Language(
                        "nl",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_nl),
                        "H",
                        fullPinYin = "helan",
                        icon = "https://cdn.example/translate/national_flag/v1/nl.jpg"
                    ),
                    Language(
                        "pt",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_pt),
                        "P",
                        fullPinYin = "putaoya",
                        icon = "https://cdn.example/translate/national_flag/v1/pt.jpg"
                    ),
                    Language(
                        "ru",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_ru),
                        "E",
                        fullPinYin = "eyu",
                        icon = "https://cdn.example/translate/national_flag/v1/ru.jpg"
                    ),
                    Language(
                        "vi",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_vi),
                        "Y",
                        fullPinYin = "yuenan",
                        icon = "https://cdn.example/translate/national_flag/v1/vi.jpg"
                    ),
                    Language(
                        "th",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_th),
                        "T",
                        fullPinYin = "taiyu",
                        icon = "https://cdn.example/translate/national_flag/v1/th.jpg"
                    ),
                    createSimplifiedChinese(),
                    Language(
                        "zh-CHT",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_main_china_tw),
                        "Z",
                        fullPinYin = "zhongwen-fanti",
                        icon = "https://cdn.example/translate/national_flag/v1/zh.jpg"
                    )
                ).sortedWith(LanguageRepository2.FullPinYinComparator())
            )
        }

        // Runs on every call, not only the first. Entries a caller appended to sortedLanguages get
        // mapped too, and a later entry with a repeated code overwrites the earlier one. Entries
        // removed from sortedLanguages stay in languageMap, because nothing here deletes keys.
        sortedLanguages.forEach {
            languageMap[it.language] = it
        }
        // Returns the cache itself, not a copy, so callers share and can alter the registry's
        // list.
        return sortedLanguages
    }

    /**
     * Creates a new simplified-Chinese entry on every call and reads its name from resources each
     * time. documentLanguages and the common list therefore each hold their own instance. Its
     * fullPinYin "zhongwen-jianti" differs from the "zhongwenjianti" of the zh-CHS entry in
     * allLanguages.
     */
    fun createSimplifiedChinese(): Language {
        return Language(
            "zh-CHS",
            AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_chs),
            "Z",
            fullPinYin = "zhongwen-jianti",
            icon = "https://cdn.example/translate/national_flag/v1/zh.jpg"
        )
    }
}
