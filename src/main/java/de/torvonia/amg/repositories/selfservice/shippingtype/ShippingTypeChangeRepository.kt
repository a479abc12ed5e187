/*
 * Sends a change of shipping type and reports the server's status message. changeShippingType
 * builds an entity from the type and text, with null in its third field. It wraps the API reply
 * into a one-element list, matching the List entity type that mapResponse reads.
 */
package de.torvonia.amg.repositories.selfservice.shippingtype

import de.torvonia.amg.odata.model.shippingtype.ShippingTypeEntity
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class ShippingTypeChangeRepository @Inject constructor() :
    BaseRepository<StatusMessage, List<ShippingTypeEntity>>() {

    fun changeShippingType(shippingType: String, shippingTypeText: String): Single<StatusMessage> {
        return fetchFromSingle(selfServiceApi.get().updateShippingType(ShippingTypeEntity(shippingType, shippingTypeText, null)).map { listOf(it) })
    }

    override fun mapResponse(response: List<ShippingTypeEntity>): Single<StatusMessage> {
        return if (response.isEmpty()) {
            Single.error(RepositoryException("Response was empty, but this wasn't expected to happen."))
        } else {
            // Further list entries are ignored; only the first entity's statusEntity becomes the
            // StatusMessage.
            Single.just(response.first().statusEntity.toStatusMessage())
        }
    }
}
