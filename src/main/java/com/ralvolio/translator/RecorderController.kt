package com.ralvolio.translator

import androidx.fragment.app.FragmentActivity

/**
 * Records from the microphone and streams it to speech recognition.
 */
interface RecorderController {
    /** Builds the recognizer and the recorder; repeated calls keep the existing ones. */
    fun initialize(activity: FragmentActivity)

    /** Two language codes: the spoken language first, then the one to translate into. */
    fun setLanguages(languageArray: Array<String>)

    fun start()

    fun stop()

    /** Copies the last recording to shared storage. */
    fun saveRecording(activity: FragmentActivity)

    fun onDestroy()
}
