/*
 * Shared click handler that opens the text translation history screen using the clicked view's
 * context.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity

object OpenHistoryClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        val activityClass = TextTranslationHistoryActivity::class.java
        // 获取当前视图的上下文
        val ctx = it.context
        // 如果上下文不为空，则创建意图并启动Activity
        ctx?.let { context ->
            val intent = Intent(context, activityClass)
            // The intent carries no extras or flags.
            context.startActivity(intent)
        }
    }
}
