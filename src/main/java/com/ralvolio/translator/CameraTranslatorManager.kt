package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.Language
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult

/**
 * 管理相机翻译的源语言、目标语言及最近使用记录
 **/
class CameraTranslatorManager {

    /**
     * The codes stay empty until set, and isSourceChinese is false until then.
     */
    var sourceLanguageCode = ""
    var sourceLanguageName = ""
    var targetLanguageCode = ""
    var targetLanguageName = ""
    val sourceRecentHistoryList = ArrayList<Language>()
    val targetRecentHistoryList = ArrayList<Language>()

    val allSelectedSourceLanguageList = ArrayList<Language>()

    // ocr请求返回的结果缓存
    val ocrResultMap = HashMap<String, OCRTranslateResult>()

    /**
     * Unsupported codes are ignored silently, and the history stays unchanged.
     */
    fun addSourceHistoryByCode(sourceCode: String, sourceName: String) {
        if (!LanguageSupportManager.instance.isSupported(sourceCode)) {
            return
        }
        val sourceLanguage = LanguageRepository.lookupLanguage(sourceCode, sourceName)
        addSourceHistory(sourceLanguage)
    }

    fun addTargetHistoryByCode(targetCode: String, targetName: String) {
        if (!LanguageSupportManager.instance.isSupported(targetCode)) {
            return
        }
        val targetLanguage = LanguageRepository.lookupLanguage(targetCode, targetName)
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
        // The pair is persisted even when unsupported; only the history update requires support.
        val sourceLanguage = LanguageRepository.lookupLanguage(sourceCode, sourceName)
        val targetLanguage = LanguageRepository.lookupLanguage(targetCode, targetName)
        persistSourceLanguage(sourceLanguage)
        persistTargetLanguage(targetLanguage)
        if (LanguageSupportManager.instance.isSupported(
                sourceCode
            )
        ) {
            addSourceHistory(sourceLanguage)
        }
        if (LanguageSupportManager.instance.isSupported(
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
        // Matching uses Language equality. An existing entry moves to the front instead of being
        // added again, so the list holds no duplicates.
        if (newLanguage in sourceRecentHistoryList) {
            moveSourceHistoryToTop(newLanguage)
            return
        }
        // 添加新的历史记录到列表头部
        sourceRecentHistoryList.add(0, newLanguage)

        // 保证记录不超过5个
        if (sourceRecentHistoryList.size > MAX_HISTORY) {
            // Each call adds one item, so one removal is enough. Example: with 5 entries, adding a
            // sixth makes 6 and drops the oldest.
            sourceRecentHistoryList.removeLast()
        }

        // Every change rewrites the whole list to preferences as JSON.
        CameraLanguageSp.instance.putString(
            "camera_source_recent_history_list",
            toJsonString(sourceRecentHistoryList)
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
            toJsonString(targetRecentHistoryList)
        )
    }

    /**
     * 获取目标语言历史记录
     */
    fun getTargetHistory(): ArrayList<Language> {
        // When the source is not zh-CHS, the shared target list is replaced in memory with a
        // single selected Chinese entry. The stored copy is not rewritten, and the same list
        // instance is returned.
        if (!isSourceChinese()) {
            targetRecentHistoryList.clear()
            // 需要转化为中文
            val languageZH = LanguageRepository.lookupLanguage(
                "zh-CHS",
                getString(R.string.ssfyj_app_ts_yd_zh_chs)
            )
            languageZH.selected = 1
            targetRecentHistoryList.add(languageZH)
        }
        return targetRecentHistoryList
    }

    // 置頂設置
    fun moveSourceHistoryToTop(language: Language) {
        // remove returns false when the language is absent. Then the order and the stored list
        // stay untouched.
        if (sourceRecentHistoryList.remove(language)) {
            sourceRecentHistoryList.add(0, language)
            CameraLanguageSp.instance.putString(
                "camera_source_recent_history_list",
                toJsonString(sourceRecentHistoryList)
            )
        }
    }

    /**
     * The looked-up Language must equal the stored entry for the move to take effect.
     */
    fun moveSourceHistoryToTopByCode(sourceCode: String, sourceName: String) {
        if (!LanguageSupportManager.instance.isSupported(sourceCode)) {
            return
        }
        moveSourceHistoryToTop(LanguageRepository.lookupLanguage(sourceCode, sourceName))
    }

    // 將目標語言移到最前
    fun moveTargetHistoryToTop(language: Language) {
        if (targetRecentHistoryList.remove(language)) {
            targetRecentHistoryList.add(0, language)
            CameraLanguageSp.instance.putString(
                "camera_target_recent_history_list",
                toJsonString(targetRecentHistoryList)
            )
        }
    }

    fun moveTargetHistoryToTopByCode(targetCode: String, targetName: String) {
        if (!LanguageSupportManager.instance.isSupported(targetCode)) {
            return
        }
        moveTargetHistoryToTop(LanguageRepository.lookupLanguage(targetCode, targetName))
    }

    fun isSourceChinese(): Boolean {
        // The check is null-safe and requires an exact, case-sensitive match.
        return TextUtils.equals(sourceLanguageCode, "zh-CHS")
    }

    companion object {

        val instance: CameraTranslatorManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraTranslatorManager()
        }

        /**
         * This persists without a support check and without touching the history.
         */
        fun persistSourceLanguageByCode(code: String, name: String) {
            val newLanguage: Language = LanguageRepository.lookupLanguage(
                code, name
            )
            persistSourceLanguage(newLanguage)
        }

        fun persistTargetLanguageByCode(code: String, name: String) {
            val newLanguage: Language = LanguageRepository.lookupLanguage(
                code, name
            )
            persistTargetLanguage(newLanguage)
        }

        // 记录翻译的语种
        fun persistSourceLanguage(language: Language) {
            CameraLanguageSp.instance.putString(
                "camera_source_language",
                toJsonString(language)
            )
        }

        // 记录需要转义的语种
        fun persistTargetLanguage(language: Language) {
            CameraLanguageSp.instance.putString(
                "camera_target_language",
                toJsonString(language)
            )

        }
    }
}
