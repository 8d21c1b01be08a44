/*
 * Drives the home text-translation screen: it wires every view in the bound layout to a click
 * listener, forwards input, lifecycle and load events to HomeTextTranslationViewModel through
 * handleViewAction, and exposes setter methods that switch visibility, text and Lottie animations.
 * The typed text flows from InputTextWatcher into the view model as HomeTextEvent.InputChanged,
 * with an InputTooLong event when the 2000-character cap is hit. The buttonRow visibility is
 * shared state: while showResult has it visible, showHistory and setBottomVisible keep their
 * panels hidden. Audio, TTS upload and all animations are stopped together by resetViews on pause
 * and before each state change.
 */
package com.ralvolio.translator.module.text

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.CameraTranslationLauncher
import com.ralvolio.translator.ContentLayoutBinding3
import com.ralvolio.translator.DividerDecoration
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.HistoryAdapter
import com.ralvolio.translator.HistoryItemAdapter
import com.ralvolio.translator.HistoryItemListener
import com.ralvolio.translator.HomeBannerClick
import com.ralvolio.translator.HomeCrownClickListener
import com.ralvolio.translator.HomeTextFocusListener
import com.ralvolio.translator.ImageClickAction
import com.ralvolio.translator.LoadingDialog3
import com.ralvolio.translator.LottieDialogFragment
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.MultiResultCallback
import com.ralvolio.translator.OpenHistoryClickListener
import com.ralvolio.translator.OpenVoiceTranslationClick
import com.ralvolio.translator.ScreenTranslationEntryListener
import com.ralvolio.translator.SettingClickListener
import com.ralvolio.translator.TextTranslateClickListener
import com.ralvolio.translator.TextTtsClickAction
import com.ralvolio.translator.TextTtsClickListener
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.UiTaskRunnable
import com.ralvolio.translator.VipNavigator
import com.ralvolio.translator.ViewActionRunnable2
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.VoiceTransPopupWindow
import com.ralvolio.translator.module.webpage.WebpageTransActivity
import com.ralvolio.translator.widget.ScrollLinearLayoutManager
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class HomeTextTranslationFragment : BaseBindingFragment<ContentLayoutBinding3>() {
    var lastTimestamp: Long = 0
    var viewModel: HomeTextTranslationViewModel? = null
    var translationHelper: VoiceTransPopupWindow? = null
    var dialog: LoadingDialog3? = null
    var historyAdapter: HistoryAdapter<TextTransHistoryBean>? = null
    @JvmField
    var weakCallback: WeakReference<LottieDialogFragment>? = null
    /**
     * Set on every text change and cleared by reportContentInput, so the input event is reported
     * at most once per editing burst.
     */
    var inputEdited = false
    var pendingText = ""
    val textWatcher: HomeTextTranslationFragment.InputTextWatcher = InputTextWatcher()
    /**
     * Built once with this fragment so the same listener instance is attached to searchInput in
     * onViewBound.
     */
    private val focusListener: HomeTextFocusListener = HomeTextFocusListener(this)

    override fun getLayoutId(): Int = 2131493018

    override fun onViewBound(view: View) {
        // The view model is created before any listener is bound, because the watcher and click
        // handlers call viewModel on the first event.
        viewModel = ViewModelProvider(this).get(HomeTextTranslationViewModel::class.java)
        val decorView = requireView()
        ViewCompat.setOnApplyWindowInsetsListener(decorView, MultiResultCallback(this, 4))
        binding?.sendIcon?.let { ViewClickBinder.bind(it, SettingClickListener(this)) }
        binding?.searchInput?.addTextChangedListener(textWatcher)
        binding?.searchInput?.setOnFocusChangeListener(focusListener)
        binding?.tagText?.let { ViewClickBinder.bind(it, TranslateClickListener(this)) }
        binding?.count?.let { ViewClickBinder.bind(it, ClearTextClickListener(this)) }
        binding?.arrow?.let { ViewClickBinder.bind(it, ExitEditClickListener(this)) }
        binding?.closeIcon?.let { ViewClickBinder.bind(it, CloseResultClickListener(this)) }
        binding?.shareIcon?.let { ViewClickBinder.bind(it, ShowLandscapeClickListener(this)) }
        binding?.loadingAnim?.let { ViewClickBinder.bind(it, TextTtsClickListener(this)) }
        binding?.errorAnim?.let { ViewClickBinder.bind(it, TextTtsClickAction(this)) }
        binding?.starIcon?.let { ViewClickBinder.bind(it, ImageClickAction(this)) }
        binding?.micIcon?.let { ViewClickBinder.bind(it, ActionClickHandler(this)) }
        binding?.dateText?.let { ViewClickBinder.bind(it, OtherClickHandler(this)) }
        binding?.priceText?.let { ViewClickBinder.bind(it, PickSourceClickListener(this)) }
        binding?.card?.let { ViewClickBinder.bind(it, ResultHideListener(this)) }
        binding?.overlay?.let { ViewClickBinder.bind(it, HomeBannerClick(this)) }
        binding?.backIcon?.let { ViewClickBinder.bind(it, HomeCrownClickListener(this)) }
        binding?.status?.let { ViewClickBinder.bind(it, EditSourceClickListener(this)) }
        binding?.linkText?.let { ViewClickBinder.bind(it, TextTranslateClickListener(this)) }
        binding?.avatar?.let { ViewClickBinder.bind(it, CameraTranslationLauncher) }
        binding?.cover?.let { ViewClickBinder.bind(it, OpenVoiceTranslationClick) }
        binding?.thumbnail?.let { ViewClickBinder.bind(it, ScreenTranslationEntryListener) }
        binding?.emptyText?.let { ViewClickBinder.bind(it, OpenHistoryClickListener) }

        val context = context
        // History list setup needs a context; if the fragment has none, historyAdapter stays null
        // and every later historyAdapter?. call does nothing.
        if (context != null) {
            historyAdapter = HistoryAdapter()
            val layoutManager = ScrollLinearLayoutManager(context).also {
                // Scrolling of the history list itself is switched off through
                // ScrollLinearLayoutManager.
                it.scrollEnabled = false
            }
            binding?.list?.setLayoutManager(layoutManager)
            // The item binder for TextTransHistoryBean is registered before the adapter is
            // attached, so the first setItems call can bind rows.
            historyAdapter?.register(TextTransHistoryBean::class.java, HistoryItemAdapter())
            binding?.list?.setAdapter(historyAdapter)
            historyAdapter?.itemClickListener = HistoryItemListener(this)
            binding?.list?.let { recyclerView ->
                DividerDecoration(context).run {
                    // Items are separated by a gap of size 12 rather than a drawn line, since
                    // asSpace is true.
                    setSize(12)
                    asSpace = true
                    build().addTo(recyclerView)
                }
            }
        }
        // The collector is launched in lifecycleScope before Load is dispatched on the next line.
        lifecycleScope.launch { RepeatOnLifecycleCollector(this@HomeTextTranslationFragment)() }
        viewModel?.handleViewAction(HomeTextEvent.Load)
        MainThreadHandler.postIdle(UiTaskRunnable(this, 6))
        // The extra idle task is posted only for users that UserManager does not report as VIP.
        if (!UserManager.isVip()) {
            MainThreadHandler.postIdle(ViewActionRunnable2(this, 5))
        }
        // Registering with this fragment as owner ties the back callback to the fragment
        // lifecycle, so the dispatcher drops it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, HomeTextBackCallback(this))
    }

    /**
     * Playing rewinds to frame 0 and makes the view opaque; stopping cancels and hides it with
     * alpha 0, so the view keeps its layout space.
     */
    fun setBusyAnimation(play: Boolean) {
        if (play) {
            binding?.successAnim?.progress = 0f
            binding?.successAnim?.alpha = 1f
            binding?.successAnim?.playAnimation()
            return
        }
        binding?.successAnim?.pauseAnimation()
        binding?.successAnim?.cancelAnimation()
        binding?.successAnim?.alpha = 0f
    }

    fun setProgressAnimation(play: Boolean) {
        if (play) {
            binding?.emptyAnim?.progress = 0f
            binding?.emptyAnim?.alpha = 1f
            binding?.emptyAnim?.playAnimation()
            return
        }
        binding?.emptyAnim?.pauseAnimation()
        binding?.emptyAnim?.cancelAnimation()
        binding?.emptyAnim?.alpha = 0f
    }

    /**
     * Stops TTS upload and releases the shared audio player, hides the success and empty
     * animations, and parks the two button animations on their last frame.
     */
    fun resetViews() {
        TtsUploader.cancel()
        AudioPlayer.InstanceHolder.INSTANCE.release()
        setBusyAnimation(false)
        setProgressAnimation(false)
        resetLoadingAnimation()
        resetSecondaryAnimation()
    }

    fun setInputFocus(focus: Boolean) {
        if (focus) {
            binding?.searchInput?.requestFocus()
        } else {
            binding?.searchInput?.clearFocus()
        }
    }

    fun copyText(url: String) {
        val context = context ?: return
        VipNavigator.openPurchasePage(context, url)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
        TtsUploader.cancel()
        binding?.searchInput?.removeTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()
        viewModel?.handleViewAction(HomeTextEvent.Paused)
        resetViews()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.handleViewAction(HomeTextEvent.Resumed)
    }

    fun reportContentInput() {
        val text = binding?.searchInput?.getText()
        // Reports only when the user edited since the last call and the field is not empty; the
        // flag is cleared either way, e.g. edit then report fires once, a second call without
        // typing does not.
        if (inputEdited && !TextUtils.isEmpty(text.toString())) {
            EventReporter.reportEventWithBundle(AppContextHolder.context, eventTextInput, null)
        }
        inputEdited = false
    }

    fun resetLoadingAnimation() {
        // Cancelling and jumping to progress 1 at full alpha leaves the animation shown as its
        // final frame, as a static icon.
        binding?.loadingAnim?.apply {
            cancelAnimation()
            alpha = 1f
            progress = 1f
        }
    }

    fun resetSecondaryAnimation() {
        binding?.errorAnim?.apply {
            cancelAnimation()
            alpha = 1f
            progress = 1f
        }
    }

    /**
     * Both branches change the Editable and so pass through InputTextWatcher, which sends
     * InputChanged to the view model.
     */
    fun setInputText(text: String) {
        if (TextUtils.isEmpty(text)) {
            binding?.searchInput?.getText()?.clear()
        } else {
            // The cursor is placed after the last character of the new text.
            binding?.searchInput?.setText(text)
            binding?.searchInput?.setSelection(text.length)
        }
    }

    /**
     * The button shows only when there is text and it is enabled; because visible implies enabled,
     * selected and clickable are always set to true when it shows.
     */
    fun updateActionButton(hasText: Boolean, enabled: Boolean, active: Boolean) {
        val visible = hasText && enabled
        binding?.tagText?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding?.tagText?.setSelected(enabled)
            binding?.tagText?.setClickable(enabled)
        }
        // active picks one of two string resources for the button label, and linkText shows only
        // when the button shows and active is true.
        val textId = if (active) 2131820989 else 2131821209
        binding?.tagText?.setText(getString(textId))
        binding?.linkText?.visibility = if (visible && active) View.VISIBLE else View.GONE
    }

    fun showHistory(history: List<TextTransHistoryBean>, visible: Boolean) {
        // History is hidden while the result row is visible, even when the caller asks for it,
        // e.g. visible=true with buttonRow VISIBLE still yields GONE.
        val showList = visible && binding?.buttonRow?.visibility == View.GONE
        binding?.emptyLayout?.visibility = if (showList) View.VISIBLE else View.GONE
        if (showList) {
            historyAdapter?.setItems(history)
        }
    }

    fun setImageVisible(visible: Boolean) {
        binding?.sendIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomVisible(visible: Boolean) {
        val show = visible && binding?.buttonRow?.visibility == View.GONE
        binding?.bottomLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showResult(visible: Boolean, hint: String, status: String, cancel: String, submit: String) {
        if (visible) {
            // Showing the result row hides contentLayout and the history panel; hiding it restores
            // contentLayout but not the history, which needs a new showHistory call.
            binding?.contentLayout?.visibility = View.GONE
            binding?.buttonRow?.visibility = View.VISIBLE
            binding?.hint?.setText(hint)
            binding?.status?.setText(status)
            binding?.cancelText?.setText(cancel)
            binding?.confirmText?.setText(submit)
            showHistory(ArrayList(), visible = false)
        } else {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.buttonRow?.visibility = View.GONE
        }
    }

    fun setVipEntriesVisible(banner: Boolean, crown: Boolean) {
        binding?.overlay?.visibility = if (banner) View.VISIBLE else View.GONE
        binding?.backIcon?.visibility = if (crown) View.VISIBLE else View.GONE
    }

    fun setClearButtonVisible(visible: Boolean) {
        binding?.logo?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showState(message: String, showLoading: Boolean, showIcons: Boolean) {
        // Every state change first stops audio and all animations so nothing from the previous
        // state keeps playing.
        resetViews()
        if (showLoading) {
            // INVISIBLE keeps the count view's space while loading, whereas arrow is removed from
            // layout with GONE.
            binding?.count?.visibility = View.INVISIBLE
            binding?.arrow?.visibility = View.GONE
            binding?.subtitle?.visibility = View.VISIBLE
            binding?.subtitle?.setText(message)
            binding?.loadingAnim?.visibility = View.VISIBLE
            binding?.successAnim?.visibility = View.VISIBLE
        } else {
            binding?.subtitle?.visibility = View.GONE
            binding?.loadingAnim?.visibility = View.GONE
            binding?.successAnim?.visibility = View.GONE
            // Outside loading, showIcons toggles count and arrow together.
            if (showIcons) {
                binding?.count?.visibility = View.VISIBLE
                binding?.arrow?.visibility = View.VISIBLE
            } else {
                binding?.count?.visibility = View.GONE
                binding?.arrow?.visibility = View.GONE
            }
        }
    }

    inner class InputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Input is capped at 2000 characters
            if ((s?.toString()?.trim()?.length ?: 0) >= 2001) {
                try {
                    // setText re-enters this watcher, but the new text is at most 2000 characters
                    // so the check fails and the recursion stops.
                    binding?.searchInput?.setText(s.toString().substring(0, 2000))
                    binding?.searchInput?.setSelection(2000)
                } catch (e: Exception) {
                    // If replacing the text or placing the cursor throws, the cursor is moved to
                    // the start instead.
                    binding?.searchInput?.setSelection(0)
                }
                viewModel?.handleViewAction(HomeTextEvent.InputTooLong)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            inputEdited = true
            // hasText is false for a null or empty Editable; the full text is passed on whatever
            // its content.
            val hasText = s != null && !TextUtils.isEmpty(s.toString())
            val input = s.toString()
            viewModel?.handleViewAction(HomeTextEvent.InputChanged(hasText, input))
        }
    }

    companion object {
        private const val eventTextInput = "text_translation_content_input"
        const val defaultIndex: Int = 0

        @JvmStatic
        fun openWebpage(fragment: HomeTextTranslationFragment, url: String) {
            // requireContext throws if the fragment is not attached; the URL reaches
            // WebpageTransActivity as the webpage_url extra.
            val context = fragment.requireContext()
            val intent = Intent(context, WebpageTransActivity::class.java)
            intent.putExtra("webpage_url", url)
            ContextCompat.startActivity(context, intent, null)
        }

        @JvmStatic
        fun setHeaderTexts(fragment: HomeTextTranslationFragment, title: String, subtitle: String) {
            fragment.binding?.priceText?.setText(title)
            fragment.binding?.dateText?.setText(subtitle)
        }

        @JvmStatic
        fun setLoadingVisible(fragment: HomeTextTranslationFragment, visible: Boolean) {
            // Returns without effect when there is no binding; unlike resetLoadingAnimation,
            // hiding keeps the current progress and only pauses.
            val anim = fragment.binding?.loadingAnim ?: return
            if (visible) {
                anim.visibility = View.VISIBLE
                anim.alpha = 1f
                anim.playAnimation()
                return
            }
            anim.alpha = 0f
            anim.pauseAnimation()
        }

        @JvmStatic
        fun setSecondaryLoadingVisible(fragment: HomeTextTranslationFragment, visible: Boolean) {
            // Only alpha and playback change here; the view's visibility is left as it is.
            val anim = fragment.binding?.errorAnim ?: return
            if (visible) {
                anim.alpha = 1f
                anim.playAnimation()
                return
            }
            anim.alpha = 0f
            anim.pauseAnimation()
        }
    }
}
