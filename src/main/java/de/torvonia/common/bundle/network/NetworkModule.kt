/*
 * Builds the Retrofit instance for bundle downloads along with its OkHttp client, cookie jar and
 * converter factories. createRetrofit calls createHttpClient, which chains the logging,
 * basic-auth, Date and User-Agent interceptors in that order, then adds the cookie jar and
 * timeouts. The cookie jar and a Moshi or JAXB converter must be created first and passed in. Each
 * createRetrofit call builds a new client; nothing is cached.
 */
package de.torvonia.common.bundle.network

import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.core.StringCallback
import de.torvonia.common.network.client.network.NetworkLogging
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jaxb.JaxbConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor(NetworkLogging.logger)
        loggingInterceptor.level = NetworkLogging.logLevel
        return loggingInterceptor
    }

    private fun createHttpClient(
        bundlesDownloadConfig: BundleDownloadConfig,
        cookieJar: JavaNetCookieJar,
        serverTimeUpdater: StringCallback,
        userAgent: String,
    ): OkHttpClient {

        // Application interceptors run in the order added, so the logging interceptor sees the
        // request before the Authorization and User-Agent headers below are set.
        val clientBuilder = addUserAgent(
            OkHttpClient()
                .newBuilder()
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // header() replaces any Authorization already present; the basic
                        // credentials use the config's userAgent as user name and its apiKey as
                        // password.
                        val newRequest = chain.request().newBuilder()
                            .header("Authorization", Credentials.basic(bundlesDownloadConfig.userAgent, bundlesDownloadConfig.apiKey))
                            .build()
                        return chain.proceed(newRequest)
                    }
                })
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // The response passes through unchanged, and the callback is not called
                        // when the server sends no Date.
                        val response = chain.proceed(chain.request())
                        // Hands the server's Date header on to the server time updater
                        if (response.headers.names().contains("Date")) {
                            serverTimeUpdater.accept(response.headers["Date"])
                        }
                        return response
                    }
                }),
            userAgent,
        )

        // Connect, read and write timeouts are each two minutes.
        return clientBuilder
            .cookieJar(cookieJar)
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Adds an interceptor that sets User-Agent on every request, overwriting any earlier value,
     * and returns the same builder so the caller can keep chaining.
     */
    private fun addUserAgent(builder: OkHttpClient.Builder, userAgent: String): OkHttpClient.Builder {
        val userAgentInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val requestWithUserAgent = request.newBuilder()
                    .header("User-Agent", userAgent)
                    .build()
                return chain.proceed(requestWithUserAgent)
            }
        }

        return builder.addInterceptor(userAgentInterceptor)
    }

    /**
     * This changes the policy on the passed manager itself, so anything else sharing that manager
     * also accepts every cookie.
     */
    fun createCookieJar(cookieManager: CookieManager): JavaNetCookieJar {
        // Accepts all received cookies in the given cookie manager
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        return JavaNetCookieJar(cookieManager)
    }

    fun createRetrofit(
        bundlesDownloadConfig: BundleDownloadConfig,
        converter: Converter.Factory,
        cookieJar: JavaNetCookieJar,
        serverTimeUpdater: StringCallback,
        userAgent: String,
        ioScheduler: Scheduler = Schedulers.io(),
    ): Retrofit {
        // Retrofit throws at build time if the base URL does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(bundlesDownloadConfig.baseUrl)
            .client(createHttpClient(bundlesDownloadConfig, cookieJar, serverTimeUpdater, userAgent))
            .addConverterFactory(converter)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ioScheduler))
            .build()
    }

    fun createMoshiConverterFactory(moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }

    fun createJaxbConverterFactory(): Converter.Factory {
        return JaxbConverterFactory.create()
    }
}
