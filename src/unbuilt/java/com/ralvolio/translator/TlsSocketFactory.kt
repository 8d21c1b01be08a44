/*
 * SSLSocketFactory that builds sockets from its own SSLContext and then adjusts the protocols of
 * each SSL socket. getInstance keeps one process-wide instance. Every createSocket overload ends
 * in either the two-argument form or the layered form; both delegate to the context's factory, run
 * configureSocket, and record the socket's enabled cipher suites for getSupportedCipherSuites.
 * sslContext is non-null only if the instance was built with a non-null Context or through the
 * trust-manager constructor, and every createSocket path dereferences it.
 */
package com.ralvolio.translator

import android.content.Context
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class TlsSocketFactory : SSLSocketFactory {

    @JvmField
    var enabledCipherSuites: Array<String>? = null

    @JvmField
    var sslContext: SSLContext? = null

    @JvmField
    var appContext: Context? = null

    @Throws(
        NoSuchAlgorithmException::class,
        CertificateException::class,
        KeyStoreException::class,
        IOException::class,
        KeyManagementException::class
    )
    /**
     * With a null context nothing is initialised, and sslContext stays null.
     */
    constructor(context: Context?, random: SecureRandom?) : super() {
        // 没有Context时不初始化SSLContext
        if (context != null) {
            appContext = context.applicationContext
            sslContext = SslHelper.createContext()
            val trustManager = TrustManagerFactory2.create(context)
            // Passing null key managers means no client certificate is offered; server
            // certificates are checked by the trust manager from TrustManagerFactory2.
            sslContext!!.init(null, arrayOf<X509TrustManager>(trustManager), random)
        }
    }

    @Deprecated("")
    @Throws(
        NoSuchAlgorithmException::class,
        KeyManagementException::class,
        IllegalArgumentException::class
    )
    /**
     * Uses the caller's trust manager directly with a null random source and stores no context.
     */
    constructor(manager: TrustManagerType) : super() {
        sslContext = SslHelper.createContext()
        sslContext!!.init(null, arrayOf<X509TrustManager>(manager), null)
    }

    override fun getDefaultCipherSuites(): Array<String> {
        // SSL协议相关，返回空数组即可
        return arrayOf()
    }

    override fun getSupportedCipherSuites(): Array<String> {
        // SSL协议相关，如果之前createSocket调用成功，返回所有支持的cipher复制一份。
        return enabledCipherSuites ?: arrayOf()
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
        val socket = sslContext!!.socketFactory.createSocket(s, host, port, autoClose)
        if (socket is SSLSocket) {
            configureSocket(socket)
            // 调用成功需要更新enabledCipherSuites
            enabledCipherSuites = socket.enabledCipherSuites.clone()
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String?, port: Int): Socket? {
        val socket = sslContext!!.socketFactory.createSocket(host, port)
        if (socket is SSLSocket) {
            configureSocket(socket)
            enabledCipherSuites = socket.enabledCipherSuites.clone()
        }
        return socket
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket? {
        return createSocket(host, port)
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress?, port: Int): Socket? {
        val strHost = try {
            address!!.hostAddress
        } catch (e: Exception) {
            e.message
            ""
        }
        return createSocket(strHost, port)
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket? {
        val strHost = try {
            address!!.hostAddress
        } catch (e: Exception) {
            e.message
            ""
        }
        return createSocket(strHost, port)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TlsSocketFactory? = null

        @JvmStatic
        @JvmName("getInstance")
        @Throws(
            IOException::class,
            NoSuchAlgorithmException::class,
            CertificateException::class,
            KeyStoreException::class,
            IllegalAccessException::class,
            KeyManagementException::class,
            IllegalArgumentException::class
        )
        /**
         * Later calls return the first instance even when they pass a different context or random
         * source; they only fill appContext if it is still null.
         */
        fun getInstance(context: Context?, random: SecureRandom?): TlsSocketFactory {
            System.currentTimeMillis()
            LogUtils.setup(context)
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both passed the outer test from each building
            // an instance. @Volatile makes the published reference visible to other threads.
            if (instance == null) {
                synchronized(TlsSocketFactory::class.java) {
                    if (instance == null) {
                        instance = TlsSocketFactory(context, random)
                    }
                }
            }
            if (instance!!.appContext == null && context != null) {
                instance!!.appContext = context.applicationContext
            }
            System.currentTimeMillis()
            return instance!!
        }

        @JvmStatic
        fun configureSocket(socket: Socket) {
            val sslSocket = socket as SSLSocket
            SslHelper.prepareSocket(sslSocket)

            // When SslHelper.hasProtocols reports that the socket lacks the TLS_PROTOCOLS set,
            // FALLBACK_PROTOCOLS is applied instead.
            if (!SslHelper.hasProtocols(sslSocket, SslHelper.TLS_PROTOCOLS)) {
                SslHelper.setProtocols(sslSocket, SslHelper.FALLBACK_PROTOCOLS)
            }
        }
    }
}
