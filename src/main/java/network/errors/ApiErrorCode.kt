package network.errors

import java.net.HttpURLConnection

/**
 * Every code maps to HTTP 400. Functional keeps code.value as its message, while Technical
 * replaces it with its own text.
 */
sealed class ApiErrorCode(open val code: ClientErrorCode) : HttpException(HttpURLConnection.HTTP_BAD_REQUEST, code.value) {
    data class Functional(
        override val code: ClientErrorCode,
        val uiMessage: String
    ) : ApiErrorCode(code = code)

    data class Technical(
        override val code: ClientErrorCode,
        override val message: String
    ) : ApiErrorCode(code = code)
}
