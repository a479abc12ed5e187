package de.torvonia.amg.odata.di

import app.odata.api.UniversityStatusApi
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.common.network.base.NetworkSession
import de.torvonia.common.network.client.gateway.RetrofitServiceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import app.preferences.AppPreferences
import app.network.GatewayServiceFactory
import app.network.ServiceFactory
import auth.ReloadStrategy
import auth.SessionStrategy

fun odataModules() =
    arrayOf(
        odataModule(),
        environmentModule(),
        stbModule()
    )

private fun stbModule(): Module =
    module {
        // Several singles share the "stbService" qualifier. Koin keys them by type and qualifier
        // together, so each get(named("stbService")) resolves by the type its parameter expects.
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

        // Koin builds singles lazily on first get, so this can be declared after the API single
        // that depends on it.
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

        // This single is unqualified, so any get<SessionStrategy.SessionRequired>() receives this
        // instance, which is tied to the "stbService" session's credentials.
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
