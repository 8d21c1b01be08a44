/*
 * Answers null for every URI and ignores connection failures, so it keeps no state between calls.
 */
package com.ralvolio.translator

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class NullProxySelector : ProxySelector() {
    override fun select(uri: URI): List<Proxy>? {
        // 返回null，这样默认情况下就不会走代理
        return null
    }

    override fun connectFailed(uri: URI, socketAddress: SocketAddress, e: IOException) {

    }
}
