/*
 * Shows a bottom sheet for picking a language, with a search box, a recent-languages header and a
 * letter-sectioned full list. showDialog stores the source id, selected code and preselected
 * languages, then shows the sheet. onCreateDialog builds the views and adapters. onStart sends
 * those values to the view model as an InitDataAction, and LanguageStateEmitter applies the UI
 * events that come back. The search watcher, item click handler and letter listener are all built
 * with this fragment, so its public fields are state shared with them.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.launch

class LanguageSelectedDialog : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface OnLanguageSelectedListener {
        /** fromRecent: the language was tapped in the recent-languages header. */
        fun onSelected(language: Language, fromRecent: Boolean)
    }

    /**
     * Null until onCreateDialog binds the inflated content; every later view access goes through
     * it with safe calls.
     */
    var binding: TranslatorBinding? = null
    var adapter: HeaderAdapter? = null
    /**
     * Adapter of the full language list; adapter wraps it and puts the header view rootView in
     * front of it.
     */
    var listAdapter: HistoryAdapter<Language>? = null
    var layoutManager: LinearLayoutManager? = null
    var searchWatcher: SearchTextWatcher2? = null
    var rootView: View? = null
    /**
     * Stays null until LanguageStateEmitter builds the recent list the first time one arrives.
     */
    var recentAdapter: HistoryAdapter<Language>? = null
    /**
     * Slot inside the header view; the recent list is added here when it is first shown.
     */
    var recentListContainer: FrameLayout? = null

    /**
     * Picks the placeholder text in onCreateDialog and is sent with every InitDataAction.
     */
    var sourceId = 1900
    var selectedCode = "-1"
    var showAll = true
    /**
     * showDialog uses addAll, so calling it again on the same instance appends to what is already
     * here.
     */
    val selectedLanguages = ArrayList<Language>()
    var decoration: LanguageDecoration? = null

    var listener: OnLanguageSelectedListener? = null
    var viewModel: LanguageDialogViewModel? = null

    /**
     * Removes callbacks queued under this token and detaches the watcher that onCreateDialog
     * added.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainThreadHandler.removeCallbacks("search_delayed_token")
        binding?.inputEditText?.removeTextChangedListener(searchWatcher)
    }

    /**
     * Runs on every start, so the view model receives InitDataAction again each time the sheet
     * returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.dispatchAction(LanguageDialogAction.InitDataAction(
            sourceId,
            selectedCode,
            showAll,
            selectedLanguages
        ))
    }

    /**
     * Call this before the sheet is created, because onCreateDialog and onStart read the fields
     * set here. show is skipped once the manager's state is saved, since a commit at that point
     * throws. It is also skipped while a dialog exists and is showing, yet the fields are still
     * updated.
     */
    fun showDialog(fragmentManager: FragmentManager, sourceId: Int, selectedCode: String, selectedLanguages: List<Language>?) {
        this.sourceId = sourceId
        this.selectedCode = selectedCode
        // Null or empty input keeps the list as it is.
        if (!selectedLanguages.isNullOrEmpty()) {
            this.selectedLanguages.addAll(selectedLanguages)
        }
        if (!fragmentManager.isStateSaved && (dialog == null || dialog?.isShowing != true)) {
            show(fragmentManager, "LanguageSelectedDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL; the theme id is passed as given.
        setStyle(0, 2131886379)
        // Scoped to this fragment, so the model and its queued events outlive a configuration
        // change.
        viewModel = ViewModelProvider(this)[LanguageDialogViewModel::class.java]
        // Events are applied while the sheet is started; meanwhile they wait in the view model's
        // channel.
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the sheet stops and runs it again on each
            // start. Each run gets a new emitter, which holds nothing but the dialog.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val model = viewModel ?: return@repeatOnLifecycle
                val emitter = LanguageStateEmitter(this@LanguageSelectedDialog)
                for (event in model.stateFlow) {
                    emitter.emit(event)
                }
            }
        }
    }

    /**
     * This runs after onCreate, so viewModel exists, and before onStart dispatches InitDataAction,
     * so the adapters and decoration are in place before any event is applied.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(2131492973, null)
        binding = DataBindingUtil.bind(contentView)
        dialog.setContentView(contentView)

        // Set layout params
        context?.let {
            val screenHeight = DensityUtils.screenHeight()
            val onPx = DensityUtils.dpToPx(40f)
            // If screenHeight returns 2400 and dpToPx(40f) returns 120, the footer gets 2280.
            val finalHeight = screenHeight - onPx
            val params = binding?.footerLayout?.layoutParams
            params?.height = finalHeight
        }

        // Configure bottom sheet behavior
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                val screenHeight = DensityUtils.screenHeight()
                val onPx = DensityUtils.dpToPx(40f)
                // The peek height equals the footer height set above, and the sheet opens
                // expanded.
                peekHeight = screenHeight - onPx
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
            }
        }

        dialog.window?.setDimAmount(0.6f)

        // Setting placeholder texts
        val isInput =  sourceId == 1900
        // Only the default sourceId of 1900 takes the first string; any other value takes the
        // second.
        val stringRes = if (isInput) {
            2131821302
        } else {
            2131821304
        }
        binding?.emptyText?.text = AppContextHolder.getString(stringRes)

        // Cancel click
        binding?.clearButton?.let {
            ViewClickBinder.bind(it) { dismiss() }
        }

        // Setup search watcher
        if (searchWatcher == null) {
            searchWatcher = SearchTextWatcher2(this)
        }
        binding?.inputEditText?.addTextChangedListener(searchWatcher)

        // Cancel search: clearing the text goes through the watcher, so the full list comes back.
        binding?.backButton?.let {
            ViewClickBinder.bind(it) { binding?.inputEditText?.setText("") }
        }
        // The title text ("Cancel") clears the search and then dismisses.
        binding?.titleText?.let {
            ViewClickBinder.bind(it) {
                binding?.inputEditText?.setText("")
                dismiss()
            }
        }

        // Setup RecyclerViews
        val languageList = binding?.recyclerView
        if (languageList != null) {
            val ctx = languageList.context
            layoutManager = LinearLayoutManager(ctx)
            languageList.layoutManager = layoutManager

            // List Adapter
            listAdapter = HistoryAdapter()
            // false here, while the recent list built by LanguageStateEmitter uses true.
            val listItemBinder = LanguageItemBinder(false)
            listAdapter?.register(Language::class.java, listItemBinder)
            // The property is a var, so a local copy is needed for the smart cast.
            val currentListAdapter = listAdapter
            if (currentListAdapter != null) {
                currentListAdapter.itemClickListener = LanguageItemClickHandler(this)
            }

            if (currentListAdapter != null) {
                // Header Adapter
                adapter = HeaderAdapter(currentListAdapter)

                // Inflate recent container in header
                val headerRoot = LayoutInflater.from(languageList.context).inflate(2131493057, languageList, false)
                rootView = headerRoot
                recentListContainer = headerRoot.findViewById(2131296750)
                val headerView = rootView
                if (headerView != null) {
                    adapter?.addView(headerView)
                }

                // Add decoration
                val pinYinSectionDecoration = LanguageDecoration(languageList.context)
                languageList.addItemDecoration(pinYinSectionDecoration)
                val letterSelectionListener = LetterSelectionListener(this)
                // A listener already present is kept; otherwise letter taps go to
                // LetterSelectionListener with this fragment.
                if (pinYinSectionDecoration.listener == null) {
                    pinYinSectionDecoration.listener = letterSelectionListener
                }
                decoration = pinYinSectionDecoration

                // The adapter is attached last, once the header and decoration are ready.
                languageList.adapter = adapter
            }
        }

        // The subtitle takes taps so they do not fall through to the sheet.
        binding?.subtitleText?.let {
            ViewClickBinder.bind(it) {}
        }

        return dialog
    }
}
