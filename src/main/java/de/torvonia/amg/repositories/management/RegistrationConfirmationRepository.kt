/*
 * Confirms a registration by sending the region and the confirmation code as a Guid, and accepts
 * the reply only when its status message reports a created user. mapResponse turns that status
 * into a StatusMessage or fails with a RepositoryException that has no message.
 * confirmRegistration drops the value, so callers see only completion or error.
 */
package de.torvonia.amg.repositories.management

import de.torvonia.amg.odata.model.registration.RegistrationConfirmationEntity
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.network.odata.model.StatusEntity
import javax.inject.Singleton
import javax.inject.Inject
import app.common.guid.Guid
import io.reactivex.Completable
import io.reactivex.Single

@Singleton
class RegistrationConfirmationRepository @Inject constructor() :
    BaseRepository<StatusMessage, RegistrationConfirmationEntity>() {

    fun confirmRegistration(regionId: String, confirmationCode: String): Completable {
        // fromCallable keeps a failing Guid.parse inside the chain, so a malformed code reaches
        // the subscriber as onError.
        return Single.fromCallable { Guid.parse(confirmationCode) }
            .flatMap { guid ->
                managementServiceApi.confirmRegistration(
                    RegistrationConfirmationEntity(regionId, guid)
                )
            }
            .let(::fetchFromSingle)
            .ignoreElement()
    }

    override fun mapResponse(response: RegistrationConfirmationEntity): Single<StatusMessage> {
        return when {
            // Every part must match: a null status, or a SUCCESS status with id /GKV/OG50 but
            // another number, ends in the error branch.
            response.statusMessage.isUserSuccessfullyCreated() -> Single.just(
                response.statusMessage.toStatusMessage()
            )
            else -> Single.error(RepositoryException())
        }
    }

    /**
     * Whether the status reports a successfully created user.
     */
    private fun StatusEntity?.isUserSuccessfullyCreated() =
        this != null &&
                type == StatusEntity.StatusType.SUCCESS &&
                id == "/GKV/OG50" &&
                number == "018"

}
