/*
 * Picks where repository data comes from; each of the three objects pairs a cache flag with a
 * network flag.
 */
package de.torvonia.amg.repositories

/**
 * Data origin resolver;
 */
sealed class DataSource(private val cacheEnabled: Boolean, private val networkEnabled: Boolean) {
    fun usesCache() = cacheEnabled
    fun usesNetwork() = networkEnabled

    object CacheAndNetwork : DataSource(true, true)
    object CacheOnly : DataSource(true, false)
    object NetworkOnly : DataSource(false, true)
}
