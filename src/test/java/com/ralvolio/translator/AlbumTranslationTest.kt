/*
 * Robolectric tests of picking album images and translating them as a multi-page result. setUp
 * writes three two-band JPEGs and registers Images as the MediaStore provider, so the picker's
 * query returns exactly those files. openPicker starts the picker through MediaPickerLauncher and
 * waits until its grid holds all three. Tests tap cells through selectIcon and confirm with the
 * title view. They then read MultiAlbumResultActivity's shared fromType and resultList, and build
 * the result screen from the Intent that the host started.
 */
package com.ralvolio.translator

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.media.picker.ui.MediaPickerActivity
import com.ralvolio.translator.bean.LoadState
import com.ralvolio.translator.module.camera.preview.CameraTranslationActivity
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File
import java.time.Duration

/** Album translation: the media picker (job 16) and the multi-image result (job 15). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumTranslationTest {

    /**
     * A getter, so each use reads the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's MediaStore, for this test: one row per image file made in [makeImages]. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        // The uri, selection, arguments and sort order are ignored: every file in files becomes
        // one row, in list order. A null projection throws at projection!!. Any other requested
        // column reads 90, the pixel size of each image that makeImages writes.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            files.forEachIndexed { i, file ->
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        // Ids start at 1, so the three files get ids 1, 2 and 3.
                        MediaStore.Images.Media._ID -> i + 1L
                        MediaStore.Images.Media.DATA -> file.absolutePath
                        MediaStore.Images.Media.SIZE -> file.length()
                        MediaStore.Images.Media.DISPLAY_NAME -> file.name
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                        // DATE_ADDED falls by one per row, so the first file has the largest value
                        // and a newest-first order matches list order.
                        MediaStore.Images.Media.DATE_ADDED -> 1_700_000_000L - i
                        MediaStore.Images.Media.MIME_TYPE -> "image/jpeg"
                        else -> 90
                    }
                })
            }
            return cursor
        }
        // The provider is read-only: inserts return null, and delete and update change 0 rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Shared between the test and whichever provider instance answers queries. makeImages
             * fills it, and query reads it.
             */
            val files = ArrayList<File>()
        }
    }

    /**
     * The order matters: consent and SDK start first, then the VIP user, then the files, and last
     * the provider under MediaStore.AUTHORITY, so that resolver queries for images reach Images.
     */
    @Before
    fun setUp() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
        // Every test here runs as a VIP user, and logOut resets this afterwards.
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        makeImages()
        Robolectric.buildContentProvider(Images::class.java).create(MediaStore.AUTHORITY)
    }

    @After
    fun logOut() {
        // Clears the VIP user so that later tests start with no local user.
        UserManager.setLocalUserForTest(null)
    }

    /** Three photos of two colour bands each, top colour red, green and blue. */
    private fun makeImages() {
        // Without the clear, a second setUp would leave six files, the query would return six
        // rows, and the waits for itemCount == 3 would time out.
        Images.files.clear()
        // The directory sits under the app's own files directory, and mkdirs creates it on the
        // first run.
        val dir = File(app.filesDir, "DCIM/Camera").apply { mkdirs() }
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, top ->
            val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            // Rows 0 to 44 take the top colour, and rows 45 to 89 stay white.
            for (y in 0 until 45) for (x in 0 until 90) bitmap.setPixel(x, y, top)
            val file = File(dir, "IMG_$i.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            Images.files.add(file)
        }
    }

    /**
     * The multi-shot mode's album button opens the picker with this call (CameraPermissionCoroutine);
     * returns the picker screen, its images loaded from the MediaStore.
     */
    private fun openPicker(host: MainActivity): MediaPickerActivity {
        // maxCount 20 gives the "Done (n/20)" titles checked below, and the camera cell is
        // switched off.
        MediaPickerLauncher(MediaPickerLauncher.PickerOptions().apply {
            context = host
            showCamera = false
            maxCount = 20
        }).pick(MultiAlbumCallback(host))
        // nextStartedActivity consumes the Intent, so a later call on the same host sees only what
        // comes after it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MediaPickerActivity::class.java.name, intent.component?.className)
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, intent).setup().get()
        // The grid loads in the background, so the main looper runs until all three rows are in
        // the adapter.
        AppTestSupport.waitUntil { picker.pickerFragment?.itemAdapter?.itemCount == 3 }
        // Lets posted work run so that the cells exist when selectIcon looks them up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return picker
    }

    private fun selectIcon(picker: MediaPickerActivity, position: Int): View {
        val grid = picker.pickerFragment!!.viewBinding.recyclerView
        // The cast throws if no holder is laid out at that position.
        val holder = grid.findViewHolderForAdapterPosition(position) as MediaPickerAdapter.MediaViewHolder
        return holder.viewBinding.icSelect
    }

    @Test
    fun pickingTwoImagesGivesTwoTranslatedPagesWhichExportCopiesAndSaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val picker = openPicker(main)
        // The picker's label shows the all-pictures string.
        assertEquals(app.getString(com.media.picker.R.string.mp_string_all_picture), picker.binding.emptyTextView.text.toString())

        selectIcon(picker, 0).performClick()
        selectIcon(picker, 1).performClick()
        assertEquals(View.VISIBLE, picker.binding.contentLayout.visibility)
        // The title counts the picks against maxCount: 2 of 20.
        assertEquals("Done (2/20)", picker.binding.titleView.text.toString())
        picker.binding.titleView.performClick()
        // Tapping the title confirms the picks and finishes the picker.
        assertTrue(picker.isFinishing)

        // The result screen is started from the host that was passed to MultiAlbumCallback, not
        // from the picker.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MultiAlbumResultActivity::class.java.name, started.component?.className)
        // fromType and resultList are shared static state that the callback sets before the result
        // screen is built.
        assertEquals("album", MultiAlbumResultActivity.fromType)
        // Newest first: the picker's first two cells are the first two MediaStore rows.
        assertEquals(Images.files.take(2).map { it.absolutePath },
            MultiAlbumResultActivity.resultList.map { it.mImageMedia?.path })

        // The result screen is built with the very Intent that main started.
        val result = Robolectric.buildActivity(MultiAlbumResultActivity::class.java, started).setup().get()
        val binding = result.binding!!
        // One page per picked image.
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
        assertEquals("1/2", binding.pageIndicator.text.toString())
        // Pages translate asynchronously, so the looper runs until the first one reports LOAD_SUC.
        AppTestSupport.waitUntil { MultiAlbumResultActivity.resultList[0].mState == LoadState.LOAD_SUC }
        val first = MultiAlbumResultActivity.resultList[0]
        // The OCR stand-in measured the red band over the white one.
        assertTrue(first.mTranContent, first.mTranContent.trim().lines().first().startsWith("average colour #F"))
        assertTrue(first.mImgContent, first.mImgContent.startsWith("rows 0-"))
        // The translated image's path is filled in after the text, so the test waits for it
        // separately.
        AppTestSupport.waitUntil { first.mTargetPath.isNotEmpty() }
        assertTrue(File(first.mTargetPath).exists())
        // The translated image is written under the app's external files directory, in
        // multi_pic_trans.
        assertEquals(app.getExternalFilesDir("multi_pic_trans"), File(first.mTargetPath).parentFile)

        binding.resultBtExport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The export button opens a dialog, and its copy choice puts the first page's translation
        // on the clipboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cameraResultCopy)!!.performClick()
        val clipboard = result.getSystemService(ClipboardManager::class.java)!!
        assertEquals(first.mTranContent, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Robolectric's shadow resolver records every insert, and the last one is read after the
        // save.
        val resolver = shadowOf(app.contentResolver)
        binding.resultBtExport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cameraResultSaveImage)!!.performClick()
        val insert = resolver.insertStatements.last()
        // The save inserts a JPEG row into the primary external volume's image collection.
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        // The second page translates the green-topped image.
        binding.ivRightChoice.performClick()
        // Lets the page change and its indicator update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("2/2", binding.pageIndicator.text.toString())
        // The second item is waited on separately, since its load state changes apart from the
        // first.
        AppTestSupport.waitUntil { MultiAlbumResultActivity.resultList[1].mState == LoadState.LOAD_SUC }
        assertTrue(MultiAlbumResultActivity.resultList[1].mTranContent.isNotEmpty())
        assertTrue(result.getCurrentFragment() is MultiAlbumImageFragment)
    }

    @Test
    fun theCameraAlbumButtonOpensThePickerInMultipleModeAndTheSinglePickInSingleMode() {
        // Granted so that the camera screen can go on without asking for storage access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The camera screen binds CameraX to the device's back camera.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The camera is given back facing, LEGACY hardware level, sensor orientation 90, and three
        // output formats, each at 320×240.
        Shadow.extract<ShadowCameraCharacteristics>(back).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(320, 240)).addOutputSize(0x22, Size(320, 240)).addOutputSize(0x23, Size(320, 240)).build())
        }
        // The camera is registered with id 0 in the shadow CameraManager.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen's second row opens the camera screen, and follow below builds it from
        // the started Intent.
        main.binding!!.rowSecond.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val camera = AppTestSupport.follow<CameraTranslationActivity>(main)
        // single() fails unless exactly one CameraTranslationFragment exists among all nested
        // fragments.
        val panel = AppTestSupport.fragments(camera.supportFragmentManager)
            .filterIsInstance<CameraTranslationFragment>().single().binding!!.panel

        // Indicator child 1 selects the mode whose album button opens the picker, as checked next.
        panel.indicator.getChildAt(1).performClick()
        panel.albumButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // peek leaves the Intent queued, so follow can still consume it.
        assertEquals(MediaPickerActivity::class.java.name, shadowOf(camera).peekNextStartedActivity().component?.className)
        val picker = AppTestSupport.follow<MediaPickerActivity>(camera)
        AppTestSupport.waitUntil { picker.pickerFragment?.itemAdapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        selectIcon(picker, 0).performClick()
        picker.binding.titleView.performClick()
        assertEquals(MultiAlbumResultActivity::class.java.name, shadowOf(camera).nextStartedActivity.component?.className)
        // Only the first file was picked, so resultList holds just its path.
        assertEquals(listOf(Images.files[0].absolutePath), MultiAlbumResultActivity.resultList.map { it.mImageMedia?.path })

        // With indicator child 0, the album button starts a system ACTION_PICK for a result
        // instead of the picker.
        panel.indicator.getChildAt(0).performClick()
        panel.albumButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_PICK, shadowOf(camera).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun aPickOfNoneOpensNothingAndThePickIsLimitedToTheMaximum() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var picker = openPicker(main)
        // Confirming with nothing selected still finishes the picker.
        picker.binding.titleView.performClick()
        assertTrue(picker.isFinishing)
        // An empty pick starts no result screen from the host.
        assertNull(shadowOf(main).nextStartedActivity)

        // A second launcher caps the pick at 1 and leaves showCamera at its default.
        MediaPickerLauncher(MediaPickerLauncher.PickerOptions().apply {
            context = main
            maxCount = 1
        }).pick(MultiAlbumCallback(main))
        picker = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppTestSupport.waitUntil { picker.pickerFragment?.itemAdapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The second tap is over the limit and does not add a pick.
        selectIcon(picker, 0).performClick()
        selectIcon(picker, 1).performClick()
        // ImagePickerSelection.selectedMedia holds the shared selection, which stays at one item.
        assertEquals(1, ImagePickerSelection.selectedMedia.size)
        assertEquals("Done (1/1)", picker.binding.titleView.text.toString())
    }

    @Test
    fun theScreenTurningKeepsThePicksMade() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MediaPickerLauncher(MediaPickerLauncher.PickerOptions().apply {
            context = main
            maxCount = 20
        }).pick(MultiAlbumCallback(main))
        // The controller is kept so that the activity can be recreated below.
        val controller = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppTestSupport.waitUntil { controller.get().pickerFragment?.itemAdapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        selectIcon(controller.get(), 0).performClick()
        selectIcon(controller.get(), 1).performClick()

        // recreate destroys the activity and builds a new one with its saved state.
        controller.recreate()
        val picker = controller.get()
        AppTestSupport.waitUntil { picker.pickerFragment?.itemAdapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Exactly one PickerFragment, so the restored fragment is not joined by a second one.
        assertEquals(1, AppTestSupport.fragments(picker.supportFragmentManager).filterIsInstance<PickerFragment>().size)
        selectIcon(picker, 2).performClick()
        // 3 of 20: the two picks made before the recreate survived, and the third was added.
        assertEquals("Done (3/20)", picker.binding.titleView.text.toString())
        picker.binding.titleView.performClick()
        // All three files reach the result, in picker order.
        assertEquals(Images.files.map { it.absolutePath }, MultiAlbumResultActivity.resultList.map { it.mImageMedia?.path })
    }
}
