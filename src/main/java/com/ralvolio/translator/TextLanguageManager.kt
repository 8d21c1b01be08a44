/*
 * Keeps the text-translation language choices and two recent-language lists, one for source and
 * one for target, in a single lazily created instance. Each list is held in memory with the newest
 * entry first and at most five entries. Every change is written back as JSON to LanguageSpStore.
 * An empty list is refilled from the store before an add, so history persists across restarts. A
 * free-use counter is also cached here and read from the same preferences.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.bean.Language
import org.json.JSONException

/**
 * 文本翻译语言管理器
 * 管理文本翻译的源语言和目标语言的状态
 */
class TextLanguageManager private constructor() {

    companion object {
        const val KEY_TEXT_SOURCE_LANGUAGE = "text_source_language"
        const val KEY_TEXT_TARGET_LANGUAGE = "text_target_language"

        /**
         * SYNCHRONIZED makes concurrent first calls build exactly one instance.
         */
        val lazyInstance: Lazy<TextLanguageManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TextLanguageManager()
        }

        /**
         * 获取单例实例
         */
        @JvmStatic
        fun getInstance(): TextLanguageManager = lazyInstance.value

    }

    /**
     * These are the live lists that the getters return directly. A caller that mutates the
     * returned list changes the manager's state.
     */
    private val sourceRecentList: ArrayList<Language> = ArrayList()
    private val targetRecentList: ArrayList<Language> = ArrayList()
    /**
     * -1 means the count has not been read from preferences yet.
     */
    var freeUsedCount: Int = -1

    /**
     * 保存源语言到缓存
     */
    fun saveSourceLanguage(sourceLanguage: Language) {
        // This stores only the current single choice, under a key separate from the recent-history
        // list.
        val languageJson = JsonUtils.bean2Json(sourceLanguage)
        LanguageSpStore.instance.put(KEY_TEXT_SOURCE_LANGUAGE, languageJson)
    }

    /**
     * 保存目标语言到缓存
     */
    fun saveTargetLanguage(languageInfo: Language) {
        val jsonString = JsonUtils.bean2Json(languageInfo)
        LanguageSpStore.instance.put(KEY_TEXT_TARGET_LANGUAGE, jsonString)
    }

    /**
     * 添加目标语言到列表并更新列表顺序
     */
    fun addTargetLanguage(language: Language) {
        // Loads the persisted history first, so a new entry is not pushed onto an empty list and
        // then saved over the older history.
        if (targetRecentList.isEmpty()) getTargetLanguages()
        // An entry already present, judged by Language equality, is only moved to the front. This
        // keeps the list free of duplicates.
        if (targetRecentList.contains(language)) {
            moveTargetLanguageToTop(language)
            return
        }
        targetRecentList.add(0, language)
        // Caps the list at five. Adding a sixth language drops the oldest, which is the last
        // entry.
        if (targetRecentList.size > 5) {
            targetRecentList.removeLast()
        }

        val jsonString = JsonUtils.bean2Json(targetRecentList)
        LanguageSpStore.instance.put("TEXT_TARGET_RECENT_HISTORY_LIST", jsonString)
    }

    /**
     * 添加源语言列表并更新列表顺序
     */
    fun addSourceLanguage(language: Language) {
        if (sourceRecentList.isEmpty()) getSourceLanguages()
        if (sourceRecentList.contains(language)) {
            moveSourceLanguageToTop(language)
            return
        }
        sourceRecentList.add(0, language)
        if (sourceRecentList.size > 5) {
            sourceRecentList.removeLast()
        }

        val history = JsonUtils.bean2Json(sourceRecentList)
        LanguageSpStore.instance.put("text_source_recent_history_list", history)
    }

    /**
     * 将源语言移动到列表顶部
     */
    fun moveSourceLanguageToTop(language: Language) {
        // Nothing is saved if the language was absent. The size does not change, so no trimming is
        // needed.
        if (sourceRecentList.remove(language)) {
            sourceRecentList.add(0, language)
            val history = JsonUtils.bean2Json(sourceRecentList)
            LanguageSpStore.instance.put("text_source_recent_history_list", history)
        }
    }

    /**
     * 将目标语言移动到列表顶部
     */
    fun moveTargetLanguageToTop(language: Language) {
        if (targetRecentList.remove(language)) {
            targetRecentList.add(0, language)
            val history = JsonUtils.bean2Json(targetRecentList)
            LanguageSpStore.instance.put("TEXT_TARGET_RECENT_HISTORY_LIST", history)
        }
    }

    /**
     * 加载源语言列表
     */
    fun getSourceLanguages(): ArrayList<Language> {
        val history = LanguageSpStore.instance.getString("text_source_recent_history_list", "")
        // When the stored JSON is empty, the in-memory list is returned unchanged.
        if (!TextUtils.isEmpty(history)) {
            try {
                val historyList = JsonUtils.json2Bean(
                    history, object : TypeToken<List<Language>>() {}
                )
                
                // A null parse result also leaves the current list untouched. Otherwise the list
                // is rebuilt in stored order.
                historyList?.let {
                    sourceRecentList.clear()
                    it.forEach { historyLanguage ->
                        if (!TextUtils.isEmpty(historyLanguage.icon) && !TextUtils.isEmpty(historyLanguage.firstPinYin)) {
                            sourceRecentList.add(historyLanguage)
                        } else {
                            // Entries stored without an icon or firstPinYin are rebuilt from their
                            // code and name, so the UI gets complete Language objects.
                            sourceRecentList.add(LanguageManager.Holder.getInstance().resolveLanguage(historyLanguage.language, historyLanguage.name))
                        }
                    }
                }
            } catch (e: JSONException) {
                // 解析失败时忽略
            }
        }
        // Only JSONException is swallowed; any other failure propagates to the caller.
        return sourceRecentList
    }

    /**
     * 加载目标语言列表
     */
    fun getTargetLanguages(): ArrayList<Language> {
        val history = LanguageSpStore.instance.getString("TEXT_TARGET_RECENT_HISTORY_LIST", "")
        if (!TextUtils.isEmpty(history)) {
            try {
                val historyList = JsonUtils.json2Bean(
                    history, object : TypeToken<List<Language>>() {}
                )
                
                historyList?.let {
                    targetRecentList.clear()
                    it.forEach { historyLanguage ->
                        if (!TextUtils.isEmpty(historyLanguage.icon) && !TextUtils.isEmpty(historyLanguage.firstPinYin)) {
                            targetRecentList.add(historyLanguage)
                        } else {
                            targetRecentList.add(LanguageManager.Holder.getInstance().resolveLanguage(historyLanguage.language, historyLanguage.name))
                        }
                    }
                }
            } catch (e: JSONException) {
                // 解析失败时忽略
            }
        }
        return targetRecentList
    }

    /**
     * 检查是否有免费使用次数
     */
    fun hasFreeUsesLeft(): Boolean {
        // The stored count is read only once. Later changes to the stored value are not seen
        // unless this field is reset to -1.
        if (freeUsedCount == -1) {
            freeUsedCount = LanguageSpStore.instance
                .prefs().getInt("free_used_count", 0)
        }
        // The limit is three: a count of 2 still allows a use, and a count of 3 does not.
        return freeUsedCount < 3
    }

    /**
     * 添加源语言到列表通过语言代码
     */
    fun addSourceLanguageByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        // An invalid code is ignored silently, and the history is left unchanged.
        if (!LanguageManager.isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        val language = LanguageManager.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName)
        addSourceLanguage(language)
    }

    /**
     * 添加目标语言到列表通过语言代码
     */
    fun addTargetLanguageByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageManager.isValidLanguageCode(targetLanguageCode)) {
            return
        }
        val language = LanguageManager.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName)
        addTargetLanguage(language)
    }
}
