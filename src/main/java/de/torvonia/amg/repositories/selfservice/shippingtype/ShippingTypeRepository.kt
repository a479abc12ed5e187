/*
 * Reads the current shipping type together with its status message. getShippingTypes prefers the
 * cached value and falls back to fetchShippingTypes, which calls the API directly. mapResponse
 * takes the first entity of the reply.
 */
package de.torvonia.amg.repositories.selfservice.shippingtype

import de.torvonia.amg.odata.model.shippingtype.ShippingTypeEntity
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single
import shipping.ShippingType

@Singleton
class ShippingTypeRepository @Inject constructor() :
    BaseRepository<ShippingType, List<ShippingTypeEntity>>(true, true) {

    override fun mapResponse(response: List<ShippingTypeEntity>): Single<ShippingType> {
        // The model holds a single ShippingType, so an empty reply becomes a RepositoryException
        // error and any entries after the first are dropped.
        return if (response.isEmpty()) {
            Single.error(RepositoryException("Response was empty, but this wasn't expected to happen."))
        } else {
            response.first().let {
                Single.just(
                    ShippingType(
                        it.type, it.text,
                        it.statusEntity.toStatusMessage()
                    )
                )
            }
        }
    }

    fun fetchShippingTypes(): Single<ShippingType> {
        return fetchFromSingle(selfServiceApi.get().getShippingTypes())
    }

    fun getShippingTypes(): Single<ShippingType> {
        return if (cachedValues.isPresent) Single.just(cachedValues.get()) else fetchShippingTypes()
    }
}
