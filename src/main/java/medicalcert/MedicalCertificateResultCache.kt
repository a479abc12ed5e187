package medicalcert

import app.results.ResultStore
import app.results.WrappingResultCache
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import java.util.UUID

/**
 * Stores medical certificate results under new ids and hands out wrappers that refer to them.
 */
class MedicalCertificateResultCache(
    val storage: ResultStore<MedicalCertificateRecognizerResult>
) : WrappingResultCache<MedicalCertificateRecognizerResult> {

    override fun removeResult(resultId: String) {
        storage.removeResult(resultId)
    }

    override fun getResultType(): Class<MedicalCertificateRecognizerResult> {
        return MedicalCertificateRecognizerResult::class.java
    }

    override fun clear() {
        storage.clear()
    }

    override fun wrapResult(result: MedicalCertificateRecognizerResult): ResultWrapper<MedicalCertificateRecognizerResult> {
        val id = UUID.randomUUID().toString()
        storage.putResult(id, result)
        return ResultWrapper(id, MedicalCertificateRecognizerResult::class.java)
    }

    override fun getResult(resultId: String): MedicalCertificateRecognizerResult? {
        return storage.getResult(resultId)
    }

    override fun takeResult(resultId: String): MedicalCertificateRecognizerResult? {
        return getResult(resultId).also { removeResult(resultId) }
    }
}
