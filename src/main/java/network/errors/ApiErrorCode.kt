package network.errors

import java.net.HttpURLConnection

/**
 * Every code maps to HTTP 400. FunctionalError keeps code.value as its message, while TechnicalError
 * replaces it with its own text.
 */
sealed class ApiErrorCode(open val code: ClientErrorCode) : HttpException(HttpURLConnection.HTTP_BAD_REQUEST, code.value) {
    data class FunctionalError(
        override val code: ClientErrorCode,
        val uiMessageText: String
    ) : ApiErrorCode(code = code)

    data class TechnicalError(
        override val code: ClientErrorCode,
        override val message: String
    ) : ApiErrorCode(code = code)
}
