/*
 * Builds OkHttp clients with a fixed interceptor chain and binds them to Retrofit instances that
 * share one Moshi converter and an RxJava 2 call adapter. createHttpClient turns NetworkOptions
 * and the auth stores into interceptors and hands them to buildClient. buildClient appends
 * logging, user-agent and CSRF handling and sets the timeouts. createRetrofit or
 * createRetrofitForUrl then attaches such a client to a base URL.
 */
package de.torvonia.common.network.client.network

import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.StringCallback
import de.torvonia.common.network.client.gateway.NetworkOptions
import app.auth2.AuthStore
import app.csrf.MetadataHeader
import app.network.interceptor.AvailabilityInterceptor
import app.network.interceptor.CancellationInterceptor
import app.network.interceptor.CommonHeadersInterceptor
import app.network.interceptor.CsrfTokenInterceptor
import app.network.interceptor.ErrorMappingInterceptor
import app.network.interceptor.GatewayRetryInterceptor
import app.network.interceptor.JwtAuthInterceptor
import app.network.interceptor.ServerTimeInterceptor
import app.network.interceptor.UserAgentInterceptor
import auth.AuthStrategy
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.util.concurrent.TimeUnit
import jwttoken.JwtTokenStore
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClientFactory(
    moshi: Moshi,
) {
    private val converterFactory = MoshiConverterFactory.create(moshi)
    /**
     * Calls made through this adapter subscribe on the io scheduler, so the returned Rx types run
     * their request off the caller's thread.
     */
    private val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    private fun buildClient(
        csrfTokenHandling: AuthStrategy,
        userAgentProvider: MetadataHeader,
        addContentTypeInterceptor: Boolean = true,
        cookieJar: CookieJar? = null,
        interceptors: List<Interceptor> = emptyList(),
    ): OkHttpClient {
        val client =
            OkHttpClient()
                .newBuilder()
                .apply {
                    // Application interceptors run in the order they are added. The caller's list
                    // therefore forms the outermost layers: it sees each request first and each
                    // response last.
                    interceptors.forEach(this::addInterceptor)
                    // Because logging sits after the caller's interceptors, it shows requests with
                    // their changes but without the user-agent and CSRF changes added below it.
                    addInterceptor(createLoggingInterceptor())
                    addInterceptor(UserAgentInterceptor(userAgentProvider))
                    addInterceptor(CsrfTokenInterceptor(csrfTokenHandling))

                    if (addContentTypeInterceptor) {
                        // As a network interceptor it runs only for requests that reach the
                        // network, and once per hop, such as a redirect.
                        addNetworkInterceptor(CommonHeadersInterceptor())
                    }

                    // Without a jar the builder keeps OkHttp's default, which stores no cookies.
                    cookieJar?.let {
                        cookieJar(it)
                    }
                    // Connect, read and write each get up to 120 s, counted separately.
                    connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                }.build()

        return client
    }

    private fun createLoggingInterceptor() =
        HttpLoggingInterceptor(NetworkLogging.logger).apply { level = NetworkLogging.logLevel }

    /**
     * The list order below is the order in which these interceptors wrap each call, with
     * CancellationInterceptor outermost.
     */
    fun createHttpClient(
        options: NetworkOptions,
        serverTimeUpdater: StringCallback,
        userAgentProvider: MetadataHeader,
        credentialsRepository: AuthStore,
        cookieJar: CookieJar,
        selectedInsuranceProvider: ModuleDescriptor,
        connectionJwtTokenRepository: JwtTokenStore,
    ) = buildClient(
        csrfTokenHandling = options.csrfTokenHandling,
        userAgentProvider = userAgentProvider,
        cookieJar = cookieJar,
        interceptors =
            listOf(
                CancellationInterceptor(),
                ErrorMappingInterceptor(options.errorHandling, true),
                JwtAuthInterceptor(
                    options.registrationHandling,
                    credentialsRepository,
                    selectedInsuranceProvider,
                    connectionJwtTokenRepository,
                ),
                AvailabilityInterceptor(options.internetConnectionHandling),
                ServerTimeInterceptor(serverTimeUpdater),
                GatewayRetryInterceptor(options.sessionHandling, true),
            ),
    )

    fun createRetrofit(
        baseUrl: String,
        hostUrl: URL,
        client: OkHttpClient,
    ) = createRetrofitForUrl("$hostUrl/$baseUrl/", client)

    /**
     * Every Retrofit built here shares the constructor's Moshi converter and the io-scheduled call
     * adapter.
     */
    fun createRetrofitForUrl(
        url: String,
        okHttpClient: OkHttpClient,
    ): Retrofit =
        Retrofit
            .Builder()
            .baseUrl(url)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(okHttpClient)
            .build()

    companion object {
        private const val TIMEOUT_SECONDS = 120L
    }
}
