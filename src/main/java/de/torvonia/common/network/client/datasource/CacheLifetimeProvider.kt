/*
 * Supplies a Long lifetime value for a given entity class.
 */
package de.torvonia.common.network.client.datasource

interface CacheLifetimeProvider {
    fun <T> getLifetime(entity: Class<T>): Long
}
