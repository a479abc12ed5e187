/*
 * Declares Koin module sets that connect OData API interfaces to network gateways for a management
 * backend and an stb backend. For each backend a qualified NetworkSession feeds a qualified
 * RetrofitServiceFactory, and a GatewayServiceFactory combines the session with reload and session
 * strategies to create the Retrofit API. Service names switch to mock variants when
 * AppPreferences.useMockInsurance is set. The backends are kept apart only by string qualifiers,
 * so a mistyped name fails when Koin resolves it, not at compile time.
 */
package de.torvonia.amg.odata.di

import app.odata.api.RegistrationApi
import auth.ReloadStrategy
import auth.SessionStrategy
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.common.network.base.NetworkSession
import de.torvonia.common.network.client.gateway.RetrofitServiceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.preferences.AppPreferences
import app.network.GatewayServiceFactory
import app.network.ServiceFactory
import app.odata.api.UniversityStatusApi
import org.koin.android.ext.koin.androidContext
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Loaded as a set because the management bindings call get() for unqualified types such as
 * AppPreferences, Moshi and the Retrofit builder, which this module does not declare itself.
 */
internal fun managementModules(): Array<Module> = arrayOf(
    odataModule(),
    environmentModule(),
    createManagementModule()
)

private fun createManagementModule(): Module = module(createdAtStart = false) {

    // The session receives EnvironmentCredentialsProvider as its credential store, so this backend
    // gets the fixed environment login rather than a stored user login.
    single(qualifier = named("managementService")) {
        NetworkSession(
            {
                // The preference is read only when NetworkSession invokes this lambda, not when
                // the single is created, and it goes through the global Koin instance, which must
                // already be started.
                if (getKoin().get<AppPreferences>().useMockInsurance) {
                    "de.torvonia.amg.management.mock"
                } else {
                    "de.torvonia.amg.management"
                }
            },
            get(),
            EnvironmentCredentialsProvider(),
            get(),
            get()
        )
    }

    single<RegistrationApi> {
        get<ServiceFactory>(qualifier = named("managementService")).createService(
            RegistrationApi::class.java
        )
    }

    // ReloadStrategy.Idle and SessionStrategy.NoSession are passed as fixed values here, whereas
    // the stb factory resolves both of them from Koin.
    single<ServiceFactory>(qualifier = named("managementService")) {
        GatewayServiceFactory(
            get(
                qualifier = named("managementService")
            ),
            get(),
            ReloadStrategy.Idle,
            get(named("managementService")),
            SessionStrategy.NoSession
        )
    }

    single<ReloadStrategy>(qualifier = named("managementService")) {
        ReloadStrategy.SelfDriven(
            get<RetrofitServiceFactory>(
                qualifier = named("managementService")
            ).gateway
        )
    }

    // Built with the management NetworkSession, so its gateway talks to whichever service name the
    // lambda above returns.
    single<RetrofitServiceFactory>(qualifier = named("managementService")) {
        RetrofitServiceFactory(
            retrofitBuilder = get(),
            networkSession = get(named("managementService")),
            onlineStrategy = get(),
            stringCallback = get(),
            metaDataHeader = get(),
            moshi = get(),
            moduleDescriptor = get()
        )
    }
}

/**
 * Same layout as managementModules, but with the stb bindings, which use their own qualifier and
 * do not clash with the management names.
 */
fun odataModules() =
    arrayOf(
        odataModule(),
        environmentModule(),
        stbModule()
    )

private fun stbModule(): Module =
    module {
        // The credential slot is resolved from the selfService qualifier instead of the
        // environment provider, and the service name comes from baseUrl().
        single(named("stbService")) {
            NetworkSession(
                { baseUrl() },
                get(),
                get(named("selfService")),
                get(),
                get()
            )
        }

        single {
            get<ServiceFactory>(named("stbService"))
                .createService(UniversityStatusApi::class.java)
        }

        // The third and fourth arguments resolve stb-qualified bindings, and the session strategy
        // is the unqualified SessionRequired single, which is itself built on the stb
        // RetrofitServiceFactory.
        single<ServiceFactory>(named("stbService")) {
            GatewayServiceFactory(
                get(named("stbService")),
                get(),
                get(named("stbService")),
                get(named("stbService")),
                get<SessionStrategy.SessionRequired>()
            )
        }

        single<ReloadStrategy>(named("stbService")) {
            ReloadStrategy.SelfDriven(
                get<RetrofitServiceFactory>(named("stbService"))
                    .gateway
            )
        }

        // Creates the session gateway from the stb factory, passing the Android context and the
        // stb NetworkSession's credentialsRepository; androidContext() needs a context registered
        // when Koin starts.
        single<SessionStrategy.SessionRequired> {
            SessionStrategy.SessionRequired(
                get<RetrofitServiceFactory>(named("stbService")).createSelriraGateway(
                    androidContext(),
                    get(),
                    get<NetworkSession>(named("stbService")).credentialsRepository,
                    get(),
                    get()
                )
            )
        }

        single(named("stbService")) {
            RetrofitServiceFactory(
                retrofitBuilder = get(),
                networkSession = get(named("stbService")),
                onlineStrategy = get(),
                stringCallback = get(),
                metaDataHeader = get(),
                moshi = get(),
                moduleDescriptor = get()
            )
        }
    }

// Service name depends on whether the mock insurance backend is selected in the preferences.
private fun baseUrl(): String =
    if (getKoin().get<AppPreferences>().useMockInsurance) {
        "de.torvonia.amg.stb.mock"
    } else {
        "de.torvonia.amg.stb"
    }

/** Funktionsmodul für das ODATA-Feature. */
private fun createOdataModule() = module {
    // Passes this module's DSL receiver to ODataModuleDefinitions so it can add its definitions.
    ODataModuleDefinitions.configure(this)
}

/**
 * Liefert alle Module, die für das ODATA-Feature benötigt werden.
 */
fun getModules() =
    arrayOf(odataModule(), environmentModule(), createOdataModule())
