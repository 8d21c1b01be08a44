/*
 * Runs the startup screen. It hides the system bars, then checks the stored "k_uapy" flag: if it
 * is set, initServices runs at once; otherwise ConfirmDialog is shown first. initServices stores
 * two flags, initializes the SDKs, reports start events and posts a token-tagged delayed task. It
 * then starts open-ID loading or SplashStartupCoroutine on the application scope. launchMain
 * removes that delayed task, opens MainActivity and finishes this activity.
 */
package com.ralvolio.translator.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AppScopes
import com.ralvolio.translator.BaseBinding
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ConfirmDialog
import com.ralvolio.translator.CutoutHelper
import com.ralvolio.translator.DispatchRunnable3
import com.ralvolio.translator.StatusBarUtils
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.MainActivity
import com.ralvolio.translator.MyApplication
import com.ralvolio.translator.OpenIdLoader
import com.ralvolio.translator.PrefsHolder
import com.ralvolio.translator.ProcessUtils
import com.ralvolio.translator.R
import com.ralvolio.translator.SpCache
import com.ralvolio.translator.SplashCallback
import com.ralvolio.translator.SplashLaunchLambda
import com.ralvolio.translator.SplashLaunchTask
import com.ralvolio.translator.SplashStartupCoroutine
import com.ralvolio.translator.XhReport
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_splash) {
    val launched = AtomicBoolean(false)

    override fun initView() {
        window?.let {
            val decorView = it.decorView
            // Hides the navigation and status bars. With IMMERSIVE_STICKY, a swipe shows the bars
            // only for a moment before they hide again.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            val attributes = it.attributes
            // The window cutout mode attribute exists only from API 28 (P), so older devices skip
            // this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                CutoutHelper.applyCutoutMode(
                    attributes
                )
            }
        }
        // This activity is stored only when no context is held yet, so an existing context is not
        // replaced.
        if (!AppContextHolder.hasContext()) {
            AppContextHolder.context = this
        }

        // The default is false, so on a first launch, with nothing stored, the confirmation dialog
        // is shown before any services start.
        if (SpCache.instance.value.getBoolean("k_uapy", false)) {
            initServices()
        } else {
            val dy = ConfirmDialog(this)
            dy.show()
            // The listener is set after show(), and SplashCallback is given this activity.
            dy.listener = SplashCallback(this)
        }
    }

    fun initServices() {
        PrefsHolder.putLong("last_show_time", -1L)
        SpCache.instance.value.putBoolean("k_iail", true)
        MyApplication.INSTANCE.initSdks()

        // The "start" report is sent only from the main process. Any exception from the process
        // check or the report is swallowed, so startup still continues.
        try {
            if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                XhReport.report("start", null, false)
            }
        } catch (e: Exception) {
        }
        EventReporter.reportEventWithBundle(AppContextHolder.context, "start_umeng", null)

        // The default is empty, so a missing key is treated the same as having no stored open ID.
        val deviceOpenId = PrefsHolder.getString(PrefsHolder.KEY_DEVICE_OPEN_ID, "")
        // launchMain() cancels this delayed task by its token
        MainThreadHandler.postDelayedWithToken(
            "delayed_launch_main_token",
            5000L,
            DispatchRunnable3(this, 4)
        )
        if (deviceOpenId.isEmpty()) {
            AppScopes.appScope.launch {
                OpenIdLoader(SplashLaunchLambda(this@SplashActivity), SplashLaunchTask(this@SplashActivity)).load()
            }
        } else {
            AppScopes.appScope.launch { SplashStartupCoroutine(this@SplashActivity).run(this) }
        }
    }

    fun launchMain() {
        // After the first call, finish() makes isFinishing true. A second call, such as from the
        // delayed task, then returns without starting MainActivity again.
        if (isDestroyed || isFinishing) return
        MainThreadHandler.removeCallbacks("delayed_launch_main_token")
        StatusBarUtils.setLightStatusBar(this.window, true)
        startActivity(Intent(this, MainActivity::class.java))
        // This must follow startActivity directly for the slide animations to apply to this
        // transition.
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override val simpleClassName: String = "SplashActivity"
}
