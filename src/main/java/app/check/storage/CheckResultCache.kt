/*
 * Keeps check recognizer results in memory only, in an LRU cache keyed by result id and capped by
 * the total byte size of their cropped images; entries are lost when evicted or when the process
 * ends.
 */
package app.check.storage

import android.util.LruCache
import app.results.ResultStore
import io.gallero.sdk.check.entity.CheckRecognizerResult

/**
 * Check recognizer results are cached memory-only with this implementation of [ResultStore].
 */
class CheckResultCache : ResultStore<CheckRecognizerResult> {

    // Entries are sized by the byte count of their cropped image.
    private class ResultLruCache :
        LruCache<String, CheckRecognizerResult>(CACHE_SIZE_BYTES) {

        /**
         * A 1000x500 ARGB_8888 crop counts 2,000,000 bytes. A result without a cropped image falls
         * back to the LruCache default of 1, so it barely counts toward the cap.
         */
        override fun sizeOf(key: String?, value: CheckRecognizerResult?): Int {
            return value?.croppedImage?.byteCount ?: super.sizeOf(key, value)
        }
    }

    private val cache = ResultLruCache()

    override fun removeResult(resultId: String) {
        cache.remove(resultId)
    }

    override fun getResultType(): Class<CheckRecognizerResult> {
        return CheckRecognizerResult::class.java
    }

    override fun clear() {
        cache.evictAll()
    }

    override fun getResult(resultId: String): CheckRecognizerResult? {
        return cache.get(resultId)
    }

    override fun putResult(resultId: String, result: CheckRecognizerResult) {
        cache.put(resultId, result)
    }

    companion object {
        /**
         * 134,217,728 bytes, i.e. 128 MiB.
         */
        private const val CACHE_SIZE_BYTES = 1024 * 1024 * 128
    }
}
