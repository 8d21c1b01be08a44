/*
 * Checks the splash consent flow against stored flags: declining finishes without storing consent
 * or starting the SDKs, agreeing stores it, initialises once, fetches a visitor id and starts
 * MainActivity, and a stored consent skips the dialog. Two more tests check the play-session
 * foreground flag across pause, and that initSdks needs both a stored flag and the right process
 * id before it initialises.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

/** The start: process start, the splash screen's privacy consent, and the main screen. */
@RunWith(AppTestRunner::class)
class StartTest {

    @Before
    fun pointAtTheStandInServer() {
        // Read only for its side effect before each test; the value is unused.
        AppTestSupport.server
    }

    @Test
    fun decliningTheConsentFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel)!!.performClick()

        assertTrue(splash.isFinishing)
        assertFalse(SpCache.instance.value.getBoolean("k_uapy", false))
        assertFalse(MyApplication.INSTANCE.sdkInitialized)
    }

    @Test
    fun agreeingInitialisesTheSdksOnceStoresTheVisitorIdAndOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()

        assertTrue(SpCache.instance.value.getBoolean("k_uapy", false))
        assertTrue(MyApplication.INSTANCE.sdkInitialized)
        // A second initSdks call must keep the same Toaster style object, so it does not
        // initialise again.
        val style = Toaster.defaultStyle
        MyApplication.INSTANCE.initSdks()
        assertSame(style, Toaster.defaultStyle)

        // Waits for the splash to start its next activity; the visitor request and stored id are
        // checked only after that.
        AppTestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(AppTestSupport.server.requests().any { it.startsWith("GET /user/visitor") })
        assertTrue(PrefsHolder.getString(PrefsHolder.KEY_DEVICE_OPEN_ID, "").isNotEmpty())
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSecondStartSkipsTheDialog() {
        // Consent and a visitor id are both stored first, the state an earlier agreed start leaves
        // behind.
        SpCache.instance.value.putBoolean("k_uapy", true)
        PrefsHolder.putString(PrefsHolder.KEY_DEVICE_OPEN_ID, "visitor")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(MyApplication.INSTANCE.sdkInitialized)
        AppTestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun thePlaySessionCountsTheAppInTheForegroundOnlyWhileAScreenIsShown() {
        SpCache.instance.value.putBoolean("k_uapy", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(PlaySessionTracker.isInForeground)

        splash.pause()
        assertFalse(PlaySessionTracker.isInForeground)
    }

    @Test
    fun theSdksWaitForConsentAndStartOnlyInTheMainProcess() {
        val app = MyApplication.INSTANCE
        app.initSdks()
        assertFalse(app.sdkInitialized)

        // With the k_iail flag set but the pid equal to the JVM's own, initSdks must still do
        // nothing.
        SpCache.instance.value.putBoolean("k_iail", true)
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        app.initSdks()
        assertFalse(app.sdkInitialized)

        // With pid 0 the same call must initialise and set OkHelper.params.
        ShadowProcess.setPid(0)
        app.initSdks()
        assertTrue(app.sdkInitialized)
        assertNotNull(OkHelper.params)
    }
}
