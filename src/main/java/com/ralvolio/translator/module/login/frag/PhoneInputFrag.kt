package com.ralvolio.translator.module.login.frag

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.base.subscribe.module.login.ALiLoginActivity
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ColoredClickableSpan
import com.ralvolio.translator.IntCallback
import com.ralvolio.translator.LoginViewModel
import com.ralvolio.translator.PhoneInputBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.UiUtils
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.module.setting.WebClientActivity

class PhoneInputFrag : BaseBindingFragment<PhoneInputBinding>() {
    /**
     * Scoped to the host activity, so it shares state with NoteLoginActivity, which sets
     * showAliLogin before this fragment reads it.
     */
    val viewModel by viewModels<LoginViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    // 保存输入监听的引用，以便在onDestroyView时移除
    private var phoneTextWatcher: TextWatcher? = null

    override fun getLayoutId(): Int = R.layout.frag_input_phone_layout

    companion object

    fun submitPhone() {
        // navigate throws when the current destination lacks this action, for example on a quick
        // second tap; such failures are ignored.
        try {
            // Stored before navigating so the next destination can read it; missing text becomes
            // an empty string and surrounding spaces are dropped.
            viewModel.phone = binding?.etInputPhone?.text?.toString()?.trim().orEmpty()
            findNavController().navigate(R.id.action_phoneInputFrag_to_codeInputFrag)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun onViewBound(view: View) {
        // 配置阿里登录入口
        binding?.let { m ->
            m.flAli.isVisible = viewModel.showAliLogin
            ViewClickBinder.bind(m.tvGoAliLogin) {
                startActivity(Intent(requireContext(), ALiLoginActivity::class.java))
            }

            // 设置输入过滤器: a mainland mobile number has 11 digits
            val filters = m.etInputPhone.filters.toMutableList()
            filters.add(InputFilter.LengthFilter(11))
            m.etInputPhone.filters = filters.toTypedArray()

            // 添加文本变化监听器并保存引用: the code can be asked for once 11 digits are in, and
            // the clear button shows while there is text.
            phoneTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    m.ivClearInput.isVisible = !s.isNullOrEmpty()
                    m.btnGetPhone.isEnabled = s?.length == 11
                }
            }
            m.etInputPhone.addTextChangedListener(phoneTextWatcher)
            m.btnGetPhone.isEnabled = m.etInputPhone.text?.length == 11

            // 设置点击事件
            ViewClickBinder.bind(m.close) { requireActivity().finish() }
            ViewClickBinder.bind(m.ivClearInput) { m.etInputPhone.setText("") }
            ViewClickBinder.bind(m.btnGetPhone) { submitPhone() }

            // 设置用户协议相关链接
            try {
                setupAgreementLinks(m)
            } catch (e: Exception) {
                // 忽略协议设置异常
            }
        }

        // The page moves up with the keyboard.
        val window = requireActivity().window
        UiUtils.removeKeyboardListener(window)
        UiUtils.addKeyboardListener(window, IntCallback { keyboardHeight ->
            binding?.root?.setPadding(0, 0, 0, keyboardHeight)
        })

        try {
            // Bound to viewLifecycleOwner, so the callback is removed with the view and not
            // duplicated when the view is recreated.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        } catch (e: Throwable) {
            // 忽略返回结果监听设置异常
        }
    }

    /**
     * 打开用户协议页面
     */
    private fun openUserAgreement() {
        val bundle = Bundle()
        bundle.putString("url", requireContext().resources.getString(R.string.ssfyj_app_ts_user_agreement_url))
        bundle.putString("title", requireContext().getString(R.string.ssfyj_app_ts_user_protocol_str))
        WebClientActivity.Launcher.start(requireActivity(), bundle)
    }

    // 设置可点击的协议链接
    private fun setupAgreementLinks(m: PhoneInputBinding) {
        // Despite the names, userAgreementText holds the privacy statement title and
        // privacyPolicyText the terms-of-use title; each span opens the page matching its own
        // text.
        val userAgreementText = "《${requireActivity().getString(R.string.ssfyj_app_ts_privacy_policy)}》"
        val privacyPolicyText = "《${requireActivity().getString(R.string.ssfyj_app_ts_user_protocol_str)}》"

        val fullText = requireActivity().getString(R.string.str_pl_code_verify_user_info, userAgreementText, privacyPolicyText)

        val spannableString = SpannableString(fullText)

        // indexOf returns -1 when the formatted text lacks a title; setSpan then throws, the
        // caller catches it, and tvAgreement stays unset. Example: 《A》 at index 6 spans 6 to 9.
        val userAgreementStart = fullText.indexOf(userAgreementText)
        val privacyPolicyStart = fullText.indexOf(privacyPolicyText)

        // 设置隐私声明点击事件
        val userAgreementClickable = object : ColoredClickableSpan(Color.parseColor("#2782FF")) {
            override fun onClick(widget: View) {
                try {
                    val bundle = Bundle()
                    bundle.putString("url", requireActivity().resources.getString(R.string.ssfyj_app_ts_privacy_policy_url))
                    bundle.putString("title", requireActivity().getString(R.string.ssfyj_app_ts_privacy_policy))
                    WebClientActivity.Launcher.start(requireActivity(), bundle)
                } catch (e: Exception) {
                    // 忽略点击事件异常
                }
            }
        }

        // 设置用户协议点击事件
        val privacyPolicyClickable = object : ColoredClickableSpan(Color.parseColor("#2782FF")) {
            override fun onClick(widget: View) {
                try {
                    openUserAgreement()
                } catch (e: Exception) {
                    // 忽略点击事件异常
                }
            }
        }

        // 设置文本样式和点击事件
        spannableString.setSpan(
            userAgreementClickable,
            userAgreementStart,
            userAgreementStart + userAgreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            privacyPolicyClickable,
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置文本视图
        m.tvAgreement.text = spannableString
        // Without this movement method, taps never reach the ClickableSpan onClick handlers.
        m.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        // 移除TextWatcher
        binding?.etInputPhone?.let { editText ->
            phoneTextWatcher?.let { watcher ->
                editText.removeTextChangedListener(watcher)
            }
        }
        super.onDestroyView()
    }
}
