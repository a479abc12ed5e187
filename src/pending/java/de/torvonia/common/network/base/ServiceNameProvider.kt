package de.torvonia.common.network.base

/**
 * Supplies the service name that NetworkSession exposes to callers.
 */
interface ServiceNameProvider {
    val serviceName: String

}
