/*
 * Backs the screen-translation settings page, where the user picks a source and a target language
 * and turns on the floating ball. Both choices are stored as JSON in ScreenLanguagePrefs and
 * pushed into the view model in initView; click handlers are bound to the views. Starting the ball
 * needs overlay permission and the accessibility service. startFloatService asks for the first
 * with request code 101, and onActivityResult, onResume and EventBus code 10 re-check permissions
 * before dismissing the dialog and starting the service. The two history loaders rebuild the
 * recent-language lists from prefs, which showLanguagePicker then hands to the picker dialog.
 */
package com.ralvolio.translator.module.screen

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.ViewCompat
import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.AppConfigSp
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ClickDispatcher6
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.FinishScreenTranslationClick
import com.ralvolio.translator.FloatWindowDialog
import com.ralvolio.translator.FloatingBallClickHandler
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.LanguageRegistry
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.ObserverAdapter
import com.ralvolio.translator.R
import com.ralvolio.translator.RecentLanguageListener
import com.ralvolio.translator.ScreenLanguageClick
import com.ralvolio.translator.ScreenLanguageSelectedAction
import com.ralvolio.translator.ScreenLanguageSwapListener
import com.ralvolio.translator.ScreenLanguagePrefs
import com.ralvolio.translator.ScreenSrcLanguageListener
import com.ralvolio.translator.ScreenTransViewModel
import com.ralvolio.translator.ScreenTranslationBinding
import com.ralvolio.translator.ScreenTranslationClickHandler
import com.ralvolio.translator.ScreenTranslationDialogAction
import com.ralvolio.translator.ScreenTranslationGuideClick
import com.ralvolio.translator.SimLangChoiceDialogFragment
import com.ralvolio.translator.SwitchObserver2
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.TopInsetHeightListener
import com.ralvolio.translator.ViewActionRunnable2
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.accessible.AccessibilityApi
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class ScreenTranslationActivity : BaseBindingActivity<ScreenTranslationBinding>(R.layout.activity_screen_translate_layout) {

    val tag = "ScreenTranslationActivity"

    /**
     * Mirrors the last value passed to setFloatButtonState, which also drives the label and icon.
     */
    var floatWindowRunning = false
    /**
     * While true, the next time onResume or an EventBus code 10 finds both permissions present,
     * the flag is cleared and the floating service is started.
     */
    var waitingAccessibilityPermission = false

    /**
     * Consumed only in onResume, so the accessibility-success event is reported at most once per
     * setting of the flag.
     */
    var accessibilitySuccessPending = false

    /**
     * When set, the rebuilt history is written back to prefs and the flag cleared; this only
     * happens in the branch where the version tag does not match.
     */
    var srcHistoryDirty : Boolean = false
    var dstHistoryDirty : Boolean = false

    var sourceLanguage: Language? = null
    /**
     * Default target (code "en") until initView replaces it from prefs.
     */
    var targetLanguage: Language = Language("en", AppContextHolder.getString(R.string.ssfyj_app_ts_main_english))

    /**
     * Entries are added through addToHistory, which skips any language already present by equals.
     */
    val sourceHistoryList = arrayListOf<Language>()
    val targetHistoryList = arrayListOf<Language>()

    /**
     * Scoped to this activity through ViewModelProvider, created on first use.
     */
    val viewModel: ScreenTransViewModel by lazy { ViewModelProvider(this)[ScreenTransViewModel::class.java] }

    var pendingFlag            = false
    var pendingSwitch          = false

    val maxHistorySize = 5

    /**
     * Lazy, but onResume and onReceiveEvent read isShowing, which builds the dialog on first
     * access.
     */
    val dialog: FloatWindowDialog by lazy {
        FloatWindowDialog(
            this,
            OverlayPermissionAction(this),
            AccessibilityServiceAction(this)
        )
    }


    override fun initView() {
        // The check keeps EventBus from throwing when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding?.rootView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetHeightListener(it, 1))
        }

        // Defaults to selected when the preference has never been written.
        binding?.autoHideToggle?.isSelected = AppConfigSp.instanceLazy.value.getBoolean("key_is_auto_hide_float_button", true)

        with(viewModel) {
            targetLang.observe(this@ScreenTranslationActivity, ObserverAdapter(ScreenLanguageSelectedAction(this@ScreenTranslationActivity)))
            srcLang.observe(this@ScreenTranslationActivity, SwitchObserver2(1, ScreenSrcLanguageListener(this@ScreenTranslationActivity)))

            // Device language code, for example "zh" or "en", used only when no source was saved.
            val currentLang = Locale.getDefault().language.lowercase()

            val savedSource = ScreenLanguagePrefs.getInstance().getSourceLanguage()
            val defaultSource = if (savedSource.isEmpty()) {
                // Stored too, so the floating ball translates from the same source as shown here.
                Language(currentLang, AppContextHolder.getString(R.string.ssfyj_app_ts_main_text_check_language))
                    .also { applyLanguageSelection(true, it) }
            } else {
                JsonUtils.json2Bean(savedSource, Language::class.java)
            }

            // LiveData delivers this to the observers registered above once the activity is at
            // least started.
            srcLang.value           = defaultSource
            targetLang.value        = JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getTargetLanguage(), Language::class.java)


            binding?.floatBallIcon?.let { ViewClickBinder.bind(it, FloatingBallClickHandler((this@ScreenTranslationActivity))) }
            binding?.swapIcon?.let { ViewClickBinder.bind(it, ScreenLanguageSwapListener(this@ScreenTranslationActivity)) }
            binding?.sourceLanguageText?.let { ViewClickBinder.bind(it, ScreenTranslationClickHandler(this@ScreenTranslationActivity)) }
            binding?.targetLanguageText?.let { ViewClickBinder.bind(it, ScreenLanguageClick(this@ScreenTranslationActivity)) }

            binding?.guideIcon?.let { ViewClickBinder.bind(it, ScreenTranslationGuideClick(this@ScreenTranslationActivity)) }
            // The same action class serves all three cards; the index 0, 1 or 2 tells them apart.
            binding?.sourceCard?.let { ViewClickBinder.bind(it, ScreenTranslationDialogAction(this@ScreenTranslationActivity, 0)) }
            binding?.dialogCard?.let { ViewClickBinder.bind(it, ScreenTranslationDialogAction(this@ScreenTranslationActivity, 1)) }
            binding?.historyCard?.let { ViewClickBinder.bind(it, ScreenTranslationDialogAction(this@ScreenTranslationActivity, 2)) }

            binding?.finishIcon?.let { ViewClickBinder.bind(it, FinishScreenTranslationClick(this@ScreenTranslationActivity)) }
            // Bound with a plain click listener rather than ViewClickBinder, passing code 9.
            binding?.autoHideToggle?.setOnClickListener(ClickDispatcher6(this@ScreenTranslationActivity, 9))
        }

        // Shows whether the floating ball is already running. onResume forces it off whenever a
        // permission is missing.
        setFloatButtonState(FloatButtonService.isRunning)
    }


    /**
     * 检查添加浮球所需要的悬浮窗权限和无障碍服务是否都已具备
     */
    fun hasRequiredPermissions(): Boolean {
        // A non-null AccessibilityApi.instance is what this screen treats as the accessibility
        // service being available.
        return Settings.canDrawOverlays(this) && AccessibilityApi.instance != null
    }

    /**
     * For example, true sets the close text and float_ball_on; false sets the open text and
     * float_ball_off.
     */
    fun setFloatButtonState(state: Boolean) {
        floatWindowRunning = state
        binding?.floatButtonStatus?.text = if (state) getString(R.string.ssfyj_app_str_click_close_float_boll) else getString(R.string.ssfyj_app_str_click_open_float_boll)
        binding?.floatBallIcon?.setImageResource(if (state) R.drawable.float_ball_on else R.drawable.float_ball_off)
    }

    fun startFloatService() {
        // Returns without starting the service when requestOverlayPermission reports false; 101 is
        // the request code that onActivityResult checks.
        if (!ToastUtil.requestOverlayPermission(this@ScreenTranslationActivity, 101)) {
            return
        }
        val intent = Intent(this@ScreenTranslationActivity, FloatButtonService::class.java)
        startService(intent)
        setFloatButtonState(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The success event is reported for any result code, before the delayed action runs after
        // 500 ms.
        if (requestCode == 101) {
            val bundle: Bundle? = null
            EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_floatwindow_success", bundle)
            MainThreadHandler.postDelayed(500L, ViewActionRunnable2(this, 4))
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no further events reach a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the view updates in the handlers are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(msgEvent: MsgAnyEvent) {
        // Code 9 only resets the ball display; code 10 acts only while the permission dialog is
        // showing.
        if (msgEvent.code == 9) {
            setFloatButtonState(false)
        } else if (msgEvent.code == 10) {
            if (dialog.isShowing) {
                dialog.dismiss()
                if (hasRequiredPermissions()) {
                    // The service starts only if this screen was waiting for the permission, so a
                    // stray code 10 only closes the dialog.
                    if (waitingAccessibilityPermission) {
                        waitingAccessibilityPermission = false
                        val bundle3: Bundle? = null
                        EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_accessibility_success", bundle3)
                        startFloatService()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The report needs only the accessibility service, independent of the overlay check below.
        if (AccessibilityApi.instance != null) {
            if (accessibilitySuccessPending) {
                accessibilitySuccessPending = false
                val bundle2: Bundle? = null
                EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_accessibility_success", bundle2)
            }
        }
        // Both permissions plus the waiting flag are needed, and the service starts only if the
        // dialog was still showing.
        if (hasRequiredPermissions()) {
            if (waitingAccessibilityPermission) {
                waitingAccessibilityPermission = false
                if (dialog.isShowing) {
                    dialog.dismiss()
                    startFloatService()
                }
            }
        }
        // Runs on every resume, so a permission revoked outside the app, or missing on first open,
        // overrides the state set in initView.
        if (!hasRequiredPermissions()) {
            setFloatButtonState(false)
        }
    }

    companion object {

        /**
         * 语言不为空且不在列表中时加入列表
         * */
        fun addToHistory(language: Language?, activity: ScreenTranslationActivity, list: ArrayList<Language>) {
            // Null languages are ignored; a language already in the list keeps its position, and a
            // new one is appended. For example, adding fr to [en, fr] leaves the list unchanged.
            if (null == language) {
                return
            }
            if (!list.contains(language)) {
                list.add(language)
            }

        }

        fun showLanguagePicker(activity: ScreenTranslationActivity, isSource: Boolean, pageTag: String) {
            // Picks the recent list for the side being edited; the listener gets the same isSource
            // flag to route the choice.
            val showLanguage: List<Language>? = if (isSource) activity.sourceHistoryList else activity.targetHistoryList
            SimLangChoiceDialogFragment.SimLangChoiceDialogFactory.create("from_page_screen", isSource).apply {
                selectListener = RecentLanguageListener(activity, isSource)
            }.showWithSelection(activity.supportFragmentManager, pageTag, showLanguage)
        }
    }

    /**
     * Updates the label and persists the language as JSON under the source or target key, which
     * initView reads back on the next launch.
     */
    fun applyLanguageSelection(isSource: Boolean, language: Language) {
        if (isSource) {
            binding?.sourceLanguageText?.text = language.name
            ScreenLanguagePrefs.getInstance().putString("screen_source_language", JsonUtils.bean2Json(language))
        } else {
            binding?.targetLanguageText?.text = language.name
            ScreenLanguagePrefs.getInstance().putString("screen_target_language", JsonUtils.bean2Json(language))
        }

    }

    fun getSrcHistoryLists() {
        // An empty string means no history was ever saved.
        val lastLangJson = ScreenLanguagePrefs.getInstance().getString("screen_source_recent_history", "")

        val needFetch = lastLangJson.isNotEmpty()
        if (needFetch) {
            // Throws if the stored JSON parses to null. The list is cleared only on this path, so
            // with no saved history existing entries are kept.
            JsonUtils.json2Bean(lastLangJson, object : TypeToken<List<Language>>() {})!!.apply {
                sourceHistoryList.clear()

                // When the current version tag differs from this literal, entries missing an icon
                // or firstPinYin are replaced by the registry match for their code and name;
                // otherwise entries are copied as stored.
                if (!TextUtils.equals("10010_1.1.0", AppConfigSp.instanceLazy.value.getCurrentVersionTag())) {
                    forEach {
                        if (!TextUtils.isEmpty(it.icon) && !TextUtils.isEmpty(it.firstPinYin)) {
                            sourceHistoryList.add(it)
                        } else {
                            sourceHistoryList.add(LanguageRegistry.findInAllLanguages(it.language, it.name))
                        }
                    }
                    if (srcHistoryDirty) {
                        ScreenLanguagePrefs.getInstance().putString("screen_source_recent_history", JsonUtils.bean2Json(sourceHistoryList))
                        srcHistoryDirty = false
                    }
                } else {
                    sourceHistoryList.addAll(this)
                }
            }
            // The current source is appended last if absent; for example, saved [ja, ko] with
            // source fr gives [ja, ko, fr].
            addToHistory(sourceLanguage, this, sourceHistoryList)
        } else {
            addToHistory(sourceLanguage, this, sourceHistoryList)
        }
    }

    fun getTargetHistoryLists() {
        // Same rebuild as getSrcHistoryLists, applied to the target key and list.
        val dstLangJson = ScreenLanguagePrefs.getInstance().getString("screen_target_recent_history", "")

        val needFetch = dstLangJson.isNotEmpty()
        if (needFetch) {
            with(JsonUtils.json2Bean(dstLangJson, object : TypeToken<List<Language>>() {})!!) {
                targetHistoryList.clear()

                if (!TextUtils.equals("10010_1.1.0", AppConfigSp.instanceLazy.value.getCurrentVersionTag())) {
                    forEach {
                        if (!TextUtils.isEmpty(it.icon) && !TextUtils.isEmpty(it.firstPinYin)) {
                            targetHistoryList.add(it)
                        } else {
                            targetHistoryList.add(LanguageRegistry.findInAllLanguages(it.language, it.name))
                        }
                    }
                    if (dstHistoryDirty) {
                        ScreenLanguagePrefs.getInstance().putString("screen_target_recent_history", JsonUtils.bean2Json(targetHistoryList))
                        dstHistoryDirty = false
                    }
                } else {
                    targetHistoryList.addAll(this)
                }
            }

            // targetLanguage is never null, so the current target always ends up in the list.
            addToHistory(targetLanguage, this, targetHistoryList)
        } else {
            addToHistory(targetLanguage, this, targetHistoryList)
        }
    }
}
