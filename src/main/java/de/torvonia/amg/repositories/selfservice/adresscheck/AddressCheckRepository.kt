/*
 * Sends an address to the self-service API for checking and returns the checked result.
 * checkAddress copies the five address fields of the input into an AddressCheckEntity. mapResponse
 * builds the AddressCheck from the response, so its address fields come from the server's answer
 * rather than the input, along with the result code, the three wrong-field flags and a status
 * message.
 */
package de.torvonia.amg.repositories.selfservice.adresscheck

import de.torvonia.amg.odata.model.address.AddressCheckEntity
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class AddressCheckRepository :
    BaseRepository<AddressCheck, AddressCheckEntity>() {

    /**
     * Any result code, flags or status already set on addressToCheck are not sent; only the five
     * address fields go out.
     */
    fun checkAddress(addressToCheck: AddressCheck): Single<AddressCheck> {
        return fetchFromSingle(
            selfServiceApi.get().checkAddress(
                AddressCheckEntity(
                    country = addressToCheck.country,
                    postCode = addressToCheck.postCode,
                    city = addressToCheck.city,
                    street = addressToCheck.street,
                    houseNumber = addressToCheck.houseNumber
                )
            )
        )
    }

    override fun mapResponse(response: AddressCheckEntity): Single<AddressCheck> {
        return Single.just(
            AddressCheck(
                country = response.country,
                postCode = response.postCode,
                city = response.city,
                street = response.street,
                houseNumber = response.houseNumber,
                resultCode = response.resultCode,
                isPostCodeWrong = response.isPostCodeWrong,
                isCityWrong = response.isCityWrong,
                isStreetWrong = response.isStreetWrong,
                statusMessage = response.status.toStatusMessage()
            )
        )
    }

}
