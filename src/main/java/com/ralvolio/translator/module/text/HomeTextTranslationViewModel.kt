/*
 * Turns the screen's HomeTextEvent actions into TranslationEvent messages queued on uiState, which
 * the screen reads and applies. The view model holds the chosen source and target language codes
 * and names, an edit-mode flag, a two-state clear/restore toggle with its stashed input, and the
 * last translated text and result, which serve as a one-entry cache. A Translate action checks
 * free uses, input, network and both language codes, then either replays the cached result or
 * starts a translation job. Language picks and swaps are written back to TextLanguageManager. The
 * companion functions first seed the language pair from the locale and cached values, then persist
 * whatever the fields hold, so initLanguages is meant to run before persistLanguages.
 */
package com.ralvolio.translator.module.text

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.UserManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.ErrorCodes
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.ForwardingCallback
import com.ralvolio.translator.HomeTextLoader
import com.ralvolio.translator.LanguageManager
import com.ralvolio.translator.LanguageRepository2
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.R
import android.util.Patterns
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.TranslationHistoryChecker
import com.ralvolio.translator.TranslatorNetAdapter
import com.ralvolio.translator.TrialUtils
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

class HomeTextTranslationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * With unlimited capacity, trySend never fails for lack of room. Every event is buffered in
     * send order until the screen collects it, so handlers can send many events in a row without
     * suspending.
     */
    val uiState = Channel<TranslationEvent>(Channel.UNLIMITED)
    val pendingRequests = LanguageRepository2()

    /**
     * Holds only 0 or 1. The value 1 means the input was stashed in savedInput and the field was
     * blanked, so the next ClearInput restores it.
     */
    var toggleState: Int = 0
    /**
     * There is at most one live load. Each Load action cancels the previous job before starting a
     * new one.
     */
    var loadJob: Job? = null
    var inEditMode: Boolean = false

    // 当前源语言与目标语言
    var sourceLanguageName = ""
    /**
     * Codes start as "-1" until initLanguages or a selection replaces them. Translate and
     * SwapLanguages go ahead only when isLanguagePairSupported accepts both codes.
     */
    var sourceLanguageCode = "-1"
    var targetLanguageName = ""
    var targetLanguageCode = "-1"

    /**
     * There is one translation at a time. A new translation and CancelTranslate both cancel this
     * job.
     */
    var translateJob: Job? = null
    /**
     * Cleared by the first Resumed action. For non-VIP users, that first resume only clears the
     * flag and sends nothing.
     */
    var isFirstVisit: Boolean = true
    val stateLock = TranslatorNetAdapter()

    /**
     * Text stashed by ClearInput in toggle state 0 and sent back through InputText when the toggle
     * returns to 0.
     */
    var savedInput = ""
    /**
     * Together with lastResult, this forms the cache that Translate, ExitEdit and Back compare
     * against. clearTranslation empties both, and language changes empty lastResult, which forces
     * a fresh translation.
     */
    var lastTranslatedText: String = ""
    var lastResult: String = ""

    /**
     * Single entry point for screen actions. Each branch reads or updates the view model's fields
     * and answers only by sending events on uiState.
     */
    fun handleViewAction(action: HomeTextEvent) {
        when (action) {
            is HomeTextEvent.Load -> {
                // Cancelled first so an older load cannot finish after, and overwrite, the newer
                // one.
                loadJob?.cancel(null)
                loadJob = viewModelScope.launch { HomeTextLoader(this@HomeTextTranslationViewModel).load() }
            }
            is HomeTextEvent.InputChanged -> {
                val hasText = action.hasText
                val text = action.text

                // Any edit ends a pending restore: toggle state 1 falls back to 0, and its stash
                // is no longer offered.
                resetToggleState()

                if (hasText) {
                    uiState.trySend(TranslationEvent.PasteCardVisibility(false))
                    // The third flag tells whether the text is a web address; empty input always
                    // passes false.
                    uiState.trySend(
                        TranslationEvent.ActionButtonState(
                            true,
                            hasText,
                            Patterns.WEB_URL.matcher(text).find()
                        )
                    )
                } else {
                    // With empty input, the action button state shows no clear button and no
                    // web-address flag.
                    uiState.trySend(TranslationEvent.PasteCardVisibility(false))
                    uiState.trySend(TranslationEvent.ActionButtonState(true, false, false))
                }

                // The VIP banner and crown show only outside edit mode, with an empty input, and
                // for non-VIP users.
                val showTrialButtons = !inEditMode && !hasText && TrialUtils.isNotVip()
                uiState.trySend(
                    TranslationEvent.VipEntryVisibility(
                        showTrialButtons,
                        showTrialButtons
                    )
                )
                // The bottom area shows only outside edit mode.
                uiState.trySend(TranslationEvent.BottomVisibility(!inEditMode))
                // Both the emptiness flag and the recent list are read on the calling thread here,
                // unlike showRecentHistory, which queries inside a coroutine.
                val hasHistory = !inEditMode && TranslationHistoryChecker.hasTranslationHistory()
                uiState.trySend(
                    TranslationEvent.HistoryList(
                        TranslationHistoryChecker.historyDao.getRecentTenHistory(),
                        hasHistory
                    )
                )
            }
            is HomeTextEvent.Translate -> {
                val text = action.text
                val source = sourceLanguageName
                val target = targetLanguageName
                val params = Bundle()
                params.putString("source_language", source)
                params.putString("target_language", target)
                // The click is reported before any check, so it is counted even when the
                // translation is then refused.
                EventReporter.reportEventWithBundle(
                    AppContextHolder.context,
                    "text_translation_bt_click",
                    params
                )

                // VIP users always count as having free uses. This check comes before the
                // empty-text check, so a non-VIP user with no uses left gets NoFreeUses even for
                // blank input.
                val hasFreeUses = if (!UserManager.isVip()) TextLanguageManager.getInstance().hasFreeUsesLeft() else true
                if (!hasFreeUses) {
                    uiState.trySend(TranslationEvent.NoFreeUses)
                    return
                }

                if (TextUtils.isEmpty(text)) return

                // Offline input is refused before the language check and before any loading
                // dialog. The failure is reported with ErrorCodes.NET_ERROR as its message.
                if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
                    val fromLanguageName = sourceLanguageName
                    val toLanguageName = targetLanguageName
                    val errorMessage = ErrorCodes.NET_ERROR

                    // 上报翻译失败事件
                    val params = Bundle()
                    params.putString("source_language", fromLanguageName)
                    params.putString("target_language", toLanguageName)
                    params.putString("message", errorMessage)
                    EventReporter.reportEventWithBundle(
                        AppContextHolder.context,
                        "text_translation_failure",
                        params
                    )

                    uiState.trySend(TranslationEvent.ShowToast(AppContextHolder.getString(R.string.ssfyj_app_ts_main_net_error)))
                    return
                }

                if (!isLanguagePairSupported()) {
                    // 当源语言或翻译语言无效时，发送错误事件
                    uiState.trySend(
                        TranslationEvent.ShowToast(
                            AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed)
                        )
                    )
                    return
                }

                // The dialog opens before the cache check. The cached path closes it at once, and
                // the translation path leaves it to the launched job.
                uiState.trySend(TranslationEvent.LoadingDialog(true))

                // 检查输入文本是否和上次翻译的一样，而且结果不为空
                val hasTranslated = !TextUtils.equals(lastTranslatedText, text) || TextUtils.isEmpty(lastResult)

                if (!hasTranslated) {
                    // 已翻译过且结果非空，直接复用缓存
                    uiState.trySend(TranslationEvent.LoadingDialog(false))
                    uiState.trySend(
                        TranslationEvent.ShowHistoryItem(
                            sourceLanguageName,
                            lastTranslatedText,
                            targetLanguageName,
                            lastResult
                        )
                    )
                } else {
                    // 文本不同或结果为空：重新翻译
                    translateJob?.cancel(null)
                    // The previous job is cancelled first so that only the newest request can
                    // deliver a result.
                    translateJob = viewModelScope.launch { translateText(text) }
                }
            }
            is HomeTextEvent.FocusChanged -> {
                val editMode = action.hasFocus
                val needClear = action.hasInput
                val currentText = action.text

                // The flag is stored before branching, so the events below and later handlers see
                // the new mode.
                inEditMode = editMode

                if (!inEditMode) {
                    uiState.trySend(TranslationEvent.BottomVisibility(true))
                    uiState.trySend(
                        TranslationEvent.VipEntryVisibility(
                            TrialUtils.isNotVip(), TrialUtils.isNotVip()
                        )
                    )
                    // Leaving edit mode restores the bottom area and VIP entry, and reloads
                    // history off the handler.
                    viewModelScope.launch { loadHistory() }
                } else {
                    // Entering edit mode hides the paste card, the result, the VIP entries,
                    // history and the bottom area. The clear button follows whether there is
                    // input, and the third flag is true when the current text contains a web
                    // address.
                    uiState.trySend(TranslationEvent.InputState("", false, true))
                    uiState.trySend(TranslationEvent.PasteCardVisibility(false))
                    uiState.trySend(TranslationEvent.ShowResult(false, "", "", "", ""))
                    uiState.trySend(
                        TranslationEvent.ActionButtonState(
                            true,
                            needClear,
                            Patterns.WEB_URL.matcher(currentText).find()
                        )
                    )
                    uiState.trySend(TranslationEvent.VipEntryVisibility(false, false))
                    uiState.trySend(TranslationEvent.HistoryList(ArrayList(), false))
                    uiState.trySend(TranslationEvent.BottomVisibility(false))
                }
            }
            is HomeTextEvent.ClearInput -> {
                val text = action.text
                // Nothing is stashed and nothing is typed, so there is nothing to clear or
                // restore.
                if (TextUtils.isEmpty(savedInput) && TextUtils.isEmpty(text)) {
                    return
                }
                // In state 0 with empty input there is nothing to stash, so the action is ignored
                // even when an older stash exists.
                if (toggleState == 0 && TextUtils.isEmpty(text)) {
                    return
                }

                // In state 0 the input is stashed and blanked; in state 1 the stash is restored.
                // The screen applies InputText at once, so state 0 is set before the restore's
                // InputChanged (which finds nothing to reset) and state 1 after the blanking's.
                if (toggleState == 1) {
                    toggleState = 0
                    uiState.trySend(TranslationEvent.InputText(savedInput))
                } else {
                    // A null text keeps the earlier stash, while the field is still blanked.
                    if (text != null) {
                        savedInput = text
                    }
                    uiState.trySend(TranslationEvent.InputText(""))
                    toggleState = 1
                }

                // The branch follows the state just set. State 1 shows the restore status with no
                // clear button. State 0 shows the other status, and the clear button depends on
                // whether the restored text contains a web address.
                if (toggleState == 1) {
                    uiState.trySend(
                        TranslationEvent.StatusText(
                            AppContextHolder.getString(R.string.ssfyj_app_ts_main_quash)
                        )
                    )
                    uiState.trySend(
                        TranslationEvent.ActionButtonState(
                            true, false, false
                        )
                    )
                    // In both states the first VIP entry is hidden and the second follows
                    // TrialUtils.isNotVip.
                    uiState.trySend(
                        TranslationEvent.VipEntryVisibility(false, TrialUtils.isNotVip())
                    )
                    uiState.trySend(TranslationEvent.BottomVisibility(false))
                } else {
                    uiState.trySend(
                        TranslationEvent.StatusText(
                            AppContextHolder.getString(R.string.ssfyj_app_ts_main_purge)
                        )
                    )
                    uiState.trySend(
                        TranslationEvent.ActionButtonState(
                            true, true,
                            Patterns.WEB_URL.matcher(savedInput).find()
                        )
                    )
                    uiState.trySend(
                        TranslationEvent.VipEntryVisibility(
                            false, TrialUtils.isNotVip()
                        )
                    )
                    uiState.trySend(TranslationEvent.BottomVisibility(false))
                }
            }
            is HomeTextEvent.CloseResult -> {
                // Closing the result returns the screen to its idle layout with recent history.
                showRecentHistory()
            }
            is HomeTextEvent.SwapLanguages -> {
                // A swap is refused unless both codes are valid, so an unset side is never moved
                // into place.
                if (!isLanguagePairSupported()) {
                    return
                }
                // Clearing the cached result makes the next Translate of the same text run again
                // under the swapped pair.
                lastResult = ""

                val tempCode = sourceLanguageCode
                sourceLanguageCode = targetLanguageCode
                targetLanguageCode = tempCode

                val tempName = sourceLanguageName
                sourceLanguageName = targetLanguageName
                targetLanguageName = tempName

                uiState.trySend(
                    TranslationEvent.HeaderTexts(
                        sourceLanguageName, targetLanguageName
                    )
                )

                // 写回 TextLanguageManager
                val mgr = TextLanguageManager.getInstance()
                // The swapped pair is saved whether or not each code is valid. It is added to the
                // language lists only for codes that pass isValidLanguageCode.
                val sourceLang = LanguageManager.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName)
                val targetLang = LanguageManager.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName)
                mgr.saveSourceLanguage(sourceLang)
                mgr.saveTargetLanguage(targetLang)
                if (LanguageManager.isValidLanguageCode(sourceLanguageCode)) {
                    mgr.addSourceLanguage(sourceLang)
                }
                if (LanguageManager.isValidLanguageCode(targetLanguageCode)) {
                    mgr.addTargetLanguage(targetLang)
                }
            }
            is HomeTextEvent.PickSource -> {
                uiState.trySend(
                    TranslationEvent.PickSourceLanguage(sourceLanguageCode)
                )
            }
            is HomeTextEvent.PickTarget -> {
                uiState.trySend(
                    TranslationEvent.PickTargetLanguage(targetLanguageCode)
                )
            }
            is HomeTextEvent.SelectSource -> {
                // fromRecent picks how the language list is updated: true moves the entry to the
                // top, and false adds it.
                val type = action.fromRecent
                val language = action.language
                val text = action.text

                // An entry without a code or a name is ignored, and the current pair is left as it
                // was.
                if (TextUtils.isEmpty(language.language)) return
                if (TextUtils.isEmpty(language.name)) return
                // A new source language invalidates the cached result.
                lastResult = ""

                sourceLanguageCode = language.language
                sourceLanguageName = language.name
                uiState.trySend(TranslationEvent.HeaderTexts(sourceLanguageName, targetLanguageName))

                val mgr = TextLanguageManager.getInstance()
                mgr.saveSourceLanguage(LanguageManager.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName))
                if (type) {
                    val mgr2 = TextLanguageManager.getInstance()
                    if (LanguageManager.isValidLanguageCode(sourceLanguageCode)) {
                        mgr2.moveSourceLanguageToTop(LanguageManager.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName))
                    }
                } else {
                    val checkCode = language.language
                    // For the check item, the source list is not updated here. On-device
                    // identification runs instead, and only when text is present.
                    if (LanguageManager.isCheckItemCode(checkCode)) {
                        // On-device language identification runs only when the chosen entry is the
                        // check item and there is non-empty text. The result goes to
                        // LanguageCodeHandler and a failure goes to ForwardingCallback.
                        if (text != null && !TextUtils.isEmpty(text)) {
                            // 创建语言识别客户端并识别输入文本的语言
                            val identifier = LanguageIdentification.getClient()
                            // The identifier is closed on completion, after either the success or
                            // the failure listener.
                            identifier.identifyLanguage(text)
                                .addOnSuccessListener { LanguageCodeHandler(this)(it) }
                                .addOnFailureListener(ForwardingCallback(this)::onFailure)
                                .addOnCompleteListener { identifier.close() }
                        }
                    } else {
                        TextLanguageManager.getInstance().addSourceLanguageByCode(sourceLanguageCode, sourceLanguageName)
                    }
                }
            }
            is HomeTextEvent.SelectTarget -> {
                val type = action.fromRecent
                val language = action.language

                // Same guard as SelectSource. An incomplete entry leaves the target and the cache
                // untouched.
                if (TextUtils.isEmpty(language.language)) return
                if (TextUtils.isEmpty(language.name)) return
                lastResult = ""

                targetLanguageCode = language.language
                targetLanguageName = language.name
                uiState.trySend(
                    TranslationEvent.HeaderTexts(
                        sourceLanguageName,
                        targetLanguageName
                    )
                )

                val mgr = TextLanguageManager.getInstance()
                mgr.saveTargetLanguage(LanguageManager.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName))
                // This is the reverse of SelectSource's test. A false fromRecent adds the target
                // by code, and true moves a valid target to the top.
                if (!type) {
                    TextLanguageManager.getInstance()
                        .addTargetLanguageByCode(targetLanguageCode, targetLanguageName)
                } else {
                    val mgr2 = TextLanguageManager.getInstance()
                    if (LanguageManager.isValidLanguageCode(targetLanguageCode)) {
                        mgr2.moveTargetLanguageToTop(LanguageManager.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName))
                    }
                }
            }
            is HomeTextEvent.SpeakSource -> {
                val flag = action.text
                // The event is sent only for non-empty text, paired with the current source code.
                // SpeakTranslation uses the target code.
                if (flag != null && !TextUtils.isEmpty(flag)) {
                    uiState.trySend(
                        TranslationEvent.SpeakSource(flag, sourceLanguageCode)
                    )
                }
            }
            is HomeTextEvent.SpeakTranslation -> {
                val flag = action.text
                if (flag != null && !TextUtils.isEmpty(flag)) {
                    uiState.trySend(
                        TranslationEvent.SpeakTranslation(flag, targetLanguageCode)
                    )
                }
            }
            is HomeTextEvent.ShowLandscape -> {
                // Sends the current target code so that the landscape view can use the target
                // language.
                uiState.trySend(TranslationEvent.ShowLandscape(targetLanguageCode))
            }
            is HomeTextEvent.CancelTranslate -> {
                // Only stops the job. No event is sent here.
                translateJob?.cancel(null)
            }
            is HomeTextEvent.ExitEdit -> {
                // The result is kept only when the text still equals the last translated text and
                // a result exists. For example, editing "hi" to "hey" clears the translation.
                val text = action.text
                resetToggleState()

                if (TextUtils.equals(lastTranslatedText, text)) {
                    if (!TextUtils.isEmpty(lastResult)) {
                        uiState.trySend(
                            TranslationEvent.ShowHistoryItem(
                                sourceLanguageName,
                                lastTranslatedText,
                                targetLanguageName,
                                lastResult
                            )
                        )
                    } else {
                        clearTranslation()
                    }
                } else {
                    clearTranslation()
                }

                // Edit mode ends after the result decision in every case.
                inEditMode = false
            }
            is HomeTextEvent.Back -> {
                // resultVisible is read as whether a result is on screen. Outside edit mode it
                // picks between returning to the idle layout and passing the back press on.
                val isPaste = action.resultVisible
                val text = action.text

                resetToggleState()

                // In edit mode, Back acts like ExitEdit. Outside it, Back either clears a visible
                // result or sends BackPressed.
                if (inEditMode) {
                    if (TextUtils.equals(lastTranslatedText, text)) {
                        if (!TextUtils.isEmpty(lastResult)) {
                            uiState.trySend(
                                TranslationEvent.ShowHistoryItem(
                                    sourceLanguageName,
                                    lastTranslatedText,
                                    targetLanguageName,
                                    lastResult
                                )
                            )
                        } else {
                            clearTranslation()
                        }
                    } else {
                        clearTranslation()
                    }
                    inEditMode = false
                } else {
                    if (isPaste) {
                        clearTranslation()
                        showRecentHistory()
                    } else {
                        uiState.trySend(TranslationEvent.BackPressed)
                    }
                }
            }
            is HomeTextEvent.Resumed -> {
                // VIP users get both VIP entries hidden and a show report on every resume,
                // including the first. History is refreshed only outside edit mode.
                if (UserManager.isVip()) {
                    uiState.trySend(TranslationEvent.VipEntryVisibility(false, false))

                    UserManager.isLogin()
                    uiState.trySend(TranslationEvent.ReportShow)
                    if (!inEditMode) {
                        viewModelScope.launch { refreshHistory() }
                    }
                    isFirstVisit = false
                } else {
                    // For non-VIP users, the first resume only records the visit. Later resumes
                    // restore the VIP entries, the bottom area and history according to edit mode.
                    if (!isFirstVisit) {
                        if (inEditMode) {
                            uiState.trySend(
                                TranslationEvent.VipEntryVisibility(false, TrialUtils.isNotVip())
                            )
                        } else {
                            uiState.trySend(
                                TranslationEvent.VipEntryVisibility(
                                    TrialUtils.isNotVip(), TrialUtils.isNotVip()
                                )
                            )
                            if (UserManager.isVip()) {
                            }
                        }
                        if (!inEditMode) {
                            viewModelScope.launch { refreshHistory() }
                        }
                        uiState.trySend(TranslationEvent.BottomVisibility(!inEditMode))
                        uiState.trySend(TranslationEvent.ReportShow)
                    }
                    isFirstVisit = false
                }
            }
            is HomeTextEvent.Paused -> {}
            is HomeTextEvent.InputTooLong -> {
                // Passes the screen's over-length notice on as a single InputOverflow event.
                uiState.trySend(TranslationEvent.InputOverflow)
            }
            is HomeTextEvent.EditSource -> {
                uiState.trySend(TranslationEvent.RestoreInput(true))
            }
        }
    }

    /**
     * 检查给定的源语言和目标语言代码是否支持。
     *
     * @return 如果语言对被支持返回true，否则返回false。
     */
    fun isLanguagePairSupported(): Boolean {
        // Both codes must pass LanguageManager.isValidLanguageCode; one invalid side rejects the
        // pair.
        val isSourceSupported = LanguageManager.isValidLanguageCode(sourceLanguageCode)
        return isSourceSupported && LanguageManager.isValidLanguageCode(targetLanguageCode)
    }

    fun resetToggleState() {
        // Only state 1 is reset. The stash stays in savedInput but is not restored, and the status
        // text is switched back.
        if (1 == toggleState) {
            toggleState = 0
            uiState.trySend(
                TranslationEvent.StatusText(AppContextHolder.getString(R.string.ssfyj_app_ts_main_purge))
            )
        }
    }

    fun clearTranslation() {
        // Emptying both cache fields makes the next Translate run a fresh translation.
        uiState.trySend(TranslationEvent.RestoreInput(false))
        lastResult = ""
        lastTranslatedText = ""
    }

    /**
     * Returns the screen to the idle layout: empty unfocused input, paste card shown, result
     * hidden, VIP entries for non-VIP users, and recent history.
     */
    fun showRecentHistory() {
        uiState.trySend(TranslationEvent.PasteCardVisibility(true))
        uiState.trySend(TranslationEvent.ShowResult(false, "", "", "", ""))
        uiState.trySend(TranslationEvent.InputText(""))
        uiState.trySend(TranslationEvent.InputFocus(false))
        uiState.trySend(TranslationEvent.InputState("", false, false))
        uiState.trySend(TranslationEvent.ActionButtonState(true, false, false))
        uiState.trySend(
            TranslationEvent.VipEntryVisibility(
                TrialUtils.isNotVip(), TrialUtils.isNotVip()
            )
        )
        // History is queried inside a coroutine, so HistoryList can arrive after the
        // BottomVisibility sent below.
        viewModelScope.launch {
            val hasHistory = TranslationHistoryChecker.hasTranslationHistory()
            uiState.trySend(
                TranslationEvent.HistoryList(
                    TranslationHistoryChecker.historyDao.getRecentTenHistory(),
                    hasHistory
                )
            )
        }
        uiState.trySend(TranslationEvent.BottomVisibility(true))
    }

    override fun onCleared() {
        super.onCleared()
        // Both jobs run in viewModelScope, which is also cancelled after onCleared. The explicit
        // cancel stops them at this point.
        loadJob?.cancel(null)
        translateJob?.cancel(null)
    }

    companion object {
        @JvmStatic
        fun initLanguages(viewmodel: HomeTextTranslationViewModel, locale: Locale, storedSource: List<Language>, cachedSource: Language?, cachedTarget: Language?) {
            val systemLanguage = locale.language.lowercase(Locale.ROOT)
            // The locale's language is lower-cased before the Chinese check and before every
            // comparison in the other branch.
            val isSimplifiedChinese = LanguageManager.isChineseCode(systemLanguage)
            val uiState = viewmodel.uiState

            if (isSimplifiedChinese) {
                // In this branch the cached target becomes the source and the cached source
                // becomes the target. The defaults are "en" with the English label, and the raw
                // locale language with the Chinese label.
                viewmodel.sourceLanguageCode = cachedTarget?.language ?: "en"
                viewmodel.sourceLanguageName = cachedTarget?.name ?: AppContextHolder.getString(R.string.ssfyj_app_ts_main_english)
                viewmodel.targetLanguageCode = cachedSource?.language ?: locale.language
                viewmodel.targetLanguageName = cachedSource?.name ?: AppContextHolder.getString(R.string.ssfyj_app_ts_main_chinese)
                uiState.trySend(
                    TranslationEvent.HeaderTexts(
                        viewmodel.sourceLanguageName, viewmodel.targetLanguageName
                    )
                )
            } else {
                val defaultEnglishLanguage = "en"
                val sysLang = systemLanguage.lowercase(Locale.ROOT)

                // With a cached source, a direct match on the system language wins. Otherwise the
                // stored list is scanned, and the last matching entry wins.
                if (cachedSource != null) {
                    if (sysLang == cachedSource.language) {
                        viewmodel.targetLanguageCode = cachedSource.language
                        viewmodel.targetLanguageName = cachedSource.name
                    } else {
                        for (lang in storedSource) {
                            if (sysLang == lang.language) {
                                viewmodel.targetLanguageCode = lang.language
                                viewmodel.targetLanguageName = lang.name
                            }
                        }
                    }
                } else {
                    // Without a cached source, an English system language picks English directly.
                    // Otherwise the stored list is scanned, with English as the fallback.
                    if (defaultEnglishLanguage.lowercase(Locale.ROOT) == sysLang) {
                        viewmodel.targetLanguageCode = defaultEnglishLanguage
                        viewmodel.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_english)
                    } else {
                        for (lang in storedSource) {
                            if (sysLang == lang.language) {
                                viewmodel.targetLanguageCode = lang.language
                                viewmodel.targetLanguageName = lang.name
                            }
                        }
                        if (TextUtils.isEmpty(viewmodel.targetLanguageName)) {
                            viewmodel.targetLanguageCode = defaultEnglishLanguage
                            viewmodel.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_main_english)
                        }
                    }
                }

                // If no step produced a name, the target falls back to an empty code with the
                // select-language label.
                if (TextUtils.isEmpty(viewmodel.targetLanguageName)) {
                    viewmodel.targetLanguageCode = ""
                    viewmodel.targetLanguageName = AppContextHolder.getString(R.string.select_language)
                }

                // The source always comes from the cached target when present, otherwise an empty
                // code with the select-language label.
                viewmodel.sourceLanguageCode = cachedTarget?.language ?: ""
                viewmodel.sourceLanguageName = cachedTarget?.name ?: AppContextHolder.getString(R.string.select_language)

                uiState.trySend(TranslationEvent.HeaderTexts(viewmodel.sourceLanguageName, viewmodel.targetLanguageName))
            }
        }

        @JvmStatic
        fun persistLanguages(viewModel: HomeTextTranslationViewModel, cachedSource: Language?, cachedTarget: Language?, storedSource: List<*>?, storedTarget: List<*>?) {
            // If either cached language is missing, the current pair is resolved and saved as both
            // source and target.
            if (cachedSource == null || cachedTarget == null) {
                val mgr = TextLanguageManager.getInstance()
                val sourceLang = LanguageManager.Holder.getInstance().resolveLanguage(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
                val targetLang = LanguageManager.Holder.getInstance().resolveLanguage(viewModel.targetLanguageCode, viewModel.targetLanguageName)
                mgr.saveSourceLanguage(sourceLang)
                mgr.saveTargetLanguage(targetLang)
            }
            // An empty storedTarget triggers adding the source language by code, and an empty
            // storedSource triggers adding the target language. A null list adds nothing.
            if (storedTarget != null && storedTarget.isEmpty()) {
                TextLanguageManager.getInstance()
                    .addSourceLanguageByCode(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
            }
            if (storedSource != null && storedSource.isEmpty()) {
                TextLanguageManager.getInstance()
                    .addTargetLanguageByCode(viewModel.targetLanguageCode, viewModel.targetLanguageName)
            }
        }
    }
}
