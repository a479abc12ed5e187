/*
 * Hands results out as lightweight wrappers: wrapResult stores each document in the backing store
 * under a fresh random UUID and returns a ResultWrapper that carries only that id and the type,
 * and getResult or takeResult later resolves it.
 */
package cache

import app.results.ResultStore
import app.results.WrappingResultCache
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.result.ResultWrapper

import java.util.UUID

class ResultWrapperStore(val storage: ResultStore<GenericDocument>) : WrappingResultCache<GenericDocument> {

    override fun removeResult(resultId: String) {
        storage.removeResult(resultId)
    }

    override fun getResultType(): Class<GenericDocument> {
        return GenericDocument::class.java
    }

    override fun clear() {
        storage.clear()
    }

    override fun wrapResult(result: GenericDocument): ResultWrapper<GenericDocument> {
        val resultId = UUID.randomUUID().toString()
        storage.putResult(resultId, result)
        return ResultWrapper(resultId, GenericDocument::class.java)
    }

    override fun getResult(resultId: String): GenericDocument? {
        return storage.getResult(resultId)
    }

    /**
     * Reads before removing, so the caller still gets the result even though its entry is removed
     * from the backing store.
     */
    override fun takeResult(resultId: String): GenericDocument? {
        val result = getResult(resultId)
        removeResult(resultId)
        return result
    }
}
