/*
 * Adapts the endpoint currently active in an EndpointSelection into a BundleDownloadConfig. Host,
 * port and application id are read once at construction. The key and user agent come from shared
 * environment values. The base URL is built on first use.
 */
package de.torvonia.amg.config

import de.torvonia.amg.feature.environment.defaultPassword
import de.torvonia.amg.feature.environment.logger
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.domain.environment.Endpoint
import java.net.URL

class EnvironmentDownloadConfig(environmentEndpointLoader: EndpointSelection) :
    BundleDownloadConfig {

    private val endpoint: Endpoint = environmentEndpointLoader.activeEndpoint

    /**
     * Throws NullPointerException during construction when the active endpoint has no
     * applicationName.
     */
    private val _applicationId: String = endpoint.applicationName!!
    override val applicationId get() = _applicationId

    private val _host: String = endpoint.host
    override val host get() = _host

    private val _port: Int = endpoint.port
    override val port get() = _port

    private val appId: String = logger.asString()

    override val apiKey: String = String(defaultPassword.value)

    override val userAgent get() = appId

    override val baseUrl: String get() = lazyBaseUrl.value

    override val appPackageName = "de.torvonia.amg"

    /**
     * "1" when endpoint selection is allowed, "0" otherwise.
     */
    override val developFlag = if (environmentEndpointLoader.canSelectEndpoint()) "1" else "0"
    private val lazyBaseUrl = lazy {
        URL(
            "https",
            host,
            port,
            ""
        ).toString()
    }
}
