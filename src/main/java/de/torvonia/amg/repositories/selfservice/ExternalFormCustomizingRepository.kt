/*
 * Loads the external form customizings from the self-service API and keeps only each entity's
 * identifier. getCustomizings returns the repository's cached value when one is present and
 * otherwise fetches, so once a value is cached, later calls make no request.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.ExternalFormCustomizingEntity
import de.torvonia.amg.odatamodel.model.ExternalFormCustomizing
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class ExternalFormCustomizingRepository :
    BaseRepository<List<ExternalFormCustomizing>, List<ExternalFormCustomizingEntity>>(true, true) {

    private fun fetchCustomizings(): Single<List<ExternalFormCustomizing>> =
        fetchFromSingle(selfServiceApi.get().getExternalFormCustomizings())

    // region type convertors
    override fun mapResponse(response: List<ExternalFormCustomizingEntity>): Single<List<ExternalFormCustomizing>> =
        response.map {
            // Each entity becomes one ExternalFormCustomizing, in the same order.
            ExternalFormCustomizing(it.identifier)
        }.toSingle()
    // endregion

    // region public interface
    fun getCustomizings() =
        if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchCustomizings()
        }
    // endregion
}
