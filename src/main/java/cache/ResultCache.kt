package cache

import android.util.LruCache
import app.results.ResultStore
import io.gallero.genericdocument.entity.GenericDocument

class ResultCache : ResultStore<GenericDocument> {
    /**
     * Once the limit is reached, the least recently used entries are evicted. A get counts as a
     * use.
     */
    val cache: LruCache<String, GenericDocument> = LruCache(CACHE_SIZE_BYTES)

    override fun removeResult(resultId: String) {
        cache.remove(resultId)
    }

    override fun getResultType(): Class<GenericDocument> {
        return GenericDocument::class.java
    }

    override fun clear() {
        cache.evictAll()
    }

    /**
     * Returns null for an unknown id or an entry that has been evicted.
     */
    override fun getResult(resultId: String): GenericDocument? {
        return cache.get(resultId)
    }

    override fun putResult(resultId: String, result: GenericDocument) {
        cache.put(resultId, result)
    }

    companion object {
        const val CACHE_SIZE_BYTES = 32 * 1024 * 1024
    }
}
