package com.ralvolio.translator

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.bean.TranslateShowBean
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.camera.result.CameraResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Photo translation: the photo result (job 13) and the edit screen (14). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTranslationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startPastTheConsent() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
    }

    @After
    fun logOutAndForgetTheLanguages() {
        UserManager.setLocalUserForTest(null)
        CameraTranslatorManager.instance.apply {
            sourceLanguageCode = ""; sourceLanguageName = ""; targetLanguageCode = ""; targetLanguageName = ""
            ocrResultCache.clear()
        }
    }

    /** The export button's dialog, and one of its three choices. */
    private fun exportThrough(export: View, choice: Int) {
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(choice)!!.performClick()
    }

    @Test
    fun anAlbumPhotoIsTranslatedCopiedSharedSavedAndEdited() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A photo of two bands: white above, dark blue below.
        val photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        for (y in 80 until 160) for (x in 0 until 120) photo.setPixel(x, y, Color.rgb(0, 0, 128))
        val file = File(app.cacheDir, "photo.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        // The camera screen's album pick (ResultHandler2) and its shutter (GalleryCallback) hand
        // the photo over with this call. (The camera screen itself is not built here: under
        // Robolectric CameraX's start on the shadow camera never completes, and its pending
        // start fails in a later test.)
        // The language pair as the camera screen loads it.
        CameraTranslatorManager.instance.apply {
            sourceLanguageCode = "en"; sourceLanguageName = "English"; targetLanguageCode = "zh-CHS"; targetLanguageName = "Chinese"
        }
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CameraResultActivity.start(host, Uri.fromFile(file).toString(), "album")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CameraResultActivity::class.java.name, started.component?.className)

        val result = Robolectric.buildActivity(CameraResultActivity::class.java, started).setup().get()
        AppTestSupport.waitUntil { result.cachedDrawable != null }
        val viewModel = result.viewModel!!
        // The OCR stand-in found the white band on top and the dark blue one at the bottom.
        val translation = viewModel.sourceText.trim().lines()
        assertTrue(viewModel.sourceText, translation.first().startsWith("average colour #F"))
        assertTrue(viewModel.sourceText, translation.last().startsWith("average colour #0"))
        assertTrue(viewModel.targetText, viewModel.targetText.startsWith("rows 0-"))
        // The translated image replaces the original (which is hidden), the result stays on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1f, result.binding!!.includedToolbar.photoView.alpha)
        assertEquals(View.GONE, result.binding!!.includedToolbar.previewImage.visibility)
        assertEquals(View.VISIBLE, result.binding!!.includedToolbar.root.visibility)

        val export = result.binding!!.includedToolbar.actionText
        exportThrough(export, R.id.cameraResultCopy)
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = result.getSystemService(ClipboardManager::class.java)!!
        assertEquals(viewModel.sourceText, clipboard.primaryClip!!.getItemAt(0).text.toString())

        exportThrough(export, R.id.cameraResultShare)
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(viewModel.sourceText, send.getStringExtra(Intent.EXTRA_TEXT))

        val images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val resolver = shadowOf(app.contentResolver)
        // Robolectric's resolver numbers the inserted row 1 after this.
        resolver.setNextDatabaseIdForInserts(0)
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(ContentUris.withAppendedId(images, 1), saved)
        exportThrough(export, R.id.cameraResultSaveImage)
        val insert = resolver.insertStatements.last()
        assertEquals(images, insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertTrue(image.width > 0 && image.height > 0)

        result.binding!!.includedToolbar.retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = shadowOf(result).nextStartedActivity
        assertEquals(EditResultActivity::class.java.name, edit.component?.className)
        val bean = edit.getParcelableExtra<TranslateShowBean>("extra_name")!!
        assertEquals(viewModel.targetText, bean.source)
        assertEquals(viewModel.sourceText, bean.target)
        val editScreen = Robolectric.buildActivity(EditResultActivity::class.java, edit).setup().get()
        assertEquals(viewModel.targetText, editScreen.binding!!.sourceText.text.toString())
        assertEquals(viewModel.sourceText, editScreen.binding!!.targetText.text.toString())
        editScreen.binding!!.copyButton.performClick()
        assertEquals(bean.target, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A VIP's swap turns the pair round and translates the photo again for the new pair.
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        assertEquals("English", result.binding!!.titleText.text.toString())
        // (The swap is throttled to one per 2 s of uptime; the test clock starts near 0.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        result.binding!!.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Chinese", result.binding!!.titleText.text.toString())
        assertEquals("English", result.binding!!.subtitleText.text.toString())
        AppTestSupport.waitUntil { CameraTranslatorManager.instance.ocrResultCache.size == 2 }
        assertTrue(CameraTranslatorManager.instance.ocrResultCache.keys.any { it.endsWith("-zh-CHS-en") })
    }
}
