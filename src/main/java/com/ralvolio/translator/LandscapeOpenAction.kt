package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import kotlin.jvm.internal.Lambda

// Opens the current translation result in the landscape viewer
object LandscapeOpenAction : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        // Only acts when selectedIndex is -1. Without a current history or dstCode nothing opens;
        // a null dstContent is still passed.
        if (WebNavigator.selectedIndex == -1) {
            val code = WebNavigator.currentHistory?.dstCode ?: return
            val ctx = view.context
            val content = WebNavigator.currentHistory?.dstContent
            ctx?.let {
                val intent = Intent(it, LandscapeScreenShowActivity::class.java)
                intent.putExtra("TranslatorContent", content)
                intent.putExtra("LanguageCode", code)
                it.startActivity(intent)
            }
        }
    }
}
