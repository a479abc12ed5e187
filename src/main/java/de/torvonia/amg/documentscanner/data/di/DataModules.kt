package de.torvonia.amg.documentscanner.data.di

import auth.ReloadStrategy
import auth.SessionStrategy
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.amg.odata.di.odataModule
import de.torvonia.common.network.base.NetworkSession
import de.torvonia.common.network.client.gateway.RetrofitServiceFactory
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import app.selrira.error.SelriraService
import app.network.GatewayServiceFactory
import app.network.ServiceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.brimeto.service.BrimeToService

/**
 * Koin modules for the `data` layer.
 *
 * Includes `odataModule()` and `environmentModule()` and wires the AUKG
 * network collaborators:
 *
 * - [NetworkSession] keyed under the `aukgService` qualifier.
 * - [BrimeToService], created by the `aukgService` [ServiceFactory].
 * - [GatewayServiceFactory] bound as the `aukgService` [ServiceFactory].
 */
fun getDataModules(): Array<Module> = arrayOf(
    odataModule(),
    environmentModule(),
    buildDataModule(),
)

/**
 * All definitions are singles built lazily on first lookup, so their order here does not matter.
 * Koin keys each one by type plus qualifier, which lets several types share `aukgService`.
 */
private fun buildDataModule(): Module = module {
    // ── NetworkSession, under the `aukgService` qualifier. ──────────────
    single<NetworkSession>(named("aukgService")) {
        // The URL provider is an object that picks its service name per call, so this single
        // session still follows later preference changes.
        NetworkSession(
            serviceNameProvider = AukgBaseUrlProvider,
            hostConfig = get(),
            credentialsRepository = get(named("selfService")),
            connectionJwtTokenRepository = get(),
            csrfTokenRepository = get(),
        )
    }

    // ── Backend ─────────────────────────────────────────────────────────
    single<BrimeToService> {
        (get<ServiceFactory>(named("aukgService"))).createService(BrimeToService::class.java)
    }
    single<ServiceFactory>(named("aukgService")) {
        // The type for `gatewayDataSourceFactory` is inferred from this constructor parameter. The qualifier
        // alone does not choose among the `aukgService` bindings.
        GatewayServiceFactory(
            endpointContext = get<NetworkSession>(named("aukgService")),
            selectedInsuranceProvider = get(),
            registrationHandling = get<ReloadStrategy>(named("aukgService")),
            gatewayDataSourceFactory = get(named("aukgService")),
            sessionHandling = get<SessionStrategy.SessionRequired>(),
        )
    }
    single<ReloadStrategy>(named("aukgService")) {
        ReloadStrategy.SelfDriven(repository = get<RetrofitServiceFactory>(named("aukgService")).gateway)
    }
    single<SessionStrategy.SessionRequired>() {
        val factory = get<RetrofitServiceFactory>(named("aukgService"))
        val context = androidContext()
        val selriraService = get<SelriraService>()
        // The Selrira gateway takes its credentials from the same `aukgService` session singleton
        // that the gateway factory uses.
        val selriraTokenStore = factory.createSelriraGateway(
            context = context,
            selriraService = selriraService,
            credentialsRepository = get<NetworkSession>(named("aukgService")).credentialsRepository,
            pinRepository = get<SelriraPinRepository>(),
            moduleDescriptor = get(),
        )
        SessionStrategy.SessionRequired(sessionRepository = selriraTokenStore)
    }
    // ReloadStrategy and SessionRequired both read from this one instance.
    single<RetrofitServiceFactory>(named("aukgService")) {
        RetrofitServiceFactory(
            retrofitBuilder = get(),
            networkSession = get<NetworkSession>(named("aukgService")),
            onlineStrategy = get(),
            stringCallback = get(),
            metaDataHeader = get(),
            moshi = get(),
            moduleDescriptor = get(),
        )
    }
}
