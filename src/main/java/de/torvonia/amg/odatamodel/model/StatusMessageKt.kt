/*
 * Maps a nullable status entity to a StatusMessage, using empty strings for a null entity or null
 * fields.
 */
package de.torvonia.amg.odatamodel.model

import de.torvonia.common.network.odata.model.StatusEntity

fun StatusEntity?.toStatusMessage(): StatusMessage {
    return StatusMessage(
        id = this?.id ?: "",
        message = this?.message ?: "",
        number = this?.number ?: "",
        resultType = when (this?.type) {
            // A null entity, a null type or any other type becomes ERROR.
            StatusEntity.StatusType.SUCCESS -> StatusMessage.ResultType.SUCCESS
            StatusEntity.StatusType.INFORMATION -> StatusMessage.ResultType.INFORMATION
            else-> StatusMessage.ResultType.ERROR
        }
    )
}
