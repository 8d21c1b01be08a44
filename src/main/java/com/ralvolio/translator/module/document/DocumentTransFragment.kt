/*
 * Drives the document translation screen. It restores the saved source and target languages into
 * the view model, falls back to English when a saved language is not in the document language
 * list, and wires up the history list, click handlers and loading animation. The screen shows one
 * of three UI modes set through updateUiState. pollTranslationStatus queries the server on the IO
 * dispatcher and repeats until the result carries both translated links, an error is seen, or the
 * fetch returns null. History rows are removed or cleared through EventBus messages, and the
 * subscription, pending posts and popup are released in onDestroyView.
 */
package com.ralvolio.translator.module.document

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolio.translator.AnimationUpdateListener
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ClickDispatchListener
import com.ralvolio.translator.ClickDispatcher
import com.ralvolio.translator.ClickDispatcher7
import com.ralvolio.translator.DelegatingCallback
import com.ralvolio.translator.DispatchRunnable4
import com.ralvolio.translator.DocLanguageSelectListener
import com.ralvolio.translator.DocumentClickListener
import com.ralvolio.translator.DocumentHistoryClickAction
import com.ralvolio.translator.DocumentLanguageCallback
import com.ralvolio.translator.DocumentListObserver
import com.ralvolio.translator.DocumentRecordAdapter
import com.ralvolio.translator.DocumentResetClick
import com.ralvolio.translator.DocumentTransActionHandler
import com.ralvolio.translator.DocumentTransAnimatorListener
import com.ralvolio.translator.DocumentViewModel
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.FetchVipWrapperCoroutine
import com.ralvolio.translator.FunctionObserver
import com.ralvolio.translator.HistoryLoader
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.LanguageModeCallback
import com.ralvolio.translator.LanguageRegistry
import com.ralvolio.translator.LiveDataObserver
import com.ralvolio.translator.ListScreenBinding
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.MenuClickListener
import com.ralvolio.translator.PrefsHolder
import com.ralvolio.translator.R
import com.ralvolio.translator.SafFileSelectedLambda
import com.ralvolio.translator.ShowPopupLambda
import com.ralvolio.translator.SimLangChoiceDialogFragment
import com.ralvolio.translator.SwitchObserver2
import com.ralvolio.translator.TextClickHandler
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.WindowInsetsHeightListener
import com.ralvolio.translator.bean.DocTransQueryBean
import com.ralvolio.translator.bean.DocUploadFileInfo
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.TranslatorVipWrapper
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.event.MsgAnyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * The binding from BaseBindingFragment is read with safe calls throughout, so each UI step does
 * nothing while no view is bound.
 */
class DocumentTransFragment : BaseBindingFragment<ListScreenBinding>() {

    val viewModel: DocumentViewModel by viewModels()

    /**
     * These two fields give reportFailure its language names. They start as Chinese and English
     * and are separate from the view model's LiveData values.
     */
    var sourceLanguage = Language("zh-CHS", AppContextHolder.getString(R.string.ssfyj_app_ts_yd_doc_zh))
    var targetLanguage = Language("en", AppContextHolder.getString(R.string.ssfyj_app_ts_yd_doc_en))

    /**
     * The dialog is created on first access. If requireContext throws because the fragment is
     * detached, the lazy keeps null for the fragment's lifetime, because a Lazy caches its first
     * result.
     */
    val loadingDialog = lazy {
        try {
            LoadingDialog(requireContext(), true)
        } catch (e: Exception) {
            null
        }
    }

    var popupWindow: PopupWindow? = null
    var resultAdapter: DocumentRecordAdapter? = null

    /**
     * This is registered as a field initializer because the Activity Result API requires
     * registration before the fragment reaches STARTED. Results go to DelegatingCallback.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelegatingCallback(this)
    )

    var uploadFileInfo: DocUploadFileInfo? = null
    var currentQuery: DocTransQueryBean? = null

    var loadingHelper: Job? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Any posts of this runnable to mainHandler are removed in onDestroyView.
     */
    private val pollRunnable = DispatchRunnable4(this, 2)
    /**
     * This is set to true when a poll ends in success.
     */
    var queryRunning = false
    /**
     * This is the multiplier for the retry delay in pollTranslationStatus. It is reset to 1 at
     * each call and held at 2 after the first retry.
     */
    private var pollAttempt = 1

    override fun getLayoutId(): Int = R.layout.fragment_document_translation_layout

    override fun onViewBound(view: View) {
        // EventBus throws when the same subscriber registers twice, so the check matters when the
        // view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The observers are attached before the language values are set below. LiveData hands them
        // the latest value once the view lifecycle is started.
        viewModel.sourceLanguage.observe(viewLifecycleOwner, SwitchObserver2(0, DocumentLanguageCallback(this)))

        viewModel.targetLanguage.observe(viewLifecycleOwner, LiveDataObserver(DocLanguageSelectListener(this)))

        val prefs = PrefsHolder
        val savedSource: Language?
        val savedSourceJson = prefs.getString("doc_source_language", "")
        // An empty stored string means no source language was saved, so the Chinese entry is
        // looked up in the registry instead of parsing JSON.
        if (savedSourceJson.isEmpty()) {
            savedSource = LanguageRegistry.findInAllLanguages("zh-CHS", AppContextHolder.getString(R.string.ssfyj_app_ts_yd_doc_zh))
        } else {
            savedSource =
                JsonUtils.json2Bean(savedSourceJson, Language::class.java)
        }
        viewModel.sourceLanguage.value = savedSource

        run {
            // When no target is stored, the default is the JSON of the registry's English entry,
            // so the parse below runs on either path.
            val savedTargetJson = prefs.getString("doc_target_language", JsonUtils.bean2Json(LanguageRegistry.findInAllLanguages("en", AppContextHolder.getString(R.string.ssfyj_app_ts_yd_doc_en))))
            val savedTarget =
                JsonUtils.json2Bean(savedTargetJson, Language::class.java)
            viewModel.targetLanguage.value = savedTarget
        }

        val docList = LanguageRegistry.documentLanguages

        // 获取当前 source 和 target
        var currentSource = viewModel.sourceLanguage.value
        var currentTarget = viewModel.targetLanguage.value

        // 默认回退语言：英语（en）
        val englishLang = docList.indexOf(Language("en", ""))

        // === 处理 sourceLanguage ===
        val sourceIndex = docList.indexOf(currentSource)
        // For example, if the saved source is absent from docList and English sits at index 3, the
        // source becomes docList[3]. If both lookups give -1, the saved value is kept.
        currentSource = when {
            sourceIndex != -1 -> docList[sourceIndex] // 使用列表中的对应语言
            englishLang != -1 -> docList[englishLang] // 否则使用英语
            else -> currentSource                    // 保持原值
        }
        // The resolved language goes to the view model with true here and with false for the
        // target below. The same English fallback applies to both, so both can end up as English.
        viewModel.saveLanguage(currentSource, true)

        // === 处理 targetLanguage ===
        val targetIndex = docList.indexOf(currentTarget)
        currentTarget = when {
            targetIndex != -1 -> docList[targetIndex] // 使用列表中的对应语言
            englishLang != -1 -> docList[englishLang] // 否则使用英语
            else -> currentTarget                    // 保持原值
        }
        viewModel.saveLanguage(currentTarget, false)

        // The adapter and layout manager are set only while a context is attached. Without one,
        // resultAdapter stays null and the later history updates skip it.
        context?.let {
            resultAdapter = DocumentRecordAdapter(it).apply {
                itemClickListener = ShowPopupLambda(this@DocumentTransFragment)
            }
            binding?.itemList?.layoutManager = LinearLayoutManager(it)
            binding?.itemList?.adapter = resultAdapter
        }
        // This runs in the view model's scope, so loading is not tied to this view's lifecycle.
        // The result arrives through the historyList observer below.
        viewModel.viewModelScope.launch { HistoryLoader(viewModel).load() }

        viewModel.fileInfo.observe(viewLifecycleOwner, SwitchObserver2(0, SafFileSelectedLambda(this)))

        viewModel.historyList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                DocumentListObserver(this)
            )
        )
        binding?.dividerView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                WindowInsetsHeightListener(it, 1)
            )
        }
        // The screen starts in the no-file mode, which matches INITIAL_STATE.
        updateUiState(0)

        // Each control gets its own handler object that holds this fragment. The integer arguments
        // are passed to those handlers as given.
        binding?.run {
            loadingAnimation.let {
                it.addAnimatorUpdateListener(AnimationUpdateListener(this@DocumentTransFragment))
            }
            loadingAnimation.let {
                it.addAnimatorListener(DocumentTransAnimatorListener(this@DocumentTransFragment))
            }
            subtitleText.let { ViewClickBinder.bind(it, DocumentTransActionHandler(this@DocumentTransFragment)) }
            closeImage.let { ViewClickBinder.bind(it, DocumentResetClick(this@DocumentTransFragment)) }
            titleText.let { ViewClickBinder.bind(it, TextClickHandler(this@DocumentTransFragment)) }
            iconImage.let { ViewClickBinder.bind(it, DocumentClickListener(this@DocumentTransFragment)) }
            backImage.setOnClickListener(MenuClickListener(this@DocumentTransFragment, 4))
            thumbImage.setOnClickListener(ClickDispatchListener(this@DocumentTransFragment, 5))
            actionText.setOnClickListener(ClickDispatcher7(this@DocumentTransFragment, 3))
            badgeText.setOnClickListener(ClickDispatcher(this@DocumentTransFragment, 6))
            detailText.let { ViewClickBinder.bind(it, DocumentHistoryClickAction(this@DocumentTransFragment)) }
        }
    }

    /**
     * Modes 0, 1 and 2 each set the subtitle text, its selection and the visibility of the views
     * together; any other value changes nothing. Mode 2 leaves the progress bar alone, so progress
     * already made stays.
     */
    fun updateUiState(targetMode: Int) {
        when (targetMode) {
            0 -> { // 未选文件状态（初始状态）
                binding?.progressBar?.progress = 0
                binding?.contentLayout?.visibility = View.GONE             // 隐藏中间内容
                binding?.iconImage?.visibility = View.VISIBLE             // 显示中央图标
                binding?.subtitleText?.setText(R.string.doc_upload_points)                   // 显示提示文字
                binding?.subtitleText?.isSelected = false                                 // 非按钮状态
                binding?.titleText?.visibility = View.GONE                 // 隐藏标题文本
            }

            1 -> { // 已选文件，准备执行翻译
                binding?.progressBar?.progress = 0
                binding?.contentLayout?.visibility = View.VISIBLE          // 显示翻译内容区域
                binding?.iconImage?.visibility = View.GONE                // 隐藏图标
                binding?.subtitleText?.setText(R.string.start_translation)                // 显示“开始翻译”按钮
                binding?.subtitleText?.isSelected = false                                 // 非按钮状态
                binding?.titleText?.visibility = View.VISIBLE              // 显示标题文本
            }

            2 -> { // 正在翻译中
                binding?.contentLayout?.visibility = View.VISIBLE          // 显示进度内容
                binding?.iconImage?.visibility = View.GONE                // 隐藏图标
                binding?.subtitleText?.setText(R.string.binary_docs)             // 显示翻译中提示
                binding?.subtitleText?.isSelected = true                                  // 选中状态表示正在翻译
                binding?.titleText?.visibility = View.GONE                 // 隐藏标题文本
            }
        }
    }

    fun resetProgress() {
        // Cancels the animation only while it runs (a cancel also reaches onAnimationEnd). The
        // progress is reset to 0 in either case.
        if (binding?.loadingAnimation?.isAnimating == true) {
            binding?.loadingAnimation?.cancelAnimation()
        }
        binding?.loadingAnimation?.setProgress(0f)
    }

    @SuppressLint("IntentReset")
    fun launchFilePicker() {
        // The click is reported before the picker opens, so it is counted even if the user
        // cancels.
        EventReporter.reportEventWithBundle(AppContextHolder.context, "document_translation_upload_click", null)

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            ))
            type = "application/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        filePickerLauncher.launch(intent)
    }

    /**
     * This must be called from a coroutine. Only the fetch runs on Dispatchers.IO; the checks and
     * UI calls run on the caller's dispatcher. The loop has no attempt limit and ends only on
     * success, a null response, an unsuccessful response or a negative status.
     */
    suspend fun pollTranslationStatus(queryKey: String) {
        pollAttempt = 1

        while (true) {

            @Suppress("UNCHECKED_CAST")
            val response = withContext(Dispatchers.IO) {
                FetchVipWrapperCoroutine(this@DocumentTransFragment, queryKey).fetchVipWrapper()
            } as TranslatorVipWrapper<DocTransQueryBean>?
            if (response == null) {
                handleTranslationFailure()
                return
            }

            // API 错误
            if (!response.isSuccessful) {
                handleTranslationFailure()
                // The reason string carries the response's ret code, so ret 500 becomes
                // server-code-500.
                reportFailure("server-code-${response.ret}")
                return
            }

            val bean = response.result
            // 翻译服务返回的错误码
            if (bean.status < 0) {
                handleTranslationFailure()
                reportFailure("yd-code-${bean.status}")
                return
            }

            // 译文尚未生成，延迟后重试
            if (bean.translatedFile.isNullOrBlank() || bean.translatedPreUrl.isNullOrBlank()) {
                // The first wait is 1500 ms with pollAttempt at 1. pollAttempt then rises to 2 and
                // is held there, so every later wait is 3000 ms.
                delay(pollAttempt * 1500L) // 延迟
                pollAttempt++
                if (pollAttempt >= 2) {
                    pollAttempt = 2
                }
                continue
            }

            // 翻译成功
            currentQuery = bean
            onTranslationSuccess()
            return
        }
    }

    private fun onTranslationSuccess() {
        // The flag is set even when the animation is already playing.
        queryRunning = true

        val loading = binding?.loadingAnimation
        // Playback is skipped while the animation runs, so a repeated success does not restart
        // it.
        if (loading != null && !loading.isAnimating) {
            loading.playAnimation()
        }
    }

    /**
     * This resets the animation and returns to mode 1, which keeps the chosen file shown with the
     * start-translation text.
     */
    fun handleTranslationFailure() {
        resetProgress()
        updateUiState(1)
        ToastUtil.showToastResText(R.string.document_translation_failed)
    }

    fun showLanguagePicker(startLanguage: String, lang: Boolean) {
        val dialog = SimLangChoiceDialogFragment()
        val args = Bundle()
        // With lang true the dialog gets mode 1900, and with false it gets 1901. The same flag is
        // passed to LanguageModeCallback.
        val langMode = if (lang) {
            1900
        } else {
            1901
        }
        args.putInt("lang_mode", langMode)
        args.putString("from_page", "from_page_document")
        dialog.arguments = args

        dialog.selectListener = LanguageModeCallback(this, lang)

        // The child fragment manager ties the dialog to this fragment.
        dialog.showWithSelection(this.childFragmentManager, startLanguage, null)
    }

    /**
     * This runs on the main thread because it touches the adapter and views. Code 3 with a history
     * bean removes that one row, and with a String payload clears all rows. Code 4 clears the
     * chosen file and resets the screen. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabAndVp2(msgEvent: MsgAnyEvent) {
        when (msgEvent.code) {
            3 -> {
                if (msgEvent.any is DocumentTransHistoryBean) {
                    // indexOf relies on the bean's equality. A missing adapter or a bean not in
                    // the list gives -1, and nothing changes.
                    val indexOf = resultAdapter?.records?.indexOf(msgEvent.any) ?: -1
                    if (indexOf != -1) {
                        resultAdapter?.let {
                            it.records.removeAt(indexOf)
                            it.notifyItemRemoved(indexOf)
                            // This rebinds the rows that moved up. Removing index 2 from 5 rows
                            // leaves 4, so positions 2 and 3 are refreshed with a count of 2.
                            it.notifyItemRangeChanged(indexOf, it.itemCount - indexOf)
                        }

                        // The footer is hidden once the last row is gone.
                        if (resultAdapter?.itemCount == 0) {
                            binding?.footerLayout?.visibility = View.GONE
                        }
                    }
                } else if (msgEvent.any is String) {
                    resultAdapter?.let {
                        it.records.clear()
                        it.notifyDataSetChanged()
                    }
                    binding?.footerLayout?.visibility = View.GONE
                }
            }
            4 -> {
                // Setting fileInfo to null also reaches the fileInfo observer registered in
                // onViewBound.
                viewModel.fileInfo.value = null
                updateUiState(0)
                resetProgress()
            }
        }
    }

    override fun onDestroyView() {
        // The popup is dismissed so it cannot outlive the view. Unregistering stops EventBus
        // deliveries that would touch destroyed views and lets the next onViewBound register
        // again.
        popupWindow?.dismiss()
        mainHandler.removeCallbacks(pollRunnable)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun reportFailure(msg: String) {
        // Nothing is reported when no file is selected.
        val file = viewModel.getFileInfo() ?: return
        val fileName = file.name.trim()
        val fileSize = file.size
        // For example, "report.docx" gives docx, which becomes DOCX below. A name without a dot
        // gives an empty type.
        val documentType = fileName.substringAfterLast('.', "")
        // The size string is read as bytes and rounded up to megabytes. "1572864" is 1.5 MB and is
        // reported as 2, and a blank size gives 0.
        val documentSize = if (file.size.isBlank()) 0L else Math.ceil(file.size.toLong() / 1024.0 / 1024).toLong()

        // Locale.ROOT keeps the uppercase result the same on any device locale.
        val documentTypeStr = documentType.uppercase(Locale.ROOT)
        // The names come from the fragment's own fields, not from the view model's LiveData.
        val sourceLanguageStr = sourceLanguage.name
        val targetLanguageStr = targetLanguage.name
        val timestamp = System.currentTimeMillis()

        val bundle = Bundle()
        bundle.putString("source_language", sourceLanguageStr)
        bundle.putString("target_language", targetLanguageStr)
        bundle.putString("document_type", documentTypeStr)
        bundle.putString("document_size", documentSize.toString())
        bundle.putString("message", msg)
        EventReporter.reportEventWithBundle(AppContextHolder.context, "document_translation_failure", bundle)

    }

    companion object {
        /**
         * This equals the mode that updateUiState treats as the no-file state.
         */
        const val INITIAL_STATE = 0
    }
}
