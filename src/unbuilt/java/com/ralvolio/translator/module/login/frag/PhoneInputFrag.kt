package com.ralvolio.translator.module.login.frag

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralvolio.translator.AliLoginClickAction
import com.ralvolio.translator.BackPressedCallback
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ClearInputClickAction
import com.ralvolio.translator.ClickUtils
import com.ralvolio.translator.CloseClickAction
import com.ralvolio.translator.ColoredClickableSpan
import com.ralvolio.translator.GetPhoneClickAction
import com.ralvolio.translator.LoginViewModel
import com.ralvolio.translator.PhoneInputBinding
import com.ralvolio.translator.PhoneNumberInputFilter
import com.ralvolio.translator.PhoneTextWatcher
import com.ralvolio.translator.R
import com.ralvolio.translator.WindowInsetsCallback
import com.ralvolio.translator.WindowUtils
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

    // 保存PhoneTextWatcher的引用，以便在onDestroyView时移除
    private var phoneTextWatcher: PhoneTextWatcher? = null

    override fun getLayoutId(): Int = R.layout.phone_input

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

    override fun onViewCreated(view: View) {
        // 配置阿里登录入口
        binding?.let { m ->
            m.flAli.isVisible = viewModel.showAliLogin
            ClickUtils.setClickAction(m.tvGoAliLogin, AliLoginClickAction(this))
            
            // 设置输入过滤器
            val filters = m.etInputPhone.filters.toMutableList()
            filters.add(PhoneNumberInputFilter())
            m.etInputPhone.filters = filters.toTypedArray()
            
            // 添加文本变化监听器并保存引用
            phoneTextWatcher = PhoneTextWatcher(m)
            m.etInputPhone.addTextChangedListener(phoneTextWatcher)
            
            // 设置点击事件
            ClickUtils.setClickAction(m.close, CloseClickAction(this))
            ClickUtils.setClickAction(m.ivClearInput, ClearInputClickAction(m))
            ClickUtils.setClickAction(m.btnGetPhone, GetPhoneClickAction(m, this))
            
            // 设置用户协议相关链接
            try {
                setupAgreementLinks(m)
            } catch (e: Exception) {
                // 忽略协议设置异常
            }
        }
        
        WindowUtils.setupWindow(requireActivity().window)
        WindowUtils.setupInsets(requireActivity(), WindowInsetsCallback(this))
        
        try {
            // Bound to viewLifecycleOwner, so the callback is removed with the view and not
            // duplicated when the view is recreated.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(this))
        } catch (e: Throwable) {
            // 忽略返回结果监听设置异常
        }
    }
    
    /**
     * 打开用户协议页面
     */
    private fun openUserAgreement() {
        val bundle = Bundle()
        bundle.putString("url", context!!.resources.getString(R.string.setting_term_of_use_url))
        bundle.putString("title", context!!.getString(R.string.setting_term_of_use))
        WebClientActivity.WebClientLauncher.start(requireActivity(), bundle)
    }

    // 设置可点击的协议链接
    private fun setupAgreementLinks(m: PhoneInputBinding) {
        // Despite the names, userAgreementText holds the privacy statement title and
        // privacyPolicyText the terms-of-use title; each span opens the page matching its own
        // text.
        val userAgreementText = "《${requireActivity().getString(R.string.setting_privacy_statement)}》"
        val privacyPolicyText = "《${requireActivity().getString(R.string.setting_term_of_use)}》"
        
        val fullText = requireActivity().getString(R.string.login_entry_agree_terms, userAgreementText, privacyPolicyText)

        val spannableString = SpannableString(fullText)

        // indexOf returns -1 when the formatted text lacks a title; setSpan then throws, the
        // caller catches it, and tvAgreement stays unset. Example: 《A》 at index 6 spans 6 to 9.
        val userAgreementStart = fullText.indexOf(userAgreementText)
        val privacyPolicyStart = fullText.indexOf(privacyPolicyText)

        // 设置隐私声明点击事件
        val userAgreementClickable = object : ColoredClickableSpan("#2782FF") {
            override fun onClick(widget: View) {
                try {
                    val bundle = Bundle()
                    bundle.putString("url", requireActivity().resources.getString(R.string.setting_privacy_statement_url))
                    bundle.putString("title", requireActivity().getString(R.string.setting_privacy_statement))
                    WebClientActivity.WebClientLauncher.start(requireActivity(), bundle)
                } catch (e: Exception) {
                    // 忽略点击事件异常
                }
            }
        }

        // 设置用户协议点击事件
        val privacyPolicyClickable = object : ColoredClickableSpan("#2782FF") {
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
