package com.ralvolio.translator

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.bean.TranslateShowBean
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.camera.preview.CameraTranslationActivity
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.ralvolio.translator.module.camera.result.CameraResultActivity
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Photo translation: the camera screen (job 12), the photo result (13) and the edit screen (14). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTranslationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtTheStandInServerWithToasts() {
        AppTestSupport.server
        // The toasts as MyApplication.initSdks sets them up after consent (without the crash and
        // analytics SDKs, which this test does not need).
        Toaster.application = app
        Toaster.defaultStyle = ToastDispatcher().also { it.application = app }
        Toaster.defaultHandler = DefaultHandler()
    }

    @After
    fun logOut() {
        UserManager.setLocalUserForTest(null)
    }

    /** The photo tab of the main screen opens the camera screen (on a host with a back camera). */
    private fun openCamera(): CameraTranslationActivity {
        val cameras = app.getSystemService(CameraManager::class.java)!!
        for (facing in listOf(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                // Sizes of the HAL formats BLOB (JPEG), IMPLEMENTATION_DEFINED (preview) and YCbCr_420_888.
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(0x21, Size(640, 480))
                    .addOutputSize(0x22, Size(640, 480))
                    .addOutputSize(0x23, Size(640, 480)).build())
            }
            shadowOf(cameras).addCamera(facing.toString(), characteristics)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding!!.rowSecond.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CameraTranslationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CameraTranslationActivity::class.java, intent).setup().get()
    }

    private fun fragmentOf(camera: CameraTranslationActivity) =
        camera.supportFragmentManager.fragments.filterIsInstance<CameraTranslationFragment>().single()

    /** The export button's dialog, and one of its three choices. */
    private fun exportThrough(export: View, choice: Int) {
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(choice)!!.performClick()
    }

    @Test
    fun theShutterAsksANonVipToBuyAndAnAlbumPhotoIsTranslatedCopiedSharedSavedAndEdited() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A photo of two bands: white above, dark blue below.
        val photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        for (y in 80 until 160) for (x in 0 until 120) photo.setPixel(x, y, Color.rgb(0, 0, 128))
        val file = File(app.cacheDir, "photo.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        // (CameraX is started on the host's camera but never gets as far as binding under
        // Robolectric, so the shutter's capture itself is not reached.)
        val camera = openCamera()
        val panel = fragmentOf(camera).binding!!.panel
        // The camera permission bound the shutter, which sends a non-VIP to the purchase page.
        assertTrue(panel.shootButton.hasOnClickListeners())
        panel.shootButton.performClick()
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(camera).nextStartedActivity.component?.className)

        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        panel.albumButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val started = shadowOf(camera).nextStartedActivity
        assertEquals(CameraResultActivity::class.java.name, started.component?.className)
        assertEquals("album", started.getStringExtra("KEY_TYPE"))

        val result = Robolectric.buildActivity(CameraResultActivity::class.java, started).setup().get()
        AppTestSupport.waitUntil { result.cachedDrawable != null }
        val viewModel = result.viewModel!!
        // The OCR stand-in found the white band on top and the dark blue one at the bottom.
        val translation = viewModel.sourceText.trim().lines()
        assertTrue(viewModel.sourceText, translation.first().startsWith("average colour #F"))
        assertTrue(viewModel.sourceText, translation.last().startsWith("average colour #0"))
        assertTrue(viewModel.targetText, viewModel.targetText.startsWith("rows 0-"))
        assertEquals(1f, result.binding!!.includedToolbar.photoView.alpha)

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
    }
}
