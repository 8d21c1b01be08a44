/*
 * Runs a live speech-translation screen: the recorder streams recognized text and its translation
 * into asrCallback, which shows the sentence in progress and, once a result was final, moves it
 * into the list held by SentenceAdapter. An integer state (ready, playing, selecting) decides
 * which views are visible, how list rows are coloured and whether rows show a selection icon, and
 * updateUiForState applies it. Two tokened timers on MainThreadHandler, a 6 s silence timer and a
 * 60 s session timer, post timeoutTask, and both are cancelled in onDestroyView. Source and target
 * languages are read from and written to VoiceTranslatorLanguageSp as JSON, and storage and
 * microphone prompts go through permission dialogs.
 */
package com.ralvolio.translator.module.simultaneous

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.ralvolio.translator.ActionClickListener2
import com.ralvolio.translator.ActionRunnable
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AsrCallback
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ClickDispatcher2
import com.ralvolio.translator.ClickDispatcher4
import com.ralvolio.translator.ClickDispatcher6
import com.ralvolio.translator.ClickRouter2
import com.ralvolio.translator.ClickRouter4
import com.ralvolio.translator.DialogCallbacks
import com.ralvolio.translator.DialogDismissCallback
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.InsetsPaddingListener
import com.ralvolio.translator.Permission
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.LanguageRegistry
import com.ralvolio.translator.LanguageSelectListener5
import com.ralvolio.translator.LanguageSelectedHandler
import com.ralvolio.translator.LanguageUtils2
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.ObserverFunctionAdapter
import com.ralvolio.translator.FragmentActionCallback
import com.ralvolio.translator.PermissionDecDialog
import com.ralvolio.translator.PermissionRequester
import com.ralvolio.translator.PrivacyClickListener
import com.ralvolio.translator.R
import com.ralvolio.translator.RecorderController
import com.ralvolio.translator.SelectVoiceClickListener
import com.ralvolio.translator.SimEditBindingBase
import com.ralvolio.translator.SimLangChoiceDialogFragment
import com.ralvolio.translator.SimultaneousLanguageSelectedHandler
import com.ralvolio.translator.SimultaneousLongClickListener
import com.ralvolio.translator.SimultaneousTranslateClickAction
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.ViewClickDispatcher
import com.ralvolio.translator.ViewClickDispatcher2
import com.ralvolio.translator.VipNavigator
import com.ralvolio.translator.VoiceTranslationViewModel
import com.ralvolio.translator.VoiceTranslatorLanguageSp
import com.ralvolio.translator.YoudaoSpeechHandler
import com.ralvolio.translator.bean.Language
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Locale

class SimultaneousTranslationFragment :
    BaseBindingFragment<SimEditBindingBase>() {

    override fun getLayoutId(): Int = 2131493013
    /**
     * The ownerProducer returns this fragment, so the ViewModel lives as long as this fragment
     * rather than its activity; a null factoryProducer means the default factory is used.
     */
    val viewModelLazy: Lazy<VoiceTranslationViewModel> =
        viewModels<VoiceTranslationViewModel>(
            ownerProducer = { this },
            factoryProducer = null
        )

    /**
     * Holds the dialog last built by showPermissionDialog, so a later call can dismiss it before
     * replacing it.
     */
    @JvmField
    var dialog: DialogCallbacks? = null
    /**
     * One of STATE_READY, STATE_PLAYING or STATE_SELECTING; the ASR callback, onPause/onResume,
     * stopRecognition and the adapter's row binding all read it.
     */
    var state: Int = STATE_READY
    /**
     * Stays null until a language is set; onAsrError skips its failure report while it is null.
     */
    var sourceLanguage: Language? = null
    var targetLanguage: Language =
        Language("en", AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en))
    /**
     * Set in onPause when recognition was running, so onResume knows to restart it; cleared once
     * onResume has acted on it.
     */
    var pendingResume = false

    /**
     * Receives recognizer events on behalf of the recorder built in recorderLazy; it moves the
     * wave animation, updates the live sentence and re-arms the two timeout timers.
     */
    val asrCallback = object : AsrCallback {

        // Whether the previous partial result was final; the next result uses it to decide if the
        // sentence now on screen is complete and should be added to the list.
        private var lastIsFinal = false

        // Both strings are forwarded to onAsrError, so this event shows the failure toast, reports
        // the strings and posts timeoutTask.
        override fun onResult(s1: String, s2: String) {
            onAsrError(s1, s2)
        }

        override fun onReset() {
            // A reset sets the wave to a low random level of 30 to 40, below the 60 to 90 range
            // used while results arrive.
            val target = (30..40).random(Random.Default)
            binding?.waveView?.setVolume(target)
        }

        override fun onPartialResult(src: String, dst: String, isFinal: Boolean) {
            val randomVolume = (60..90).random(Random.Default)
            binding?.waveView?.setVolume(randomVolume)

            // Read before being overwritten at the end, so the check below sees whether the
            // previous result, not this one, was final.
            val lastIs = lastIsFinal
            if (state == STATE_PLAYING) {
                val entity = currentEntity
                // Example: results "Hel" (not final), "Hello" (final), "How" (not final); when
                // "How" arrives lastIs is true, so "Hello" and its translation go into the list
                // before currentEntity is replaced with "How".
                if (lastIs) {
                    addEntry(entity.srcContent, entity.dstContent)

                    // After each committed sentence, recognition goes on only for VIP users or
                    // while free uses remain; otherwise it is stopped, the ready layout is shown
                    // and both timers are cancelled.
                    val isVip = UserManager.isVip()
                    val hasFreeUsesLeft = TextLanguageManager.getInstance().hasFreeUsesLeft()
                    val canContinue = isVip || hasFreeUsesLeft
                    if (!canContinue) {
                        stopRecognition()
                        updateUiForState()
                        MainThreadHandler.removeCallbacks(TOKEN_SIX_SECOND_STOP)
                        MainThreadHandler.removeCallbacks(TOKEN_ASR_STOP)
                    }
                }
                // currentEntity is overwritten on every result, so it always holds the newest
                // partial text of the sentence in progress.
                entity.srcContent = src
                entity.dstContent = dst
                binding?.hintText?.text = ""
                binding?.srcText?.setText(entity.srcContent)
                binding?.dstText?.setText(entity.dstContent)
            }
            lastIsFinal = isFinal

            // Cancelling and re-posting on each result makes the 6 s timer a silence timer:
            // timeoutTask runs only once 6 s pass without a new result.
            MainThreadHandler.removeCallbacks(TOKEN_SIX_SECOND_STOP)
            MainThreadHandler.postDelayedWithToken(
                TOKEN_SIX_SECOND_STOP,
                SIX_SECOND_DELAY,
                timeoutTask
            )
        }

        // Starting a session arms both timers: the 60 s session limit and the 6 s silence limit.
        override fun onAsrStart() {
            MainThreadHandler.removeCallbacks(TOKEN_ASR_STOP)
            MainThreadHandler.postDelayedWithToken(
                TOKEN_ASR_STOP,
                ASR_STOP_DELAY,
                timeoutTask
            )

            MainThreadHandler.removeCallbacks(TOKEN_SIX_SECOND_STOP)
            MainThreadHandler.postDelayedWithToken(
                TOKEN_SIX_SECOND_STOP,
                SIX_SECOND_DELAY,
                timeoutTask
            )
        }

        // Only the 60 s session timer is cancelled here; the 6 s silence timer stays armed.
        override fun onAsrStop() {
            MainThreadHandler.removeCallbacks(TOKEN_ASR_STOP)
        }
    }

    /**
     * Shows a failure toast, reports the source and target language names with the two strings
     * joined as "src:dst", then cancels the session timer and posts timeoutTask to run at once.
     */
    private fun onAsrError(src: String, dst: String) {
        ToastUtil.showToastRes(2131821290)
        val langFrom = sourceLanguage?.name
        val langTo = targetLanguage.name
        if (langFrom != null) {
            val timestamp = System.currentTimeMillis()
            val message = src + ":" + dst

            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "simultaneous_translation_failure",
                Bundle().apply {
                    putString("source_language", langFrom)
                    putString("target_language", langTo)
                    putString("message", message)
                }
            )
        }

        MainThreadHandler.removeCallbacks(TOKEN_ASR_STOP)
        MainThreadHandler.mainHandler.post(timeoutTask)
    }

    /**
     * getSelectedText reads its selection from this list; addEntry writes to the adapter's own
     * items list.
     */
    val entries = mutableListOf<SimulVoiceEntity>()
    val adapterLazy = lazy { SentenceAdapter() }
    /**
     * The recorder is built on first use and sends its events to asrCallback.
     */
    val recorderLazy = lazy { YoudaoSpeechHandler(asrCallback) }
    /**
     * One mutable entity reused for the sentence being recognized; it is emptied whenever the
     * ready layout is applied.
     */
    val currentEntity = SimulVoiceEntity("", "")

    val timeoutTask: Runnable = ActionRunnable(this, 4)

    /**
     * Wires the language observers, restores and normalizes both languages, persists them, resets
     * state to ready and attaches the list and click listeners.
     */
    override fun onViewBound(rootView: View) {
        val vm = viewModelLazy.value

        vm.sourceLanguage.observe(
            viewLifecycleOwner, ObserverFunctionAdapter(
                SimultaneousLanguageSelectedHandler(this)
            )
        )

        vm.targetLanguage.observe(
            viewLifecycleOwner, ObserverFunctionAdapter(
                LanguageSelectedHandler(this)
            )
        )

        val language = LanguageUtils2.getSystemLanguageCode()
        val sourceLangJson =
            VoiceTranslatorLanguageSp.InstanceHolder.getInstance().getString("sim_source_language", "")
        // With no saved source language, one is derived from the system language code: any code
        // starting with "zh" except "zh-twn" becomes "zh-CHS", "zh-twn" becomes "zh-TWN", and any
        // other code is used in lower case, e.g. "FR" gives "fr".
        if (sourceLangJson.isEmpty()) {
            val lowerCase = language.lowercase(Locale.ROOT)
            var source: String
            var name: String
            if (lowerCase.startsWith("zh") && lowerCase != "zh-twn") {
                source = "zh-CHS"
                name = AppContextHolder.getString(2131821426)
            } else if (lowerCase == "zh-twn") {
                source = "zh-TWN"
                name = AppContextHolder.getString(2131821427)
            } else {
                source = lowerCase
                name = AppContextHolder.getString(2131821207)
            }
            vm.sourceLanguage.value =
                LanguageRegistry.findInAllLanguages(source, name)
        } else {
            vm.sourceLanguage.value =
                JsonUtils.json2Bean(sourceLangJson, Language::class.java)
        }

        // When nothing is saved, the default value is the English entry serialized to JSON, so
        // json2Bean always gets a JSON string.
        val targetLangJson = VoiceTranslatorLanguageSp.InstanceHolder.getInstance()
            .getString(
                "sim_target_language",
                JsonUtils.bean2Json(
                    LanguageRegistry.findInAllLanguages(
                        "en",
                        AppContextHolder.getString(R.string.ssfyj_app_ts_yd_en)
                    )
                )
            )
        vm.targetLanguage.value =
            JsonUtils.json2Bean(targetLangJson, Language::class.java)

        val fallbackSet: List<Language> = LanguageRegistry.allLanguages
        val defaultSource = vm.sourceLanguage.value
        val defaultTarget = vm.targetLanguage.value

        // Each language is swapped for the matching entry of LanguageRegistry.allLanguages as
        // decided by Language's equality; if it has no match, the entry equal to Language("en",
        // "") is used, and if that is also missing the value is left as it is.
        val enIndex = fallbackSet.indexOf(Language("en", ""))
        val sourceIndex = fallbackSet.indexOf(defaultSource)
        if (sourceIndex != -1) {
            vm.sourceLanguage.value = fallbackSet[sourceIndex]
        } else if (enIndex != -1) {
            vm.sourceLanguage.value = fallbackSet[enIndex]
        }

        val targetIndex = fallbackSet.indexOf(defaultTarget)
        if (targetIndex != -1) {
            vm.targetLanguage.value = fallbackSet[targetIndex]
        } else if (enIndex != -1) {
            vm.targetLanguage.value = fallbackSet[enIndex]
        }

        // The normalized languages are written back so the next start reads the registry entries
        // rather than the raw saved or derived values.
        VoiceTranslatorLanguageSp.InstanceHolder.getInstance().putString(
            "sim_source_language",
            JsonUtils.bean2Json(vm.sourceLanguage.value)
        )
        VoiceTranslatorLanguageSp.InstanceHolder.getInstance().putString(
            "sim_target_language",
            JsonUtils.bean2Json(vm.targetLanguage.value)
        )

        binding?.rootView?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(
                root,
                InsetsPaddingListener(root, this@SimultaneousTranslationFragment)
            )
        }

        // Every new view starts in the ready state with no pending resume, whatever the fragment
        // held before.
        state =
            STATE_READY
        pendingResume = false

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = getAdapter()

        binding?.backButton?.setOnClickListener(ViewClickDispatcher2(this, 8))

        binding?.waveView?.setOnClickListener(ClickRouter4(this, 10))

        binding?.actionView?.setOnClickListener(ClickDispatcher4(this, 4))

        binding?.closeButton?.setOnClickListener(ClickDispatcher2(this, 7))

        binding?.controlPanel?.swapView?.setOnClickListener(ClickDispatcher6(this, 11))

        binding?.controlPanel?.startView?.setOnClickListener(ActionClickListener2(this, 7))

        binding?.controlPanel?.stopView?.setOnClickListener(ViewClickDispatcher(this, 6))

        binding?.sourceLangTop?.setOnClickListener(PrivacyClickListener(this, 7))

        binding?.targetLanguageView?.setOnClickListener(ClickRouter2(this, 6))

        // The bottom panel gets its click handling from ViewClickBinder rather than from a direct
        // setOnClickListener.
        val bottomPanel = binding?.bottomPanel
        if (bottomPanel != null) {
            ViewClickBinder.bind(
                bottomPanel,
                SimultaneousTranslateClickAction(this)
            )
        }
    }

    /**
     * Source changes update both source labels and target changes update the single target label;
     * each is stored as JSON under the same key onViewBound reads on the next start.
     */
    fun setLanguage(lang: Language, isSource: Boolean) {
        if (isSource) {
            binding?.sourceLangTop?.setText(lang.name)
            binding?.sourceLangBottom?.setText(lang.name)
            val langJson = JsonUtils.bean2Json(lang)
            VoiceTranslatorLanguageSp.InstanceHolder.getInstance().putString(
                "sim_source_language",
                langJson
            )
        } else {
            binding?.targetLanguageView?.setText(lang.name)
            val langJson = JsonUtils.bean2Json(lang)
            VoiceTranslatorLanguageSp.InstanceHolder.getInstance().putString(
                "sim_target_language",
                langJson
            )
        }
    }

    // Runs the storage action: re-requests via the shown permission dialog, acts directly
    // when the permission is granted, or shows the permission dialog first.
    fun runWithStoragePermission(fragment: Fragment) {
        // A failure in the block surfaces as this toast through the error handler.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> ToastUtil.showToastRes(2131821241) }) {
            // When the caller is already the permission dialog, its title and description are
            // reset and the request is made from that dialog.
            if (fragment is PermissionDecDialog) {
                fragment.nameView?.text = fragment.getText(2131821245)
                fragment.descView?.text = fragment.getText(2131821244)
                requestStoragePermission(fragment, this@SimultaneousTranslationFragment)
            } else if (Permission.hasPermission(fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // With the permission granted, the recording is saved only while the fragment is
                // attached to an activity; with no activity nothing happens.
                val hostActivity = activity
                if (hostActivity != null) {
                    getRecorder().saveRecording(hostActivity)
                }
            } else {
                // Otherwise a permission dialog is shown first, and the system request is made
                // only from its onDecided callback.
                val permissionDialog = PermissionDecDialog.Factory.newInstance(2131821245, 2131821244)
                permissionDialog.showIfNotShowing(childFragmentManager, object : PermissionDecDialog.Callback {
                    override fun onDecided(permissionDialog: PermissionDecDialog) {
                        requestStoragePermission(permissionDialog, this@SimultaneousTranslationFragment)
                    }
                })
            }
        }
    }

    /**
     * Joins each selected entry as source line then translation line, each ending in a newline;
     * selected pairs ("A","B") and ("C","D") give "A\nB\nC\nD\n", and with no selection the result
     * is "".
     */
    fun getSelectedText(): String {
        val sb = StringBuffer()
        for (entry in entries) {
            if (entry.isSelect) {
                sb.append(entry.srcContent).append("\n")
                    .append(entry.dstContent)
                    .append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * A null or blank source, such as "   ", adds nothing and shows no toast; otherwise the
     * free-use toast is shown and the pair is appended with no selection.
     */
    fun addEntry(src: String?, dst: String?) {
        if (src == null) return
        if (src.trim().isEmpty()) return
        VipNavigator.showRemainingFreeToast()
        "insert:$src".toString()
        val adapter = getAdapter()
        val newEntry = SimulVoiceEntity(src, dst, false)
        // The count before adding marks where the insert starts; the range length is always 1
        // here, and the list then scrolls to the new last row.
        val prevCount = adapter.items.size
        adapter.items.add(newEntry)
        adapter.notifyItemRangeInserted(prevCount, adapter.items.size - prevCount)
        binding?.recyclerView?.scrollToPosition(getAdapter().items.size - 1)
    }

    override fun onDestroyView() {
        // The recorder is released before the view goes, and both timers are cancelled so
        // timeoutTask is not run after the view is gone; calling getRecorder here creates the
        // recorder if it was never used.
        getRecorder().onDestroy()
        super.onDestroyView()
        MainThreadHandler.removeCallbacks(TOKEN_SIX_SECOND_STOP)
        MainThreadHandler.removeCallbacks(TOKEN_ASR_STOP)
    }

    /**
     * Stops a running session while the screen is hidden and records whether one was running, so
     * onResume can restart it.
     */
    override fun onPause() {
        super.onPause()
        val isRecording = state == STATE_PLAYING
        if (isRecording) {
            stopRecognition()
        }
        pendingResume = isRecording
    }

    override fun onResume() {
        super.onResume()
        // Restarts only when the state is still ready; the flag is cleared either way, so a
        // session is resumed at most once per pause.
        if (pendingResume) {
            if (state == STATE_READY) {
                getRecorder().start()
                state =
                    STATE_PLAYING
            }
            pendingResume = false
        }
    }

    /**
     * Applies the view layout for the current state; notifyDataSetChanged is needed in every
     * branch because row binding reads state for icon and text colours.
     */
    fun updateUiForState() {
        val adapter = getAdapter()
        when (state) {
            // The ready layout also empties the live texts and currentEntity, and shows the empty
            // hint only when the list has no items.
            STATE_READY -> {
                binding?.listGroup?.visibility = View.VISIBLE
                binding?.idleGroup?.visibility = View.INVISIBLE
                binding?.waveView?.stopAnim()
                binding?.micIcon?.visibility = View.INVISIBLE
                binding?.bottomPanel?.visibility = View.VISIBLE
                binding?.statusPanel?.visibility = View.GONE
                binding?.closeButton?.visibility = View.GONE
                binding?.emptyHint?.visibility =
                    if (adapter.items.size == 0) View.VISIBLE else View.GONE
                binding?.hintText?.setText(2131821176)
                binding?.srcText?.text = ""
                binding?.dstText?.text = ""
                currentEntity.srcContent = ""
                currentEntity.dstContent = ""
                adapter.notifyDataSetChanged()
            }

            STATE_PLAYING -> {
                binding?.listGroup?.visibility = View.GONE
                binding?.idleGroup?.visibility = View.VISIBLE
                binding?.bottomPanel?.visibility = View.INVISIBLE
                binding?.waveView?.startAnim()
                binding?.micIcon?.visibility = View.INVISIBLE
                binding?.emptyHint?.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }

            // The selecting branch shows the status panel and close button and hides the bottom
            // panel; views it does not touch keep their previous visibility.
            STATE_SELECTING -> {
                binding?.statusPanel?.visibility = View.VISIBLE
                binding?.micIcon?.visibility = View.INVISIBLE
                binding?.closeButton?.visibility = View.VISIBLE
                binding?.bottomPanel?.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The lang_mode argument has one value for source and another for target, and the same flag
     * goes to LanguageSelectListener5 so the choice is applied to the right side.
     */
    fun showLanguagePicker(selectedCode: String, isSource: Boolean) {
        val sheet = SimLangChoiceDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("lang_mode", if (isSource) 1900 else 1901)
                putString("from_page", "from_page_sim_voice")
            }
            selectListener = LanguageSelectListener5(isSource, this@SimultaneousTranslationFragment)
        }
        sheet.showWithSelection(childFragmentManager, selectedCode, null)
    }

    /**
     * Any dialog already showing is dismissed first; a new one is built only while the fragment
     * has a context. "RECORD_AUDIO" selects one title and description pair, and any other action
     * string gets the other pair.
     */
    fun showPermissionDialog(fragment: Fragment, action: String) {
        val isShowing = dialog?.isShowing == true
        if (isShowing) {
            dialog?.dismiss()
        }
        context?.let { ctx ->
            dialog = DialogCallbacks(ctx).apply {
                callback = DialogDismissCallback(fragment, this@SimultaneousTranslationFragment)
            }
            dialog?.show()
            dialog?.setName(getString(if (action == "RECORD_AUDIO") 2131821252 else 2131821263))
            dialog?.setDesc(getString(if (action == "RECORD_AUDIO") 2131821251 else 2131821262))
        }
    }

    /**
     * Does nothing unless recognition is running, so calling it in the ready or selecting state
     * leaves the state unchanged.
     */
    fun stopRecognition() {
        if (state == STATE_PLAYING) {
            getRecorder().stop()
            state = STATE_READY
        }
    }

    /**
     * Both getters create their object on first call and return the same instance afterwards.
     */
    fun getAdapter() = adapterLazy.value

    fun getRecorder(): RecorderController = recorderLazy.value


    inner class SentenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the row layout lacks one of these ids, so a layout change
         * surfaces at view holder creation.
         */
        val sourceText: AppCompatTextView = itemView.requireViewById(R.id.tv_sim_src_view)
        val targetText: AppCompatTextView = itemView.requireViewById(R.id.tv_sim_dst_view)
        val stateIcon: AppCompatImageView = itemView.requireViewById(R.id.view_state)
    }

    inner class SentenceAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = mutableListOf<SimulVoiceEntity>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = layoutInflater
            val view = inflater.inflate(2131493046, parent, false)
            return SentenceViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates SentenceViewHolder.
            val vh = holder as SentenceViewHolder
            val entity = items[position]

            val icon = vh.stateIcon
            // The selection icon appears only in the selecting state and then mirrors the entity's
            // isSelect flag; in other states it is hidden and cleared.
            if (state == STATE_SELECTING) {
                icon.visibility = View.VISIBLE
                icon.isSelected = entity.isSelect
            } else {
                icon.visibility = View.GONE
                icon.isSelected = false
            }

            val currentState = state

            val tv1 = vh.targetText
            val tv2 = vh.sourceText
            // While recognizing, both texts turn light grey; otherwise the source is mid grey and
            // the translation black.
            if (currentState == STATE_PLAYING) {
                tv2.setTextColor(Color.parseColor("#b3b3b3"))
                tv1.setTextColor(Color.parseColor("#b3b3b3"))
            } else {
                tv2.setTextColor(Color.parseColor("#808080"))
                tv1.setTextColor(Color.BLACK)
            }

            tv2.text = entity.srcContent
            tv1.text = entity.dstContent

            // Listeners are set again on each bind so they always refer to the entity now shown in
            // a recycled row.
            vh.itemView.setOnClickListener(
                SelectVoiceClickListener(this@SimultaneousTranslationFragment, vh, entity)
            )

            vh.itemView.setOnLongClickListener(SimultaneousLongClickListener(this@SimultaneousTranslationFragment))
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /**
         * The three screen states read by updateUiForState and onBindViewHolder.
         */
        private const val STATE_READY = 1
        private const val STATE_PLAYING = 2
        private const val STATE_SELECTING = 3
        /**
         * The silence timeout and the session timeout in milliseconds, each with the token
         * MainThreadHandler uses to cancel it.
         */
        private const val SIX_SECOND_DELAY = 6000L
        private const val TOKEN_SIX_SECOND_STOP = "token_six_second_stop"
        private const val ASR_STOP_DELAY = 60000L
        private const val TOKEN_ASR_STOP = "token_asr_stop"
        const val DEFAULT_INDEX = 0

        /**
         * Shared by runWithStoragePermission for both the existing dialog and the dialog's
         * onDecided callback; the request is made through the fragment passed in.
         */
        @JvmStatic
        fun requestStoragePermission(fragment: Fragment, host: SimultaneousTranslationFragment) {
            // The permission result is handled by FragmentActionCallback for both the host and the
            // fragment that asked.
            PermissionRequester(fragment)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(FragmentActionCallback(host, fragment))
        }
    }
}
