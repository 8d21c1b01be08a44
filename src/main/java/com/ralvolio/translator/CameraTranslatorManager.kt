/*
 * Keeps the camera translation's source and target languages plus two newest-first histories
 * capped at five, writing each change as JSON into CameraLanguageSp. The ByCode methods check the
 * code with LanguageManager, resolve a Language through LanguageRegistry and pass it to the
 * Language-taking method. setLanguagePair persists both languages before it touches the histories.
 * One lazily built instance is shared through the companion.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.Language
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult

/**
 * 管理相机翻译的源语言、目标语言及最近使用记录
 **/
class CameraTranslatorManager {

    /**
     * isSourceChinese compares this to "zh-CHS"; it starts empty, so that check is false until
     * something assigns it.
     */
    var sourceLanguageCode = ""
    var sourceLanguageName = ""
    var targetLanguageCode = ""
    var targetLanguageName = ""
    /**
     * Newest first, with at most MAX_HISTORY entries; the whole list is stored under
     * "camera_source_recent_history_list" after each add or reorder.
     */
    val sourceHistory = ArrayList<Language>()
    val targetRecentHistoryList = ArrayList<Language>()

    val allSelectedSourceLanguageList = ArrayList<Language>()

    // ocr请求返回的结果缓存
    val ocrResultCache = HashMap<String, OCRTranslateResult>()

    /**
     * An invalid code returns silently, with no lookup, no history change and nothing saved.
     */
    fun addSourceHistoryByCode(sourceCode: String, sourceName: String) {
        if (!LanguageManager.isValidLanguageCode(sourceCode)) {
            return
        }
        val sourceLanguage = LanguageRegistry.lookupLanguage(sourceCode, sourceName)
        addSourceHistory(sourceLanguage)
    }

    fun addTargetHistoryByCode(targetCode: String, targetName: String) {
        if (!LanguageManager.isValidLanguageCode(targetCode)) {
            return
        }
        val targetLanguage = LanguageRegistry.lookupLanguage(targetCode, targetName)
        addTargetHistory(targetLanguage)
    }

    /**
     * 设置当前的源语言和目标语言
     */
    fun setLanguagePair(
        sourceCode: String,
        sourceName: String,
        targetCode: String,
        targetName: String
    ) {
        val sourceLanguage = LanguageRegistry.lookupLanguage(sourceCode, sourceName)
        val targetLanguage = LanguageRegistry.lookupLanguage(targetCode, targetName)
        // Both languages are saved whether or not their codes are valid; only the history updates
        // below check validity. Example: a valid source and an invalid target saves both but adds
        // only the source to its history.
        persistSourceLanguage(sourceLanguage)
        persistTargetLanguage(targetLanguage)
        if (LanguageManager.isValidLanguageCode(
                sourceCode
            )
        ) {
            addSourceHistory(sourceLanguage)
        }
        if (LanguageManager.isValidLanguageCode(
                targetCode
            )
        ) {
            addTargetHistory(targetLanguage)
        }
    }


    private val MAX_HISTORY = 5
    /**
     * 添加源语言历史记录
     */
    fun addSourceHistory(
        newLanguage: Language
    ) {
        // Membership uses Language equality; a language already listed is only moved to the front,
        // so this method never adds a duplicate or grows the list.
        if (newLanguage in sourceHistory) {
            moveSourceHistoryToTop(newLanguage)
            return
        }
        // 添加新的历史记录到列表头部
        sourceHistory.add(0, newLanguage)

        // 保证记录不超过5个
        if (sourceHistory.size > MAX_HISTORY) {
            // Example: five entries plus the new head make six, so the oldest (last) entry is
            // dropped, leaving five.
            sourceHistory.removeLast()
        }

        CameraLanguageSp.instance.putString(
            "camera_source_recent_history_list",
            NativeHelper.toJsonString(sourceHistory)
        )
    }

    /**
     * 添加目标语言历史记录
     */
    fun addTargetHistory(
        newLanguage: Language
    ) {
        if (newLanguage in targetRecentHistoryList) {
            moveTargetHistoryToTop(newLanguage)
            return
        }
        // 添加新的历史记录到列表头部
        targetRecentHistoryList.add(0, newLanguage)

        // 保证记录不超过5个
        if (targetRecentHistoryList.size > MAX_HISTORY) {
            targetRecentHistoryList.removeLast()
        }

        CameraLanguageSp.instance.putString(
            "camera_target_recent_history_list",
            NativeHelper.toJsonString(targetRecentHistoryList)
        )
    }

    /**
     * 获取目标语言历史记录
     */
    val targetHistory: ArrayList<Language>
        get() {
            // For any source other than "zh-CHS", the getter empties the in-memory recents and
            // returns a single Chinese entry marked selected = 1. This is not written to
            // CameraLanguageSp, but later addTargetHistory calls build on the trimmed list.
            if (!isSourceChinese) {
                targetRecentHistoryList.clear()
                // 需要转化为中文
                val languageZH = LanguageRegistry.lookupLanguage(
                    "zh-CHS",
                    AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_chs)
                )
                languageZH.selected = 1
                targetRecentHistoryList.add(languageZH)
            }
            return targetRecentHistoryList
        }

    // 置頂設置
    fun moveSourceHistoryToTop(language: Language) {
        // remove returns false for an absent language, so in that case nothing is reordered or
        // saved.
        if (sourceHistory.remove(language)) {
            sourceHistory.add(0, language)
            CameraLanguageSp.instance.putString(
                "camera_source_recent_history_list",
                NativeHelper.toJsonString(sourceHistory)
            )
        }
    }

    fun moveSourceHistoryToTopByCode(sourceCode: String, sourceName: String) {
        if (!LanguageManager.isValidLanguageCode(sourceCode)) {
            return
        }
        moveSourceHistoryToTop(LanguageRegistry.lookupLanguage(sourceCode, sourceName))
    }

    // 將目標語言移到最前
    fun moveTargetHistoryToTop(language: Language) {
        if (targetRecentHistoryList.remove(language)) {
            targetRecentHistoryList.add(0, language)
            CameraLanguageSp.instance.putString(
                "camera_target_recent_history_list",
                NativeHelper.toJsonString(targetRecentHistoryList)
            )
        }
    }

    fun moveTargetHistoryToTopByCode(targetCode: String, targetName: String) {
        if (!LanguageManager.isValidLanguageCode(targetCode)) {
            return
        }
        moveTargetHistoryToTop(LanguageRegistry.lookupLanguage(targetCode, targetName))
    }

    val isSourceChinese: Boolean
        get() = TextUtils.equals(sourceLanguageCode, "zh-CHS")

    fun persistSourceLanguageByCode(code: String, name: String) {
        // Unlike the history methods, this does no code validation, so whatever lookupLanguage
        // returns is stored.
        val newLanguage: Language = LanguageRegistry.lookupLanguage(
            code, name
        )
        persistSourceLanguage(newLanguage)
    }

    fun persistTargetLanguageByCode(code: String, name: String) {
        val newLanguage: Language = LanguageRegistry.lookupLanguage(
            code, name
        )
        persistTargetLanguage(newLanguage)
    }

    // 记录翻译的语种
    fun persistSourceLanguage(language: Language) {
        CameraLanguageSp.instance.putString(
            "camera_source_language",
            NativeHelper.toJsonString(language)
        )
    }

    // 记录需要转义的语种
    fun persistTargetLanguage(language: Language) {
        CameraLanguageSp.instance.putString(
            "camera_target_language",
            NativeHelper.toJsonString(language)
        )

    }

    companion object {

        /**
         * SYNCHRONIZED lazy creates exactly one instance even across threads; the lists and cache
         * inside are plain collections without locking.
         */
        val instance: CameraTranslatorManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraTranslatorManager()
        }
    }
}
