package com.ralvolio.translator

import android.app.Activity

/** Finishes the activity when run (posted by AdFakerSplashActivity). */
class DelayedFinishTask(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        activity.finish()
    }
}
