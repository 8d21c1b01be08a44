/*
 * The lazily built OkHttpClient carries 60-second timeouts, a host-filtered application
 * interceptor, body logging at the network layer, a direct connection with no proxy, an event
 * listener factory and a delegating hostname verifier. Retrofit wraps it with a Gson converter, a
 * result call adapter and a call factory built around the client. The client field is public and
 * checked for null before building, so a client assigned before the first retrofit read is used
 * instead of a built one.
 */
package com.ralvolio.translator

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy
import java.net.Proxy
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Builds one OkHttpClient and one Retrofit on first access of retrofit and reuses both afterwards.
 * Reached as RetrofitHolder.instance.retrofit.
 */
class RetrofitHolder {

    var httpClient: OkHttpClient? = null
    private var retrofitInstance: Retrofit? = null

    val retrofit: Retrofit
        get() {
            if (retrofitInstance == null) {
                if (httpClient == null) {
                    val logging = HttpLoggingInterceptor(TranslatorLogger())
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    val hosts = HashSet<String>()
                    val baseUrl = BaseUrls.of(BASE_URL)
                    // Host of the base URL: up to the port separator, else up to the first path slash
                    val startIndex = baseUrl.indexOf("//") + 2
                    val endIndex = baseUrl.indexOf("/", startIndex)
                    val colonIndex = baseUrl.indexOf(":", startIndex)
                    val host = when {
                        colonIndex != -1 -> baseUrl.substring(startIndex, colonIndex)
                        endIndex != -1 -> baseUrl.substring(startIndex, endIndex)
                        else -> baseUrl.substring(startIndex, baseUrl.length)
                    }
                    // The one-host set and LogParams(false) configure FilteredSetConfig, which is
                    // added as an application interceptor below.
                    hosts.add(host)

                    val timeoutDefault: Number? = 60L

                    val config = LogParams(false)

                    val builder = OkHttpClient.Builder()
                    // One value sets the connect, read and write timeouts alike.
                    if (timeoutDefault != null) {
                        val value = timeoutDefault.toLong()
                        builder.connectTimeout(value, TimeUnit.SECONDS)
                        builder.readTimeout(value, TimeUnit.SECONDS)
                        builder.writeTimeout(value, TimeUnit.SECONDS)
                    }
                    builder.addInterceptor(FilteredSetConfig(hosts, config))

                    // As a network interceptor, logging runs after application interceptors such
                    // as FilteredSetConfig; Proxy.NO_PROXY takes precedence over the proxy
                    // selector.
                    httpClient = builder.addNetworkInterceptor(logging)
                        .proxy(Proxy.NO_PROXY)
                        .eventListenerFactory(OkHttpEventListenerFactory())
                        .proxySelector(NullProxySelector())
                        .hostnameVerifier(hostnameVerifier)
                        .build()
                }

                val client = httpClient!!

                val builder = Retrofit.Builder()
                builder.baseUrl(BaseUrls.of(BASE_URL))

                // Dates use the given pattern, untyped JSON numbers become Long when integral and
                // Double otherwise, and Long fields are written as JSON strings.
                val gson: Gson? = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .create()
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }

                builder.addConverterFactory(GsonConverterFactory(gson))
                builder.addCallAdapterFactory(ResultCallAdapterFactory2(ResultCallHandler()))
                // Requests are created through ApiBaseUrlProvider around the client rather than by
                // the client directly.
                builder.callFactory(ApiBaseUrlProvider(client))

                retrofitInstance = builder.build()
            }
            return retrofitInstance!!
        }

    companion object Provider {
        private const val BASE_URL = "http://api.service.example/"

        /**
         * Created once, under a lock, on first access.
         */
        val instance: RetrofitHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitHolder() }

        /**
         * Rejects a null host or session; otherwise defers to OkHttp's default hostname check.
         */
        private val hostnameVerifier = object : HostnameVerifier {
            override fun verify(host: String?, session: SSLSession?): Boolean {
                return if (host != null && session != null) {
                    OkHostnameVerifier.verify(host, session)
                } else {
                    false
                }
            }
        }
    }
}
