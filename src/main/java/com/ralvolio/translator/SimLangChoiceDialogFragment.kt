/*
 * Shows a bottom-sheet language picker whose rows come from the view model and can be narrowed by
 * typing, with a header of the caller's languages on voice, screen and webpage pages.
 * showWithSelection fills curList and records the selected code before calling show(), so
 * onCreateDialog, which runs later, can build the header from curList. onCreateDialog reads the
 * mode and page from the arguments set by the factory, wires the buttons, then collects
 * sourceLanguages and asks the view model to load them. Each emission replaces allLanguages and
 * reapplies the current search text through showFiltered.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 语言选择器，基于 BottomSheetDialogFragment。
 *
 * 用法示例：
 * ```
 * SimLangChoiceDialogFragment.SimLangChoiceDialogFactory.create(pageAffiliation, isSource)
 *     .showWithSelection(childFragmentManager, selectedLanguageCode, languageList)
 * ```
 */
class SimLangChoiceDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment; its sourceLanguages flow is the only source of allLanguages.
     */
    private val viewModel: LanguageChoiceViewModel by viewModels()

    // 1900 = 源语言选择，1901 = 目标语言选择
    private var langMode: Int = 1900
    /**
     * Read from the "from_page" argument; it is passed to loadLanguages and decides whether the
     * recent header is built.
     */
    private var fromPage: String = "from_page_sim_voice"

    /**
     * Set by the caller after creation; while it is null, taps still close the sheet but report
     * nothing.
     */
    var selectListener: LanguageSelectListener? = null

    /**
     * Bound in onCreateDialog; every use goes through a null-safe call.
     */
    var binding: TranslatorBinding? = null

    /** Everything the view model loaded for this page; the list shows it or a filtered part. */
    private val allLanguages = ArrayList<Language>()

    /**
     * Holds the main rows; it is wrapped by languageAdapter so a header can sit above it.
     */
    private var targetLanguageAdapter: HistoryAdapter<Language>? = null

    private var layoutManager: LinearLayoutManager? = null
    private var decoration: LanguageDecoration? = null

    private var recentAdapter: HistoryAdapter<Language>? = null
    /**
     * Stays null unless the page passes isFromVoiceOrScreenPage; showFiltered uses this null check
     * to decide whether the decoration list gets a leading header entry.
     */
    private var recentContainer: FrameLayout? = null

    /**
     * Wraps targetLanguageAdapter plus the optional header; this is the adapter set on the
     * RecyclerView.
     */
    private var languageAdapter: HeaderAdapter? = null

    /**
     * The list passed to showWithSelection, with selected flags set; only the recent header shows
     * it.
     */
    private val curList = ArrayList<Language>()

    /**
     * Code that row taps are compared against; it stays "-1" until showWithSelection sets it.
     */
    private var selectedLanguageCode = "-1"

    /**
     * 设置当前选中项并展示对话框。
     *
     * @param selectedLanguageCode 当前选中的语言编码，用于高亮对应项
     * @param list 要展示的语言列表
     */
    fun showWithSelection(
        manager: FragmentManager,
        selectedLanguageCode: String,
        list: List<Language>?
    ) {
        this.selectedLanguageCode = selectedLanguageCode
        // Cleared first, so calling showWithSelection again never keeps rows from an earlier call.
        curList.clear()
        // A null or empty list leaves curList empty, so the header shows no rows.
        if (list?.isNotEmpty() == true) {
            curList.addAll(list)
            // 标记选中项
            curList.forEach {
                // Every item gets a flag, so a 1 left over from an earlier call is reset to 0. For
                // example, with code "en" only the item whose language is "en" ends with selected
                // = 1. addAll copies references, so the caller's own Language objects get the
                // flags.
                if (it.language == selectedLanguageCode) {
                    it.selected = 1
                } else {
                    it.selected = 0
                }
            }
        }
        // show() commits later, so onCreateDialog sees the curList filled above.
        show(manager, "SimLangChoiceDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must be called here, before onCreateDialog, to affect the dialog.
        setStyle(DEFAULT_STYLE, 2131886379)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only a null bundle falls back to 1900; a bundle without the key gives getInt's 0, which
        // the title check below treats as target mode.
        langMode = arguments?.getInt("lang_mode") ?: 1900
        // A null bundle or a missing key both give the sim-voice default, which is not a
        // recent-header page.
        fromPage = arguments?.getString("from_page") ?: "from_page_sim_voice"
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)

        if (context != null) {
            // The footer is sized to the screen height minus 40dp.
            val footerHeight = DensityUtils.screenHeight() - DensityUtils.dpToPx(40F)
            binding?.footerLayout?.layoutParams?.height = footerHeight
        }
        if (dialog is BottomSheetDialog) {
            val b = dialog.behavior
            val footerHeight = DensityUtils.screenHeight() - DensityUtils.dpToPx(40f)
            // The peek height equals the footer height and the state starts expanded, so the sheet
            // opens at full size.
            b.peekHeight = footerHeight
            b.state = BottomSheetBehavior.STATE_EXPANDED
            b.isDraggable = true
        }

        // 设置阴影效果，透明度是0.6
        dialog.window?.setDimAmount(0.6F)

        // Any mode other than 1900, including a missing key's 0, shows the target-language title.
        val tittleId = if (langMode == 1900) {
            R.string.ssfyj_app_str_src_lang_text
        } else {
            R.string.ssfyj_app_str_target_lang_text
        }
        binding?.emptyText?.text = AppContextHolder.getString(tittleId)
        binding?.clearButton?.let {
            ViewClickBinder.bind(it) { this@SimLangChoiceDialogFragment.dismiss() }
        }

        // Typing filters the full list by name or pinyin; empty text shows it all again.
        binding?.inputEditText?.doAfterTextChanged { showFiltered(it?.toString()) }

        binding?.backButton?.let {
            // Clearing the text triggers doAfterTextChanged, which shows the full list again.
            ViewClickBinder.bind(it) { binding?.inputEditText?.setText("") }
        }

        binding?.titleText?.let {
            ViewClickBinder.bind(it) {
                // Clears the search, then closes the sheet.
                binding?.inputEditText?.setText("")
                dismiss()
            }
        }

        val recyclerView: RecyclerView? = binding?.recyclerView
        recyclerView?.let { rv ->
            layoutManager = LinearLayoutManager(rv.context)
            layoutManager?.let {
                rv.layoutManager = it
            }
            // Main rows use LanguageItemBinder(false); the recent header uses
            // LanguageItemBinder(true).
            targetLanguageAdapter =
                HistoryAdapter<Language>().apply { register(Language::class.java, LanguageItemBinder(false)) }
            targetLanguageAdapter?.itemClickListener = LanguageClickListener()

            // targetLanguageAdapter is assigned just above, so the non-null assertion holds here.
            languageAdapter = HeaderAdapter(targetLanguageAdapter!!)
            // Only voice, screen and webpage pages get the header; on other pages recentContainer
            // stays null.
            if (isFromVoiceOrScreenPage(fromPage)) {
                val header = LayoutInflater.from(rv.context)
                    .inflate(R.layout.layout_header_view_recent_list_container, rv, false)
                val recentContainer = header.requireViewById<FrameLayout>(R.id.id_7f0901ee)
                this.recentContainer = recentContainer
                val recentListView = LayoutInflater.from(recentContainer.context)
                    .inflate(R.layout.dialog_recent_history, recentContainer, false) as RecyclerView
                recentListView.layoutManager = LinearLayoutManager(recentListView.context)
                recentAdapter =
                    HistoryAdapter<Language>().apply { register(Language::class.java, LanguageItemBinder(true)) }
                recentAdapter?.itemClickListener = LanguageClickListener()
                recentListView.adapter = recentAdapter
                recentContainer.addView(recentListView)
                // The header rows come from curList, the list given to showWithSelection, not from
                // the view model.
                recentAdapter?.setItems(curList)
                // The header is added before languageAdapter is attached to the list below.
                languageAdapter?.addView(header)
            }
            decoration = LanguageDecoration(rv.context)
            decoration?.let { rv.addItemDecoration(it) }
            rv.adapter = languageAdapter
        }
        binding?.subtitleText?.let {
            ViewClickBinder.bind(it) {
                // Reports a Language with an empty code and name and then closes; unlike row taps,
                // this path does no check against selectedLanguageCode.
                selectListener?.onLanguageSelected(Language(language = "", name = "", selected = 0))
                this@SimLangChoiceDialogFragment.dismiss()
            }
        }

        lifecycleScope.launch {
            // CREATED keeps the collector running until the fragment is destroyed, not just while
            // it is visible.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest would cancel an unfinished block when a new list arrives; this
                // block never suspends.
                viewModel.sourceLanguages.collectLatest {
                    allLanguages.clear()
                    // A null emission leaves the list empty.
                    if (it != null) {
                        allLanguages.addAll(it)
                    }
                    // Reapplies the current search text, so a load that finishes late keeps the
                    // user's filter.
                    showFiltered(binding?.inputEditText?.text?.toString())
                }
            }
        }
        viewModel.loadLanguages(fromPage = fromPage)

        return dialog
    }

    /**
     * Shows the languages whose name contains the text or whose pinyin starts with it, ignoring
     * case; a null or empty text shows them all.
     */
    private fun showFiltered(text: String?) {
        // For example, the text "hong" keeps a language whose name contains "Hong" in any case,
        // but matches fullPinYin only as a prefix.
        val list = if (text.isNullOrEmpty()) {
            allLanguages
        } else {
            allLanguages.filter {
                it.name.contains(text, true) || it.fullPinYin.startsWith(text, true)
            }
        }
        // Only the main rows are filtered; the recent header keeps curList.
        targetLanguageAdapter?.setItems(list)
        // The decoration gets the rows shown; with the recent header, its list starts with an
        // entry standing for the header row, as in LanguageStateEmitter.
        decoration?.setLanguages(if (recentContainer == null) ArrayList(list) else
            arrayListOf(LanguageManager.createRecentLanguage()).apply { addAll(list) })
    }

    /**
     * A tap reports a language only when it differs from the selected one, then closes.
     */
    private inner class LanguageClickListener : OnItemClickListener<Language> {
        override fun onItemClick(view: View, holder: HistoryViewHolder, item: Language) {
            if (item.language != selectedLanguageCode) {
                selectListener?.onLanguageSelected(item)
            }
            // The sheet closes even when the tapped item is already selected and nothing is
            // reported.
            this@SimLangChoiceDialogFragment.dismiss()
        }
    }

    class SimLangChoiceDialogFactory {
        companion object {
            /**
             * 创建语言选择器实例。
             *
             * @param pageAffiliation 来源页面，用于区分是否展示最近使用列表
             * @param isSource true=源语言选择，false=目标语言选择
             */
            fun create(
                pageAffiliation: String,
                isSource: Boolean,
            ): SimLangChoiceDialogFragment {
                // isSource true maps to 1900 and false to 1901, the values onCreateDialog reads
                // back as langMode.
                return SimLangChoiceDialogFragment().apply {
                    arguments = bundleOf(
                        "lang_mode" to if (isSource) {
                            1900
                        } else {
                            1901
                        },
                        "from_page" to pageAffiliation
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Passed to setStyle in onCreate.
         */
        private const val DEFAULT_STYLE = 0

        @JvmStatic
        fun isFromVoiceOrScreenPage(fromPage: String): Boolean {
            // These are exact, case-sensitive matches; any other tag, including the sim-voice
            // default, gets no recent header.
            return fromPage == "from_page_voice"
                    || fromPage == "from_page_screen"
                    || fromPage == "from_page_webpage"
        }
    }

    /** 语言选中回调。 */
    interface LanguageSelectListener {
        /**
         * 语言被选中时的回调。
         */
        fun onLanguageSelected(language: Language)
    }
}
