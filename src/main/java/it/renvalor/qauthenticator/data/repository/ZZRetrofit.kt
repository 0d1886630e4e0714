/*
 * Builds Retrofit instances that use Gson conversion and an OkHttp client that sets an app-version
 * header on every request. The caller's trustTLS flag picks the client. It is either a default
 * OkHttp client, or one whose TLS socket factory is initialised with a SystemTrustManager and
 * whose hostnames are checked by OkHttp's own verifier. Every call builds a new client and
 * Retrofit, and nothing is cached between calls.
 */
package it.renvalor.qauthenticator.data.repository

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [ZZRetrofit] - classe che consente di effettuare le chiamate HTTP
 */
class ZZRetrofit {

    /**
     * Rebuilds each outgoing request with the version header set, replacing any value already
     * present under that name.
     */
    private val interceptor : Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("HApp-Version", "1.1.1")
                .build()
        )
    }
    /**
     * The default base URL only satisfies Retrofit's builder, which needs a base URL.
     */
    fun getRetrofit(baseUrl: String = "http://localhost", trustTLS : Boolean) : Retrofit {
        val client = if (trustTLS) getTrustTLSOKHttpClient() else getOKHttpClient()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    private fun getOKHttpClient() : OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .addInterceptor(interceptor)
            .build()
    }
    private fun getTrustTLSOKHttpClient() : OkHttpClient {
        // One manager for the socket factory and for OkHttp, so the system's store is loaded once
        val trustManager = SystemTrustManager()
        val trustManagers = arrayOf<TrustManager>(trustManager)
        val sslContext = SSLContext.getInstance("SSL")
        // The socket factory built here checks server certificates only through the single trust
        // manager passed in.
        sslContext.init(null, trustManagers, SecureRandom())

        return OkHttpClient()
            .newBuilder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(OkHostnameVerifier)
            .addInterceptor(interceptor)
            .build()
    }

}
