/*
 * Builds the self-service module set, which exposes a RetrofitServiceFactory and its
 * AuthenticationGateway under the gatewayRegistrationService qualifier. The factory uses the
 * NetworkSession bound as selfService, so that binding must be loaded alongside these modules.
 */
package de.torvonia.amg.odata.di

import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.common.network.base.AuthenticationGateway
import de.torvonia.common.network.client.gateway.RetrofitServiceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal fun selfServiceModules(): Array<Module> = arrayOf(
    odataModule(),
    environmentModule(),
    createSelfServiceModule()
)

private fun createSelfServiceModule(): Module = module(createdAtStart = false) {

    single<RetrofitServiceFactory>(qualifier = named("gatewayRegistrationService")) {
        RetrofitServiceFactory(
            retrofitBuilder = get(),
            networkSession = get(named("selfService")),
            onlineStrategy = get(),
            stringCallback = get(),
            metaDataHeader = get(),
            moshi = get(),
            moduleDescriptor = get()
        )
    }

    // The gateway is read from the factory singleton above, so both bindings share one
    // RetrofitServiceFactory instance.
    single<AuthenticationGateway>(qualifier = named("gatewayRegistrationService")) {
        get<RetrofitServiceFactory>(qualifier = named("gatewayRegistrationService"))
            .gateway
    }
}
