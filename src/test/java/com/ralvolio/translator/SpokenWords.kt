package com.ralvolio.translator

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** Generated speech for the microphone: 16 kHz mono 16-bit PCM, one tone a word. */
object SpokenWords {
    // A word is a tone at 300 Hz + 25 Hz per row of the stand-in's glossary.
    const val HELLO = 0
    const val WORLD = 1
    const val THANK_YOU = 3

    /** The words of [rows], each followed by a short pause, then [trailingSilence] silent samples. */
    fun sentence(vararg rows: Int, trailingSilence: Int = 0): ByteArray {
        val samples = ArrayList<Short>()
        for (row in rows) {
            val hz = 300.0 + 25 * row
            repeat(3200) { samples.add((8000 * sin(2 * PI * hz * it / 16000)).toInt().toShort()) }
            repeat(1600) { samples.add(0) }
        }
        repeat(trailingSilence) { samples.add(0) }
        val buffer = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        samples.forEach { buffer.putShort(it) }
        return buffer.array()
    }
}
