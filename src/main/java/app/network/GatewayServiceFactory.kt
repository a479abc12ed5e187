/*
 * Builds backend service instances by handing each requested class to a RetrofitServiceFactory,
 * along with the reload strategy, session strategy and module descriptor fixed at construction.
 * The base service name from the network session is used here only for the debug log.
 */
package app.network

import auth.ReloadStrategy
import auth.SessionStrategy
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.network.base.NetworkSession
import de.torvonia.common.network.client.gateway.RetrofitServiceFactory

/**
 * Service factory that uses a gateway to connect to the backend system.
 */
public class GatewayServiceFactory(
    private val endpointContext: NetworkSession,
    private val selectedInsuranceProvider: ModuleDescriptor,
    private val registrationHandling: ReloadStrategy,
    private val gatewayDataSourceFactory: RetrofitServiceFactory,
    private val sessionHandling: SessionStrategy,
    ) : ServiceFactory {

    /**
     * A getter rather than a stored value, so the name is read again from the session's provider
     * on each access.
     */
    private val apiBaseUrl
        get() = endpointContext.serviceNameProvider.serviceName()

    /**
     * Creates that service for the backend
     */
    override fun <T> createService(clazz: Class<T>): T {
        timber.log.Timber.d("Creating ${clazz.simpleName} for service: $apiBaseUrl")
        // The returned instance comes straight from the delegate; this class adds no caching or
        // wrapping.
        return gatewayDataSourceFactory.createService(
            type = clazz,
            registrationStrategy = registrationHandling,
            sessionStrategy = sessionHandling,
            moduleDescriptor = selectedInsuranceProvider,
        )
    }
}
