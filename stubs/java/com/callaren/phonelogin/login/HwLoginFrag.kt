// Stand-in for com.callaren.phonelogin.login.HwLoginFrag of the maker's login library com.callaren.phonelogin:
// the Huawei sign-in button under the login page. A tap tells the app's login callback that another sign-in
// was chosen (onOtherLoginClick); the Huawei sign-in itself is the app's.
package com.callaren.phonelogin.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

class HwLoginFrag : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.pl_hw_login)
            setOnClickListener { onLoginClick(this@HwLoginFrag, it) }
        }

    private fun login() {
        PhoneLoginHelper.mPlCallback?.onOtherLoginClick(TYPE_HUAWEI_LOGIN)
    }

    companion object {
        private const val TYPE_HUAWEI_LOGIN = "huawei_login"

        @JvmStatic
        fun onLoginClick(frag: HwLoginFrag, view: View?) = frag.login()

        @JvmStatic
        fun onViewClicked(frag: HwLoginFrag, view: View?) = frag.login()

        @JvmStatic
        fun c(frag: HwLoginFrag, view: View?) = frag.login()
    }
}
