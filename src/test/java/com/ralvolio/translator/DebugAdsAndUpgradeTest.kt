/*
 * Robolectric tests of the debug screen's buttons, the interstitial shown after the VIP page
 * closes, the ad splash screen, and a FileProvider authority that shares a downloaded package.
 * Each test first runs the consented start. It then builds activities with Robolectric and checks,
 * through the shadows, the intents and services they start.
 */
package com.ralvolio.translator

import android.Manifest
import android.provider.Settings
import androidx.core.content.FileProvider
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.ralvolio.translator.ad.AdInterstitialActivity
import com.ralvolio.translator.module.ad.AdFakerSplashActivity
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.debug.DebugActivity
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.vip.VipSingleItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.io.File

/** The debug screen, the ad screens and the upgrade SDK's file sharing. */
@RunWith(AppTestRunner::class)
class DebugAdsAndUpgradeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startPastTheConsent() {
        AppTestSupport.startPastTheConsent()
    }

    @Test
    fun theDebugScreenStartsAndStopsTheFloatServiceAndRunsThePickerTest() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val b = debug.binding!!

        // Without overlay permission, the fourth button sends the user to the overlay settings and
        // starts no service.
        ShadowSettings.setCanDrawOverlays(false)
        b.fourthButton.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(debug).nextStartedActivity.action)
        assertEquals(null, shadowOf(app).nextStartedService)

        // With the permission, the same button starts FloatButtonService, and the fifth button
        // stops it.
        ShadowSettings.setCanDrawOverlays(true)
        b.fourthButton.performClick()
        assertEquals(FloatButtonService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        b.fifthButton.performClick()
        assertEquals(FloatButtonService::class.java.name, shadowOf(app).nextStoppedService.component?.className)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        b.firstButton.performClick()
        // The picker is started after posted work runs, so the looper runs until an activity is
        // queued.
        AppTestSupport.waitUntil { shadowOf(debug).peekNextStartedActivity() != null }
        assertEquals(MediaPickerActivity::class.java.name, shadowOf(debug).nextStartedActivity.component?.className)
        // Calls the launcher's stored callback directly with one image, as the picker would, and
        // the result screen is started from the debug screen.
        MediaPickerLauncher.callBack!!.onResult(arrayListOf(ImageMedia().apply { path = "/sdcard/DCIM/a.jpg" }))
        assertEquals(MultiAlbumResultActivity::class.java.name, shadowOf(debug).nextStartedActivity.component?.className)
    }

    @Test
    fun closingTheVipPageOpensAnInterstitialThatShowsNothingPaidFor() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains every activity that main started on launch, so the next one read is the
        // interstitial.
        while (shadowOf(main).nextStartedActivity != null) Unit

        // Destroying the VIP page makes main start the interstitial, as asserted below.
        Robolectric.buildActivity(VipSingleItemActivity::class.java).setup().destroy()

        val ad = shadowOf(main).nextStartedActivity
        assertEquals(AdInterstitialActivity::class.java.name, ad.component?.className)
        // The position extra names the placement that the interstitial was opened for.
        assertEquals("multi_VIP_close", ad.getStringExtra("position"))
        // The interstitial finishes during setup and shows nothing.
        assertTrue(Robolectric.buildActivity(AdInterstitialActivity::class.java, ad).setup().get().isFinishing)

        val faker = Robolectric.buildActivity(AdFakerSplashActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The ad splash screen finishes once posted work has run.
        assertTrue(faker.isFinishing)
    }

    @Test
    fun theUpgradeFileProviderSharesADownloadedPackage() {
        // mkdirs makes sure the external files directory exists before the write.
        val apk = File(app.getExternalFilesDir(null), "upgrade.apk").apply { parentFile!!.mkdirs(); writeText("apk") }

        // The authority has to match a FileProvider declared for this package, and getUriForFile
        // throws if the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".XuanhuFileProvider", apk)

        assertEquals("content", uri.scheme)
        // Reading through the resolver returns the file's text, so the content URI resolves to the
        // written file.
        assertEquals("apk", app.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })
    }
}
