package com.ralvolio.translator

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.WebpageCreator
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.webpage.WebpageTransActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Webpage translation (job 20): the page, the injected translator script and its jsCreator bridge. */
@RunWith(AppTestRunner::class)
class WebpageTranslationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val base get() = AppTestSupport.server.baseUrl
    private val page get() = base + "h5/good_morning.html"

    @Before
    fun startAfterConsent() {
        AppTestSupport.server
        SpCache.instance.value.putBoolean("k_iail", true)
        MyApplication.INSTANCE.initSdks()
        PrefsHolder.putString(PrefsHolder.KEY_DEVICE_OPEN_ID, "visitor-web")
        // The free-use count is kept in memory across tests; read it again from this test's store.
        TextLanguageManager.getInstance().freeUsedCount = -1
    }

    @Test
    fun withoutVipOrFreeUsesThePageIsNotTranslatedAndThePurchasePageOpens() {
        val (activity, _) = openFromHome(page)
        LanguageSpStore.instance.putInt("free_used_count", 3)
        TextLanguageManager.getInstance().freeUsedCount = -1
        val web = shadowOf(activity.webView)

        web.webViewClient.onPageFinished(activity.webView, page)
        assertNull(web.lastEvaluatedJavascript)

        activity.binding!!.urlEditor.setText(base + "h5/privacy_policy.html")
        activity.binding!!.urlEditor.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(page, web.lastLoadedUrl)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit
        home(main).binding!!.searchInput.setText(page)
        home(main).binding!!.linkText.performClick()
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aBlankUrlLoadsNothingAndNoUrlClosesTheScreen() {
        val (activity, _) = openFromHome(page)
        val web = shadowOf(activity.webView)
        activity.binding!!.urlEditor.setText("   ")
        activity.binding!!.urlEditor.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(page, web.lastLoadedUrl)
        assertEquals(page, activity.webpageUrl)
        assertEquals(View.VISIBLE, activity.binding!!.openButton.visibility)

        val without = Robolectric.buildActivity(WebpageTransActivity::class.java,
            Intent(app, WebpageTransActivity::class.java)).setup().get()
        assertTrue(without.isFinishing)
        assertNull(shadowOf(without.webView).lastLoadedUrl)
    }

    /** Types the URL into the home screen's input and taps its web button. */
    private fun openFromHome(url: String): Pair<WebpageTransActivity, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit
        home(main).binding!!.searchInput.setText(url)
        home(main).binding!!.linkText.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(url, intent.getStringExtra("webpage_url"))
        return Robolectric.buildActivity(WebpageTransActivity::class.java, intent).setup().get() to intent
    }

    private fun home(main: MainActivity): HomeTextTranslationFragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTextTranslationFragment>().single()

    /** The script's request: the texts of the page to the translation host, from the page's origin. */
    private fun translate(params: JSONObject, texts: List<String>): JSONObject {
        val body = JSONObject().put("source", params.getString("langFrom")).put("target", params.getString("langTo"))
            .put("textList", JSONArray(texts)).toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(base + "google/translate/keys").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }
}
