package app.results

/**
 * A cache interface which stores results of a generic type [T] by their resultId.
 */
interface ResultStore<T> {

    /**
     * Stores the provided [result] with the new [resultId] in the result cache.
     */
    fun putResult(resultId: String, result: T)

    /**
     * @return the cached result stored under the given [resultId] or `null` if it doesn't exist.
     */
    fun getResult(resultId: String): T?

    /**
     * Removes the result with the given [resultId] from the cache.
     */
    fun removeResult(resultId: String)

    /**
     * @return [T] class object
     */
    fun getResultType(): Class<T>

    /**
     * It clears the cache.
     */
    fun clear()
}
