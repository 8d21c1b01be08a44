/*
 * Only the launch intent and the first matching activity are resolved at run time, and the next
 * screen's class comes from the intent the splash starts, so the test names no activity class.
 * Both screens and the consent dialog go through the same drawing path, which falls back to 1080
 * by 1920 when a view has no size yet.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app under Robolectric as a user starts it (the README's start command): the activity
 * the manifest marks LAUNCHER, through the privacy consent, to the main screen. It prints which
 * activity shows and writes a PNG of each screen to target/screens.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Read only for its side effect before the app starts; the value is unused.
        AppTestSupport.server
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // MATCH_ALL lists every matching activity, and the first one is taken as the launcher.
        val launcher = context.packageManager.queryIntentActivities(launch, PackageManager.MATCH_ALL)
            .first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()
        show(splash, "1-splash")

        val consent = ShadowDialog.getLatestDialog()
        // Handled only when a dialog exists and is showing, since getLatestDialog may return null.
        if (consent != null && consent.isShowing) {
            snapshot(consent.window!!.decorView, "2-consent")
            consent.findViewById<View>(R.id.confirm)!!.performClick()
        }
        AppTestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        show(main, "3-main")
    }

    private fun show(activity: Activity, name: String) {
        println("Showing: ${activity.javaClass.name}")
        snapshot(activity.window.decorView, name)
    }

    private fun snapshot(view: View, name: String) {
        // A view that has not been laid out reports 0, so a 1080 by 1920 bitmap is used instead.
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // Creates target/screens under the working directory before the first write.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.path}")
    }
}
