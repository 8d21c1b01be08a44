/*
 * Runs as a two-state suspend lambda that fills a language dialog. On first run, an empty registry
 * makes it ask the dialog's loader for languages keyed by the lowercased system language, passing
 * a callback and suspending if the loader does. A filled registry is copied into the dialog
 * instead; a recognize entry may be prepended, and then indexes and details are refreshed for
 * languageCode and page. invoke builds a fresh instance and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class LanguageLoadCoroutine2(
    @JvmField val dialog: LanguageDialogViewModel,
    @JvmField val showRecognize: Boolean,
    @JvmField val languageCode: String,
    @JvmField val page: List<Language>,
    continuation: Continuation<LanguageLoadCoroutine2>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    // 0 表示首次执行，1 表示从语言列表加载的挂起处恢复
    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failure.
                result.getOrThrow()
                val empty = LanguageRegistry2.Holder.getInstance().languageList.isEmpty()
                if (empty) {
                    val language = LanguageUtils2.getSystemLanguageCode()
                    val lowerLanguage = language.lowercase(Locale.ROOT)
                    val callback = LanguageLoadCallback(dialog, showRecognize, languageCode, page)
                    // The label is set before the call, so a later resume enters branch 1 instead
                    // of loading again.
                    label = 1
                    val outcome = (suspend { dialog.languageLoader.loadLanguages(lowerLanguage, callback) })
                        .startCoroutineUninterceptedOrReturn(this)
                    // If the loader finished without suspending, control falls through and returns
                    // Unit straight away.
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    dialog.languages.addAll(LanguageRegistry2.Holder.getInstance().languageList)
                    // Only when selectedIndex equals 1900 and showRecognize is set, an entry with
                    // code "-1" is inserted at index 0, which shifts every other language one
                    // place.
                    if (dialog.selectedIndex == 1900 && showRecognize) {
                        val registry = LanguageRegistry2.Holder.getInstance()
                        dialog.languages.add(0, registry.resolveLanguage("-1", AppContextHolder.getString(R.string.str_lan_recognize)))
                    }

                    LanguageDialogViewModel.refreshIndexes(dialog, languageCode)
                    LanguageDialogViewModel.fillLanguageDetails(dialog, languageCode, page)
                }
            }
            // On resume, any failure from the loader is rethrown; otherwise the coroutine
            // completes with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call gets a new instance with the same arguments, so the label starts at 0 every
        // time.
        return LanguageLoadCoroutine2(dialog, showRecognize, languageCode, page, completion as Continuation<LanguageLoadCoroutine2>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<*>) as LanguageLoadCoroutine2).invokeSuspend(Result.success(Unit))
    }

}
