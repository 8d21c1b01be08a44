/*
 * Singleton click action that reads the shared static result state of
 * CollectAndHistoryResultActivity and starts LandscapeScreenShowActivity with the destination text
 * and language code as extras.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

// Opens the current translation result in the landscape viewer
object LandscapeOpenAction : (View) -> Unit {

    override fun invoke(view: View) {
        // Acts only when selectedIndex is -1; any other index makes the click a no-op.
        if (CollectAndHistoryResultActivity.selectedIndex == -1) {
            // With no history bean or destination code nothing starts; the content may still be
            // null and is passed as is.
            val code = CollectAndHistoryResultActivity.historyBean?.dstCode ?: return
            val ctx = view.context
            val content = CollectAndHistoryResultActivity.historyBean?.dstContent
            ctx?.let {
                val intent = Intent(it, LandscapeScreenShowActivity::class.java)
                intent.putExtra("TranslatorContent", content)
                intent.putExtra("LanguageCode", code)
                it.startActivity(intent)
            }
        }
    }
}
