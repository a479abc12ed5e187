package de.torvonia.amg.odatamodel.model

import de.torvonia.common.network.odata.model.StatusEntity

/**
 * A null receiver gives empty strings and ERROR; any status besides SUCCESS or INFORMATION also
 * maps to ERROR.
 */
fun StatusEntity?.toStatusMessage(): StatusMessage {
    return StatusMessage(
        id = this?.idText ?: "",
        text = this?.messageText ?: "",
        number = this?.numberText ?: "",
        resultType = when (this?.typeValue) {
            StatusEntity.Status.SUCCESS -> StatusMessage.ResultType.SUCCESS
            StatusEntity.Status.INFORMATION -> StatusMessage.ResultType.INFORMATION
            else-> StatusMessage.ResultType.ERROR
        }
    )
}
