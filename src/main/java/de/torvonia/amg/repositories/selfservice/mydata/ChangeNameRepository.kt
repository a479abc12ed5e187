/*
 * Submits a name change, optionally with an attached document, to the self-service API and maps
 * the server's answer back into a ChangeName form. submitNameChange builds a ChangeNameEntity from
 * the request, Base64-encodes the document bytes and hands the API observable to
 * fetchFromObservable. mapResponse converts the returned entity and its messages with this file's
 * own status conversion.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import android.util.Base64
import de.torvonia.amg.odata.model.mydata.ChangeNameEntity
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.common.network.odata.model.StatusEntity
import app.form.ChangeName
import app.form.MyDataMessage
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class ChangeNameRepository @Inject constructor() : BaseRepository<ChangeName, ChangeNameEntity>() {

    fun submitNameChange(request: ChangeName): Single<ChangeName> {
        val api = selfServiceApi.get()
        val entity = ChangeNameEntity(request.regionId,
                request.firstname,
                request.lastname,
                request.prefixKey,
                request.additionKey,
                request.title,
                request.nationality,
                request.reasonForNameChangeKey,
                request.docName,
                request.docContent?.let {
                    // Base64.DEFAULT wraps the encoded text into lines. A null docContent leaves
                    // the field null.
                    Base64.encodeToString(it, Base64.DEFAULT)
                },
                request.docLength,
                request.docType,
                listOf((MyDataMessageEntity(request.regionId, null, null))))
        return fetchFromObservable(api.changeName(entity))
    }

    /**
     * This private extension is the one the mapResponse lambda resolves to. A null entity or null
     * fields give empty strings, and code and id are both taken from the entity's id. A null type,
     * and any type other than SUCCESS or INFORMATION, becomes ERROR.
     */
    private fun StatusEntity?.toStatusMessage(): StatusMessage {
        val code = this?.id.orEmpty()
        val message = this?.message.orEmpty()
        val id = this?.id.orEmpty()
        val type = when (this?.type) {
            null -> StatusMessage.ResultType.ERROR
            StatusEntity.StatusType.SUCCESS -> StatusMessage.ResultType.SUCCESS
            StatusEntity.StatusType.INFORMATION -> StatusMessage.ResultType.INFORMATION
            else -> StatusMessage.ResultType.ERROR
        }
        return StatusMessage(code,message,id,type)
    }

    override fun mapResponse(response: ChangeNameEntity): Single<ChangeName> {
        // A null message list becomes empty. The letters map to areas as A, B, K and N, and any
        // other value maps to UNKNOWN.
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
        // Only the name fields and the messages are passed. The document fields are left out, so
        // the form keeps its constructor defaults for them.
        return Single.just(ChangeName(response.regionId,
                response.firstname,
                response.lastname,
                response.prefixKey,
                response.additionKey,
                response.title,
                response.nationality,
                response.reasonForNameChangeKey,
                messages = messages))
    }
}
