/*
 * Turns the text-translation screen's UI events into view and dialog actions while the fragment is
 * at least started. RepeatOnLifecycleCollector restarts an EventFlowCollector on each start, which
 * reads events from the view model one at a time and passes each to a single EventHandler. The
 * handler keeps no state of its own. Everything it reads or changes lives on the fragment:
 * binding, pendingText, weakCallback, dialog, lastTimestamp, textWatcher. Picker choices, speech
 * results and dialog back presses go to listener and callback objects built around the same
 * fragment.
 */
package com.ralvolio.translator.module.text

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.HomeTextResultCallback
import com.ralvolio.translator.HomeTextTranslationCallback
import com.ralvolio.translator.LanguageSelectedDialog
import com.ralvolio.translator.LoadingDialog3
import com.ralvolio.translator.LottieDialogFragment
import android.util.Patterns
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.TrialUtils
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import java.lang.ref.WeakReference

/**
 * 事件流收集器
 */
class RepeatOnLifecycleCollector(private val fragment: HomeTextTranslationFragment) {
    
    /**
     * 事件流收集
     * 收集 UI 事件流
     */
    suspend operator fun invoke() {
        // The block restarts each time the fragment is started and is cancelled when it stops, so
        // events are only handled while the fragment is visible. Events sent meanwhile wait in the
        // view model's channel.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new collector and handler are built on every restart; cancelling the block on stop
            // cancels the suspended loop inside.
            EventFlowCollector(fragment)()
        }
    }
}

/**
 * 事件流收集器
 * 负责收集和处理事件
 */
class EventFlowCollector(
    private val fragment: HomeTextTranslationFragment
) {
    
    /**
     * Suspends for as long as the loop runs, so it returns only when the event source ends or the
     * coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Nothing is collected when viewModel is null.
        val uiState = fragment.viewModel?.uiState ?: return
        val handler = EventHandler(fragment)
        // The loop suspends between events and handles them strictly in arrival order on the
        // collecting coroutine.
        for (event in uiState) {
            handler.emit(event)
        }
    }
    
    /**
     * 事件处理器
     * 处理不同类型的事件
     */
    class EventHandler(private val fragment: HomeTextTranslationFragment) {
        /**
         * Runs each branch synchronously, so a slow branch delays every later event; a null event
         * does nothing.
         */
        fun emit(event: TranslationEvent?) {
            when (event) {
                is TranslationEvent.ShowToast -> {
                    ToastUtil.showToastText(event.message)
                }
                
                is TranslationEvent.HeaderTexts -> {
                    HomeTextTranslationFragment.setHeaderTexts(fragment, event.source, event.target)
                }
                
                is TranslationEvent.PasteCardVisibility -> {
                    // The card only comes back when there is a clipboard text to offer.
                    val show = event.visible && fragment.pendingText.isNotEmpty()
                    // Example: visible = true with an empty pendingText hides the card, the same
                    // as visible = false.
                    fragment.binding?.card?.visibility = if (show) View.VISIBLE else View.GONE
                }

                is TranslationEvent.ImageVisibility -> {
                    fragment.setImageVisible(event.visible)
                }
                
                is TranslationEvent.ActionButtonState -> {
                    fragment.updateActionButton(event.visible, event.clickable, event.hasSpecialChar)
                }

                is TranslationEvent.VipEntryVisibility -> {
                    fragment.setVipEntriesVisible(event.banner, event.crown)
                }
                
                is TranslationEvent.ShowResult -> {
                    fragment.showResult(
                        event.visible,
                        event.sourceName,
                        event.sourceText,
                        event.targetName,
                        event.targetText
                    )
                }
                
                is TranslationEvent.InputFocus -> {
                    fragment.setInputFocus(event.focused)
                }
                
                is TranslationEvent.InputState -> {
                    fragment.showState(event.text, event.resultMode, event.editIcons)
                }
                
                is TranslationEvent.InputText -> {
                    fragment.setInputText(event.text)
                }
                
                is TranslationEvent.StatusText -> {
                    fragment.binding?.count?.text = event.text
                }
                
                is TranslationEvent.PickSourceLanguage -> {
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity.
                    val fragmentManager = fragment.childFragmentManager
                    // The recent list is read from the preferences into the manager's list,
                    // which the dialog receives.
                    val history = TextLanguageManager.getInstance().getSourceLanguages()
                    
                    LanguageSelectedDialog().apply {
                        // The two pickers differ only in the listener, the showAll flag and the
                        // number passed to showDialog; the listener decides which language is
                        // changed.
                        listener = SourceLanguagePickerListener(fragment)
                        showAll = true
                    }.showDialog(
                        fragmentManager,
                        1900,
                        event.selectedLanguageCode,
                        history
                    )
                }
                
                is TranslationEvent.PickTargetLanguage -> {
                    val fragmentManager = fragment.childFragmentManager
                    // Same as the source picker, but reads the target-language list.
                    val history = TextLanguageManager.getInstance().getTargetLanguages()
                    
                    LanguageSelectedDialog().apply {
                        listener = TargetLanguagePickerListener(fragment)
                        showAll = false
                    }.showDialog(
                        fragmentManager,
                        1901,
                        event.selectedLanguageCode,
                        history
                    )
                }
                
                is TranslationEvent.SpeakSource -> {
                    // With no context (fragment detached) nothing is spoken and no callback runs.
                    fragment.context?.let {
                        // Source and translation speech use different callbacks, so each result
                        // returns to the matching side of the screen.
                        TtsUploader.upload(it, event.languageCode, event.text, HomeTextTranslationCallback(fragment))
                    }
                }
                
                is TranslationEvent.SpeakTranslation -> {
                    fragment.context?.let {
                        TtsUploader.upload(
                            it,
                            event.languageCode,
                            event.text,
                            HomeTextResultCallback(fragment)
                        )
                    }
                }
                
                is TranslationEvent.ShowLandscape -> {
                    val languageCode = event.languageCode
                    // The text comes from the confirmText view as it is when the event is handled,
                    // not from the event; only the language code comes from the event.
                    fragment.binding?.confirmText?.let { textView ->
                        val context = textView.context
                        val text = textView.text.toString()
                        if (context != null) {
                            val intent = Intent(context, LandscapeScreenShowActivity::class.java).apply {
                                putExtra("TranslatorContent", text)
                                putExtra("LanguageCode", languageCode)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
                
                is TranslationEvent.LoadingDialog -> {
                    val isLoading = event.show
                    // The loading dialog is built only when no reference is held, so repeated show
                    // events reuse one instance. If the weak referent is already gone, get()
                    // yields null and the show is skipped until a hide event resets the field.
                    if (fragment.weakCallback == null) {
                        val bundle = Bundle().apply {
                            putBoolean("isCancelable", true)
                        }
                        val dialogFragment = LottieDialogFragment().apply {
                            arguments = bundle
                        }
                        fragment.weakCallback = WeakReference(dialogFragment)
                        // The back listener is attached while the local val still holds the dialog
                        // strongly.
                        fragment.weakCallback?.get()?.backListener = HomeTextDialogCallback(fragment)
                    }
                    
                    if (isLoading) {
                        fragment.weakCallback?.get()?.let { dialog ->
                            val fragmentManager = fragment.childFragmentManager
                            // The dim flag is reset before every show, not only on creation.
                            dialog.removeDimFlag = false
                            dialog.show(fragmentManager, "Loading")
                        }
                    } else {
                        fragment.weakCallback?.get()?.dismiss()
                        // Clearing and nulling the field makes the next show event build a fresh
                        // dialog.
                        fragment.weakCallback?.clear()
                        fragment.weakCallback = null
                    }
                }
                
                is TranslationEvent.RestoreInput -> {
                    // Switches from the result view back to editing the input.
                    val showStatus = event.showStatus
                    fragment.reportContentInput()
                    fragment.binding?.contentLayout?.visibility = View.VISIBLE
                    fragment.binding?.buttonRow?.visibility = View.GONE
                    // The watcher is detached while the text is set from code and reattached
                    // below, so writing the trimmed text does not count as user typing.
                    fragment.binding?.searchInput?.removeTextChangedListener(fragment.textWatcher)
                    fragment.setImageVisible(true)
                    
                    // Example: "  hello " is written back as "hello"; a null binding gives an
                    // empty string.
                    val text = fragment.binding?.searchInput?.text?.toString()?.trim()
                    fragment.setInputText(text ?: "")
                    fragment.setInputFocus(showStatus)
                    
                    // The action button is clickable only when the trimmed text is non-empty.
                    val clickable = !TextUtils.isEmpty(text)
                    // True when any part of the text matches the platform web-URL pattern. For
                    // example, "see example.com" gives true and "hello" gives false.
                    val hasSpecialChar = Patterns.WEB_URL.matcher(text ?: "").find()
                    fragment.updateActionButton(true, clickable, hasSpecialChar)
                    
                    // The source-language line of the result mode goes; the clear/undo label and
                    // the done arrow show while editing.
                    fragment.binding?.subtitle?.visibility = View.GONE
                    fragment.binding?.count?.visibility = if (showStatus) View.VISIBLE else View.GONE
                    fragment.binding?.arrow?.visibility = if (showStatus) View.VISIBLE else View.GONE
                    fragment.binding?.searchInput?.addTextChangedListener(fragment.textWatcher)
                    
                    fragment.setVipEntriesVisible(false, TrialUtils.isNotVip())
                    fragment.resetViews()
                    fragment.setBottomVisible(true)
                }
                
                is TranslationEvent.BackPressed -> {
                    // Two back presses within 2000 ms are needed to leave. For example, with
                    // presses at t = 0, 1500 and 4000, the first shows the toast, the second
                    // finishes the activity, and 4000 would show the toast again.
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - fragment.lastTimestamp > 2000L) {
                        ToastUtil.showToastRes(2131821234)
                        fragment.lastTimestamp = System.currentTimeMillis()
                        // Returns only from emit; the collection loop goes on with the next event.
                        return
                    }
                    
                    // Any failure in the reflective lookup or call (class or method absent,
                    // invocation error) counts as false. A match needs the returned brand string
                    // to equal the literal, ignoring case.
                    val isHuaweiDevice = try {
                        val buildExClass = Class.forName("com.huawei.system.BuildEx")
                        val getOsBrandMethod = buildExClass.getMethod("getOsBrand")
                        "Harmony".equals(
                            getOsBrandMethod.invoke(buildExClass).toString(),
                            ignoreCase = true
                        )
                    } catch (e: Throwable) {
                        false
                    }
                    
                    if (isHuaweiDevice) {
                        // finishAndRemoveTask also drops the task from the recent-apps list, while
                        // finish() only ends the activity.
                        fragment.activity?.finishAndRemoveTask()
                    } else {
                        fragment.activity?.finish()
                    }
                }
                
                is TranslationEvent.ShowHistoryItem -> {
                    // Puts the screen into result mode for a history entry: input unfocused,
                    // action button hidden, result shown, VIP banner hidden, bottom area and
                    // history list cleared.
                    fragment.setImageVisible(true)
                    fragment.updateActionButton(false, false, false)
                    fragment.setInputFocus(false)
                    // The source language name is what this state receives as its text.
                    fragment.showState(event.sourceName, true, true)
                    fragment.showResult(true, event.sourceName, event.sourceText, event.targetName, event.targetText)
                    fragment.setVipEntriesVisible(false, TrialUtils.isNotVip())
                    fragment.setBottomVisible(false)
                    // An empty list clears the history view.
                    fragment.showHistory(ArrayList(), false)
                }
                
                is TranslationEvent.NoFreeUses -> {
                    fragment.copyText("text_translator")
                }
                
                is TranslationEvent.InputOverflow -> {
                    // A dialog that is still showing blocks a new one, so repeated overflow events
                    // do not stack dialogs; a dismissed one is replaced.
                    if (fragment.dialog?.isShowing != true) {
                        fragment.context?.let { context ->
                            fragment.dialog = LoadingDialog3(context)
                            fragment.dialog?.show()
                            // The texts are set after show() on the instance just stored in the
                            // fragment.
                            fragment.dialog?.let { dialog ->
                                val info = fragment.getString(2131821172)
                                val btnText = fragment.getString(2131821174)
                                dialog.binding?.infoText?.text = info
                                dialog.binding?.buttonText?.text = btnText
                            }
                        }
                    }
                }
                
                is TranslationEvent.BottomVisibility -> {
                    val isVisible = event.visible
                    fragment.setBottomVisible(isVisible)
                }
                
                is TranslationEvent.ReportShow -> {
                    // The show event is reported with no bundle.
                    EventReporter.reportEventWithBundle(AppContextHolder.context, "text_translation_show", null)
                }
                
                is TranslationEvent.HistoryList -> {
                    val showAll = event.showAll
                    fragment.showHistory(event.list, showAll)
                }
                
                // Null events are ignored.
                null -> {}
            }
        }
    }
}
