// Stand-in for com.callaren.phonelogin.page.PlNoteLoginActivity of the maker's login library
// com.callaren.phonelogin: the SMS login page. It hosts the phone page (PlPhoneInputFrag), then the code page
// (PlVerifyInputFrag) and the no-SMS help page (PlNoSmsFrag) in pl_nav_host_fragment.
package com.callaren.phonelogin.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import java.lang.ref.WeakReference

class PlNoteLoginActivity : FragmentActivity() {
    /** Work to run once the first layout is done (the phone field takes the focus). */
    private var pendingTask: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pl_note_code)
        openPage = WeakReference(this)
        if (savedInstanceState == null) {
            val phonePage = PlPhoneInputFrag()
            supportFragmentManager.beginTransaction().add(R.id.pl_nav_host_fragment, phonePage).commit()
            pendingTask = { phonePage.focusPhoneInput() }
        }
        window.decorView.post { runPendingTask(this) }
    }

    override fun onDestroy() {
        if (openPage?.get() === this) openPage = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SHOW_ALI_LOGIN = "is_show_ali_login"
        private var openPage: WeakReference<PlNoteLoginActivity>? = null

        /** Alipay sign-in is not offered on this page (there is no Alipay here). */
        @JvmStatic
        fun launchLoginActivity(activity: Activity) {
            activity.startActivity(Intent(activity, PlNoteLoginActivity::class.java).putExtra(EXTRA_SHOW_ALI_LOGIN, false))
        }

        @JvmStatic
        fun openLogin(activity: Activity) {
            launchLoginActivity(activity)
        }

        @JvmStatic
        fun runPendingTask(activity: PlNoteLoginActivity) {
            val task = activity.pendingTask
            activity.pendingTask = null
            task?.invoke()
        }

        internal fun finishOpenPage() {
            openPage?.get()?.finish()
        }
    }
}
