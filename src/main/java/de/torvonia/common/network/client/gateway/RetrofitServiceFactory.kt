/*
 * Builds Retrofit clients for one network session, each on its own OkHttp client whose interceptor
 * chain is set by registration, session and error strategies. Construction eagerly builds a
 * host-level gateway, which Selrira clients later use for SelfDriven registration. Every client
 * gets a CSRF interceptor fed by a new metadata provider, and each provider can build a client of
 * its own, so client creation and metadata providers refer to each other. Only the lazy Retrofit
 * inside each provider keeps that cycle finite. Converter and call-adapter factories are shared by
 * all clients.
 */
package de.torvonia.common.network.client.gateway

import android.content.Context
import app.auth2.AuthStore
import app.csrf.CsrfTokenFetcher
import app.csrf.MetadataHeader
import app.selrira.error.SelriraService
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
import auth.ErrorStrategy
import auth.OnlineStrategy
import auth.ReloadStrategy
import auth.SessionStrategy
import com.squareup.moshi.Moshi
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.StringCallback
import de.torvonia.common.network.base.AuthenticationGateway
import de.torvonia.common.network.base.NetworkSession
import de.torvonia.common.network.base.TokenStore
import de.torvonia.common.network.client.metadata.MetadataFetcher
import de.torvonia.common.network.client.network.NetworkLogging
import de.torvonia.common.network.gateway.GatewayConnector
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import de.torvonia.common.network.kobilsession.SelriraSessionRepositoryFactory
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitServiceFactory (
    private val retrofitBuilder: Retrofit.Builder,
    private val networkSession: NetworkSession,
    private val moduleDescriptor: ModuleDescriptor,
    private val moshi: Moshi,
    private val metaDataHeader: MetadataHeader,
    private val onlineStrategy: OnlineStrategy,
    private val stringCallback: StringCallback
) {

    /**
     * Both factories must be declared above gateway, because createGateway reads them during
     * construction. If the order were swapped, they would still be null at that point.
     */
    private val converterFactory = MoshiConverterFactory.create(moshi)
    /**
     * createWithScheduler makes the RxJava calls these services return subscribe on the io
     * scheduler by default.
     */
    private val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    /**
     * Built during construction with Busy registration and NoSession. Its client already holds a
     * CSRF metadata provider, but that provider's Retrofit is not built until it is first used.
     */
    val gateway = createGateway()

    /**
     * The moduleDescriptor parameter shadows the constructor property, and only the
     * parameter reaches the client.
     */
    fun <T> createService(
        type: Class<T>, registrationStrategy: ReloadStrategy,
        sessionStrategy: SessionStrategy,
        moduleDescriptor: ModuleDescriptor
    ): T {
        // For example, host URL H and service name S give H/S/. Retrofit rejects a base URL whose
        // path lacks the trailing slash.
        val baseUrl = "${networkSession.hostConfig.url}/${networkSession.serviceNameProvider.serviceName()}/"
        // The builder is shared by every build in this class, so each build sets its own base URL
        // and client before build().
        return retrofitBuilder
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(
                createOkHttpClient(
                    registrationStrategy,
                    sessionStrategy,
                    moduleDescriptor,
                    ErrorStrategy.ErrorBodyToException(moshi)
                )
            )
            .build()
            .create(type)
    }

    /**
     * The Retrofit inside the fetcher is wrapped in lazy, so creating a provider builds no HTTP
     * client. Without that deferral, createOkHttpClient would call this, which would call
     * createOkHttpClient again, recursing at construction. The deferred client uses Busy
     * registration, NoSession and Passthrough error handling instead of ErrorBodyToException.
     */
    fun createMetadataProvider(moduleDescriptor: ModuleDescriptor) : CsrfTokenFetcher {
        return CsrfTokenFetcher(
            MetadataFetcher(networkSession.serviceNameProvider.serviceName(),
                retrofit = lazy {
                    retrofitBuilder
                    .baseUrl("${networkSession.hostConfig.url}/${networkSession.serviceNameProvider.serviceName()}/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(callAdapterFactory)
                    .client(
                        createOkHttpClient(
                            ReloadStrategy.Busy,
                            SessionStrategy.NoSession,
                            moduleDescriptor,
                            ErrorStrategy.Passthrough
                        )
                    )
                    .build()
                }))
    }

    /**
     * Registration is SelfDriven on this factory's own gateway, and no session is required.
     * credentialsRepository goes only to the session repository factory, while the HTTP client's
     * JwtAuthInterceptor takes networkSession.credentialsRepository.
     */
    fun createSelriraGateway(
        context: Context,
        selriraService: SelriraService,
        credentialsRepository: AuthStore,
        pinRepository: SelriraPinRepository,
        moduleDescriptor: ModuleDescriptor
    ): TokenStore {
        val baseUrl = "${networkSession.hostConfig.url}/${networkSession.serviceNameProvider.serviceName()}/"

        val retrofit = retrofitBuilder
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(createOkHttpClient(
                ReloadStrategy.SelfDriven(gateway),
                SessionStrategy.NoSession,
                moduleDescriptor,
                ErrorStrategy.ErrorBodyToException(moshi)
            )).build()

        return SelriraSessionRepositoryFactory(
            context,
            retrofit,
            selriraService,
            credentialsRepository,
            pinRepository).createSessionRepository()
    }

    /**
     * The base URL is the bare host plus a slash, with no service segment; for example, host H
     * gives H/.
     */
    private fun createGateway() : AuthenticationGateway {

        val retrofit = retrofitBuilder
            .baseUrl("${networkSession.hostConfig.url}/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(createOkHttpClient(
                ReloadStrategy.Busy,
                SessionStrategy.NoSession,
                moduleDescriptor,
                ErrorStrategy.ErrorBodyToException(moshi))
            ).build()

        return GatewayConnector(networkSession, retrofit)
    }

    /**
     * Application interceptors run in the order they are added. CancellationInterceptor sees a
     * request first and CsrfTokenInterceptor sees it last, and responses pass back in reverse
     * order. CommonHeadersInterceptor is a network interceptor, so it runs once per network
     * request, including redirects. Each call starts from a new OkHttpClient, so clients do not
     * share one connection pool.
     */
    private fun createOkHttpClient(
        registrationHandling: ReloadStrategy,
        sessionHandling: SessionStrategy,
        moduleDescriptor: ModuleDescriptor,
        errorHandling: ErrorStrategy
    ): OkHttpClient
            = OkHttpClient()
                .newBuilder()
                .apply {
                    // ErrorMappingInterceptor wraps JWT auth, availability, server time and retry,
                    // so it sees the responses and exceptions those produce.
                    for (interceptor in listOf<Interceptor>(
                        CancellationInterceptor(),
                        ErrorMappingInterceptor(errorHandling, true),
                        JwtAuthInterceptor(
                            registrationHandling,
                            networkSession.credentialsRepository,
                            moduleDescriptor,
                            networkSession.connectionJwtTokenRepository
                        ),
                        AvailabilityInterceptor(onlineStrategy),
                        ServerTimeInterceptor(stringCallback),
                        GatewayRetryInterceptor(sessionHandling, true),
                    )) {
                        addInterceptor(interceptor)
                    }
                }
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(UserAgentInterceptor(metaDataHeader))
                .addInterceptor(CsrfTokenInterceptor(AuthStrategy.TokenConsumerAndProvider(networkSession.csrfTokenRepository, createMetadataProvider(moduleDescriptor))))
                .addNetworkInterceptor(CommonHeadersInterceptor())
                .cookieJar(networkSession.cookieJar)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()

    private fun createLoggingInterceptor(): HttpLoggingInterceptor
            = HttpLoggingInterceptor(NetworkLogging.logger).apply {
                // The level is copied when the interceptor is created, so a later change only
                // affects clients built afterwards.
                level = NetworkLogging.logLevel
            }

    private companion object {
        const val TIMEOUT_SECONDS = 120L
    }

}
