package com.ralvolio.translator.module.voice

import android.Manifest
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.AsrCallback
import com.ralvolio.translator.AudioControlPrefs
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.AudioPlayerHelper
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ClickDispatcher8
import com.ralvolio.translator.ClickRouter2
import com.ralvolio.translator.DialogCallbacks
import com.ralvolio.translator.DialogDismissCallback
import com.ralvolio.translator.FragmentInsetsListener
import com.ralvolio.translator.GeneratedMainBindingBase
import com.ralvolio.translator.Permission
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.LanguageRegistry
import com.ralvolio.translator.LanguageSelectionHandler
import com.ralvolio.translator.MenuClickListener
import com.ralvolio.translator.PermissionDecDialog
import com.ralvolio.translator.PermissionRequester
import com.ralvolio.translator.PrivacyClickListener
import com.ralvolio.translator.R
import com.ralvolio.translator.RecordAudioPermissionRequest
import com.ralvolio.translator.RecorderController
import com.ralvolio.translator.SimLangChoiceDialogFragment
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.ViewClickDispatcher
import com.ralvolio.translator.VipNavigator
import com.ralvolio.translator.VoiceFragmentLifecycleCollector
import com.ralvolio.translator.VoiceItemListener
import com.ralvolio.translator.VoiceLayoutPaddingListener
import com.ralvolio.translator.VoiceRecordClickHandler
import com.ralvolio.translator.VoiceRecordClickHandler2
import com.ralvolio.translator.VoiceStateCollector
import com.ralvolio.translator.VoiceTouchListener
import com.ralvolio.translator.VoiceTransAdapter
import com.ralvolio.translator.VoiceTransLoadLambda
import com.ralvolio.translator.VoiceTransPopupWindow
import com.ralvolio.translator.VoiceTranslateLambda
import com.ralvolio.translator.VoiceTranslationViewModel2
import com.ralvolio.translator.VoiceTranslatorLanguageSp
import com.ralvolio.translator.VoiceWaveDialog
import com.ralvolio.translator.YoudaoSpeechHandler
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.widget.AudioRecorderView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Face-to-face translation, hosted by VoiceTranslationActivity's layout. Each side has a record
 * button: a tap opens the listening dialog, holding it records until release. What was said is
 * recognised in the speaker's language, translated into the other side's language and shown as a
 * bubble on the speaker's side; bubbles are kept in voice_trans_table and read aloud on tap, or at
 * once when autoplay is on.
 */
class VoiceTranslationFragment : BaseBindingFragment<GeneratedMainBindingBase>() {

    override fun getLayoutId(): Int = R.layout.fragment_voice_translation_layout

    val logTag = "VoiceTranslationFragment"

    val viewModel: VoiceTranslationViewModel2 by viewModels()

    /** The left speaker's language; null until the stored pair is read. */
    var leftLanguage: Language? = null
    var rightLanguage: Language = Language("en", "")

    /** Recently picked languages per side, newest first, shown at the top of the picker. */
    val srcHistoryList = ArrayList<Language>()
    val targetHistoryList = ArrayList<Language>()

    var ttsAdapter: VoiceTransAdapter? = null
    var currentPlay = CurrentPlayBean()
    var popupWindow: VoiceTransPopupWindow? = null
    var voiceDialog: VoiceWaveDialog? = null
    val recordDialogListener = WaveDialogCallback()

    val isAutoPlay: Boolean
        get() = AudioControlPrefs.InstanceHolder.getInstance().getBoolean("key_is_auto_play", false)

    /** The side being recorded: true for the left speaker. */
    var isLeftRecording = true
    private var recording = false
    /** Sentences recognised so far in this recording, and the one still being recognised. */
    private val recognizedText = StringBuilder()
    private var partialText = ""

    private val asrCallback = object : AsrCallback {
        override fun onAsrStart() {
        }

        override fun onPartialResult(text: String, taskId: String, isChunk: Boolean) {
            if (!recording) return
            // A finished sentence is kept; an unfinished one is replaced by the next result.
            if (isChunk) {
                recognizedText.append(text)
                partialText = ""
            } else {
                partialText = text
            }
            val shown = recognizedText.toString() + partialText
            binding?.resultText?.text = shown
            binding?.waveView?.setVolume((60..90).random())
            voiceDialog?.message = shown
        }

        // Errors arrive here with the engine's code and description; the recording ends unused.
        override fun onResult(text: String, taskId: String) {
            if (!recording) return
            cancelRecording()
            // The dialog is open only for a tap-started recording.
            voiceDialog?.takeIf { it.isAdded }?.dismiss()
            showRecordPanel(false)
            ToastUtil.showToastRes(R.string.ssfyj_app_ts_translator_failed)
        }

        override fun onAsrStop() {
        }

        override fun onReset() {
        }
    }

    /** Recognition; the name comes from the callers that prepare it before recording. */
    val ttsPlayer: RecorderController by lazy { YoudaoSpeechHandler(asrCallback) }

    /**
     * Marks the bubble being read aloud: downloading until the audio file is ready, then playing
     * until the player finishes.
     */
    val ttsUploadCallback = object : TtsUploader.TtsCallback() {
        override fun onSuccess(text: String?, cacheFilePath: String?) {
            val played = currentPlay
            AudioPlayer.InstanceHolder.INSTANCE.play(context, cacheFilePath, object : AudioPlayerHelper.PlaybackListener() {
                override fun onStarted() {
                    played.data?.isDowning = false
                    played.data?.isPendPlay = false
                    played.data?.isPlaying = true
                    ttsAdapter?.notifyItemChanged(played.pos)
                }

                override fun onFinished() {
                    if (played.data?.isPlaying == true) {
                        played.data.isPlaying = false
                        ttsAdapter?.notifyItemChanged(played.pos)
                    }
                }
            })
        }

        override fun onError(text: String?) {
            val played = currentPlay
            played.data?.isDowning = false
            played.data?.isPendPlay = false
            played.data?.isPlaying = false
            ttsAdapter?.notifyItemChanged(played.pos)
        }
    }

    override fun onViewBound(view: View) {
        val binding = binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            binding.statusBarView.layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.footerView.layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.statusBarView.requestLayout()
            binding.footerView.requestLayout()
            insets
        }
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(VoiceLayoutPaddingListener(this))

        val adapter = VoiceTransAdapter(requireContext())
        adapter.listener = VoiceItemListener(this)
        ttsAdapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener(ViewClickDispatcher(this, 7))
        binding.clearText.setOnClickListener(PrivacyClickListener(this, 8))
        binding.swapView.setOnClickListener(ClickRouter2(this, 7))
        binding.leftLanguageView.setOnClickListener(ClickDispatcher8(this, 4))
        binding.rightLanguageView.setOnClickListener(MenuClickListener(this, 7))

        ViewClickBinder.bind(binding.leftRecorder, VoiceRecordClickHandler(this))
        ViewClickBinder.bind(binding.rightRecorder, VoiceRecordClickHandler2(this))
        binding.leftRecorder.setOnTouchListener(VoiceTouchListener(this))
        binding.rightRecorder.setOnTouchListener(VoiceTouchListener(this))
        binding.leftRecorder.recordListener = HoldToTalkListener(binding.leftRecorder, true)
        binding.rightRecorder.recordListener = HoldToTalkListener(binding.rightRecorder, false)

        readLanguages()

        viewLifecycleOwner.lifecycleScope.launch { VoiceStateCollector(this@VoiceTranslationFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            VoiceFragmentLifecycleCollector(this@VoiceTranslationFragment).collectWhenCreated()
        }
        viewLifecycleOwner.lifecycleScope.launch { VoiceTransLoadLambda(viewModel).load() }
    }

    /**
     * The stored pair (Chinese and English when nothing is stored), matched against the language
     * table and stored back.
     */
    private fun readLanguages() {
        val sp = VoiceTranslatorLanguageSp.InstanceHolder.getInstance()
        val source = sp.getString("voice_source_language", "")
        val target = sp.getString("voice_target_language", "")
        viewModel.srcLang.value = if (source.isEmpty()) {
            LanguageRegistry.createSimplifiedChinese()
        } else {
            JsonUtils.json2Bean(source, Language::class.java)
        }
        viewModel.targetLang.value = if (target.isEmpty()) {
            LanguageRegistry.findInAllLanguages("en", getString(R.string.ssfyj_app_ts_yd_en))
        } else {
            JsonUtils.json2Bean(target, Language::class.java)
        }
        viewModel.updateLanguages(LanguageRegistry.allLanguages)
        viewModel.srcLang.value?.let { setLanguage(it, true) }
        viewModel.targetLang.value?.let { setLanguage(it, false) }
    }

    /**
     * Shows the language on its side's label and record button and stores it.
     */
    fun setLanguage(language: Language, isSource: Boolean) {
        val sp = VoiceTranslatorLanguageSp.InstanceHolder.getInstance()
        if (isSource) {
            leftLanguage = language
            viewModel.srcLang.value = language
            binding?.leftLanguageView?.text = language.name
            binding?.currentText?.text = language.name
            sp.putString("voice_source_language", JsonUtils.bean2Json(language))
        } else {
            rightLanguage = language
            viewModel.targetLang.value = language
            binding?.rightLanguageView?.text = language.name
            binding?.targetText?.text = language.name
            sp.putString("voice_target_language", JsonUtils.bean2Json(language))
        }
    }

    /**
     * Opens the language picker for one side, with that side's recent picks on top.
     */
    fun showHistoryDialog(selectedCode: String, isSource: Boolean) {
        val sheet = SimLangChoiceDialogFragment.SimLangChoiceDialogFactory.create("from_page_voice", isSource)
        sheet.selectListener = LanguageSelectionHandler(this, isSource)
        sheet.showWithSelection(childFragmentManager, selectedCode, if (isSource) srcHistoryList else targetHistoryList)
    }

    /**
     * Starts the microphone permission flow (explanation first, then the system request).
     */
    fun launchTranslation() {
        viewLifecycleOwner.lifecycleScope.launch { RecordAudioPermissionRequest(this@VoiceTranslationFragment).invoke() }
    }

    /**
     * The storage step after the microphone: fragment is the permission dialog still on screen, or
     * this fragment when none is. With storage access the recognizer is prepared.
     */
    fun requestPermissionFor(fragment: Fragment) {
        if (fragment is PermissionDecDialog) {
            fragment.nameView?.text = fragment.getText(R.string.ssfyj_app_ts_permission_storage_tag)
            fragment.descView?.text = fragment.getText(R.string.ssfyj_app_ts_permission_storage_dec)
            requestStoragePermission(fragment)
        } else if (Permission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity?.let { ttsPlayer.initialize(it) }
        } else {
            PermissionDecDialog.Factory.newInstance(
                R.string.ssfyj_app_ts_permission_storage_tag, R.string.ssfyj_app_ts_permission_storage_dec
            ).showIfNotShowing(childFragmentManager, object : PermissionDecDialog.Callback {
                override fun onDecided(permissionDialog: PermissionDecDialog) {
                    requestStoragePermission(permissionDialog)
                }
            })
        }
    }

    private fun requestStoragePermission(fragment: Fragment) {
        PermissionRequester(fragment)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(FragmentInsetsListener(this, fragment, 1))
    }

    /**
     * Tells that a permission was refused and offers the system settings; "RECORD_AUDIO" picks the
     * microphone texts, anything else the storage texts.
     */
    fun showPermissionDialog(fragment: Fragment, action: String) {
        val ctx = context ?: return
        val dialog = DialogCallbacks(ctx)
        dialog.callback = DialogDismissCallback(fragment, this)
        dialog.show()
        val isRecord = action == "RECORD_AUDIO"
        dialog.setName(getString(if (isRecord) R.string.ssfyj_app_ts_record_perm_title else R.string.ssfyj_app_ts_store_perm_title))
        dialog.setDesc(getString(if (isRecord) R.string.ssfyj_app_ts_record_perm_info else R.string.ssfyj_app_ts_store_perm_info))
    }

    /**
     * Starts recognising the selected side's speech: its language is spoken and the other side's
     * is the translation target.
     */
    fun startRecording() {
        val left = leftLanguage ?: return
        val source = if (isLeftRecording) left else rightLanguage
        val target = if (isLeftRecording) rightLanguage else left
        recognizedText.setLength(0)
        partialText = ""
        binding?.resultText?.text = ""
        voiceDialog?.message = ""
        ttsPlayer.setLanguages(arrayOf(source.language, target.language))
        ttsPlayer.start()
        recording = true
    }

    /**
     * Ends the recording and translates what was recognised; nothing recognised only shows a
     * toast.
     */
    fun finishRecording() {
        if (!recording) return
        recording = false
        ttsPlayer.stop()
        val text = (recognizedText.toString() + partialText).trim()
        if (text.isEmpty()) {
            ToastUtil.showToastRes(R.string.ssfyj_app_ts_no_listen_empty)
            return
        }
        val left = leftLanguage ?: return
        val source = if (isLeftRecording) left else rightLanguage
        val target = if (isLeftRecording) rightLanguage else left
        val isLeft = isLeftRecording
        viewLifecycleOwner.lifecycleScope.launch {
            VoiceTranslateLambda(
                source.language, target.language, text, isLeft, viewModel, Ref.LongRef(), source, target
            ).invoke(this)
        }
    }

    /** Ends the recording and drops what was recognised. */
    fun cancelRecording() {
        if (!recording) return
        recording = false
        ttsPlayer.stop()
    }

    private fun showRecordPanel(show: Boolean) {
        binding?.recordGroup?.isVisible = show
        if (show) {
            binding?.hintText?.setText(R.string.ssfyj_app_ts_finger_status_cancel)
            binding?.waveView?.startAnim()
        } else {
            binding?.waveView?.stopAnim()
        }
    }

    /**
     * Stops reading aloud and clears the playing bubble's marks.
     */
    fun stopPlayback() {
        TtsUploader.cancel()
        AudioPlayer.InstanceHolder.INSTANCE.release()
        currentPlay.data?.let {
            it.isDowning = false
            it.isPendPlay = false
            it.isPlaying = false
            ttsAdapter?.notifyItemChanged(currentPlay.pos)
        }
        currentPlay = CurrentPlayBean()
    }

    override fun onDestroyView() {
        cancelRecording()
        stopPlayback()
        popupWindow?.dismiss()
        ttsPlayer.onDestroy()
        ttsAdapter = null
        super.onDestroyView()
    }

    /**
     * The listening dialog: its stop button translates what was heard, closing it otherwise drops
     * the recording.
     */
    inner class WaveDialogCallback : VoiceWaveDialog.DialogCallback {
        override fun onDismiss() {
            cancelRecording()
        }

        override fun onConfirm() {
            finishRecording()
        }
    }

    /**
     * Hold-to-talk on one side's record button. Without the microphone and storage permissions, VIP
     * access or a login, the hold runs the button's click handler, which asks for what is missing.
     */
    private inner class HoldToTalkListener(
        private val button: AudioRecorderView,
        private val isLeft: Boolean
    ) : AudioRecorderView.RecordListener {
        private var started = false

        override fun onRecordStart() {
            val ready = Permission.hasPermission(context, Manifest.permission.RECORD_AUDIO) &&
                Permission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                VipNavigator.hasVipAccess() && UserManager.isLogin()
            if (!ready) {
                if (isLeft) {
                    VoiceRecordClickHandler(this@VoiceTranslationFragment).invoke(button)
                } else {
                    VoiceRecordClickHandler2(this@VoiceTranslationFragment).invoke(button)
                }
                return
            }
            activity?.let { ttsPlayer.initialize(it) }
            selectRecordView(this@VoiceTranslationFragment, if (isLeft) binding?.currentText else binding?.targetText)
            showRecordPanel(true)
            startRecording()
            started = true
        }

        override fun onRecordFinish() {
            if (!started) return
            started = false
            showRecordPanel(false)
            finishRecording()
        }

        override fun onRecordCancel() {
            if (!started) return
            started = false
            showRecordPanel(false)
            cancelRecording()
        }

        override fun onCancelStateChanged(willCancel: Boolean) {
            binding?.hintText?.setText(
                if (willCancel) R.string.ssfyj_app_ts_release_the_cancel else R.string.ssfyj_app_ts_finger_status_cancel
            )
        }
    }

    companion object {
        /** How many recent picks each side keeps. */
        const val HISTORY_SIZE = 5

        /**
         * Marks the side whose label is given as the one being recorded: the left label
         * (currentText) or the right one (targetText).
         */
        @JvmStatic
        fun selectRecordView(fragment: VoiceTranslationFragment, view: View?) {
            val binding = fragment.binding ?: return
            fragment.isLeftRecording = view === binding.currentText
            binding.currentText.isSelected = fragment.isLeftRecording
            binding.targetText.isSelected = !fragment.isLeftRecording
        }
    }
}
