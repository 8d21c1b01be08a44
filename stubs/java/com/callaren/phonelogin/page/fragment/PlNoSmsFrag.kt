// Stand-in for com.callaren.phonelogin.page.fragment.PlNoSmsFrag of the maker's login library
// com.callaren.phonelogin: the help page for a code that did not arrive. It explains what to check, links the
// user agreement and privacy policy with their tick (rightIcon), and goes back to the code page once the tick
// is set and a new code may be asked for.
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

class PlNoSmsFrag : Fragment() {

    class Binding(
        val root: LinearLayout,
        val back: TextView,
        val rightIcon: CheckBox,
        val protocol: TextView,
        val privacy: TextView,
        val retry: TextView
    )

    var binding: Binding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val back = TextView(context).apply { setText(R.string.pl_back) }
        root.addView(back)
        root.addView(TextView(context).apply { setText(R.string.pl_no_sms_info) })
        val protocol = TextView(context).apply { text = "《" + getString(R.string.str_pl_str_protocol) + "》" }
        val privacy = TextView(context).apply { text = "《" + getString(R.string.str_pl_privacy_policy) + "》" }
        val rightIcon = CheckBox(context).apply {
            text = getString(R.string.str_pl_code_verify_user_info, protocol.text, privacy.text)
            setOnCheckedChangeListener { view, checked -> view.isSelected = checked }
        }
        val retry = TextView(context).apply { setText(R.string.str_pl_et_phone_code_text) }
        listOf(rightIcon, protocol, privacy, retry).forEach { root.addView(it) }
        listOf(back, protocol, privacy, retry).forEach { view -> view.setOnClickListener { handleClick(this, it) } }
        binding = Binding(root, back, rightIcon, protocol, privacy, retry)
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun clickPrivacy(url: String?, title: String) {
        PhoneLoginHelper.openWebPage(requireContext(), url ?: PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
    }

    fun clickProtocol(url: String, title: String) {
        PhoneLoginHelper.openWebPage(requireContext(), url)
    }

    private fun onClick(view: View?) {
        val binding = binding ?: return
        when (view) {
            binding.back -> parentFragmentManager.popBackStack()
            binding.retry -> if (binding.rightIcon.isSelected) {
                parentFragmentManager.popBackStack()
            } else {
                Toast.makeText(requireContext(), R.string.pl_agree_first, Toast.LENGTH_SHORT).show()
            }
            binding.protocol -> clickProtocol(PhoneLoginHelper.mProtocolParams.userProtocolUrl, binding.protocol.text.toString())
            binding.privacy -> clickPrivacy(PhoneLoginHelper.mProtocolParams.privacyProtocolUrl, binding.privacy.text.toString())
        }
    }

    /** Whether a new code may be asked for (0 = now; otherwise the seconds left). */
    private fun onVerificationCountdown(seconds: Int) {
        binding?.retry?.isEnabled = seconds == 0
    }

    companion object {
        @JvmStatic
        fun canVerificationCallback(frag: PlNoSmsFrag, seconds: Int) = frag.onVerificationCountdown(seconds)

        @JvmStatic
        fun handleClick(frag: PlNoSmsFrag, view: View?) = frag.onClick(view)

        @JvmStatic
        fun onViewClick(frag: PlNoSmsFrag, view: View?) = frag.onClick(view)
    }
}
