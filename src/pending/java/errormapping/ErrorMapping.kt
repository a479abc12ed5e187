package errormapping

import de.torvonia.common.network.client.error.ResponseErrorEntity

import network.errors.ApiErrorCode
import network.errors.ClientErrorCode

fun ResponseErrorEntity?.toApiErrorCode(): ApiErrorCode =
    if (this != null && codeText?.startsWith("FACH-", true) == true) {
        ApiErrorCode.FunctionalError(
            code = ClientErrorCode.validate(codeText),
            infoMessage = messageText.valueText
        )
    } else {
        ApiErrorCode.TechnicalError(
            code = ClientErrorCode.validate(this?.codeText ?: ""),
            infoMessage = "${this?.codeText ?: ""}: ${this?.messageText?.valueText ?: ""}"
        )
    }
