/*
 * Hands check results out as ResultWrapper handles. wrapResult stores each result under a fresh
 * random UUID in the injected ResultStore and returns only the id and type. Callers later read the
 * result with getResult, or read and remove it with takeResult.
 */
package app.check.storage

import app.results.ResultStore
import app.results.WrappingResultCache
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.result.ResultWrapper
import java.util.UUID

/**
 * This helper class manages the check recognizer results.
 *
 * @param storage which strategy to use to store and access the [CheckRecognizerResult]s.
 */
class CheckResultStore(val storage: ResultStore<CheckRecognizerResult>) : WrappingResultCache<CheckRecognizerResult> {

    override fun removeResult(resultId: String) {
        storage.removeResult(resultId)
    }

    override fun getResultType(): Class<CheckRecognizerResult> {
        return CheckRecognizerResult::class.java
    }

    override fun clear() {
        storage.clear()
    }

    override fun wrapResult(result: CheckRecognizerResult): ResultWrapper<CheckRecognizerResult> {
        // A new UUID on every call means wrapping the same result twice stores two independent
        // entries.
        val id = UUID.randomUUID().toString()
        storage.putResult(id, result)
        return ResultWrapper(id, CheckRecognizerResult::class.java)
    }

    override fun getResult(resultId: String): CheckRecognizerResult? {
        return storage.getResult(resultId)
    }

    override fun takeResult(resultId: String): CheckRecognizerResult? {
        // The read happens before the removal, so the value is still returned even though its
        // entry is gone afterwards.
        return getResult(resultId).also { removeResult(resultId) }
    }
}
