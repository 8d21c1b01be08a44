package com.ralvolio.translator

import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * InputStream 转 RequestBody.
 */
internal class InputStreamRequestBody(private val `in`: InputStream, private val type: MediaType?) : RequestBody() {
    override fun contentType(): MediaType? {
        return type
    }

    // Read once and kept, so the body can be written more than once: the body-logging network
    // interceptor writes a multipart body to its log before the call writes it to the server.
    private val bytes by lazy { `in`.use { it.readBytes() } }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return bytes.size.toLong()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
