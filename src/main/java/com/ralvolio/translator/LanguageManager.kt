/*
 * Caches translation languages both as an ordered list and as a map keyed by code, and
 * readAllLanguageFormSp refills both together from a JSON string in shared preferences.
 * findLanguage and resolveLanguage read these collections. When they find no entry, they fall back
 * to a placeholder with code "-1". One instance is created lazily under synchronization and shared
 * through instanceLazy and Holder.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language
import org.json.JSONException
import java.util.Locale

class LanguageManager {
    val languageList: ArrayList<Language> = ArrayList<Language>()
    /**
     * Code-to-Language index over languageList; with duplicate codes the later entry wins here
     * while the list keeps both.
     */
    val languageMap: HashMap<String, Language> = HashMap<String, Language>()

    fun readAllLanguageFormSp(): ArrayList<Language> {
        // Stored data is read only when the current version tag equals this fixed tag; otherwise
        // the cached list comes back unchanged, possibly empty.
        var equals: Boolean =
            TextUtils.equals(
                "10010_1.1.0",
                AppConfigSp.instanceLazy.value.getCurrentVersionTag()
            )
        if (equals) {
            val sp: AllLanguageSpStore = AllLanguageSpStore.instance
            val languages: String = sp.getString("all_language_list", "")
            equals = !TextUtils.isEmpty(languages)
            if (equals) {
                // A JSONException or a null parse result leaves both collections as they were.
                try {
                    val tempList: List<Language>? = JsonUtils.json2Bean(
                        languages,
                        object : TypeToken<List<Language>>() {}
                    )
                    if (tempList == null) {
                        return languageList
                    }
                    // Map and list are refilled from one parsed list, so they hold the same
                    // entries.
                    languageMap.clear()
                    for (language in tempList) {
                        languageMap[language.language] = language
                    }
                    languageList.clear()
                    languageList.addAll(tempList)
                } catch (e: JSONException) {
                }
            }
        }
        return languageList
    }

    fun findLanguage(code: String): Language {
        // Empty codes and "-1" skip the lookup; otherwise the map is tried first and the list
        // scanned as a fallback, and a miss ends at the "-1" placeholder.
        if (!TextUtils.isEmpty(code) && "-1" != code) {
            val language: Language? = languageMap.get(code)
            if (language != null) {
                return language
            }
            for (candidate in languageList) {
                if (TextUtils.equals(code, candidate.language)) {
                    return candidate
                }
            }
        }
        return Holder.getInstance().resolveLanguage("-1", AppContextHolder.getString(2131821207))
    }

    fun resolveLanguage(languageCode: String, languageName: String): Language {
        // For "-1" the languageName argument is ignored and a fresh placeholder named by a string
        // resource is returned.
        val equals: Boolean = TextUtils.equals(languageCode, "-1")
        return if (equals) {
            val noTranslation: String = AppContextHolder.getString(2131821207)
            Language("-1", noTranslation, "\u2606", "", "jcyy")
        } else {
            // A known code returns a new Language copied from the map entry rather than the entry
            // itself; languageName is ignored here too.
            var language: Language? = languageMap.get(languageCode)
            if (language != null) {
                language = Language(
                    language.language,
                    language.name,
                    language.firstPinYin,
                    language.firstEn,
                    language.fullPinYin,
                    language.icon
                )
                return language
            }
            var firstPinYin: String? = null
            // Unknown codes get firstPinYin "Z" for "zh", "Y" for "en", else empty, e.g. ("fr",
            // "French") gives Language("fr", "French", "").
            if (languageCode == "zh") {
                firstPinYin = "Z"
            } else if (languageCode == "en") {
                firstPinYin = "Y"
            } else {
                firstPinYin = ""
            }
            Language(languageCode, languageName, firstPinYin)
        }
    }

    companion object {
        val instanceLazy: Lazy<LanguageManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LanguageManager() }

        @JvmStatic
        fun createRecentLanguage(): Language {
            val recently: String = AppContextHolder.getString(2131821296)
            return Language("-2", recently, recently)
        }

        @JvmStatic
        fun isValidLanguageCode(code: String): Boolean {
            return !TextUtils.isEmpty(code) && !TextUtils.equals(code, "-1")
        }

        @JvmStatic
        fun isCheckItemCode(code: String): Boolean {
            return TextUtils.equals(code, "-1")
        }

        @JvmStatic
        fun isChineseCode(code: String): Boolean {
            // Comparison is case-insensitive under the root locale: "ZH" matches, "zh-CN" does
            // not.
            val locale: Locale = Locale.ROOT
            val chinese: String = "zh".lowercase(locale)
            return chinese == code.lowercase(locale)
        }
    }

    object Holder {
        @JvmStatic
        fun getInstance(): LanguageManager {
            return instanceLazy.value
        }
    }
}
