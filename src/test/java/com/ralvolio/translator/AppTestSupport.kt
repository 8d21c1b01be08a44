package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvolio.translator.backend.StandInServer
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.backend.StandInStreamServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test helpers: the stand-in backend the app's server URLs point at, and waiting for work that
 * the app does on background threads and then posts to the main looper.
 */
object AppTestSupport {

    val server: StandInServer by lazy {
        streamServer
        StandInServer.start().also { System.setProperty(BaseUrls.SETTING, it.baseUrl) }
    }

    /** The Youdao stream stand-in, a WebSocket server of its own (started with [server]). */
    val streamServer: StandInStreamServer by lazy {
        StandInStreamServer.start().also { System.setProperty(BaseUrls.SETTING + ".openapi.youdao.com", it.baseUrl) }
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMillis]. */
    fun waitUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** A later start: the privacy consent was given, so the SDKs start as MyApplication starts them then. */
    fun startPastTheConsent() {
        server
        SpCache.instance.value.putBoolean("k_uapy", true)
        SpCache.instance.value.putBoolean("k_iail", true)
        MyApplication.INSTANCE.initSdks()
    }

    /** The device has a network with internet access (Robolectric's has none by default). */
    fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Builds the activity that [from] started last, with the Intent it started it with. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The settings screen, opened from the home screen's gear. */
    fun openSettings(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragments(main.supportFragmentManager).filterIsInstance<HomeTextTranslationFragment>().first()
            .binding!!.sendIcon.performClick()
        return follow(main)
    }

    /** Every fragment under [fm], nested ones included. */
    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
