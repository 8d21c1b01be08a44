package com.ralvolio.translator.module.text

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.UserManager
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BackgroundExecutor
import com.ralvolio.translator.CancelTokenSource
import com.ralvolio.translator.CancellableExecutor
import com.ralvolio.translator.CoroutineJob
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.DelegatingCallback
import com.ralvolio.translator.ErrorCodes
import com.ralvolio.translator.EventBusHelper
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.ExecutorHolder
import com.ralvolio.translator.FailureListenerEntry
import com.ralvolio.translator.ForwardingCallback
import com.ralvolio.translator.HomeTextLoader
import com.ralvolio.translator.IdentifyCallable
import com.ralvolio.translator.IdentifyOptions
import com.ralvolio.translator.LanguageListLoader
import com.ralvolio.translator.LanguageRegistry2
import com.ralvolio.translator.LockHolder
import com.ralvolio.translator.LogEvent
import com.ralvolio.translator.LogEventBuilder
import com.ralvolio.translator.LogEventType
import com.ralvolio.translator.LogOptions
import com.ralvolio.translator.LogOptionsBuilder
import com.ralvolio.translator.LogTask
import com.ralvolio.translator.MlKitContext
import com.ralvolio.translator.NetworkChecker
import com.ralvolio.translator.QueuedIdentifyTask
import com.ralvolio.translator.R
import com.ralvolio.translator.SimpleTask
import com.ralvolio.translator.SpecialCharPatterns
import com.ralvolio.translator.StateChecks
import com.ralvolio.translator.SuccessListenerEntry
import com.ralvolio.translator.TaskSource
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.TranslationHistoryChecker
import com.ralvolio.translator.TranslatorNetAdapter
import com.ralvolio.translator.TrialUtils
import com.ralvolio.translator.VersionLookup
import com.ralvolio.translator.bean.Language
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executor

class HomeTextTranslationViewModel(application: Application) : AndroidViewModel(application) {
    val uiState = EventBusHelper.createFlow<TranslationEvent>(TranslationEvent.LanguageCheckError(""))
    val pendingRequests = LanguageListLoader()

    /**
     * 0 or 1 only; set by ClearInput and reset to 0 by resetToggleState.
     */
    var toggleState: Int = 0
    var loadJob: CoroutineJob? = null
    var inEditMode: Boolean = false

    // 当前源语言与目标语言
    var sourceLanguageName = ""
    var sourceLanguageCode = "-1"
    var targetLanguageName = ""
    var targetLanguageCode = "-1"

    var translateJob: CoroutineJob? = null
    var isFirstVisit: Boolean = true
    val stateLock = TranslatorNetAdapter()

    var savedInput = ""
    var tipShown: Boolean = false
    /**
     * Cache pair: a translation is reused only while the input equals lastTranslatedText and
     * lastResult is non-empty.
     */
    var lastTranslatedText: String = ""
    var lastResult: String = ""

    fun handleViewAction(action: HomeTextEvent) {
        when (action) {
            is HomeTextEvent.Load -> {
                // Only one load job runs at a time; a new Load cancels the one in flight.
                loadJob?.cancel(null)
                loadJob = CoroutineLauncher.launch(
                    this.viewModelScope, null, 0, HomeTextLoader(this, null), 3
                )
            }
            is HomeTextEvent.Submit -> {
                val isPaste = action.flag
                val text = action.text

                resetToggleState()

                if (isPaste) {
                    uiState.b(TranslationEvent.Loading(false))
                    // The third flag is whether the special-character pattern matches the pasted
                    // text; typed input always passes false.
                    uiState.b(
                        TranslationEvent.InputState(
                            true,
                            isPaste,
                            SpecialCharPatterns.pattern.matcher(text).find()
                        )
                    )
                } else {
                    uiState.b(TranslationEvent.Loading(false))
                    uiState.b(TranslationEvent.InputState(true, false, false))
                }

                // Trial buttons show only outside edit mode, for typed input, and for non-VIP
                // users.
                val showTrialButtons = !inEditMode && !isPaste && TrialUtils.isNotVip()
                uiState.b(
                    TranslationEvent.ButtonState(
                        showTrialButtons,
                        showTrialButtons
                    )
                )
                uiState.b(TranslationEvent.SwapEnabled(!inEditMode))
                val hasHistory = !inEditMode && TranslationHistoryChecker.hasTranslationHistory()
                uiState.b(
                    TranslationEvent.History(
                        TranslationHistoryChecker.historyDao.value.getRecentTenHistory(),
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
                EventReporter.reportEventWithBundle(
                    AppContextHolder.context,
                    "text_translation_bt_click",
                    params
                )

                // VIP users always count as having uses left. Because this check runs before the
                // empty-text check, a non-VIP user with no uses gets NoFreeUses even for empty
                // input.
                val hasFreeUses = if (!UserManager.isVip()) TextLanguageManager.Holder.getInstance().hasFreeUsesLeft() else true
                if (!hasFreeUses) {
                    uiState.b(TranslationEvent.NoFreeUses())
                    return
                }

                if (TextUtils.isEmpty(text)) return

                // An offline attempt is reported as a text_translation_failure with NET_ERROR
                // before the error message is shown. A language-pair failure below is shown but
                // not reported.
                if (!NetworkChecker.isNetworkAvailable(AppContextHolder.context)) {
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

                    uiState.b(TranslationEvent.LanguageCheckError(AppContextHolder.getString(R.string.ssfyj_app_ts_main_net_error)))
                    return
                }

                if (!isLanguagePairSupported()) {
                    // 当源语言或翻译语言无效时，发送错误事件
                    uiState.b(
                        TranslationEvent.LanguageCheckError(
                            AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed)
                        )
                    )
                    return
                }

                uiState.b(TranslationEvent.Progress(true))

                // 检查输入文本是否和上次翻译的一样，而且结果不为空
                val hasTranslated = !TextUtils.equals(lastTranslatedText, text) || TextUtils.isEmpty(lastResult)

                if (!hasTranslated) {
                    // 已翻译过且结果非空，直接复用缓存
                    uiState.b(TranslationEvent.Progress(false))
                    uiState.b(
                        TranslationEvent.CachedResult(
                            sourceLanguageName,
                            lastTranslatedText,
                            targetLanguageName,
                            lastResult
                        )
                    )
                } else {
                    // 文本不同或结果为空：重新翻译
                    translateJob?.cancel(null)
                    translateJob = CoroutineLauncher.launch(
                        this.viewModelScope,
                        null, 0,
                        TranslateCoroutine(this, text, null),
                        3
                    )
                }
            }
            is HomeTextEvent.SwapToggle -> {
                val editMode = action.flag
                val needClear = action.flag2
                val currentText = action.text

                inEditMode = editMode

                // Leaving edit mode re-enables swapping and the trial buttons and reloads history.
                // Entering it clears the result and disables swap, buttons and history.
                if (!inEditMode) {
                    uiState.b(TranslationEvent.SwapEnabled(true))
                    uiState.b(
                        TranslationEvent.ButtonState(
                            TrialUtils.isNotVip(), TrialUtils.isNotVip()
                        )
                    )
                    CoroutineLauncher.launch(
                        this.viewModelScope,
                        null,
                        0,
                        LoadHistoryCoroutine(this, null),
                        3
                    )
                } else {
                    uiState.b(TranslationEvent.Clear("", false, true))
                    uiState.b(TranslationEvent.Loading(false))
                    uiState.b(TranslationEvent.ResultVisibility(false, "", "", "", ""))
                    uiState.b(
                        TranslationEvent.InputState(
                            true,
                            needClear,
                            SpecialCharPatterns.pattern.matcher(currentText).find()
                        )
                    )
                    uiState.b(TranslationEvent.ButtonState(false, false))
                    uiState.b(TranslationEvent.History(ArrayList(), false))
                    uiState.b(TranslationEvent.SwapEnabled(false))
                }
            }
            is HomeTextEvent.ClearInput -> {
                val text = action.text
                // There is nothing to stash and nothing to restore.
                if (TextUtils.isEmpty(savedInput) && TextUtils.isEmpty(text)) {
                    return
                }
                // In state 0 an empty input has nothing to stash.
                if (toggleState == 0 && TextUtils.isEmpty(text)) {
                    return
                }

                if (toggleState == 1) {
                    uiState.b(TranslationEvent.InputText(savedInput))
                } else {
                    // A null input keeps the earlier stash, which is what state 1 will then
                    // restore.
                    if (text != null) {
                        savedInput = text
                    }
                    uiState.b(TranslationEvent.InputText(""))
                }
                // toggleState only ever holds 0 or 1. Here 1 - 0 = 1 and 1 - 1 = 0. In state 0 the
                // input is stashed and blanked; in state 1 the stash is restored.
                toggleState = 1 - toggleState

                if (toggleState == 1) {
                    uiState.b(
                        TranslationEvent.ActionLabel(
                            AppContextHolder.getString(R.string.ssfyj_app_ts_main_quash)
                        )
                    )
                    uiState.b(
                        TranslationEvent.InputState(
                            true, false, false
                        )
                    )
                    uiState.b(
                        TranslationEvent.ButtonState(false, TrialUtils.isNotVip())
                    )
                    uiState.b(TranslationEvent.SwapEnabled(false))
                } else {
                    uiState.b(
                        TranslationEvent.ActionLabel(
                            AppContextHolder.getString(R.string.ssfyj_app_ts_main_purge)
                        )
                    )
                    uiState.b(
                        TranslationEvent.InputState(
                            true, true,
                            SpecialCharPatterns.pattern.matcher(savedInput).find()
                        )
                    )
                    uiState.b(
                        TranslationEvent.ButtonState(
                            false, TrialUtils.isNotVip()
                        )
                    )
                    uiState.b(TranslationEvent.SwapEnabled(false))
                }
            }
            is HomeTextEvent.Refresh -> {
                showRecentHistory()
            }
            is HomeTextEvent.SwapLanguages -> {
                // Swapping happens only when both codes are valid; otherwise nothing changes and
                // nothing is saved.
                if (!isLanguagePairSupported()) {
                    return
                }
                // Clearing the cached result forces the next Translate to re-translate even
                // identical text, because the cache check treats an empty result as a miss.
                lastResult = ""

                // Codes and names are swapped together so each code stays paired with its name.
                val tempCode = sourceLanguageCode
                sourceLanguageCode = targetLanguageCode
                targetLanguageCode = tempCode

                val tempName = sourceLanguageName
                sourceLanguageName = targetLanguageName
                targetLanguageName = tempName

                uiState.b(
                    TranslationEvent.SwapLanguages(
                        sourceLanguageName, targetLanguageName
                    )
                )

                // 写回 TextLanguageManager
                val mgr = TextLanguageManager.Holder.getInstance()
                // The swapped pair is saved right away. History entries are added only for codes
                // the registry accepts.
                val sourceLang = LanguageRegistry2.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName)
                val targetLang = LanguageRegistry2.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName)
                mgr.saveSourceLanguage(sourceLang)
                mgr.saveTargetLanguage(targetLang)
                if (LanguageRegistry2.Holder.getInstance().isValidLanguageCode(sourceLanguageCode)) {
                    mgr.addSourceHistory(sourceLang)
                }
                if (LanguageRegistry2.Holder.getInstance().isValidLanguageCode(targetLanguageCode)) {
                    mgr.addTargetHistory(targetLang)
                }
            }
            is HomeTextEvent.RequestLanguages -> {
                uiState.b(
                    TranslationEvent.LanguageCodes(
                        targetLanguageCode,
                        sourceLanguageCode
                    )
                )
            }
            is HomeTextEvent.RequestTargetLanguage -> {
                uiState.b(
                    TranslationEvent.TargetLanguageCode(
                        targetLanguageCode,
                        targetLanguageCode
                    )
                )
            }
            is HomeTextEvent.SelectSource -> {
                val type = action.flag
                val language = action.language
                val text = action.text

                // A language with an empty code or name is ignored, and the current pair stays
                // untouched.
                if (TextUtils.isEmpty(language.language)) return
                if (TextUtils.isEmpty(language.name)) return
                // A new source language invalidates the cached result in the same way as a swap.
                lastResult = ""

                sourceLanguageCode = language.language
                sourceLanguageName = language.name
                uiState.b(TranslationEvent.Languages(targetLanguageName, sourceLanguageName))

                val mgr = TextLanguageManager.Holder.getInstance()
                mgr.saveSourceLanguage(LanguageRegistry2.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName))
                if (type) {
                    val mgr2 = TextLanguageManager.Holder.getInstance()
                    if (LanguageRegistry2.Holder.getInstance().isValidLanguageCode(sourceLanguageCode)) {
                        mgr2.moveSourceToTop(LanguageRegistry2.Holder.getInstance().resolveLanguage(sourceLanguageCode, sourceLanguageName))
                    }
                } else {
                    val checkCode = language.language
                    if (LanguageRegistry2.Holder.getInstance().isCheckItemCode(checkCode)) {
                        // On-device language identification runs only when the chosen entry is the
                        // check item and there is non-empty text. The result goes to
                        // LanguageCodeHandler and a failure goes to ForwardingCallback, both on
                        // the main thread.
                        if (text != null && !TextUtils.isEmpty(text)) {
                            // 创建语言识别客户端并识别输入文本的语言
                            val factory = MlKitContext.getInstance().get(LanguageIdentifierImpl.a::class.java)
                            val options = IdentifyOptions.DEFAULT
                            val modelDelegate = factory.a
                            modelDelegate.options = options
                            val executor = factory.a_5.provider.get() as Executor
                            val logger = factory.a_6
                            val identifier = LanguageIdentifierImpl(modelDelegate, logger, executor)
                            val eventBuilder = LogEventBuilder()
                            eventBuilder.origin = identifier.a_9
                            val optionsBuilder = LogOptionsBuilder()
                            optionsBuilder.settings = LanguageIdentifierImpl.b(null)
                            eventBuilder.options = LogOptions(optionsBuilder)
                            val event = LogEvent(eventBuilder, 1)
                            val eventType = LogEventType.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
                            val versionTask = logger.versionTask
                            // The version comes from the logger's version task when it has
                            // succeeded. Otherwise it is looked up by library name, so logging
                            // never waits on that task.
                            val version = if (versionTask.isSuccessful()) versionTask.getResult() else VersionLookup.instance.versionOf(logger.libraryName)
                            LockHolder.lock
                            // The creation event is logged on the background executor, off the
                            // caller's thread.
                            BackgroundExecutor.INSTANCE.execute(LogTask(logger, event, eventType, version))

                            val delegateRef = identifier.a_7
                            delegateRef.get().refCount.incrementAndGet()
                            val delegate = delegateRef.get()
                            StateChecks.checkState(delegate != null, "LanguageIdentification has been closed")
                            val notLoaded = !delegate.loaded.get()
                            val callable = IdentifyCallable(identifier, delegate, text, notLoaded)
                            val token = identifier.a_8.token
                            // The identifier must still hold at least one reference when the
                            // request is built; refCount was raised just above for this call.
                            StateChecks.check(delegate.refCount.get() > 0)

                            val task: SimpleTask<String>
                            // A token that is already cancelled yields a task completed as
                            // canceled, without queueing any work on the identifier's task queue.
                            if (token.isCancellationRequested()) {
                                // 已取消：直接返回一个已取消的任务
                                task = SimpleTask()
                                // The complete flag is checked and set under task.lock, so the
                                // task is completed once, and only the thread that completed it
                                // flushes the listeners.
                                val alreadyComplete = synchronized(task.lock) {
                                    if (task.complete) {
                                        true
                                    } else {
                                        task.complete = true
                                        task.canceled = true
                                        false
                                    }
                                }
                                if (!alreadyComplete) {
                                    task.listeners.flush(task)
                                }
                            } else {
                                val tokenSource = CancelTokenSource()
                                val taskSource = TaskSource<String>(tokenSource.token)
                                // The work goes through delegate.taskQueue with a cancellable
                                // executor, so either the identifier's token or this call's own
                                // token source can stop it before the callable runs.
                                val queueExecutor = CancellableExecutor(executor, token, tokenSource, taskSource)
                                val queuedTask = QueuedIdentifyTask(delegate, token, tokenSource, callable, taskSource)
                                delegate.taskQueue.submit(queuedTask, queueExecutor)
                                task = taskSource.task
                            }

                            val successCallback = DelegatingCallback(LanguageCodeHandler(this))
                            val mainExecutor = ExecutorHolder.mainThread
                            // Each listener is followed by flushIfComplete, so a task that has
                            // already finished, such as the pre-cancelled one, still delivers to
                            // listeners added late. Both callbacks run on the main-thread
                            // executor.
                            task.listeners.add(SuccessListenerEntry(mainExecutor, successCallback))
                            task.flushIfComplete()
                            val failureCallback = ForwardingCallback(this)
                            task.listeners.add(FailureListenerEntry(mainExecutor, failureCallback))
                            task.flushIfComplete()
                        }
                    } else {
                        // Any other entry chosen without the type flag is recorded by code and
                        // name instead of being identified.
                        TextLanguageManager.Holder.getInstance().addSourceLanguageByCode(sourceLanguageCode, sourceLanguageName)
                    }
                }
            }
            is HomeTextEvent.SelectTarget -> {
                val type = action.flag
                val language = action.language

                if (TextUtils.isEmpty(language.language)) return
                if (TextUtils.isEmpty(language.name)) return
                // A new target language invalidates the cached result in the same way as a swap.
                lastResult = ""

                targetLanguageCode = language.language
                targetLanguageName = language.name
                uiState.b(
                    TranslationEvent.Languages(
                        targetLanguageName,
                        sourceLanguageName
                    )
                )

                val mgr = TextLanguageManager.Holder.getInstance()
                mgr.saveTargetLanguage(LanguageRegistry2.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName))
                if (!type) {
                    TextLanguageManager.Holder.getInstance()
                        .addTargetLanguageByCode(targetLanguageCode, targetLanguageName)
                } else {
                    val mgr2 = TextLanguageManager.Holder.getInstance()
                    if (LanguageRegistry2.Holder.getInstance().isValidLanguageCode(targetLanguageCode)) {
                        mgr2.moveTargetToTop(LanguageRegistry2.Holder.getInstance().resolveLanguage(targetLanguageCode, targetLanguageName))
                    }
                }
            }
            is HomeTextEvent.SourceInput -> {
                val flag = action.flag
                if (flag != null && !TextUtils.isEmpty(flag)) {
                    uiState.b(
                        TranslationEvent.SourceLanguageSet(
                            sourceLanguageCode,
                            flag
                        )
                    )
                }
            }
            is HomeTextEvent.TargetInput -> {
                val flag = action.flag
                if (flag != null && !TextUtils.isEmpty(flag)) {
                    uiState.b(
                        TranslationEvent.TargetLanguageSet(
                            targetLanguageCode,
                            flag
                        )
                    )
                }
            }
            is HomeTextEvent.ShowTargetHistory -> {
                uiState.b(TranslationEvent.TargetCode(targetLanguageCode))
            }
            is HomeTextEvent.Cancel -> {
                translateJob?.cancel(null)
            }
            is HomeTextEvent.Retry -> {
                val text = action.flag
                resetToggleState()

                // The cached result is shown only for the same text with a non-empty result; in
                // every other case the cache is cleared.
                if (TextUtils.equals(lastTranslatedText, text)) {
                    if (!TextUtils.isEmpty(lastResult)) {
                        uiState.b(
                            TranslationEvent.CachedResult(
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
            }
            is HomeTextEvent.Done -> {
                val isPaste = action.flag
                val text = action.text

                resetToggleState()

                // Leaving edit mode either restores the cached result or clears it. Outside edit
                // mode, a paste clears the result and shows history, and anything else resets.
                if (inEditMode) {
                    if (TextUtils.equals(lastTranslatedText, text)) {
                        if (!TextUtils.isEmpty(lastResult)) {
                            uiState.b(
                                TranslationEvent.CachedResult(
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
                        uiState.b(TranslationEvent.Reset())
                    }
                }
            }
            is HomeTextEvent.Upgrade -> {
                if (UserManager.isVip()) {
                    uiState.b(TranslationEvent.ButtonState(false, false))

                    UserManager.isLogin()
                    uiState.b(TranslationEvent.Ready())
                    // History is not refreshed while editing, so the edit view is left as it is.
                    if (!inEditMode) {
                        CoroutineLauncher.launch(
                            this.viewModelScope,
                            null,
                            0,
                            RefreshHistoryCoroutine(this, null),
                            3
                        )
                    }
                    isFirstVisit = false
                } else {
                    // For non-VIP users the first Upgrade only clears isFirstVisit; buttons and
                    // history are refreshed from the second one onward.
                    if (!isFirstVisit) {
                        // tipShown limits the banner to once per ViewModel instance.
                        if (!tipShown) {
                            uiState.b(TranslationEvent.ShowBanner)
                            tipShown = true
                        }
                        if (inEditMode) {
                            uiState.b(
                                TranslationEvent.ButtonState(false, TrialUtils.isNotVip())
                            )
                        } else {
                            uiState.b(
                                TranslationEvent.ButtonState(
                                    TrialUtils.isNotVip(), TrialUtils.isNotVip()
                                )
                            )
                            if (UserManager.isVip()) {
                            }
                        }
                        if (!inEditMode) {
                            CoroutineLauncher.launch(
                                this.viewModelScope,
                                null,
                                0,
                                RefreshHistoryCoroutine(this, null),
                                3
                            )
                        }
                        uiState.b(TranslationEvent.SwapEnabled(!inEditMode))
                        uiState.b(TranslationEvent.Ready())
                    }
                    isFirstVisit = false
                }
            }
            is HomeTextEvent.Ignore -> {}
            is HomeTextEvent.Hide -> {
                uiState.b(TranslationEvent.Hide)
            }
            is HomeTextEvent.Prompt -> {
                uiState.b(TranslationEvent.Busy(true))
            }
        }
    }

    /**
     * 检查给定的源语言和目标语言代码是否支持。
     *
     * @return 如果语言对被支持返回true，否则返回false。
     */
    fun isLanguagePairSupported(): Boolean {
        val isSourceSupported = LanguageRegistry2.Holder.getInstance().isValidLanguageCode(sourceLanguageCode)
        return isSourceSupported && LanguageRegistry2.Holder.getInstance().isValidLanguageCode(targetLanguageCode)
    }

    /**
     * Leaves the restore state, so the next ClearInput stashes again. savedInput is kept until it
     * is overwritten.
     */
    fun resetToggleState() {
        if (1 == toggleState) {
            toggleState = 0
            uiState.b(
                TranslationEvent.ActionLabel(AppContextHolder.getString(R.string.ssfyj_app_ts_main_purge))
            )
        }
    }

    /**
     * Emptying both cache fields makes the next Translate a cache miss for any text.
     */
    fun clearTranslation() {
        uiState.b(TranslationEvent.Busy(false))
        lastResult = ""
        lastTranslatedText = ""
    }

    fun showRecentHistory() {
        uiState.b(TranslationEvent.Loading(true))
        uiState.b(TranslationEvent.ResultVisibility(false, "", "", "", ""))
        uiState.b(TranslationEvent.InputText(""))
        uiState.b(TranslationEvent.Clear2())
        uiState.b(TranslationEvent.Clear("", false, false))
        uiState.b(TranslationEvent.InputState(true, false, false))
        uiState.b(
            TranslationEvent.ButtonState(
                TrialUtils.isNotVip(), TrialUtils.isNotVip()
            )
        )
        // History is read inside the coroutine, so SwapEnabled below may be sent before the
        // History event.
        CoroutineLauncher.launch(
            this.viewModelScope,
            null,
            0,
            {
                val hasHistory = TranslationHistoryChecker.hasTranslationHistory()
                uiState.b(
                    TranslationEvent.History(
                        TranslationHistoryChecker.historyDao.value.getRecentTenHistory(),
                        hasHistory
                    )
                )
            },
            3
        )
        uiState.b(TranslationEvent.SwapEnabled(true))
    }

    /**
     * Stops any load or translation still running once the ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel(null)
        translateJob?.cancel(null)
    }

    companion object {
        @JvmStatic
        fun initLanguages(viewmodel: HomeTextTranslationViewModel, locale: Locale, storedSource: List<Language>, cachedSource: Language?, cachedTarget: Language?) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so the comparisons
            // with stored codes stay stable.
            val systemLanguage = locale.language.lowercase(Locale.ROOT)
            val isSimplifiedChinese = LanguageRegistry2.Holder.getInstance().isChineseCode(systemLanguage)
            val uiState = viewmodel.uiState

            if (isSimplifiedChinese) {
                // Each value falls back separately: English for the first slot, and the locale's
                // own language code with the Chinese label for the second.
                viewmodel.sourceLanguageCode = cachedTarget?.language ?: "en"
                viewmodel.sourceLanguageName = cachedTarget?.name ?: AppContextHolder.getString(R.string.language_english)
                viewmodel.targetLanguageCode = cachedSource?.language ?: locale.language
                viewmodel.targetLanguageName = cachedSource?.name ?: AppContextHolder.getString(R.string.ssfyj_app_ts_main_chinese)
                uiState.b(
                    TranslationEvent.Languages(
                        viewmodel.targetLanguageName, viewmodel.sourceLanguageName
                    )
                )
            } else {
                val defaultEnglishLanguage = "en"
                val sysLang = systemLanguage.lowercase(Locale.ROOT)

                if (cachedSource != null) {
                    if (sysLang == cachedSource.language) {
                        viewmodel.targetLanguageCode = cachedSource.language
                        viewmodel.targetLanguageName = cachedSource.name
                    } else {
                        // The loop does not break, so if several stored entries match the system
                        // language, the last one wins.
                        for (lang in storedSource) {
                            if (sysLang == lang.language) {
                                viewmodel.targetLanguageCode = lang.language
                                viewmodel.targetLanguageName = lang.name
                            }
                        }
                    }
                } else {
                    // With no cached language and an English system, English is used directly
                    // without scanning the stored list.
                    if (defaultEnglishLanguage.lowercase(Locale.ROOT) == sysLang) {
                        viewmodel.targetLanguageCode = defaultEnglishLanguage
                        viewmodel.targetLanguageName = AppContextHolder.getString(R.string.language_english)
                    } else {
                        for (lang in storedSource) {
                            if (sysLang == lang.language) {
                                viewmodel.targetLanguageCode = lang.language
                                viewmodel.targetLanguageName = lang.name
                            }
                        }
                        if (TextUtils.isEmpty(viewmodel.targetLanguageName)) {
                            viewmodel.targetLanguageName = AppContextHolder.getString(R.string.language_english)
                        }
                    }
                }

                // Reached with an empty name when a cached language exists but neither it nor any
                // stored entry matches the system language. The code is then blanked and the name
                // shows the select-language prompt.
                if (TextUtils.isEmpty(viewmodel.targetLanguageName)) {
                    viewmodel.targetLanguageCode = ""
                    viewmodel.targetLanguageName = AppContextHolder.getString(R.string.select_language)
                }

                // With no cached value, this slot gets an empty code and the select-language
                // prompt.
                viewmodel.sourceLanguageCode = cachedTarget?.language ?: ""
                viewmodel.sourceLanguageName = cachedTarget?.name ?: AppContextHolder.getString(R.string.select_language)

                uiState.b(TranslationEvent.Languages(viewmodel.targetLanguageName, viewmodel.sourceLanguageName))
            }
        }

        @JvmStatic
        fun persistLanguages(viewModel: HomeTextTranslationViewModel, cachedSource: Language?, cachedTarget: Language?, storedSource: List<*>?, storedTarget: List<*>?) {
            // The current pair is saved only when a cached value is missing, so an existing cache
            // is never overwritten here.
            if (cachedSource == null || cachedTarget == null) {
                val mgr = TextLanguageManager.Holder.getInstance()
                val sourceLang = LanguageRegistry2.Holder.getInstance().resolveLanguage(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
                val targetLang = LanguageRegistry2.Holder.getInstance().resolveLanguage(viewModel.targetLanguageCode, viewModel.targetLanguageName)
                mgr.saveSourceLanguage(sourceLang)
                mgr.saveTargetLanguage(targetLang)
            }
            // A null list is skipped; only an existing empty list is seeded with the current
            // language.
            if (storedTarget != null && storedTarget.isEmpty()) {
                TextLanguageManager.Holder.getInstance()
                    .addSourceLanguageByCode(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
            }
            if (storedSource != null && storedSource.isEmpty()) {
                TextLanguageManager.Holder.getInstance()
                    .addTargetLanguageByCode(viewModel.targetLanguageCode, viewModel.targetLanguageName)
            }
        }
    }
}
