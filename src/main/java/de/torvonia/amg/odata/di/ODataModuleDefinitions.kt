/*
 * Registers Koin singletons under the "selfService" qualifier that together build the member data
 * API client. The API comes from a GatewayServiceFactory built from the qualified network session,
 * other bindings and the session-required strategy. That strategy and the reload strategy both
 * take their gateway from the qualified RetrofitServiceFactory. Koin creates singles on first
 * request, so the call order in configure does not change the wiring.
 */
package de.torvonia.amg.odata.di

import app.odata.api.MemberDataApi
import auth.ReloadStrategy
import auth.SessionStrategy
import app.auth2.AuthStore
import app.auth2.AuthStoreFactory
import de.torvonia.common.network.base.NetworkSession
import de.torvonia.common.network.base.ServiceNameProvider
import de.torvonia.common.network.client.gateway.RetrofitServiceFactory
import app.network.GatewayServiceFactory
import app.network.ServiceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import app.preferences.AppPreferences
import javax.inject.Provider

/** Service-Provider für OData. */
object ODataModuleDefinitions {

    /** Konfiguriert alle Bindings, die für das ODATA-Feature notwendig sind. */
    fun configure(module: Module) {
        // Each helper only registers a definition. Nothing is constructed until MemberDataApi or
        // one of its dependencies is first requested.
        module.networkSessionSelfService()
        module.authStore()
        module.provideSelfServiceProvider()
        module.providerSelfService()
        module.serviceFactoryAuthenticatedInAndroid()
        module.willReloadAuthenticationSession()
        module.requiresAuthenticatedSession()
        module.retrofitServiceFactoryForNetwork()
    }

    private fun Module.networkSessionSelfService() {
        single<NetworkSession>(named("selfService")) {
            // The lambda calls resolveBaseUrl each time the provider is invoked, so the identifier
            // is not fixed when the session is built.
            NetworkSession(
                ServiceNameProvider { resolveBaseUrl() },
                get(),
                get(named("selfService")),
                get(),
                get()
            )
        }
    }

    private fun Module.authStore() {
        single<AuthStore>(named("selfService")) {
            AuthStoreFactory(androidContext()).createStore("selfService")
        }
    }

    private fun Module.provideSelfServiceProvider() {
        single<Provider<MemberDataApi>>(named("selfService")) {
            // Wrapping the lookup defers resolving MemberDataApi until get() is called. Consumers
            // can hold the provider before the client and its network graph exist.
            Provider { resolveService(this) }
        }
    }

    private fun Module.providerSelfService() {
        // This binding has no qualifier; it is the instance the qualified Provider hands out.
        single {
            get<ServiceFactory>(named("selfService")).createService(MemberDataApi::class.java)
        }
    }

    private fun Module.serviceFactoryAuthenticatedInAndroid() {
        single<ServiceFactory>(named("selfService")) {
            // The last argument is the unqualified SessionRequired single registered below.
            GatewayServiceFactory(
                get(named("selfService")),
                get(),
                get(named("selfService")),
                get(named("selfService")),
                get<SessionStrategy.SessionRequired>()
            )
        }
    }

    private fun Module.willReloadAuthenticationSession() {
        single<ReloadStrategy>(named("selfService")) {
            ReloadStrategy.SelfDriven(
                get<RetrofitServiceFactory>(
                    named("selfService")
                ).gateway
            )
        }
    }

    private fun Module.requiresAuthenticatedSession() {
        single {
            // The gateway receives the credentials repository of the qualified NetworkSession
            // singleton.
            SessionStrategy.SessionRequired(
                get<RetrofitServiceFactory>(named("selfService")).createSelriraGateway(
                    androidContext(),
                    get(),
                    get<NetworkSession>(named("selfService")).credentialsRepository,
                    get(),
                    get()
                )
            )
        }
    }

    private fun Module.retrofitServiceFactoryForNetwork() {
        single<RetrofitServiceFactory>(named("selfService")) {
            RetrofitServiceFactory(
                get(),
                get(named("selfService")),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    /** Wählt die Kennung abhängig davon, ob der Mock-Modus aktiv ist. */
    private fun resolveBaseUrl(): String {
        // The preference is read through the global Koin instance on every call. When it is true,
        // the mock identifier is returned.
        return if (KoinJavaComponent.getKoin().get<AppPreferences>().useMockInsurance) {
            "com.example.app.mock"
        } else {
            "com.example.app"
        }
    }

    private fun resolveService(scope: Scope): MemberDataApi {
        // The unqualified MemberDataApi single is resolved from the scope captured by the Provider
        // definition.
        return scope.get<MemberDataApi>()
    }
}
