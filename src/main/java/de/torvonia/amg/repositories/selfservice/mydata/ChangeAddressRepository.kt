/*
 * Submits an address change to the self-service API and turns the server's answer back into a
 * ChangeAddress form. submitAddressChange copies the request fields into a ChangeAddressEntity and
 * passes the API observable to fetchFromObservable. mapResponse maps the returned entity,
 * including its check flags and status messages, to the form model.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import de.torvonia.amg.odata.model.address.ChangeAddressEntity
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import app.form.ChangeAddress
import app.form.MyDataMessage
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class ChangeAddressRepository @Inject constructor() : BaseRepository<ChangeAddress, ChangeAddressEntity>() {

    fun submitAddressChange(request: ChangeAddress): Single<ChangeAddress> {
        val api = selfServiceApi.get()
        // The outgoing message list holds one entry, with only the region id set and both other
        // fields null.
        val entity = ChangeAddressEntity(request.regionId,
                request.country,
                request.postCode,
                request.street,
                request.houseNumber,
                request.city,
                request.district,
                request.nameCo,
                request.building,
                request.floor,
                request.roomNumber,
                request.dateOfChange,
                request.isCheckCase,
                message = listOf(MyDataMessageEntity(request.regionId, null, null)))
        return fetchFromObservable(api.changeAddress(entity))
    }

    override fun mapResponse(response: ChangeAddressEntity): Single<ChangeAddress> {
        // A null message list becomes an empty list. The area codes A, B, K and N map to address,
        // bank, communication and name data, and any other code, null included, maps to UNKNOWN.
        // Each status goes through the imported toStatusMessage.
        val messages = response.message?.map {
            MyDataMessage(it.regionId,
                    when (it.messageArea) {
                        "A" -> MyDataMessage.MessageArea.ADDRESS_DATA
                        "B" -> MyDataMessage.MessageArea.BANK_DATA
                        "K" -> MyDataMessage.MessageArea.COMMUNICATION_DATA
                        "N" -> MyDataMessage.MessageArea.NAME_DATA
                        else -> MyDataMessage.MessageArea.UNKNOWN
                    },
                    it.status.toStatusMessage())
        } ?: emptyList()
        // The returned form also carries isPostCodeWrong, isCityWrong, isStreetWrong and
        // adrCheckchg from the response. The entity built in submitAddressChange does not pass
        // these fields.
        return Single.just(ChangeAddress(response.regionId,
                response.country,
                response.postCode,
                response.street,
                response.city,
                response.district,
                response.houseNumber,
                response.nameCo,
                response.building,
                response.floor,
                response.roomNumber,
                response.dateOfChange,
                response.isCheckCase,
                response.isPostCodeWrong,
                response.isCityWrong,
                response.isStreetWrong,
                response.adrCheckchg,
                messages))
    }
}
