/*
 * Provides the list of selectable shipping types, each a type code with its text.
 * getShippingTypeCustomizings returns the cached list when cachedValues holds one. Otherwise it
 * calls fetchShippingTypeCustomizings, which goes to the API without that check.
 */
package de.torvonia.amg.repositories.selfservice.shippingtype

import de.torvonia.amg.odata.model.shippingtype.ShippingTypeCustomizingEntity
import de.torvonia.amg.repositories.BaseRepository
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single
import shipping.ShippingTypeCustomizing

@Singleton
class ShippingTypeCustomizingRepository @Inject constructor() :
    BaseRepository<List<ShippingTypeCustomizing>, List<ShippingTypeCustomizingEntity>>(
        cacheValues = true,
        shareParallelRequests = true,
        observeDataChanges = false
    ) {

    override fun mapResponse(response: List<ShippingTypeCustomizingEntity>): Single<List<ShippingTypeCustomizing>> {
        // Each entity keeps only its type and text; an empty reply gives an empty list, not an
        // error.
        return response.map { ShippingTypeCustomizing(it.type, it.text) }
            .run { Single.just(this) }
    }

    fun fetchShippingTypeCustomizings(): Single<List<ShippingTypeCustomizing>> {
        return fetchFromSingle(selfServiceApi.get().getShippingTypeCustomizings())
    }

    fun getShippingTypeCustomizings(): Single<List<ShippingTypeCustomizing>> {
        return if (cachedValues.isPresent) Single.just(cachedValues.get())
        else fetchShippingTypeCustomizings()
    }
}
