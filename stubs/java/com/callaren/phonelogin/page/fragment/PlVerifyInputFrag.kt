// Stand-in for com.callaren.phonelogin.page.fragment.PlVerifyInputFrag of the maker's login library
// com.callaren.phonelogin: the code page of the SMS login. It counts down until another code may be asked for
// and hands the number and the entered code to PhoneLoginHelper.smsLoginSubmitter, the app's login against
// its backend; without one, the attempt fails as a network error and the user stays logged out.
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlVerifyInputFrag : Fragment() {
    private class Views(val codeInput: EditText, val resend: TextView, val noSms: TextView, val login: TextView, val loading: ProgressBar)

    private var views: Views? = null
    private var countdown: Job? = null

    /** Text of the resend button when a code may be asked for; null uses str_pl_et_phone_code_text. */
    var codeTextRes: Int? = null

    /** Countdown text with the seconds left; null uses str_pl_count_time_reset. */
    var countdownTextRes: Int? = null

    var countdownSeconds: Int = 60

    private val phoneNumber: String get() = requireArguments().getString(ARG_PHONE).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { setText(R.string.str_pl_code_login_title) })
        root.addView(TextView(context).apply { text = phoneNumber })
        val codeInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.pl_code_hint)
        }
        val resend = TextView(context).apply { setOnClickListener { handleClick(this@PlVerifyInputFrag, it) } }
        val login = TextView(context).apply {
            setText(R.string.pl_login)
            setOnClickListener { handleClick(this@PlVerifyInputFrag, it) }
        }
        val noSms = TextView(context).apply {
            setText(R.string.pl_no_sms)
            setOnClickListener { handleClick(this@PlVerifyInputFrag, it) }
        }
        val loading = ProgressBar(context).apply { visibility = View.GONE }
        listOf(codeInput, resend, login, noSms, loading).forEach { root.addView(it) }
        views = Views(codeInput, resend, noSms, login, loading)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCountdown()
    }

    override fun onDestroyView() {
        countdown?.cancel()
        views = null
        super.onDestroyView()
    }

    fun showLoading() {
        views?.loading?.visibility = View.VISIBLE
        views?.login?.isEnabled = false
    }

    fun hideLoading() {
        views?.loading?.visibility = View.GONE
        views?.login?.isEnabled = true
    }

    private fun startCountdown() {
        countdown?.cancel()
        countdown = viewLifecycleOwner.lifecycleScope.launch {
            for (seconds in countdownSeconds downTo 0) {
                a(this@PlVerifyInputFrag, seconds)
                if (seconds > 0) delay(1000L)
            }
        }
    }

    private fun onCountdown(seconds: Int) {
        val resend = views?.resend ?: return
        resend.isEnabled = seconds == 0
        resend.text = if (seconds > 0) {
            getString(countdownTextRes ?: R.string.str_pl_count_time_reset, seconds.toString())
        } else {
            getString(codeTextRes ?: R.string.str_pl_et_phone_code_text)
        }
    }

    private fun submit() {
        val code = views?.codeInput?.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            Toast.makeText(requireContext(), R.string.pl_code_hint, Toast.LENGTH_SHORT).show()
            return
        }
        val submitter = PhoneLoginHelper.smsLoginSubmitter
        if (submitter == null) {
            PhoneLoginHelper.mPlCallback?.onLoginFailed(TYPE_SMS_LOGIN, "-1", "net_err", "")
            return
        }
        viewLifecycleOwner.lifecycleScope.launch { submitter(this@PlVerifyInputFrag, phoneNumber, code) }
    }

    private fun onClick(view: View?) {
        val views = views ?: return
        when (view) {
            views.login -> submit()
            views.resend -> startCountdown()
            views.noSms -> parentFragmentManager.beginTransaction()
                .replace(id, PlNoSmsFrag())
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        private const val ARG_PHONE = "phone"
        private const val TYPE_SMS_LOGIN = "sms_login"

        fun newInstance(phoneNumber: String) = PlVerifyInputFrag().apply { arguments = Bundle().apply { putString(ARG_PHONE, phoneNumber) } }

        @JvmStatic
        fun a(frag: PlVerifyInputFrag, seconds: Int) = frag.onCountdown(seconds)

        @JvmStatic
        fun handleClick(frag: PlVerifyInputFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun onViewClick(frag: PlVerifyInputFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun applyWindowInsets(frag: PlVerifyInputFrag, binding: ViewBinding, view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
            padBySystemBars(view, insets)
    }
}
