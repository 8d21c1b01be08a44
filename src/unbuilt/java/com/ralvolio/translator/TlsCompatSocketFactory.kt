/*
 * SSLSocketFactory that creates sockets from its own SSLContext, set up with a trust manager from
 * TrustManagerFactory2. Each created SSLSocket is run through SslHelper to choose protocols or
 * fallback ciphers. getInstance shares one instance. With a null context at construction
 * sslContext stays null, so creating a socket throws NullPointerException.
 */
package com.ralvolio.translator

import android.content.Context
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier
import org.apache.http.conn.ssl.StrictHostnameVerifier

@Deprecated("")
class TlsCompatSocketFactory(appContext: Context?) : SSLSocketFactory() {

    companion object {
        init {
            BrowserCompatHostnameVerifier()
            StrictHostnameVerifier()
        }

        /**
         * Volatile so a thread reading it outside the lock sees a fully built instance.
         */
        @Volatile
        private var _instance: TlsCompatSocketFactory? = null

        private fun configureSocket(socket: Socket) {
            // prepareSocket runs first; the cipher fallback applies only when
            // SslHelper.PROTOCOL_NAMES cannot be applied.
            SslHelper.prepareSocket(socket as SSLSocket)
            (socket as? SSLSocket)?.let {
                if (!SslHelper.applyIfSupported(it, SslHelper.PROTOCOL_NAMES)) {
                    SslHelper.applyFallback(it, SslHelper.CIPHER_NAMES)
                }
            }
        }

        @Deprecated("")
        fun getInstance(context: Context?): TlsCompatSocketFactory {
            System.currentTimeMillis()
            AppRegistry2.checkContext(context)
            if (_instance == null) {
                synchronized(TlsCompatSocketFactory::class.java) {
                    if (_instance == null) {
                        _instance = TlsCompatSocketFactory(context)
                    }
                }
            }
            _instance?.apply {
                if (appContext == null && context != null) {
                    appContext = context.applicationContext
                }
            }
            System.currentTimeMillis()
            return _instance!!
        }
    }

    /**
     * Address overloads connect by the address's textual form through createSocket(host, port).
     */
    override fun createSocket(address: InetAddress, port: Int): Socket {
        return createSocket(try {
            address.hostAddress
        } catch (e: Exception) {
            ""
        }, port)
    }

    /**
     * localAddress and localPort are ignored.
     */
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return createSocket(try {
            address.hostAddress
        } catch (e: Exception) {
            ""
        }, port)
    }

    override fun createSocket(host: String, port: Int): Socket {
        return sslContext!!.socketFactory.createSocket(host, port).apply {
            if (this is SSLSocket) {
                configureSocket(this)
                // Copies the socket's enabled suites into the field that getSupportedCipherSuites
                // reports; the latest created socket wins.
                this@TlsCompatSocketFactory.enabledCipherSuites = enabledCipherSuites.clone()
            }
        }
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return createSocket(host, port)
    }

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // Layers TLS over the existing socket s, configured the same way.
        return sslContext!!.socketFactory.createSocket(s, host, port, autoClose).apply {
            if (this is SSLSocket) {
                configureSocket(this)
                this@TlsCompatSocketFactory.enabledCipherSuites = enabledCipherSuites.clone()
            }
        }
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return emptyArray()
    }

    override fun getSupportedCipherSuites(): Array<String> {
        // Empty until a socket has been created.
        return enabledCipherSuites ?: emptyArray()
    }

    private var appContext: Context? = null

    private var enabledCipherSuites: Array<String>? = null

    private var sslContext: SSLContext? = null

    /**
     * Here appContext is the constructor parameter, which shadows the property; with null nothing
     * is initialised.
     */
    init {
        if (appContext != null) {
            this.appContext = appContext.applicationContext
            sslContext = SslHelper.createSslContext()
            val x509TrustManager = TrustManagerFactory2.create(appContext)
            sslContext!!.init(null, arrayOf<X509TrustManager>(x509TrustManager), null)
        }
    }
}
