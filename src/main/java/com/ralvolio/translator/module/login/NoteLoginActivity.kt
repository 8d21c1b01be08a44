package com.ralvolio.translator.module.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ralvolio.translator.ActivityNoteCodeBinding
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.LoginConstants
import com.ralvolio.translator.LoginViewModel
import com.ralvolio.translator.R
import com.ralvolio.translator.UiUtils
import com.ralvolio.translator.event.MsgAnyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoteLoginActivity : BaseBindingActivity<ActivityNoteCodeBinding>(R.layout.activity_note_code) {
    private var loginDone: Boolean = false

    private val viewModel: LoginViewModel by viewModels()

    override fun initView() {
        val source = LoginConstants.SOURCE
        val params = Bundle().apply {
            putString("source", source)
        }
        EventReporter.reportEventWithBundle(this, "phone_login_show", params)
        val emsBundle = Bundle().apply {
            putString("source", source)
        }
        EventReporter.reportEventWithBundle(this, "phone_login_ems_show", emsBundle)
        // Stored in the activity-scoped view model so the login fragments sharing it can read this
        // flag.
        viewModel.showAliLogin = intent.getBooleanExtra("is_show_ali_login", false)
        // The nav graph is an xml resource (R.xml.nav_code_verify), so its host is added here rather
        // than named in the layout.
        if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, NavHostFragment.create(R.xml.nav_code_verify))
                .commitNow()
        }

        // Guarded so a repeated initView does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Once laid out, the content slides up by its own height over 200 ms, the reverse of
        // finish().
        binding?.contentView?.post {
            binding?.contentView?.let { view ->
                view.translationY = view.height.toFloat()
                view.animate().translationY(0f).setDuration(200).start()
            }
        }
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
        val view = binding?.contentView
        if (!loginDone && view != null) {
            view.animate()
                .translationY(view.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super@NoteLoginActivity.finish()
                    }
                })
                .setDuration(200)
                .start()
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        // Unregistered here so the bus keeps no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        UiUtils.removeKeyboardListener(window)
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
