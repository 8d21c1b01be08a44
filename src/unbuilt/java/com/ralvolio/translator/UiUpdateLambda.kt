/*
 * Runs one of two UI actions chosen by uiAct. 0 ticks the agreement checkbox on a
 * MultProductFragment and selects data as a ProductEntity at the fragment's selectedIndex. Any
 * other value re-enables a text view and sets its text from the PlVerifyInputFrag passed as data.
 */
package com.ralvolio.translator

import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.bean.ProductEntity
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * UI 更新回调：勾选协议并选中商品，或恢复验证码按钮
 */
class UiUpdateLambda(
    val target: Any?,
    val data: Any?,
    val uiAct:Int
) : Function0<Unit> {
    override fun invoke() {
        when(uiAct){
            0->{
                val fragment = target as MultProductFragment
                fragment.binding.agreeCheckBox.isChecked = true
                fragment.selectProduct(
                    data as ProductEntity,fragment.selectedIndex
                )
            }
            else->{
                val textView = target as AppCompatTextView
                textView.isEnabled = true
                val frag = data as PlVerifyInputFrag
                // Uses the fragment's codeTextRes, or the default phone-code string when that is
                // null.
                textView.text = frag.getString(
                    (frag.codeTextRes ?: R.string.str_pl_et_phone_code_text)
                )
            }
        }
    }
}
