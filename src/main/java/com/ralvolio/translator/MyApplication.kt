/*
 * Sets up the application's third-party SDKs once per process start, from `onCreate` via
 * `initSdks`. The gate passes only in the main process, only once, and only after a stored
 * preference flag is true. After that it configures crash reporting, toasts and the activity
 * lifecycle tracker, accessibility service classes, and the HTTP helper. It then sets up analytics
 * and push, the subscription SDK, the translation SDK and phone login, reusing the manifest
 * channel for several of them. `INSTANCE` exposes the application object globally once `onCreate`
 * has run.
 */
package com.ralvolio.translator

import android.app.Application
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.ralvolio.translator.accessible.AccessibilityApi
import com.ralvolio.translator.accessible.AppAccessibilityService
import com.ralvolio.translator.PlaySessionTracker.ActivityLifecycleTracker
import com.tencent.bugly.crashreport.CrashReport
import com.tools.pay.Production
import com.tools.pay.PushConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.youdao.sdk.app.YouDaoApplication

class MyApplication : Application() {
    /**
     * Flips to true just before the first SDK call, and stays true for the process lifetime.
     */
    var sdkInitialized = false
        private set

    /**
     * Can be called again later, for example once the preference flag becomes true. Repeated calls
     * after a successful run return immediately.
     */
    fun initSdks() {
        // Only the main process (or an unknown process name) initializes the SDKs.
        val isMainProcess = try {
            val myPid = android.os.Process.myPid()
            val currentPackage = packageName
            val processName = ProcessUtils.getProcessName(myPid)
            // A null process name is treated as the main process, so SDKs are not skipped when the
            // name cannot be found.
            processName == null || processName == currentPackage
        } catch (e: Exception) {
            true
        }
        if (!isMainProcess) return
        if (sdkInitialized) return
        // When the flag is false the method returns before setting `sdkInitialized`, leaving a
        // later call free to retry.
        if (!SpCache.instance.value.getBoolean("k_iail", false)) return
        // The flag is set before any SDK call, so an exception thrown further down still prevents
        // a second run.
        sdkInitialized = true
        val context = this
        val isTestMode = false
        // Crash-reporting setup errors are swallowed so that the remaining SDKs still initialize.
        try {
            CrashReport.setIsDevelopmentDevice(context, isTestMode)
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", isTestMode)
        } catch (e: Exception) {
        }
        // Any handler that was already installed is kept and put back at the line that restores
        // it. A `DefaultHandler` is used only when none existed.
        val previousHandler = Toaster.defaultHandler
        Toaster.application = this
        val toastStyle = ToastDispatcher()
        Toaster.defaultStyle = toastStyle
        val application = Toaster.application
        toastStyle.application = application
        // Double-checked locking creates the shared tracker only once, even if two threads get
        // here at the same time.
        if (ActivityLifecycleTracker.instance == null) {
            synchronized(ActivityLifecycleTracker::class.java) {
                if (ActivityLifecycleTracker.instance == null) {
                    ActivityLifecycleTracker.instance = ActivityLifecycleTracker()
                }
            }
        }
        val tracker = ActivityLifecycleTracker.instance!!
        // If `Toaster.application` is null, the tracker is never registered for lifecycle
        // callbacks.
        application?.registerActivityLifecycleCallbacks(tracker)
        Toaster.defaultHandler = previousHandler ?: DefaultHandler()
        getApplicationContext()
        AccessibilityApi.BASE_SERVICE_CLS = AppAccessibilityService::class.java
        AccessibilityApi.GESTURE_SERVICE_CLS = AppAccessibilityService::class.java
        // The channel from manifest metadata is passed to the HTTP helper params, the subscription
        // config and the login config.
        val channel = ManifestReader.getMetaDataInApp(context)
        OkHelper.initialized = true
        val okParams = AppParams(channel)
        val appInfoProvider = AppInfoProvider(this, this)
        OkHelper.application = this
        OkHelper.params = okParams
        OkHelper.dfHolder = appInfoProvider
        OkHelper.debugMode = isTestMode
        val umChannel = ManifestReader.getMetaDataInApp(this)
        UMConfigure.preInit(getApplicationContext(), "", umChannel)
        PushAgent.getInstance(getApplicationContext())
        UMConfigure.preInit(getApplicationContext(), "", "huawei")
        UMConfigure.init(this, "", ManifestReader.getMetaDataInApp(this), UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(isTestMode)
        val config = Production
        val pushConfig = PushConfig("", "", PushMessageReceiver(this))
        SubInitManager.init(
            this,
            SubConfig(
                channel, 10010, config, isTestMode,
                R.style.AppLightBaseTheme, "huawei", true, pushConfig
            ),
            AppInitListener(this, channel),
            SubInitListener(this)
        )
        YouDaoApplication.init(this, "YOUR_YOUDAO_APP_KEY") // 设置您的应用程序ID
        val privacyPolicyUrl = getString(2131821250)
        val userAgreementUrl = getString(2131821310)
        val customLoginPageStyleInfo = CustomLoginPageStyleInfo()
        // The login config supplies the app id, version, channel, token, secret and agreement URLs
        // that the phone-login parameters below are built from.
        val loginConfig = LoginConfig(
            channel,
            privacyPolicyUrl,
            userAgreementUrl,
            customLoginPageStyleInfo
        )
        val phoneLoginParams = PhoneLoginParams(
            loginConfig.applicationId,
            loginConfig.versionCode,
            loginConfig.versionName,
            loginConfig.channel,
            loginConfig.tk,
            UserManager.isLogin()
        )
        PhoneLoginHelper.init(
            this, phoneLoginParams, isTestMode,
            KeyParams(loginConfig.loginSecret),
            ProtocolParams(loginConfig.agreementUrl, loginConfig.privacyUrl)
        )
        PhoneLoginHelper.smsLoginSubmitter = { fragment, mobile, code -> PhoneLoginHelper.submitVerifyCode(fragment, mobile, code) }
        PhoneLoginHelper.setOneKeyUiLayout(-1)
        PhoneLoginHelper.setSmsUiStyle(-1, -1, -1)
        // A single Huawei pay support check decides both bottom login buttons and whether the
        // Huawei privacy dialog is shown.
        val isSubscribe = PaySdkManager.isSupportHuaweiPay()
        PhoneLoginHelper.setBottomBtnShow(Pair(isSubscribe, isSubscribe))
        PhoneLoginHelper.setShowPrivateDialogForHuawei(isSubscribe)
    }

    override fun onCreate() {
        super.onCreate()
        // `INSTANCE` is assigned before `initSdks`, so any code reached during initialization can
        // already read it.
        INSTANCE = this
        initSdks()
    }

    companion object {
        /**
         * Reading this before `onCreate` throws `UninitializedPropertyAccessException`.
         */
        lateinit var INSTANCE: MyApplication
    }
}
