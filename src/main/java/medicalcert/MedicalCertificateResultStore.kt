package medicalcert

import android.util.LruCache
import app.results.ResultStore
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult

/**
 * Keeps medical certificate results in memory by result id, the least recently used ones dropped
 * first.
 */
class MedicalCertificateResultStore : ResultStore<MedicalCertificateRecognizerResult> {

    private val cache = LruCache<String, MedicalCertificateRecognizerResult>(CACHE_SIZE)

    override fun removeResult(resultId: String) {
        cache.remove(resultId)
    }

    override fun getResultType(): Class<MedicalCertificateRecognizerResult> {
        return MedicalCertificateRecognizerResult::class.java
    }

    override fun clear() {
        cache.evictAll()
    }

    override fun getResult(resultId: String): MedicalCertificateRecognizerResult? {
        return cache.get(resultId)
    }

    override fun putResult(resultId: String, result: MedicalCertificateRecognizerResult) {
        cache.put(resultId, result)
    }

    companion object {
        private const val CACHE_SIZE = 16
    }
}
