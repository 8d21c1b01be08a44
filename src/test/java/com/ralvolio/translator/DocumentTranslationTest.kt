/*
 * Drives the document-translation screens end to end under Robolectric. Each test reaches the
 * document screen through the main screen's tab and feeds a generated file in as the system
 * picker's result. It then moves the main looper on in 100 ms steps until uploads, polling and
 * screen starts have happened. Setup resets the device open id, the in-memory free-use count and
 * the history table, so row counts start at zero. Assertions read the shared table through the DAO
 * and through the adapters of both the document screen and the history screen, so a change made on
 * one screen is checked on the other.
 */
package com.ralvolio.translator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocTransResultActivity
import com.ralvolio.translator.module.document.DocumentTransActivity
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** Document translation (jobs 17-19): pick, upload, translate, poll, result screen, history. */
@RunWith(AppTestRunner::class)
class DocumentTranslationTest {

    /**
     * The Robolectric application, used for strings, the cache directory and granting permissions.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved on first use, which is the clear in setup after the consent start has run.
     */
    private val dao by lazy { AppDatabase.getDatabase(app).documentTransHistoryDao() }

    @Before
    fun startAfterConsent() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
        // Stores a fixed device open id before any screen is built.
        PrefsHolder.putString(PrefsHolder.KEY_DEVICE_OPEN_ID, "visitor-doc")
        // The free-use count is kept in memory across tests; read it again from this test's store.
        TextLanguageManager.getInstance().freeUsedCount = -1
        // The database stays open across tests; each test starts with no document history.
        dao.clear()
    }

    /**
     * Twelve rows are more than one history page. The history screen first shows 10 and only
     * reaches 12 after a load-more, while the document screen's own list shows all 12 at once.
     */
    @Test
    fun theHistoryPagesOpensDeletesAndClearsItsRows() {
        for (i in 1..12) {
            // Rows go in as 1 to 12. The history list puts the last one first, which is why row 0
            // later carries dst12 and file12.
            dao.insert(DocumentTransHistoryBean("en", "zh-CHS", "src$i", "dst$i", "file$i", "doc$i.pdf", "doc$i.txt"))
        }
        val (screen, fragment) = openDocumentScreen()
        AppTestSupport.waitUntil { fragment.resultAdapter!!.itemCount == 12 }
        // The footer shows while the document screen has history rows, and is expected GONE once
        // they are all cleared.
        assertEquals(View.VISIBLE, fragment.binding!!.footerLayout.visibility)

        // The detail tap starts the history screen, which is then built from the intent that
        // nextStarted returns.
        fragment.binding!!.detailText.performClick()
        val history = Robolectric.buildActivity(DocumentTranslationHistoryActivity::class.java, nextStarted(screen))
            .setup().get()
        val list = history.binding!!.recyclerView
        AppTestSupport.waitUntil { history.adapter!!.itemCount == 10 }
        // rootLayout is the empty view: hidden while rows exist, and visible again after the
        // clear.
        assertEquals(View.GONE, history.binding!!.rootLayout.visibility)
        // What the refresh layout calls when the list is pulled past its end.
        MultiResultCallback(history, 1).onLoadMore(history.binding!!.refreshLayout)
        AppTestSupport.waitUntil { history.adapter!!.itemCount == 12 }

        // Tapping a row opens the result screen with that row's preview and download URLs.
        row(list, 0).findViewById<View>(R.id.item_root)!!.performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(DocTransResultActivity::class.java.name, opened.component?.className)
        assertEquals("dst12", opened.getStringExtra("from_target_preview_url"))
        assertEquals("file12", opened.getStringExtra("from_trans_url"))
        // The extra's default is true, so a false here proves the history row passed false
        // explicitly.
        assertFalse(opened.getBooleanExtra("is_reset_file_state", true))

        // Deleting row 0 removes src12 from the table and from the document screen's list too, so
        // one delete reaches both adapters.
        row(list, 0).findViewById<View>(R.id.delete_button)!!.performClick()
        AppTestSupport.waitUntil { history.adapter!!.itemCount == 11 }
        assertEquals(11, dao.count())
        assertFalse(dao.getAll().any { it?.srcContent == "src12" })
        assertEquals(11, fragment.resultAdapter!!.itemCount)
        assertFalse(fragment.resultAdapter!!.records.any { it.srcContent == "src12" })

        // The title tap asks for confirmation; confirming the dialog clears every row.
        history.binding!!.titleText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        // After the clear, the table, both lists, the empty view and the footer must all agree on
        // zero rows.
        AppTestSupport.waitUntil { dao.count() == 0 }
        assertEquals(0, history.adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.binding!!.rootLayout.visibility)
        assertEquals(0, fragment.resultAdapter!!.itemCount)
        assertEquals(View.GONE, fragment.binding!!.footerLayout.visibility)
    }

    /**
     * An empty file and a text-less PDF fail at different stages. The empty file fails at upload,
     * leaving no uploadFileInfo and the upload prompt. The text-less PDF uploads, then fails at
     * translation, leaving the start prompt, no result screen and no history row.
     */
    @Test
    fun aFailedUploadAndAFailedTranslationTakeTheirPaths() {
        val (screen, fragment) = openDocumentScreen()

        pick(screen, fragment, "empty.pdf", ByteArray(0))
        // tick runs inside the wait so the posted toast can appear.
        AppTestSupport.waitUntil { tick(); ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.translator_document_upload_failed), ShadowToast.getTextOfLatestToast())
        assertNull(fragment.uploadFileInfo)
        assertEquals(app.getString(R.string.doc_upload_points), fragment.binding!!.subtitleText.text.toString())

        // A PDF without any text: the server reports the translation as failed (status < 0).
        pick(screen, fragment, "scan.pdf", pdf())
        AppTestSupport.waitUntil { tick(); fragment.uploadFileInfo != null }
        // The extra ticks run main-looper work left from the upload. The reset then drops its
        // toasts, so the toast waited for next can only come from the translation tap.
        tick(); tick(); tick()
        ShadowToast.reset()
        fragment.binding!!.subtitleText.performClick()
        AppTestSupport.waitUntil { tick(); ShadowToast.showedToast(app.getString(R.string.document_translation_failed)) }
        assertEquals(app.getString(R.string.start_translation), fragment.binding!!.subtitleText.text.toString())
        // Null means no result screen was started for the failed translation.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(0, dao.count())
    }

    /**
     * The success path: pick, upload, translate, result screen, history row, download, and a
     * second document on the same screen.
     */
    @Test
    fun aDocumentGoesFromPickToTheResultScreenAndTheHistory() {
        val (screen, fragment) = openDocumentScreen()
        // The screen starts at Chinese to English; the swap makes it English to Chinese.
        fragment.binding!!.thumbImage.performClick()
        pick(screen, fragment, "report.pdf", pdf("Hello world"))
        AppTestSupport.waitUntil { tick(); fragment.uploadFileInfo != null }
        // The server records each upload's filename, and the last one received must be this pick.
        assertEquals("report.pdf", AppTestSupport.server.receivedUploads().last().filename)
        assertEquals(app.getString(R.string.start_translation), fragment.binding!!.subtitleText.text.toString())

        fragment.binding!!.subtitleText.performClick()
        // nextStarted runs the clock through the poll delays until the result screen's intent
        // appears.
        val shown = nextStarted(screen)
        assertEquals(DocTransResultActivity::class.java.name, shown.component?.className)
        // The history row is saved separately from the start of the result screen, so it is waited
        // for on its own.
        AppTestSupport.waitUntil { tick(); fragment.resultAdapter!!.itemCount == 1 }
        val row = dao.getAll().single()!!
        // The pair follows the swap: English source, Chinese target.
        assertEquals("en" to "zh-CHS", row.srcCode to row.dstCode)
        assertEquals("report.pdf", row.name)
        // The result screen's download extra and the stored row must name the same URL.
        assertEquals(shown.getStringExtra("from_trans_url"), row.dstDownloadUrl)

        // The web view first shows the translated preview. Tapping subtitleText switches it to the
        // source preview and moves the selection from actionText to subtitleText.
        val result = Robolectric.buildActivity(DocTransResultActivity::class.java, shown).setup().get()
        val web = shadowOf(result.getWebView())
        assertEquals(row.dstContent, web.lastLoadedUrl)
        // Fetching the preview URL must return the translation of Hello world.
        assertTrue(URL(row.dstContent).readText().contains("你好"))
        result.binding!!.subtitleText.performClick()
        assertEquals(row.srcContent, web.lastLoadedUrl)
        assertTrue(result.binding!!.subtitleText.isSelected)
        assertFalse(result.binding!!.actionText.isSelected)

        // Download: the translated file is streamed into Documents/HiTranslator.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowToast.reset()
        result.binding!!.titleText.performClick()
        val saved = app.getString(R.string.ssfyj_app_ts_export_file_success, "Documents/HiTranslator")
        AppTestSupport.waitUntil { tick(); ShadowToast.showedToast(saved) }
        // The saved file must match the bytes served at the download URL exactly.
        assertArrayEquals(URL(row.dstDownloadUrl).readBytes(), File(result.getOutputFilePath()).readBytes())

        // Leaving the result returns the document screen to its start.
        result.binding!!.icon.performClick()
        // One tick runs the reset that was posted when the result screen was left.
        tick()
        assertEquals(app.getString(R.string.doc_upload_points), fragment.binding!!.subtitleText.text.toString())

        // A second document on the same screen opens its own result and saves its own row, nothing of the first.
        pick(screen, fragment, "notice.pdf", pdf("Hello world"))
        AppTestSupport.waitUntil { tick(); fragment.uploadFileInfo != null }
        fragment.binding!!.subtitleText.performClick()
        val second = nextStarted(screen)
        AppTestSupport.waitUntil { tick(); fragment.resultAdapter!!.itemCount == 2 }
        val rows = dao.getAll().associateBy { it!!.name }
        assertEquals(setOf("report.pdf", "notice.pdf"), rows.keys)
        assertEquals(rows["notice.pdf"]!!.dstDownloadUrl, second.getStringExtra("from_trans_url"))
        // The two documents must get different download URLs, so the second row is not a copy of
        // the first.
        assertNotEquals(row.dstDownloadUrl, rows["notice.pdf"]!!.dstDownloadUrl)
        // An extra tick confirms that no further result screen, such as a second one for the first
        // document, is started.
        tick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** The main screen's document tab opens the document screen. */
    private fun openDocumentScreen(): Pair<DocumentTransActivity, DocumentTransFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.binding!!.headerLayout.performClick()
        val intent = nextStarted(main)
        assertEquals(DocumentTransActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(DocumentTransActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<DocumentTransFragment>().single()
        return screen to fragment
    }

    /** Taps the upload icon and answers the system picker with a document of this name and content. */
    private fun pick(screen: DocumentTransActivity, fragment: DocumentTransFragment, name: String, bytes: ByteArray) {
        fragment.binding!!.iconImage.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals(request.intent, shadowOf(screen).nextStartedActivity)
        val file = File(File(app.cacheDir, "picked").apply { mkdirs() }, name)
        file.writeBytes(bytes)
        val uri = FileProvider.getUriForFile(app, "com.ralvolio.translator.XuanhuFileProvider", file)
        ShadowToast.reset()
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Lets the clock run (poll delays, the finishing animation) until the activity starts another. */
    private fun nextStarted(activity: Activity): Intent {
        AppTestSupport.waitUntil(20_000) { tick(); shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun tick() {
        // Each call advances the main looper's clock by 100 ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * An unlaid RecyclerView has no view holders, so the list is measured and laid out at 1080 by
     * 1920 first. Otherwise findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A one-page PDF showing these lines. */
    private fun pdf(vararg lines: String): ByteArray {
        // Each line becomes a font-12 show-text operation; Hello world gives BT /F1 12 Tf (Hello
        // world) Tj ET, 32 characters.
        val content = lines.joinToString("\n") { "BT /F1 12 Tf ($it) Tj ET" }
        // Length uses the character count, which equals the byte count only while the lines are
        // single-byte characters.
        return ("%PDF-1.4\n1 0 obj\n<< /Type /Page >>\nendobj\n2 0 obj\n<< /Length ${content.length} >>\nstream\n" +
            content + "\nendstream\nendobj\n%%EOF\n").toByteArray()
    }
}
