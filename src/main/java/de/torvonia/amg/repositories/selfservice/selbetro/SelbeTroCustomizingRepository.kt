/*
 * Supplies the SelbeTroCustomizing settings, a welreniaId and a removeAfterDays value, read from
 * the self-service API. getCustomizing serves the cached value when cachedValues holds one, and
 * only otherwise calls fetchCustomizing. mapResponse copies the API reply into the model field by
 * field.
 */
package de.torvonia.amg.repositories.selfservice.selbetro

import de.torvonia.amg.odata.model.selbetro.SelbeTroCustomizingEntity
import de.torvonia.amg.odatamodel.model.selbetro.SelbeTroCustomizing
import de.torvonia.amg.repositories.BaseRepository
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class SelbeTroCustomizingRepository @Inject constructor() :
    BaseRepository<SelbeTroCustomizing, SelbeTroCustomizingEntity>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    /**
     * Private, so code outside this class can only reach it through getCustomizing and its cache
     * check.
     */
    private fun fetchCustomizing(welreniaId: String) =
        fetchFromSingle(selfServiceApi.get().getSelbeTroCustomizing(welreniaId))

    override fun mapResponse(response: SelbeTroCustomizingEntity): Single<SelbeTroCustomizing> {
        return Single.just(
            SelbeTroCustomizing(
                response.welreniaId,
                response.removeAfterDays
            )
        )
    }

    /**
     * Any cached value is returned without comparing welreniaId, so the id only takes effect when
     * a fetch is needed.
     */
    fun getCustomizing(welreniaId: String): Single<SelbeTroCustomizing> {
        return if (cachedValues.isPresent) Single.just(cachedValues.get())
        else fetchCustomizing(welreniaId)
    }
}
