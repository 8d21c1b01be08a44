/*
 * Routes one captured reference and a single argument to one of three handlers chosen by
 * caseIndex. Each branch casts both values with as, so a mismatched pair throws
 * ClassCastException.
 */
package com.ralvolio.translator

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity
import kotlin.jvm.internal.Ref

/**
 * One-argument callback whose behaviour is selected by [caseIndex].
 */
class SwitchableCallbackLambda(
    val capturedRef: Any,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        // Any index other than 0 or 1, including negative ones, falls through to the load-failure
        // branch.
        when (caseIndex) {
            0 -> {
                // LoginSuccess
                val userInfo = arg as UserInfo
                val activity = capturedRef as ALiLoginActivity
                Toast.makeText(activity, R.string.str_login_suc, Toast.LENGTH_SHORT).show()
                // The result is set before finish so the calling screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            1 -> {
                // Store the received tag in the shared reference
                val tag = arg as String
                @Suppress("UNCHECKED_CAST")
                val shellValue = capturedRef as Ref.ObjectRef<String>
                // Every holder of this same ObjectRef sees the new tag, which is how the value
                // leaves the callback.
                shellValue.element = tag
            }
            else -> {
                // LoadDataFailure
                val throwable = arg as Throwable
                val fragment = capturedRef as SingleProductFragment
                fragment.hideLoading()
                AppLog.logError(
                    "SingleProductFragment",
                    "initData() 异常 = ${throwable.message ?: ""}"
                )
                fragment.hideLoading()
                // If the fragment has no context, the retry dialog is not shown.
                fragment.context?.let {
                    NetErrorDialog(it, FragmentStartAction(fragment, 0)).show()
                }
            }
        }
    }
}
