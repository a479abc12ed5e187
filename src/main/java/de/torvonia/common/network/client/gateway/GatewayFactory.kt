/*
 * Builds Retrofit API clients for one network session, handing ApiClientFactory a NetworkOptions
 * set of strategies for each client's HTTP stack. Construction eagerly creates an unauthenticated
 * gateway client. createService then builds a client whose registration handling points back at
 * that gateway and whose session handling wraps a freshly built Selrira session repository. CSRF
 * metadata providers come from a lazily built RetrofitServiceFactory that shares the same session,
 * Retrofit builder and callbacks. Every client built here uses the session's host URL, cookie jar
 * and connection JWT token repository.
 */
package de.torvonia.common.network.client.gateway

import android.content.Context
import app.auth2.AuthStore
import app.csrf.MetadataHeader
import app.selrira.error.SelriraService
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
import de.torvonia.common.network.client.network.ApiClientFactory
import de.torvonia.common.network.gateway.GatewayConnector
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import de.torvonia.common.network.kobilsession.SelriraSessionRepositoryFactory
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Apart from the lazy service factory, nothing here changes after construction. The gateway is
 * built once and reused by every client that needs SelfDriven registration.
 */
class GatewayFactory(
    private val context: Context,
    private val endpointContext: NetworkSession,
    private val serverTimeUpdater: StringCallback,
    private val userAgentProvider: MetadataHeader,
    private val internetConnectionHandling: OnlineStrategy,
    private val selriraPinRepository: SelriraPinRepository,
    private val selriraManager: SelriraService,
    private val moshi: Moshi,
    private val selectedInsuranceProvider: ModuleDescriptor,
    private val retrofitBuilder: Retrofit.Builder
) {

    /**
     * Building gateway never touches this, because that client uses NoAuth. The first service or
     * Selrira client triggers it, and RetrofitServiceFactory then builds its own gateway as well.
     */
    private val serviceFactory: RetrofitServiceFactory by lazy {
        buildServiceFactory(endpointContext, selectedInsuranceProvider)
    }

    /**
     * This must stay above gateway. Kotlin runs property initializers top to bottom, so if the two
     * were swapped, createGateway would read this as null.
     */
    private val networkClient: ApiClientFactory = ApiClientFactory(moshi)

    /**
     * Built during construction with Busy registration, NoAuth CSRF and NoSession, so it needs
     * neither the service factory nor an existing session. Both createService and
     * createSelriraGateway pass this same instance into ReloadStrategy.SelfDriven.
     */
    val gateway = createGateway()

    /**
     * Each call builds a new Selrira session repository and a new HTTP client. Nothing is cached
     * between calls.
     */
    fun <T> createService(clazz: Class<T>): T {
        Timber.d("Creating ${clazz.simpleName} for service: $serviceName")

        // Services get SessionRequired around a Selrira repository, unlike the Selrira client
        // itself, which is built with NoSession. getSelriraGateway is evaluated here, so every
        // service gets its own repository instance.
        return createService(
            clazz = clazz,
            registrationHandling = ReloadStrategy.SelfDriven(gateway),
            sessionHandling = SessionStrategy.SessionRequired(getSelriraGateway()),
            selectedInsuranceProvider = selectedInsuranceProvider
        )
    }

    /**
     * Each call returns a new session repository backed by a new HTTP client. Its CSRF handling
     * reads serviceFactory, so the first call can be what initializes that lazy factory.
     */
    fun getSelriraGateway(): TokenStore {
        return createSelriraGateway(
            context = context,
            selriraManager = selriraManager,
            credentialsRepository = endpointContext.credentialsRepository,
            selriraPinRepository = selriraPinRepository,
            selectedInsuranceProvider = selectedInsuranceProvider
        )
    }

    /**
     * The selectedInsuranceProvider parameter shadows the property of the same name, and the
     * public overload passes the property through unchanged. The base URL is serviceName, read at
     * call time, joined with the session's host config URL.
     */
    private fun <T> createService(
        clazz: Class<T>,
        registrationHandling: ReloadStrategy,
        sessionHandling: SessionStrategy,
        selectedInsuranceProvider: ModuleDescriptor
    ): T {
        return networkClient.createRetrofit(
            baseUrl = serviceName,
            hostUrl = endpointContext.hostConfig.url,
            client = networkClient.createHttpClient(
                NetworkOptions(
                    registrationHandling = registrationHandling,
                    csrfTokenHandling = AuthStrategy.TokenConsumerAndProvider(endpointContext.csrfTokenRepository, serviceFactory.createMetadataProvider(selectedInsuranceProvider)),
                    sessionHandling = sessionHandling,
                    internetConnectionHandling = internetConnectionHandling,
                    errorHandling = ErrorStrategy.ErrorBodyToException(moshi)
                ),
                serverTimeUpdater = serverTimeUpdater,
                userAgentProvider = userAgentProvider,
                credentialsRepository = endpointContext.credentialsRepository,
                cookieJar = endpointContext.cookieJar,
                selectedInsuranceProvider = selectedInsuranceProvider,
                connectionJwtTokenRepository = endpointContext.connectionJwtTokenRepository
            )
        ).create(clazz)

    }

    private fun createGateway() : AuthenticationGateway {

        val retrofit = networkClient.createRetrofit(
            baseUrl = "",
            hostUrl = endpointContext.hostConfig.url,
            client =
            networkClient.createHttpClient(
                options = NetworkOptions(
                    registrationHandling = ReloadStrategy.Busy,
                    csrfTokenHandling = AuthStrategy.NoAuth,
                    sessionHandling = SessionStrategy.NoSession,
                    internetConnectionHandling = internetConnectionHandling,
                    errorHandling = ErrorStrategy.ErrorBodyToException(moshi)
                ),
                serverTimeUpdater = serverTimeUpdater,
                userAgentProvider = userAgentProvider,
                credentialsRepository = endpointContext.credentialsRepository,
                cookieJar = endpointContext.cookieJar,
                selectedInsuranceProvider = selectedInsuranceProvider,
                connectionJwtTokenRepository = endpointContext.connectionJwtTokenRepository
            )
        )

        return GatewayConnector(endpointContext, retrofit)
    }

    /**
     * These parameters shadow the constructor properties. The passed credentialsRepository (the
     * session's repository, from getSelriraGateway) goes to both the HTTP client and the session
     * repository factory. Registration runs through the eager gateway, and no session is required.
     */
    private fun createSelriraGateway(
        context: Context,
        selriraManager: SelriraService,
        credentialsRepository: AuthStore,
        selriraPinRepository: SelriraPinRepository,
        selectedInsuranceProvider: ModuleDescriptor
    ): TokenStore {

        val retrofit = networkClient.createRetrofit(
            baseUrl = serviceName,
            hostUrl = endpointContext.hostConfig.url,
            client = networkClient.createHttpClient(
                options = NetworkOptions(
                    registrationHandling = ReloadStrategy.SelfDriven(gateway),
                    csrfTokenHandling = AuthStrategy.TokenConsumerAndProvider(endpointContext.csrfTokenRepository, serviceFactory.createMetadataProvider(selectedInsuranceProvider)),
                    sessionHandling = SessionStrategy.NoSession,
                    internetConnectionHandling = internetConnectionHandling,
                    errorHandling = ErrorStrategy.ErrorBodyToException(moshi)
                ),
                serverTimeUpdater = serverTimeUpdater,
                userAgentProvider = userAgentProvider,
                credentialsRepository = credentialsRepository,
                cookieJar = endpointContext.cookieJar,
                selectedInsuranceProvider = selectedInsuranceProvider,
                connectionJwtTokenRepository = endpointContext.connectionJwtTokenRepository
            )
        )

        // The factory is used once for createSessionRepository and is not kept.
        return SelriraSessionRepositoryFactory(
            context,
            retrofit,
            selriraManager,
            credentialsRepository,
            selriraPinRepository
        ).createSessionRepository()
    }

    /**
     * This is a getter, not a stored value, so every access asks serviceNameProvider again.
     * Clients built after a name change therefore see the new name.
     */
    private val serviceName get() = endpointContext.serviceNameProvider.serviceName()

    /**
     * The parameters shadow the properties of the same names. The lazy serviceFactory passes those
     * same properties in, so the values match. The new factory shares this factory's Retrofit
     * builder, Moshi instance, metadata header, online strategy and server-time callback.
     */
    private fun buildServiceFactory(
        endpointContext: NetworkSession,
        selectedInsuranceProvider: ModuleDescriptor
    ): RetrofitServiceFactory {
        Timber.d("Creating ServiceFactory for service: $serviceName")

        // Accesses the connection JWT token repository before the factory is built
        endpointContext.connectionJwtTokenRepository

        return RetrofitServiceFactory(
            retrofitBuilder = retrofitBuilder,
            networkSession = endpointContext,
            moduleDescriptor = selectedInsuranceProvider,
            moshi = moshi,
            metaDataHeader = userAgentProvider,
            onlineStrategy = internetConnectionHandling,
            stringCallback = serverTimeUpdater
        )
    }
}
