package cache

import android.util.LruCache
import app.results.ResultStore
import io.gallero.genericdocument.entity.GenericDocument

class ResultCache : ResultStore<GenericDocument> {
    /**
     * Once the limit is reached, the least recently used entries are evicted. A get counts as a
     * use. Entries are sized by the byte count of their field images, children's included; a
     * document without images counts 1, as in LruCache's default.
     */
    val cache: LruCache<String, GenericDocument> = object : LruCache<String, GenericDocument>(CACHE_SIZE_BYTES) {
        override fun sizeOf(key: String, value: GenericDocument): Int = imageBytes(value).coerceAtLeast(1)
    }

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

        private fun imageBytes(document: GenericDocument): Int =
            document.fields.sumOf { it.image?.byteCount ?: 0 } + document.children.sumOf { imageBytes(it) }
    }
}
