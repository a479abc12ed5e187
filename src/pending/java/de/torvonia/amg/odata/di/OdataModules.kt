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

internal fun managementModules(): Array<Module> = arrayOf(
    odataModule(),
    environmentModule(),
    createManagementModule()
)

/**
 * Nothing here is built at startup; each single is created on first request, so a missing
 * dependency only fails then.
 */
private fun createManagementModule(): Module = module(createdAtStart = false) {

    single(qualifier = named("managementService")) {
        // The mock preference is read inside the lambda whenever the session asks for a base URL,
        // not once when the single is built.
        NetworkSession(
            {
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

    // All lookups here share the "managementService" qualifier, so Koin tells them apart by type
    // alone; each type may be bound only once under that name.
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
