package com.ralvolio.translator

import android.media.AudioFormat
import java.io.RandomAccessFile

/**
 * Writes PCM into a WAV file: open() writes a 44-byte header, the caller writes PCM to output and
 * adds its length to bytesWritten, and close() fills the sizes into the header.
 */
class WavWriter {
    var output: RandomAccessFile? = null
    var bytesWritten = 0

    private var sampleRate = 0
    private var channels = 0
    private var bitsPerSample = 0

    /**
     * channel is an AudioFormat.CHANNEL_IN_* value and audioFormat an AudioFormat.ENCODING_PCM_*
     * value.
     */
    fun open(path: String, sampleRate: Int, channel: Int, audioFormat: Int) {
        this.sampleRate = sampleRate
        channels = if (channel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        bitsPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
        bytesWritten = 0
        output = RandomAccessFile(path, "rw").apply {
            setLength(0)
            write(header())
        }
    }

    fun close() {
        output?.apply {
            seek(0)
            write(header())
            close()
        }
        output = null
    }

    private fun header(): ByteArray {
        val blockAlign = channels * bitsPerSample / 8
        val buffer = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + bytesWritten).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
            .putInt(sampleRate).putInt(sampleRate * blockAlign).putShort(blockAlign.toShort())
            .putShort(bitsPerSample.toShort())
        buffer.put("data".toByteArray()).putInt(bytesWritten)
        return buffer.array()
    }
}
