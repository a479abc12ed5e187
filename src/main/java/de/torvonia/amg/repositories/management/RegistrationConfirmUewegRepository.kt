/*
 * Confirms a new transmission way by sending the mTAN together with the region and the
 * transmission way id, then turns the service's status message into a list of error texts.
 * mapResponse supplies that list, and flatMapCompletable in confirmUeweg checks it. The call
 * completes when the list is empty and fails with a ConfirmErrorException carrying the texts
 * otherwise.
 */
package de.torvonia.amg.repositories.management

import de.torvonia.amg.odata.model.registration.RegistrationNewTransmissionWayConfirmEntity
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import javax.inject.Singleton
import javax.inject.Inject
import app.common.guid.Guid
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

@Singleton
class RegistrationConfirmUewegRepository @Inject constructor() :
    BaseRepository<List<String>, RegistrationNewTransmissionWayConfirmEntity>() {

    fun confirmUeweg(regionId: String, uewegId: String, mTAN: String): Completable {
        // Parsed before the Completable is built, so anything Guid.parse throws leaves this call
        // directly instead of arriving as onError.
        val guid = Guid.parse(uewegId)
        return managementServiceApi.confirmNewTransmissionWay(
            RegistrationNewTransmissionWayConfirmEntity(
                mtan = mTAN,
                regionId = regionId,
                statusMessage = null,
                transmissionWayId = guid
            )
        ).doOnError { throwable ->
            Timber.e(throwable, "Error sending mTAN code confirmation request.")
        }
            .let(::fetchFromSingle)
            .flatMapCompletable { errors ->
                when {
                    // A missing status message, or one that fails the test in mapResponse, gives
                    // an empty list and so a plain completion.
                    errors.isEmpty() -> Completable.complete()
                    else -> Completable.error(ConfirmErrorException(errors))
                }
            }
    }

    override fun mapResponse(response: RegistrationNewTransmissionWayConfirmEntity): Single<List<String>> {
        return mutableListOf<String>().apply {
            response.statusMessage?.let {
                // At most one message is collected. For id /X, number 205 and text Invalid, the
                // list is [Invalid] and the confirmation fails, while the same text under id
                // /GKV/OG41 is dropped.
                if (it.id != "/GKV/OG41" && it.number == "205" && it.message.isNotBlank()) {
                    add(it.message)
                }
            }
        }.let {
            Single.just(it)
        }
    }

    /**
     *
     * Translates confirmation error messages into an exception.
     * @param errors List of reported errors.
     */
    class ConfirmErrorException(val errors: List<String>) :
        RepositoryException(errors.toTypedArray().contentToString())
}
