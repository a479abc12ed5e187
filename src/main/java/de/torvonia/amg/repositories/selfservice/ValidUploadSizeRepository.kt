/*
 * Serves the valid upload sizes from the self-service API, each pairing a process with its maximum
 * size. getUploadSizes answers from cachedValues when that holds a value and otherwise calls
 * fetchUploadSizes; mapResponse turns the API entities into ValidUploadSize objects.
 */
package de.torvonia.amg.repositories.selfservice

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odata.model.ValidUploadSizeEntity
import de.torvonia.amg.odatamodel.model.ValidUploadSize
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class ValidUploadSizeRepository :
    BaseRepository<List<ValidUploadSize>, List<ValidUploadSizeEntity>>(cacheValues = true) {

    /**
     * Each entity's process and maxSize are copied in order and count is kept; an empty response
     * maps to an empty list.
     */
    override fun mapResponse(response: List<ValidUploadSizeEntity>): Single<List<ValidUploadSize>> {
        return Single.just(
            response.map {
                ValidUploadSize(it.process, it.maxSize)
            }.toList()
        )
    }

    @VisibleForTesting
    fun fetchUploadSizes(): Single<List<ValidUploadSize>> {
        return fetchFromSingle(selfServiceApi.get().getValidUploadSizes())
    }

    fun getUploadSizes(): Single<List<ValidUploadSize>> {
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchUploadSizes()
        }
    }
}
