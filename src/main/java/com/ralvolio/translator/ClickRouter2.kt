/*
 * Routes view clicks to fixed actions. Each listener is created with a target object and an
 * integer type, and onClick casts the target to the class that type expects before acting on it. A
 * target that does not match its type fails with a ClassCastException only when clicked, and every
 * type not listed falls through to the SubInfoActivity handler.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.base.subscribe.module.product.SubFeatureFragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import com.ralvolio.translator.module.renewal.RenewalManagerActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.ralvolio.translator.widget.FloatBollView
import com.tools.pay.ui.SubInfoActivity

/**
 * Click listener that runs the click handling selected by [type] on [target].
 */
class ClickRouter2(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (type) {
            // Type 0 runs the dialog's optional dismiss action before dismissing it.
            0 -> { (target as LoginAlertDialog).apply { dismissAction?.invoke(); dismiss() } }
            1 -> { (target as SubFeatureFragment).apply { activity?.finish() } }
            2 -> { (target as ProtocolDialog).apply { dismiss() } }
            3 -> PlVerifyInputFrag.onViewClick(target as PlVerifyInputFrag, p0)
            // Type 4 opens the landscape screen with the translated text and its language code,
            // sending an empty string when the code is missing.
            4 -> { (target as EditResultActivity).apply { val word = translateBean?.target; val languageCode = translateBean?.code ?: ""; val intent = Intent(this, LandscapeScreenShowActivity::class.java).apply { putExtra("TranslatorContent",word); putExtra("LanguageCode",languageCode) }; startActivity(intent) } }
            5 -> { (target as RenewalManagerActivity).apply { finish() } }
            6 -> { (target as SimultaneousTranslationFragment).apply { showLanguagePicker(targetLanguage.language, false) } }
            // Type 7 swaps the left and right languages and applies both, and it returns without
            // change when the left language is null.
            7 -> { (target as VoiceTranslationFragment).apply { val temp = leftLanguage ?: return; leftLanguage = rightLanguage; rightLanguage = temp; setLanguage(leftLanguage!!,  true); setLanguage(rightLanguage!!, false) } }
            // Type 8 closes the popup before forwarding its left button click.
            8 -> { (target as VoiceTransPopupWindow).apply { dismiss(); listener?.onLeftClick() } }
            9 -> (target as FloatBollView).handleClick(p0)
            else -> SubInfoActivity.onViewClick(target as SubInfoActivity, p0)
        }
    }
}
