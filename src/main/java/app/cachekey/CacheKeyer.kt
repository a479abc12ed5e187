package app.cachekey

import coil.request.Options

/**
 * Create cache keys for [data].
 */
interface CacheKeyer<T : Any> {

    /** Create the cache key for [data]. */
    fun key(data: T, options: Options): String?
}
