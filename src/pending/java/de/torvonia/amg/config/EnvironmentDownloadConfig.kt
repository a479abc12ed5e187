package de.torvonia.amg.config

import de.torvonia.amg.feature.environment.defaultPassword
import de.torvonia.amg.feature.environment.logger
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.domain.environment.Endpoint
import java.net.URL

/**
 * Every value is read once, at construction. A later change of the active endpoint is not seen by
 * an existing instance.
 */
class EnvironmentDownloadConfig(environmentEndpointLoader: EndpointSelection) :
    BundleDownloadConfig {

    private val endpoint: Endpoint = environmentEndpointLoader.getActiveEndpoint()

    /**
     * Throws NullPointerException at construction if the active endpoint has no applicationName.
     */
    private val _applicationId: String = endpoint.applicationName!!
    override fun getApplicationId() = _applicationId

    private val _host: String = endpoint.host
    override fun getHost() = _host

    private val _port: Int = endpoint.port
    override fun getPort()= _port

    private val appId: String = logger.getUserAgent()

    private val apiKey: String = defaultPassword.getString()
    override fun getApiKey() = apiKey

    /**
     * The user agent is the value taken from logger.getUserAgent() at construction.
     */
    override fun getUserAgent() = appId

    override fun getBaseUrl(): String = lazyBaseUrl.value
    override fun getAppPackageName() = appPackageName
    override fun getDevelopFlag()= developFlag

    private val appPackageName = "de.torvonia.amg"

    /**
     * "1" when endpoint selection is possible, otherwise "0".
     */
    private val developFlag = if (environmentEndpointLoader.canSelectEndpoint()) "1" else "0"
    private val lazyBaseUrl = lazy {
        URL(
            "https",
            getHost(),
            getPort(),
            ""
        ).toString()
    }
}
