/*
 * Maps a possibly null network error entity to an API error code.
 */
package errormapping

import de.torvonia.common.network.client.error.ResponseErrorEntity

import network.errors.ApiErrorCode
import network.errors.ClientErrorCode

fun ResponseErrorEntity?.toApiErrorCode(): ApiErrorCode =
    if (this != null && code?.startsWith("FACH-", true) == true) {
        ApiErrorCode.FunctionalError(
            code = ClientErrorCode(code),
            uiMessageText = message.value
        )
    } else {
        // Code X1 with message Timeout gives "X1: Timeout".
        ApiErrorCode.TechnicalError(
            code = ClientErrorCode(this?.code ?: ""),
            message = "${this?.code ?: ""}: ${this?.message?.value ?: ""}"
        )
    }
