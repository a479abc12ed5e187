/*
 * Converts a message entity into the form model by mapping the one-letter area codes A, B, K and N
 * to MessageArea values. Any other code maps to UNKNOWN, and the status goes through
 * toStatusMessage.
 */
package app.mapping2

import app.form.MyDataMessage
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.amg.odatamodel.model.toStatusMessage

internal object MessageMapper {
    fun map(messageEntity: MyDataMessageEntity): MyDataMessage =
        MyDataMessage(
            regionId = messageEntity.regionId,
            messageArea = when (messageEntity.messageArea) {
                "A" -> MyDataMessage.MessageArea.ADDRESS_DATA
                "B" -> MyDataMessage.MessageArea.BANK_DATA
                "K" -> MyDataMessage.MessageArea.COMMUNICATION_DATA
                "N" -> MyDataMessage.MessageArea.NAME_DATA
                else -> MyDataMessage.MessageArea.UNKNOWN
            },
            statusMessage = messageEntity.status.toStatusMessage(),
        )
}
