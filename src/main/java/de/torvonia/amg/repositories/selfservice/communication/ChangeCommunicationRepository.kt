/*
 * Sends a batch of communication changes as a single NewCommunicationEntity request and turns the
 * entity that comes back into a flat list of status responses. sendChanges builds one
 * ChangeCommunicationEntity per input and takes the header fields from the first input. It also
 * adds fixed message and change entries, then hands the API call to fetchFromSingle. mapResponse
 * reads the message and communicationMessage lists of a NewCommunicationEntity, the response type
 * this repository is parameterised with, and converts each status with toStatusMessage.
 */
package de.torvonia.amg.repositories.selfservice.communication

import communication.ChangeCommunicationResponse
import de.torvonia.amg.odata.model.communication.ChangeCommunicationEntity
import de.torvonia.amg.odata.model.communication.ChangeCommunicationMessageEntity
import de.torvonia.amg.odata.model.communication.NewCommunicationEntity
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChangeCommunicationRepository @Inject constructor() :
    BaseRepository<List<ChangeCommunicationResponse>, NewCommunicationEntity>() {
    /**
     * The list must not be empty, because the header is read with get(0), which throws
     * IndexOutOfBoundsException on an empty list. The entities keep the input order.
     */
    fun sendChanges(communications: List<Communication>): Single<List<ChangeCommunicationResponse>> {
        val selfServiceApi = selfServiceApi.get()
        val communicationEntities: MutableList<ChangeCommunicationEntity> = ArrayList(communications.size)
        for (communication in communications) {
            // A null value or countryCallingCode is sent as an empty string, so every entity
            // carries both fields.
            communicationEntities.add(
                ChangeCommunicationEntity(
                    communication.uniqueID,
                    communication.type,
                    communication.commId,
                    communication.counter,
                    communication.value ?: "",
                    communication.countryCallingCode ?: "",
                    communication.action.odataValue
                )
            )
        }
        // Each request carries exactly one message entry with messageCode and one change entry,
        // however many communications are sent.
        val messages: List<ChangeCommunicationMessageEntity> = listOf(ChangeCommunicationMessageEntity(ChangeCommunicationRepository.messageCode, null))
        val changes: List<MyDataMessageEntity> = listOf(MyDataMessageEntity(null, "K", null))
        // The header fields are taken from the first communication; the remaining optional fields keep their defaults.
        val communication: NewCommunicationEntity = NewCommunicationEntity(
            communications.get(0).uniqueID,
            communications.get(0).type,
            communications.get(0).commId,
            communications.get(0).counter,
            message = changes,
            communicationMessage = messages,
            communication = communicationEntities
        )
        return fetchFromSingle(selfServiceApi.createCommunication(communication))
    }

    /**
     * Message entries come first with a null id, followed by the communicationMessage entries with
     * their own uniqueId. For example, 1 message and 2 communication messages give 3 responses,
     * and only the first has no id.
     */
    public override fun mapResponse(response: NewCommunicationEntity): Single<List<ChangeCommunicationResponse>> {
        val communicationResponse: List<ChangeCommunicationResponse> = listOf(
            response.message.map { ChangeCommunicationResponse(null, it.status.toStatusMessage()) },
            response.communicationMessage
                .map { ChangeCommunicationResponse(it.uniqueId, it.statusMessage.toStatusMessage()) }
        ).flatten()
        return Single.just(communicationResponse)
    }

    companion object {
        private const val messageCode = 99
    }
}
