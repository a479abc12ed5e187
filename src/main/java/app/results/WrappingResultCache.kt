package app.results

import io.gallero.sdk.ui.result.ResultWrapper

/**
 * A cache interface which stores results of a generic type [T] by their resultId.
 */
interface WrappingResultCache<T> {
    /**
     * @return the cached result stored under the given [resultId] or `null` if it doesn't exist.
     */
    fun getResult(resultId: String): T?

    /**
     * Removes the result with the given [resultId] from the cache.
     */
    fun removeResult(resultId: String)

    /**
     * Removes the result with the given [resultId] from the cache and returns it.
     */
    fun takeResult(resultId: String): T?

    /**
     * @return [T] class object
     */
    fun getResultType(): Class<T>

    /**
     * It clears the cache.
     */
    fun clear()

    /**
     * It wraps the generic result [T] into a [ResultWrapper] object.
     */
    fun wrapResult(result: T): ResultWrapper<T>
}
