package com.ralvolio.translator

import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * InputStream 转 RequestBody.
 */
internal class InputStreamRequestBody(private val `in`: InputStream, private val type: MediaType?) : RequestBody() {
    override fun contentType(): MediaType? {
        return type
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        // Reads available() on the unread stream, so it must be asked before writeTo consumes it.
        return `in`.available().toLong()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // use closes the stream after copying, so this body can be written only once.
        `in`.source().use { source ->
            sink.writeAll(source)
        }
    }
}
