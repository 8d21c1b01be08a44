/*
 * Runs the verification-code step of phone login. When the view is bound it sends an SMS code for
 * the phone held in the activity-shared LoginViewModel, then takes a digits-only code and submits
 * it. loginWithPhone and submit both encrypt the phone with SignUtil, build a
 * OneKeyLoginRequestBean and call the backend inside lifecycleScope. Each treats a null result, a
 * thrown exception or any message code other than 200 as failure. One lazily built loading dialog
 * covers both requests, and the countdown job decides whether a resend tap is acted on.
 */
package com.ralvolio.translator.module.login.frag

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.IntCallback
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.LoginViewModel
import com.ralvolio.translator.OneKeyLoginApi
import com.ralvolio.translator.R
import com.ralvolio.translator.SignUtil
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.UiUtils
import com.ralvolio.translator.VerifyInputBinding
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.event.MsgAnyEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VerifyInputFrag : BaseBindingFragment<VerifyInputBinding>() {

    private var textWatcher: TextWatcher? = null
    /**
     * Scoped to the hosting activity rather than this fragment, so both requests read the phone
     * the activity holds.
     */
    private val viewModel by activityViewModels<LoginViewModel>()
    /** The resend countdown; another code may be asked for once it has ended. */
    private var countdown: Job? = null
    /**
     * Built on first use and cached even when null. If creating the dialog throws, for example
     * because requireContext has no context, every later show or dismiss is skipped by the safe
     * calls.
     */
    private val loadingDialog by lazy {
        try {
            LoadingDialog(requireContext(), false)
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_input_verify_layout

    override fun onViewBound(view: View) {
        // With no binding, the watcher, filters, hint and click handlers are all skipped, but the
        // keyboard listener and the first send still run.
        binding?.run {
            // The code can be submitted once one is entered.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    btnGetSubmit.isEnabled = !s.isNullOrEmpty()
                }
            }.also {
                etInputVerify.addTextChangedListener(it)
            }
            // Starts disabled because the watcher fires only on later edits, not for the field's
            // initial empty text.
            btnGetSubmit.isEnabled = false
            // Digits only.
            etInputVerify.filters = etInputVerify.filters.toMutableList()
                .also { it.add(InputFilter { source, _, _, _, _, _ -> source.filter { c -> c.isDigit() } }) }
                .toTypedArray()
            // mask the middle four digits of the phone number
            val phoneReplace = viewModel.phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
            // For example, 13812345678 is shown as 138****5678; a phone without eleven consecutive
            // digits is shown unmasked.
            tvPhoneHint.text = getString(R.string.setting_input_phone_verify_code, "+86 $phoneReplace")
            ViewClickBinder.bind(ivClose) { requireActivity().finish() }
            ViewClickBinder.bind(btnGetSubmit) { submit() }
            // A new code may be asked for once the countdown has ended.
            ViewClickBinder.bind(tvResetGetVerify) { if (countdown?.isActive != true) loginWithPhone() }
        }
        // The page moves up with the keyboard.
        val window = requireActivity().window
        // Any keyboard listener already on the window is removed first, so rebinding this view
        // does not stack listeners.
        UiUtils.removeKeyboardListener(window)
        UiUtils.addKeyboardListener(window, IntCallback { keyboardHeight ->
            binding?.root?.setPadding(0, 0, 0, keyboardHeight)
        })
        // The first code is sent as soon as the view is bound, without a tap.
        loginWithPhone()
    }

    /** The login API of the phone-login backend, or null before the login library is set up. */
    private fun loginApi(): OneKeyLoginApi? = PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)

    private fun loginWithPhone() {
        if (loadingDialog?.isShowing == false)
            loadingDialog?.show()
        val phone = viewModel.phone
        val encrypt = SignUtil.aesEncryptPhone(phone)
        lifecycleScope.launch {
            val request = OneKeyLoginRequestBean().also {
                it.phoneNumber = encrypt
            }
            // A thrown error and a null API before the library is set up both leave result null,
            // which takes the failure branch.
            val result: OneKeyLoginResultBean? = try {
                loginApi()?.sendLoginSms(
                    PhoneLoginHelper.params.appId,
                    PhoneLoginHelper.params.appKey,
                    "android",
                    8,
                    request
                )
            } catch (e: Exception) {
                null
            }
            // Only message code 200 counts as sent; anything else, including a null result or
            // message, is reported as a failure.
            if (result?.message?.code == 200) {
                ToastUtil.showToastResText(R.string.setting_send_sms_sc)
                binding?.tvResetGetVerify?.let { tvReset ->
                    // countdown before a new code can be requested
                    countdown = viewLifecycleOwner.lifecycleScope.launch {
                        for (seconds in 119 downTo 1) {
                            tvReset.text = getString(R.string.str_pl_count_time_reset, seconds.toString())
                            delay(1000L)
                        }
                        tvReset.setText(R.string.str_pl_et_phone_code_text)
                    }
                }
            } else {
                // With no result or no message text, the reason is an empty string, and both
                // failure events carry the same value.
                val reason = result?.message?.messageInfo ?: ""
                EventReporter.reportEventWithBundle(AppContextHolder.context, "phone_login_failed", Bundle().also {
                    it.putString("reason", reason)
                })
                EventReporter.reportEventWithBundle(AppContextHolder.context, "phone_login_ems_failed", Bundle().also {
                    it.putString("sms_failed_type", "send_sms_failed")
                    it.putString("reason", reason)
                })
                ToastUtil.showToastResText(R.string.setting_send_sms_fail)
            }
            // Reached after both branches, so the dialog closes whether sending succeeded or
            // failed.
            if (loadingDialog?.isShowing == true)
                loadingDialog?.dismiss()
        }
    }

    /**
     * Logs in with the phone (encrypted as when the code was sent) and the entered code (type 8);
     * a successful login closes NoteLoginActivity through MsgAnyEvent(8).
     */
    private fun submit() {
        // With no binding the code is an empty string; the digit filter keeps spaces out, and trim
        // only guards the edges.
        val code = binding?.etInputVerify?.text?.toString()?.trim().orEmpty()
        val request = OneKeyLoginRequestBean().also {
            it.phoneNumber = SignUtil.aesEncryptPhone(viewModel.phone)
            it.verifyCode = code
        }
        loadingDialog?.show()
        lifecycleScope.launch {
            val result: OneKeyLoginResultBean? = try {
                loginApi()?.login(PhoneLoginHelper.params.appId, PhoneLoginHelper.params.appKey, "android", 8, request)
            } catch (e: Exception) {
                null
            }
            // Dismissed before the result is checked, so the dialog closes on success and failure
            // alike.
            loadingDialog?.dismiss()
            if (result?.message?.code == 200) {
                ToastUtil.showToastResText(R.string.str_login_success_toast)
                EventBus.getDefault().post(MsgAnyEvent(8))
            } else {
                ToastUtil.showToastResText(R.string.login_fail_toast)
            }
        }
    }

    override fun onDestroyView() {
        // Detached before the base teardown runs, so the watcher no longer reaches the old submit
        // button.
        binding?.etInputVerify?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }
}
