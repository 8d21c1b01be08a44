package com.ralvolio.translator.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ralvolio.translator.AnalyticsEvents
import com.ralvolio.translator.Analytics2
import com.ralvolio.translator.AnimatorEndListener
import com.ralvolio.translator.BaseActivity
import com.ralvolio.translator.BundleUtils
import com.ralvolio.translator.DelayedRunnable
import com.ralvolio.translator.EventBus
import com.ralvolio.translator.LoginConstants
import com.ralvolio.translator.LoginViewModel
import com.ralvolio.translator.NoteLoginBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.Subscribe
import com.ralvolio.translator.WindowUtils
import com.ralvolio.translator.event.MsgAnyEvent

class NoteLoginActivity : BaseActivity<NoteLoginBinding>(R.layout.note_login) {
    private var loginDone: Boolean = false

    private val viewModel: LoginViewModel by viewModels()

    override fun initData() {
        val source = LoginConstants.SOURCE
        val params = BundleUtils.createBundle(
            source,
            "source",
            "source",
            source
        )
        Analytics2.logEvent(AnalyticsEvents.CATEGORY, "phone_login_show", params)
        val emsBundle = Bundle().apply {
            putString("source", source)
        }
        Analytics2.logEvent(
            AnalyticsEvents.CATEGORY,
            "phone_login_ems_show",
            emsBundle
        )
        // Stored in the activity-scoped view model so the login fragments sharing it can read this
        // flag.
        viewModel.showAliLogin = intent.getBooleanExtra("is_show_ali_login", false)

        // Guarded so a repeated initData does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.contentView?.post(DelayedRunnable(this, 5))
    }

    companion object LoginLauncher {
        fun start(context: Context?, showAliLogin: Boolean) {
            // A null context launches nothing.
            context?.let { ctx ->
                ctx.startActivity(Intent(ctx, NoteLoginActivity::class.java).apply {
                    putExtra("is_show_ali_login", showAliLogin)
                })
            }
        }
    }

    override fun finish() {
        // Without a completed login, the content slides down by its own height over 200 ms, and
        // the activity closes only when the animation ends.
        if (!loginDone) {
            binding?.contentView?.let { view ->
                view.animate()
                    .translationY(view.height.toFloat())
                    .setListener(AnimatorEndListener {
                        super.finish()
                    })
                    .setDuration(200)
                    .start()
            }
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        // Unregistered here so the bus keeps no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        WindowUtils.setupWindow(window)
        super.onDestroy()
    }

    @Subscribe
    fun onMessage(msg: MsgAnyEvent) {
        // Only code 8 closes the screen; loginDone is set first so finish() skips the slide-out
        // animation.
        if (msg.code == 8) {
            loginDone = true
            finish()
        }
    }
}
