package com.ralvolio.translator

import java.util.TimerTask

/**
 * The play-session heartbeat: each run reports that a session is going on while the tracker says
 * the app is in the foreground.
 */
class PlaySessionTask : TimerTask() {
    override fun run() {
        if (PlaySessionTracker.isInForeground) {
            XhReport.report("play_session", null, false)
        }
    }
}
