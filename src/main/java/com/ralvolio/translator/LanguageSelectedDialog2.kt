package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvolio.translator.bean.Language

/**
 * Bottom-sheet language picker. Open it through showSelectable or showExclusive so that mode, code
 * and list are set before onStart sends them to the view model.
 */
class LanguageSelectedDialog2 : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_STYLE_FLAG = DialogFragment.STYLE_NORMAL
        private const val MODE_SELECT = 1900
        private const val MODE_SELECTION = 1901
    }

    /**
     * The default equals MODE_SELECT. Any other value gets the "selection" empty text below.
     */
    var mode: Int = 1900
    var selectedCode: String = "-1"
    val languages = arrayListOf<Language>()
    var rootView: View? = null
    var showAll: Boolean = true
    var loadingLayout: FrameLayout? = null
    var languageAdapter: HistoryAdapter<Language>? = null
    var searchAdapter: HistoryAdapter<Language>? = null
    var concatAdapter: HeaderAdapter? = null
    var dividerDecoration: PinYinSectionDecoration? = null

    var layoutManager: LinearLayoutManager? = null

    var searchTextWatcher: SearchTextWatcher? = null

    var viewModel: TranslationViewModel2? = null
    var binding: TranslatorBinding? = null
    var listener: OnLanguageSelectedListener? = null

    fun showLanguages(
        fragmentManager: FragmentManager,
        mode: Int,
        selectedCode: String,
        data: ArrayList<Language>?,
    ) {
        this.mode = mode
        this.selectedCode = selectedCode
        // A null or empty list leaves languages as it is. Entries are appended and never cleared
        // here, so a reused instance keeps what earlier calls added.
        if (!data.isNullOrEmpty()) {
            languages.addAll(data)
        }

        // Showing after state is saved would make the fragment commit throw. The fields above are
        // still updated.
        if (fragmentManager.isStateSaved) return
        val dialog = dialog
        // Prevents adding the same fragment a second time while its dialog is already on screen.
        if (dialog != null && dialog.isShowing) return
        show(fragmentManager, "LanguageSelectedDialog")
    }

    fun showSelectable(
        fragmentManager: FragmentManager,
        selectedLanguageCode: String,
        existedLanguages: ArrayList<Language>?,
        showAll: Boolean
    ) {
        this.showAll = showAll
        showLanguages(fragmentManager, MODE_SELECT, selectedLanguageCode, existedLanguages)
    }

    fun showExclusive(
        fragmentManager: FragmentManager,
        selectedLanguageCode: String,
        unSelectedLanguages: ArrayList<Language>?
    ) {
        // Exclusive mode always turns showAll off, whatever the caller wanted before.
        showAll = false
        showLanguages(fragmentManager, MODE_SELECTION, selectedLanguageCode, unSelectedLanguages)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it must run here rather than
        // in onCreateDialog.
        setStyle(DEFAULT_STYLE_FLAG, R.style.Theme_Dialog_BottomSheet_Language_Selected)
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // dialog.
        viewModel = ViewModelProvider(this)[TranslationViewModel2::class.java]
        CoroutineLauncher.launch(lifecycleScope, null, 0, DialogLifecycleLauncher(this, null), 3)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.translator, null)
        binding = DataBindingUtil.bind(rootView)
        dialog.setContentView(rootView)

        context?.run {
            // The sheet is the screen height minus 40dp. For example, a 2000px screen at density 3
            // gives 2000 - 120 = 1880px.
            val height = DensityUtils.getScreenHeight() - DensityUtils.dp2px(40f)
            (binding?.footerLayout?.layoutParams)?.run {
                this.height = height
            }
        }

        if (dialog is BottomSheetDialog) {
            val frameLayout = dialog.behavior
            frameLayout.run {
                val context = dialog.context
                val newHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(40f)
                // Peek height equals the full sheet height, and the state is expanded, so the
                // sheet opens fully instead of at a partial peek.
                peekHeight = newHeight
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
            }
        }
        dialog.window?.run {
            setDimAmount(0.6f)
        }

        val title = if (mode == MODE_SELECT) R.string.language_selected_empty
        else R.string.language_selection_empty
        binding?.emptyText?.text = AppContextHolder.getString(title)

        binding?.clearButton?.let {
            ViewClickBinder.bind(it) {
                dismiss()
            }
        }
        // Only one watcher is created. onDestroy removes this same instance.
        if (searchTextWatcher == null) {
            searchTextWatcher = SearchTextWatcher(this)
        }
        binding?.inputEditText?.addTextChangedListener(searchTextWatcher)
        binding?.backButton?.let {
            ViewClickBinder.bind(it) {
                // Clearing the text goes through the watcher, so the search result is reset as
                // well.
                binding?.inputEditText?.setText("")
            }
        }
        binding?.titleText?.let {
            ViewClickBinder.bind(it) {
            }
        }
        binding?.recyclerView?.run {
            val layoutManager = LinearLayoutManager(context)
            this@LanguageSelectedDialog2.layoutManager = layoutManager
            this.layoutManager = layoutManager
            val languageAdapter = HistoryAdapter<Language>().apply {
                register(Language::class.java, LanguageItemBinder(false))
            }
            this@LanguageSelectedDialog2.languageAdapter = languageAdapter
            languageAdapter.listener = LanguageSelectListener4(this@LanguageSelectedDialog2)
            val concatAdapter = HeaderAdapter(languageAdapter)
            this@LanguageSelectedDialog2.concatAdapter = concatAdapter
            // Inflated against the list for its layout params but not attached, because the footer
            // adapter attaches it.
            val label = LayoutInflater.from(context)
                .inflate(R.layout.global_padding_bottom_label, this, false)
            this@LanguageSelectedDialog2.rootView = label
            loadingLayout = label?.findViewById(R.id.padding_bottom_loading)
            label?.run {
                concatAdapter.addFooterView(this)
            }

            val decoration = PinYinSectionDecoration(context)
            addItemDecoration(decoration)
            // Set only if no listener is present, so an existing callback is kept.
            if (decoration.listener == null) {
                decoration.listener = SectionDecorationCallback(this@LanguageSelectedDialog2)
            }
            dividerDecoration = decoration
            // The adapter is set last, once the footer and decoration are in place.
            adapter = concatAdapter
        }
        binding?.subtitleText?.let {
            ViewClickBinder.bind(it) {
            }
        }
        return dialog
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops any delayed search still queued under this token so it cannot run after destroy.
        MainThreadHandler.removeCallbacks("search_delayed_token")

        binding?.inputEditText?.removeTextChangedListener(searchTextWatcher)
    }

    /**
     * Runs on every start, so returning to the dialog sends the current mode, code, flag and list
     * again.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.dispatch(
            PageAction.InitDataAction(
                mode,
                selectedCode,
                showAll,
                languages
            )
        )
    }

    interface OnLanguageSelectedListener {
        /**
         * selectAll tells the receiver whether the choice applies to everything rather than to one
         * language.
         */
        fun onLanguageSelected(language: Language, selectAll: Boolean)
    }
}
