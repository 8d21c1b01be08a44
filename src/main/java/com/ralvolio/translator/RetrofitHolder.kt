package com.ralvolio.translator

import android.app.Application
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

/**
 * Builds one OkHttpClient and one RetrofitClient on first access of retrofit2Instance and reuses
 * both afterwards.
 */
class RetrofitHolder {

    var httpClient: OkHttpClient? = null
    var retrofit: RetrofitClient? = null

    val retrofit2Instance: RetrofitClient
        get() {
            if (retrofit == null) {
                if (httpClient == null) {
                    val logging = HttpLoggingInterceptor(TranslatorLogger())
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    val app: Application = OkHelper.application
                    val hosts = HashSet<String>()
                    // Host of the base URL: up to the port separator, else up to the first path slash
                    val startIndex = BASE_URL.indexOf("//") + 2
                    val endIndex = BASE_URL.indexOf("/", startIndex)
                    val colonIndex = BASE_URL.indexOf(":", startIndex)
                    val host = when {
                        colonIndex != -1 -> BASE_URL.substring(startIndex, colonIndex)
                        endIndex != -1 -> BASE_URL.substring(startIndex, endIndex)
                        else -> BASE_URL.substring(startIndex, BASE_URL.length)
                    }
                    hosts.add(host)

                    // 60 seconds applies to connect, read and write; a null value keeps OkHttp's
                    // defaults.
                    val timeoutDefault: Number? = 60L

                    val config = LogParams(2)

                    val builder = OkHttpClient.Builder()
                    if (timeoutDefault != null) {
                        val value = timeoutDefault.toLong()
                        builder.connectTimeout(value, TimeUnit.SECONDS)
                        builder.readTimeout(value, TimeUnit.SECONDS)
                        builder.writeTimeout(value, TimeUnit.SECONDS)
                    }
                    // Application interceptors run in the order added, so FilteredSetConfig sees
                    // each call before LogInterceptor.
                    builder.addInterceptor(FilteredSetConfig(hosts, config))
                    if (config.useDefaultLog) {
                        AppLogger.d(config.tag, "addNetworkInterceptor")
                        builder.addInterceptor(LogInterceptor(LogWriter(config)))
                    }

                    // The network interceptor logs full bodies (Level.BODY). With Proxy.NO_PROXY
                    // set, OkHttp connects directly and does not consult the proxy selector.
                    httpClient = builder.addNetworkInterceptor(LoggingInterceptorWrapper(logging))
                        .proxy(Proxy.NO_PROXY)
                        .eventListenerFactory(OkHttpEventListenerFactory())
                        .proxySelector(NullProxySelector())
                        .hostnameVerifier(hostnameVerifier)
                        .build()
                }

                val client = httpClient!!

                val builder = RetrofitClient.Builder()
                builder.baseUrl(BASE_URL)
                val formats = builder.converterFactories
                formats.add(BodyConverterFactory())

                // Integral numbers in untyped fields become Long, others Double; Long values are
                // written as JSON strings, e.g. 42L as "42".
                val gson: Gson? = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .create()
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }

                formats.add(GsonConverterFactory(gson))
                builder.callAdapterFactories.add(ResultCallAdapterFactory2(ResultCallHandler()))
                // Every Retrofit call goes through ApiBaseUrlProvider, which wraps the client
                // built above.
                builder.callFactory = ApiBaseUrlProvider(client)

                retrofit = builder.build()
            }
            return retrofit!!
        }

    companion object Provider {
        private const val BASE_URL = "http://api.service.example/"

        /**
         * SYNCHRONIZED makes the holder itself get created only once across threads.
         */
        private val instance: Lazy<RetrofitHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitHolder() }

        /**
         * A null host or session is rejected; otherwise OkHttp's standard hostname check decides.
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

        fun getInstance(): RetrofitHolder {
            return instance.value
        }
    }
}
