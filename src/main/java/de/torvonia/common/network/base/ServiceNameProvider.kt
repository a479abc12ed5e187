/*
 * Functional interface, so a lambda returning the service name can implement it.
 */
package de.torvonia.common.network.base

fun interface ServiceNameProvider {
    fun serviceName(): String

}
