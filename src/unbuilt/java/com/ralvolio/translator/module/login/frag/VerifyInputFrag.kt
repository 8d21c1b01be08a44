package com.ralvolio.translator.module.login.frag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.Analytics2
import com.ralvolio.translator.ApiHolder
import com.ralvolio.translator.ApplicationUtils
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ClickUtils
import com.ralvolio.translator.CloseClickListener
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.CountdownEnd
import com.ralvolio.translator.CountdownNext
import com.ralvolio.translator.CountdownStart
import com.ralvolio.translator.CountdownTask
import com.ralvolio.translator.DigitInputFilter
import com.ralvolio.translator.EmptyClickListener
import com.ralvolio.translator.InputTextWatcher
import com.ralvolio.translator.KeyboardCallback
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.LoginApi
import com.ralvolio.translator.LoginViewModel
import com.ralvolio.translator.R
import com.ralvolio.translator.ResetClickListener
import com.ralvolio.translator.StringUtils
import com.ralvolio.translator.SubmitClickListener
import com.ralvolio.translator.TokenUtils
import com.ralvolio.translator.ToastUtils
import com.ralvolio.translator.VerifyInputBinding
import com.ralvolio.translator.WindowUtils
import com.ralvolio.translator.verifyphonenum.bean.OneKeyLoginRequestBean
import com.ralvolio.translator.verifyphonenum.bean.OneKeyLoginResultBean
import kotlinx.coroutines.launch

class VerifyInputFrag : BaseBindingFragment<VerifyInputBinding>() {

    private var textWatcher: InputTextWatcher? = null
    private val viewModel by activityViewModels<LoginViewModel>()
    /**
     * requireContext() throws when the fragment is not attached, so the dialog becomes null and
     * every null-safe call below skips it.
     */
    private val loadingDialog by lazy {
        try {
            LoadingDialog(requireContext(), false)
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int = R.layout.verify_input

    override fun setupViews(view: View) {
        binding?.run {
            textWatcher = InputTextWatcher(this).also {
                etInputVerify.addTextChangedListener(it)
            }
            etInputVerify.filters =
                etInputVerify.filters.toMutableList().also { it.add(DigitInputFilter()) }.toTypedArray()
            // mask the middle four digits of the phone number
            val phoneReplace = viewModel.phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
            tvPhoneHint.text = getString(R.string.setting_input_phone_verify_code, StringUtils.formatPhoneNumber("86", phoneReplace))
            ClickUtils.setOnClick(ivClose, CloseClickListener(this@VerifyInputFrag))
            ClickUtils.setOnClick(tvResetGetVerify, EmptyClickListener.INSTANCE)
            ClickUtils.setOnClick(btnGetSubmit, SubmitClickListener(this@VerifyInputFrag))
            ClickUtils.setOnClick(tvResetGetVerify, ResetClickListener(this@VerifyInputFrag))
        }
        WindowUtils.setupWindow(requireActivity().window)
        WindowUtils.setKeyboardListener(requireActivity(), KeyboardCallback(this@VerifyInputFrag, 9))
        loginWithPhone()
    }

    private fun loginWithPhone() {
        // Comparing with false also skips the call when the dialog is null.
        if (loadingDialog?.isShowing == false)
            loadingDialog?.show()
        val phone = viewModel.phone
        val encrypt = CoroutineLauncher.encrypt(phone)
        lifecycleScope.launch {
            val request = OneKeyLoginRequestBean().also {
                it.phoneNumber = encrypt
            }
            // Any network or parsing exception becomes null and takes the failure branch below.
            val result: OneKeyLoginResultBean? = try {
                ApiHolder.getInstance().getRetrofit().create(LoginApi::class.java).oneKeyLogin(
                    "com.ralvolio.translator",
                    TokenUtils.getTK(ApplicationUtils.getContext()),
                    "android",
                    8,
                    request
                )
            } catch (e: Exception) {
                null
            }
            // Only message code 200 counts as a sent SMS; a null result or missing message is
            // treated as a failure.
            if (result?.message?.code == 200) {
                ToastUtils.show(R.string.setting_send_sms_sc)
                // binding is null once the view is destroyed, so no countdown starts then.
                binding?.tvResetGetVerify?.let { tvReset ->
                    // countdown before a new code can be requested
                    lifecycleScope.launch(
                        block = CountdownTask(
                            119,
                            CountdownStart(tvReset, this@VerifyInputFrag),
                            CountdownEnd(tvReset, this@VerifyInputFrag),
                            CountdownNext(tvReset, this@VerifyInputFrag),
                            null
                        )
                    )
                }
            } else {
                // Logged as an empty string when there is no result or no server message.
                val reason = result?.message?.messageInfo ?: ""
                // Two events are logged for the same failure, both carrying the same reason.
                Analytics2.logEvent(ApplicationUtils.getContext(), "phone_login_failed", Bundle().also {
                    it.putString("reason", reason)
                })
                Analytics2.logEvent(ApplicationUtils.getContext(), "phone_login_ems_failed", Bundle().also {
                    it.putString("sms_failed_type", "send_sms_failed")
                    it.putString("reason", reason)
                })
                ToastUtils.show(R.string.setting_send_sms_fail)
            }
            // Runs after either branch, so the dialog is dismissed on both success and failure.
            if (loadingDialog?.isShowing == true)
                loadingDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        // The watcher was built with the binding, so it is detached from the EditText before the
        // view is torn down.
        binding?.etInputVerify?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }
}
