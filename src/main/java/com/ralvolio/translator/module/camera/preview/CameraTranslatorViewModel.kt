/*
 * Turns camera-screen actions into changes of the source and target translation languages, and
 * sends display events back to the screen. The language state is not kept here: codes, names and
 * both recent-history lists live on CameraTranslatorManager.instance, and saved choices and
 * histories are read from CameraLanguageSp as JSON strings. handleViewAction is the single entry
 * point. Each branch updates the manager first and then sends a CameraViewEvent into eventBus,
 * where the screen collects it. LoadLanguagesAction is the branch that fills empty codes from
 * saved data or from system defaults; the other branches work on whatever codes are already set.
 */
package com.ralvolio.translator.module.camera.preview

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.AppConfigSp
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.CameraLanguageSp
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.LanguageRegistry
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.LanguageManager
import com.ralvolio.translator.LanguageUtils2
import com.ralvolio.translator.R
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.channels.Channel
import org.json.JSONException

class CameraTranslatorViewModel(app: Application) :
    AndroidViewModel(app)
{
    /**
     * Within this class only hasRecentLanguages reads it, and that method treats 1 as the one
     * value under which recent languages count.
     */
    var state: Int = 0
    /**
     * Nothing in this class adds to this list; hasRecentLanguages reads it and onCleared empties
     * it.
     */
    val recentLanguages: ArrayList<String> = arrayListOf()
    /**
     * Events wait in the channel until the screen collects them, so a repeated event (opening the
     * same picker twice) is delivered every time.
     */
    val eventBus = Channel<CameraViewEvent>(Channel.UNLIMITED)

    /**
     * Dispatches on the sealed CameraViewAction. Every branch that changes a language writes the
     * manager fields before it sends ShowLanguageEvent, which takes the target name first and the
     * source name second. On an unlimited channel trySend does not suspend, and its result is not
     * checked.
     */
    fun handleViewAction(viewAction: CameraViewAction){
        when(viewAction){
            CameraViewAction.LoadLanguagesAction -> {
                val languages = LanguageRegistry.getCommonLanguages() //不管一级展示还是二级展示这里都会初始化好数据
                // If the source is not Chinese, the target history is reset to a single zh-CHS
                // entry marked with selected = 1. Otherwise the target history is rebuilt from the
                // saved JSON list.
                val isChinese = CameraTranslatorManager.instance.isSourceChinese
                val targetHistory = CameraTranslatorManager.instance.targetHistory
                if (!isChinese) {
                    //原语言不是中文,清空历史记录
                    targetHistory.clear()
                    //并添加中文
                    val zhLanguage =
                        LanguageRegistry.lookupLanguage("zh-CHS", AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_chs))
                    zhLanguage.selected = 1
                    targetHistory.add(zhLanguage)
                } else {
                    //搞清目标语言是啥
                    val targetRecentHistoryList = CameraLanguageSp.instance.getString("camera_target_recent_history_list", "")
                    if (!TextUtils.isEmpty(targetRecentHistoryList)) {
                        //有数据
                        try {  //解析一下
                            // The history is cleared only after parsing returns a non-null list,
                            // so a null result or a JSONException leaves the manager's current
                            // entries in place.
                            val tempLanguageList = JsonUtils.json2Bean(
                                targetRecentHistoryList,
                                object : TypeToken<List<Language>>() {}
                            )
                            if (tempLanguageList != null) {
                                targetHistory.clear()
                                // Unless the stored version tag equals this literal, any saved
                                // entry that lacks an icon or a first pinyin is replaced by a
                                // fresh lookupLanguage result for its code and name. When the tag
                                // matches, the saved list is copied as it is.
                                if (!TextUtils.equals("10010_1.1.0", AppConfigSp.instanceLazy.value.getCurrentVersionTag())) {
                                    //缺少图标或拼音的记录重新查找
                                    tempLanguageList.forEach {
                                        if (TextUtils.isEmpty(it.icon) || TextUtils.isEmpty(it.firstPinYin)) {
                                            targetHistory.add(LanguageRegistry.lookupLanguage(it.language, it.name))
                                        } else {
                                            targetHistory.add(it)
                                        }
                                    }
                                } else {
                                    targetHistory.addAll(tempLanguageList)
                                }
                            }
                        } catch (e: JSONException) {
                            //解析失败时保留原有记录
                        }
                    }
                }
                //get source language
                val emptyType = CameraTranslatorManager.instance.sourceHistory
                // The source history held in emptyType is restored the same way as the target
                // history above, but without the reset for a non-Chinese source.
                val sourceRecentHistoryList = CameraLanguageSp.instance.getString("camera_source_recent_history_list", "")
                if (!TextUtils.isEmpty(sourceRecentHistoryList)) {
                    //有数据
                    try {  //解析一下
                        val tempLanguageList = JsonUtils.json2Bean(
                            sourceRecentHistoryList,
                            object : TypeToken<List<Language>>() {}
                        )
                        if (tempLanguageList != null) {
                            emptyType.clear()
                            if (!TextUtils.equals("10010_1.1.0", AppConfigSp.instanceLazy.value.getCurrentVersionTag())) {
                                //缺少图标或拼音的记录重新查找
                                tempLanguageList.forEach {
                                    if (TextUtils.isEmpty(it.icon) || TextUtils.isEmpty(it.firstPinYin)) {
                                        emptyType.add(LanguageRegistry.lookupLanguage(it.language, it.name))
                                    } else {
                                        emptyType.add(it)
                                    }
                                }
                            } else {
                                emptyType.addAll(tempLanguageList)
                            }
                        }
                    } catch (e: JSONException) {
                        //解析失败时保留原有记录
                    }
                }
                // Only an empty target code is filled, so a code the manager already holds
                // survives repeated loads. A saved Language in camera_target_language takes
                // priority; it is applied to the manager without being persisted again or added to
                // history.
                if (CameraTranslatorManager.instance.targetLanguageCode.isEmpty()) {
                    val persistTargetLanguage =
                        CameraLanguageSp.instance.getString("camera_target_language", "")
                    var targetLanguage: Language? = null
                    if (!TextUtils.isEmpty(persistTargetLanguage)) {  //有之前选择的语言
                        targetLanguage =
                            JsonUtils.json2Bean(persistTargetLanguage, Language::class.java)
                    }
                    val systemLanguageCode = LanguageUtils2.getSystemLanguageCode()
                    // With nothing saved, the default comes from the system language. A Chinese
                    // system gives zh-CHS; otherwise a common language whose code equals the
                    // system code is used, and English if none matches. For example, system code
                    // fr with fr in the list gives fr, while a code missing from the list gives
                    // en. When the common list is empty, only the Chinese-or-English choice
                    // applies.
                    if (targetLanguage == null) {
                        //没有持久化数据。看看系统语言是不是简体中文
                        val allLanguages = LanguageRegistry.getCommonLanguages()
                        val systemLangIsChinese = LanguageManager.isChineseCode(systemLanguageCode)
                        var hasSystemLang = false
                        if (allLanguages.isNullOrEmpty()) {
                            if (systemLangIsChinese) {
                                CameraTranslatorManager.instance.targetLanguageCode = "zh-CHS"
                                CameraTranslatorManager.instance.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_chinese)
                            } else {
                                CameraTranslatorManager.instance.targetLanguageCode = "en"
                                CameraTranslatorManager.instance.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_english)
                            }
                        } else {
                            if (systemLangIsChinese) {
                                CameraTranslatorManager.instance.targetLanguageCode = "zh-CHS"
                                CameraTranslatorManager.instance.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_chinese)
                            } else {
                                // The loop does not stop at a match, so if several entries share
                                // the system code, the last one sets the code and name.
                                for (lang in allLanguages) {
                                    if (TextUtils.equals(LanguageUtils2.getSystemLanguageCode(), lang.language)) {
                                        hasSystemLang = true
                                        CameraTranslatorManager.instance.targetLanguageCode = lang.language
                                        CameraTranslatorManager.instance.targetLanguageName = lang.name
                                    }
                                }
                                if (!hasSystemLang) {
                                    CameraTranslatorManager.instance.targetLanguageCode = "en"
                                    CameraTranslatorManager.instance.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_english)
                                }
                            }
                        }
                        // Only a freshly derived default is persisted and pushed into target
                        // history, so the next load takes the saved-language path.
                        CameraTranslatorManager.instance.persistTargetLanguageByCode(
                            CameraTranslatorManager.instance.targetLanguageCode,
                            CameraTranslatorManager.instance.targetLanguageName
                        )
                        //持久化完成后也添加到历史
                        CameraTranslatorManager.instance.addTargetHistoryByCode(
                            CameraTranslatorManager.instance.targetLanguageCode,
                            CameraTranslatorManager.instance.targetLanguageName
                        )
                    } else {
                        CameraTranslatorManager.instance.targetLanguageCode = targetLanguage.language
                        CameraTranslatorManager.instance.targetLanguageName = targetLanguage.name
                    }
                }
                //get source language
                if (CameraTranslatorManager.instance.sourceLanguageCode.isEmpty()) {
                    // The source code follows the same pattern: the saved camera_source_language
                    // is used first, and a system default otherwise.
                    val persistSourceLanguage =
                        CameraLanguageSp.instance.getString("camera_source_language", "")
                    var sourceLanguage: Language? = null
                    if (!TextUtils.isEmpty(persistSourceLanguage)) {  //有之前选择的语言
                        sourceLanguage =
                            JsonUtils.json2Bean(persistSourceLanguage, Language::class.java)
                    }
                    if (sourceLanguage == null) {
                        //没有持久化数据。看看系统语言是不是简体中文
                        val systemLanguageCode = LanguageUtils2.getSystemLanguageCode()
                        val systemLangIsChinese = LanguageManager.isChineseCode(systemLanguageCode)
                        // A Chinese system gets English as the source, and any other system gets
                        // code -1 with the default source label. That default is then persisted
                        // and added to source history, just like the target default.
                        if (systemLangIsChinese) {  //如果是中文
                            CameraTranslatorManager.instance.sourceLanguageCode = "en"
                            CameraTranslatorManager.instance.sourceLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_english)
                        } else {
                            //不是中文统一设置为自动选择语言
                            CameraTranslatorManager.instance.sourceLanguageCode = "-1"
                            CameraTranslatorManager.instance.sourceLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_home_history_source_default)
                        }
                        //直接持久化
                        CameraTranslatorManager.instance.persistSourceLanguageByCode(
                            CameraTranslatorManager.instance.sourceLanguageCode,
                            CameraTranslatorManager.instance.sourceLanguageName
                        )
                        //持久化完成后也添加到历史
                        CameraTranslatorManager.instance.addSourceHistoryByCode(
                            CameraTranslatorManager.instance.sourceLanguageCode,
                            CameraTranslatorManager.instance.sourceLanguageName
                        )
                    } else {
                        CameraTranslatorManager.instance.sourceLanguageCode = sourceLanguage.language
                        CameraTranslatorManager.instance.sourceLanguageName = sourceLanguage.name
                    }
                }
                //设置完语言后直接搞一搞文案
                val sourceLanguageCode = CameraTranslatorManager.instance.sourceLanguageCode
                val targetLanguageCode = CameraTranslatorManager.instance.targetLanguageCode
                val targetLanguageName = CameraTranslatorManager.instance.targetLanguageName
                val sourceLanguageName = CameraTranslatorManager.instance.sourceLanguageName
                // One display event is sent after both sides are settled, so the screen sees the
                // source and target names together.
                eventBus.trySend(
                    CameraViewEvent.ShowLanguageEvent(
                        targetLanguageName, sourceLanguageName
                    )
                )
            }
            CameraViewAction.SwapLanguagesAction -> {
                //判断两数值是否有效
                var validasource = LanguageManager.isValidLanguageCode(CameraTranslatorManager.instance.sourceLanguageCode)
                var validbtarget = LanguageManager.isValidLanguageCode(CameraTranslatorManager.instance.targetLanguageCode)
                // The swap happens only when both current codes pass isValidLanguageCode. If
                // either fails, nothing changes and no event is sent. Codes and names are
                // exchanged through temporaries, so neither side is overwritten before it is
                // copied.
                if (validasource && validbtarget) {
                    val tempLanguageCode = CameraTranslatorManager.instance.targetLanguageCode
                    //设置目标语言给原
                    CameraTranslatorManager.instance.targetLanguageCode = CameraTranslatorManager.instance.sourceLanguageCode
                    //设置原语言给目标
                    CameraTranslatorManager.instance.sourceLanguageCode = tempLanguageCode
                    //设置目标语言name
                    val tempLangugeName = CameraTranslatorManager.instance.targetLanguageName
                    CameraTranslatorManager.instance.targetLanguageName = CameraTranslatorManager.instance.sourceLanguageName
                    //设置目标语言给原
                    CameraTranslatorManager.instance.sourceLanguageName = tempLangugeName
                    //搞完事情直接改变title
                    val targetLanguageName = CameraTranslatorManager.instance.targetLanguageName
                    val sourceLanguageName = CameraTranslatorManager.instance.sourceLanguageName

                    // The screen receives the swapped names before setLanguagePair passes the new
                    // pair, source first, to the manager.
                    eventBus.trySend(
                        CameraViewEvent.ShowLanguageEvent(
                            targetLanguageName, sourceLanguageName
                        )
                    )
                    CameraTranslatorManager.instance.setLanguagePair(
                        CameraTranslatorManager.instance.sourceLanguageCode,
                        CameraTranslatorManager.instance.sourceLanguageName,
                        CameraTranslatorManager.instance.targetLanguageCode,
                        CameraTranslatorManager.instance.targetLanguageName
                    )
                }
            }
            CameraViewAction.SourceLanguageClickAction -> {
                //控制弹窗
                val sourceLanguageCode = CameraTranslatorManager.instance.sourceLanguageCode
                // No dialog is opened here; the event carries the current source code to the
                // source picker.
                eventBus.trySend(
                    CameraViewEvent.ShowSourceLanguageSelectDialogEvent(sourceLanguageCode)
                )

            }
            CameraViewAction.TargetLanguageClickAction -> {
                //控制弹窗
                val targetLanguageCode = CameraTranslatorManager.instance.targetLanguageCode
                // Same as the source click, but for the target picker and the current target code.
                eventBus.trySend(
                    CameraViewEvent.ShowTargetLanguageSelectDialogEvent(targetLanguageCode)
                )

            }
            is CameraViewAction.SourceLanguageAfterSelectAction -> {
                // isRecentList separates a pick from the recent list, which is moved to the top of
                // source history, from a pick on the full list, which is added unless
                // isCheckItemCode reports a check item.
                val removeSwitchLanguage = viewAction.isRecentList
                val targetLanguage = viewAction.language
                CameraTranslatorManager.instance.sourceLanguageCode = targetLanguage.language
                CameraTranslatorManager.instance.sourceLanguageName = targetLanguage.name
                // isSourceChinese is read after the new source is stored. Any non-Chinese source
                // therefore forces the target to zh-CHS and records it in target history, while a
                // Chinese source keeps the current target.
                if (!CameraTranslatorManager.instance.isSourceChinese) {
                    CameraTranslatorManager.instance.targetLanguageCode = "zh-CHS"
                    CameraTranslatorManager.instance.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_chs)
                    CameraTranslatorManager.instance.addTargetHistoryByCode(
                        CameraTranslatorManager.instance.targetLanguageCode,
                        CameraTranslatorManager.instance.targetLanguageName
                    )
                }
                val targetLanguageName = CameraTranslatorManager.instance.targetLanguageName
                val sourceLanguageName = CameraTranslatorManager.instance.sourceLanguageName
                eventBus.trySend(
                    CameraViewEvent.ShowLanguageEvent(
                        targetLanguageName, sourceLanguageName
                    )
                )
                //1.持久化
                CameraTranslatorManager.instance.persistSourceLanguageByCode(
                    CameraTranslatorManager.instance.sourceLanguageCode,
                    CameraTranslatorManager.instance.sourceLanguageName
                )
                //2.保存history
                if (removeSwitchLanguage) { //来源列表
                    CameraTranslatorManager.instance.moveSourceHistoryToTopByCode(
                        CameraTranslatorManager.instance.sourceLanguageCode,
                        CameraTranslatorManager.instance.sourceLanguageName
                    )
                } else {  //二级界面
                    if (!LanguageManager.isCheckItemCode(targetLanguage.language)) { //没有check item项
                        CameraTranslatorManager.instance.addSourceHistoryByCode(
                            CameraTranslatorManager.instance.sourceLanguageCode,
                            CameraTranslatorManager.instance.sourceLanguageName
                        )

                    }
                }
            }
            is CameraViewAction.TargetLanguageAfterSelectAction ->{
                // This mirrors the source branch without the zh-CHS rule: the target is stored,
                // shown and persisted. Then a recent-list pick is moved to the top of target
                // history, and a full-list pick is added with no check-item filter.
                val removeSwitchLanguage = viewAction.isRecentList
                val targetLanguage = viewAction.language
                CameraTranslatorManager.instance.targetLanguageCode = targetLanguage.language
                CameraTranslatorManager.instance.targetLanguageName = targetLanguage.name
                val targetLanguageName = CameraTranslatorManager.instance.targetLanguageName
                val sourceLanguageName = CameraTranslatorManager.instance.sourceLanguageName
                eventBus.trySend(
                    CameraViewEvent.ShowLanguageEvent(
                        targetLanguageName, sourceLanguageName
                    )
                )
                CameraTranslatorManager.instance.persistTargetLanguageByCode(
                    CameraTranslatorManager.instance.targetLanguageCode,
                    CameraTranslatorManager.instance.targetLanguageName
                )
                //记录语言
                if (!removeSwitchLanguage) {  //二级界面添加到历史
                    CameraTranslatorManager.instance.addTargetHistoryByCode(
                        CameraTranslatorManager.instance.targetLanguageCode,
                        CameraTranslatorManager.instance.targetLanguageName
                    )
                } else {  //来源列表不一样
                    CameraTranslatorManager.instance.moveTargetHistoryToTopByCode(
                        CameraTranslatorManager.instance.targetLanguageCode,
                        CameraTranslatorManager.instance.targetLanguageName
                    )
                }
            }
        }
    }
    /**
     * Returns true only when state is 1 and the list is not empty; state 1 with an empty list
     * gives false.
     */
    fun hasRecentLanguages(): Boolean {
        return state == 1 && recentLanguages.isNotEmpty()
    }
    /**
     * Empties the recent list when the ViewModel is cleared; the shared manager state is not reset
     * here.
     */
    public override fun onCleared() {
        super.onCleared()
        recentLanguages.clear()
    }
}
