/*
 * Requests a new transmission way for a mobile number and extracts the id the service returns.
 * requestNewUeweg sends the request with the id and status left null. mapResponse yields the id as
 * a string only for the expected status and fails with a RepositoryException otherwise.
 */
package de.torvonia.amg.repositories.management

import de.torvonia.amg.odata.model.registration.RegistrationNewTransmissionWayEntity
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class RegistrationNewUewegRepository @Inject constructor() :
    BaseRepository<String, RegistrationNewTransmissionWayEntity>() {
    override fun mapResponse(response: RegistrationNewTransmissionWayEntity): Single<String> {
        // Putting the literals first keeps the comparisons null safe. A matching status whose
        // transmissionWayId is null also falls through to the error.
        return when {
            "/GKV/OG41" == response.statusMessage?.id && "116" == response.statusMessage?.number ->
                response.transmissionWayId?.let { Single.just(it.toString()) }
            else -> null
        } ?: Single.error(RepositoryException(message = "UewegId couldn't be loaded."))
    }

    fun requestNewUeweg(
        regionId: String,
        countryCode: String,
        mobileNumber: String
    ): Single<String> {
        return fetchFromSingle(
            managementServiceApi.requestNewTransmissionWay(
                RegistrationNewTransmissionWayEntity(
                    countryAreaCode = countryCode,
                    mobileNumber = mobileNumber,
                    regionId = regionId,
                    transmissionWayId = null,
                    statusMessage = null
                )
            )
        )
    }
}
