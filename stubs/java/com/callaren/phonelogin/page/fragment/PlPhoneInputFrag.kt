// Stand-in for com.callaren.phonelogin.page.fragment.PlPhoneInputFrag of the maker's login library
// com.callaren.phonelogin: the phone page of the SMS login. The user types a phone number and ticks the
// agreement (eyeIcon); proceed() then asks the login backend (PhoneLoginHelper.mRetrofit) to text a code to
// the number and opens the code page. With bottomBtnShow.second the Huawei sign-in button (HwLoginFrag) shows below.
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.login.HwLoginFrag
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

class PlPhoneInputFrag : Fragment() {

    class Binding(
        val root: LinearLayout,
        val phoneInput: EditText,
        val eyeIcon: CheckBox,
        val submit: TextView,
        val bottomArea: FrameLayout
    )

    var binding: Binding? = null
        private set

    /** Measured by the app's layout listener. */
    @JvmField
    var buttonHeight: Int = 0

    @JvmField
    var rootHeight: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { setText(R.string.str_pl_code_login_title) })
        val phoneInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            setHint(R.string.pl_phone_hint)
        }
        root.addView(phoneInput)
        val eyeIcon = CheckBox(context).apply {
            text = getString(
                R.string.str_pl_code_verify_user_info,
                "《" + getString(R.string.str_pl_str_protocol) + "》",
                "《" + getString(R.string.str_pl_privacy_policy) + "》"
            )
            setOnCheckedChangeListener { view, checked -> view.isSelected = checked }
        }
        root.addView(eyeIcon)
        val submit = TextView(context).apply {
            setText(R.string.str_pl_et_phone_code_text)
            setOnClickListener { onLoginClick(this@PlPhoneInputFrag, it) }
        }
        root.addView(submit)
        val bottomArea = FrameLayout(context).apply { id = View.generateViewId() }
        root.addView(bottomArea)
        phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) = updateAuthForm()
        })
        binding = Binding(root, phoneInput, eyeIcon, submit, bottomArea)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAuthForm()
        val bottomArea = binding?.bottomArea ?: return
        if (PhoneLoginHelper.bottomBtnShow.second && savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(bottomArea.id, HwLoginFrag()).commit()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The code can be asked for once the number is a mainland mobile number. */
    fun updateAuthForm() {
        val binding = binding ?: return
        binding.submit.isEnabled = isPhoneNumber(phoneNumber())
    }

    fun focusPhoneInput() {
        binding?.phoneInput?.requestFocus()
    }

    /** Goes on to the code page once the number is valid and the agreement ticked. */
    fun proceed() {
        val binding = binding ?: return
        val phone = phoneNumber()
        when {
            !isPhoneNumber(phone) -> Toast.makeText(requireContext(), R.string.str_pl_phone_err, Toast.LENGTH_SHORT).show()
            !binding.eyeIcon.isSelected -> Toast.makeText(requireContext(), R.string.pl_agree_first, Toast.LENGTH_SHORT).show()
            else -> {
                sendCode(phone)
                parentFragmentManager.beginTransaction()
                    .replace(id, PlVerifyInputFrag.newInstance(phone))
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /** Runs on the page's activity, as this page is replaced at once; a failed request sends nothing. */
    private fun sendCode(phone: String) {
        val api = PhoneLoginHelper.mRetrofit?.create(SmsCodeApi::class.java) ?: return
        val params = PhoneLoginHelper.params
        requireActivity().lifecycleScope.launch {
            runCatching { api.send(params.appId, params.appKey, "android", 8, mapOf("phoneNumber" to phone)) }
        }
    }

    fun clickPrivacy(url: String, title: String) {
        PhoneLoginHelper.openWebPage(requireContext(), url)
    }

    fun clickProtocol(url: String, title: String) {
        PhoneLoginHelper.openWebPage(requireContext(), url)
    }

    private fun phoneNumber(): String = binding?.phoneInput?.text?.toString()?.trim().orEmpty()

    private fun onClick(view: View?) {
        val binding = binding ?: return
        when (view) {
            binding.submit -> proceed()
            binding.eyeIcon -> binding.eyeIcon.isSelected = binding.eyeIcon.isChecked
        }
    }

    /** Seconds until another code may be asked for: the button waits while they run. */
    private fun onCodeCountdown(seconds: Int) {
        val binding = binding ?: return
        if (seconds > 0) {
            binding.submit.isEnabled = false
            binding.submit.text = getString(R.string.str_pl_count_time_reset, seconds.toString())
        } else {
            binding.submit.setText(R.string.str_pl_et_phone_code_text)
            updateAuthForm()
        }
    }

    companion object {
        private val PHONE_NUMBER = Regex("^1[3-9]\\d{9}$")

        private fun isPhoneNumber(text: String) = PHONE_NUMBER.matches(text)

        @JvmStatic
        fun handleClick(frag: PlPhoneInputFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun onLoginClick(frag: PlPhoneInputFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun onViewClick(frag: PlPhoneInputFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun onViewClick(binding: ViewBinding, frag: PlPhoneInputFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun a(frag: PlPhoneInputFrag, seconds: Int) = frag.onCodeCountdown(seconds)

        /** A click on the clear button of a phone form: empties its input. */
        @JvmStatic
        fun a(binding: ViewBinding, view: View?) {
            binding.root.findFocus()?.let { if (it is EditText) it.text.clear() }
        }

        @JvmStatic
        fun applyWindowInsets(frag: PlPhoneInputFrag, binding: ViewBinding, view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
            padBySystemBars(view, insets)
    }
}

/** The login backend's send-SMS request (type 8 is the SMS login). */
internal interface SmsCodeApi {
    @POST("/api/v1/user/send/login/sms")
    suspend fun send(@Header("pkg") pkg: String, @Header("tk") tk: String, @Header("os") os: String, @Header("type") type: Int, @Body body: Map<String, String>)
}

/** Keeps a login page clear of the status and navigation bars. */
internal fun padBySystemBars(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    return insets
}
