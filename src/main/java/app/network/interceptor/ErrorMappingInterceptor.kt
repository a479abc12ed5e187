/*
 * Turns non-success HTTP responses into typed exceptions when the strategy is
 * ErrorBodyToException, and returns every response unchanged under Passthrough. Responses inside
 * HttpStatus.successRange pass through. A 400 is thrown as the API error code parsed from the
 * body, and 401, 403, 404, 408 and 503 map to fixed exceptions. Any other code becomes
 * UnhandledRequestException.
 */
package app.network.interceptor

import app.network2.HttpStatus
import auth.ErrorStrategy
import com.squareup.moshi.Moshi
import errormapping.toApiErrorCode
import network.errors.ForbiddenException
import network.errors.NotFoundException
import network.errors.RequestTimeoutException
import network.errors.ServiceUnavailableException
import network.errors.UnauthorizedException
import network.errors.UnhandledRequestException
import okhttp3.Interceptor
import okhttp3.Response

class ErrorMappingInterceptor(
    private val handling: ErrorStrategy,
    private val isGateway: Boolean = false
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)

        return when (val errorMapping = handling) {
            ErrorStrategy.Passthrough -> {
                originalResponse
            }
            is ErrorStrategy.ErrorBodyToException -> {
                mapErrorResponse(originalResponse, errorMapping.moshi)
            }
        }
    }

    private fun mapErrorResponse(response: Response, moshi: Moshi): Response {
        if (shouldSkipErrorMapping(response)) {
            return response
        }

        val code = response.code

        val successRange = HttpStatus.successRange
        val firstSuccessCode = successRange.first
        val lastSuccessCode = successRange.last
        // Both bounds are inclusive, so the first and the last success code both pass through
        // unmapped.
        if (code > lastSuccessCode || code < firstSuccessCode) {
            try {
                if (code == 400) {
                    // parseErrorEntity returns null on any read or JSON failure, so toApiErrorCode
                    // is called on a nullable entity and has to handle null.
                    throw response.parseErrorEntity(moshi).toApiErrorCode()
                } else if (code == 401) {
                    throw UnauthorizedException
                } else if (code == 403) {
                    throw ForbiddenException
                } else if (code == 408) {
                    throw RequestTimeoutException
                } else if (code == 404) {
                    throw NotFoundException
                } else if (code == 503) {
                    throw ServiceUnavailableException
                } else {
                    val responseError = response.parseErrorEntity(moshi)
                    throw UnhandledRequestException(
                        httpStatusCode = response.code,
                        message = response.message + ", details: ${responseError?.message?.value.orEmpty()}"
                    )
                }
            } finally {
                // The body is closed whichever exception is thrown, because the caller never
                // receives this response. parseErrorEntity reads only a buffered clone, so closing
                // is still needed.
                response.body?.close()
            }
        } else {
            return response
        }
    }

    /**
     * For gateway requests, a 401 response is passed through unmapped unless the request
     * carried a Basic authorization header.
     */
    private fun shouldSkipErrorMapping(response: Response): Boolean {
        if (isGateway && response.code == 401) {
            val hasBasicAuth = response.request.headers["Authorization"]?.contains("Basic") ?: false
            return !hasBasicAuth
        }
        return false
    }
}
