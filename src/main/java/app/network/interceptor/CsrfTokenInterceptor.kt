/*
 * Manages a CSRF token around each request according to the AuthStrategy. GET requests ask the
 * server for a token through a fetch header. Under TokenConsumerAndProvider, PUT, POST and DELETE
 * carry the stored token, and one is fetched first if none or only the Required marker is stored.
 * After the request proceeds, attachCsrfToken reads the x-csrf-token response header and either
 * stores it as the new token or, when the server answers Required, retries through
 * retryWithCsrfToken with a freshly fetched token.
 */
package app.network.interceptor

import app.network2.HttpHeaders
import auth.AuthStrategy
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class CsrfTokenInterceptor(private val handling: AuthStrategy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var pendingRequest: Request? = chain.request()
        var lastResponse: Response? = null

        when (val tokenHandling = handling) {

            is AuthStrategy.TokenProviderOnly -> {
                if (pendingRequest?.method == "GET") {
                    pendingRequest = pendingRequest?.addHeaders(HttpHeaders.csrfFetchHeader)
                }
                lastResponse = pendingRequest?.let { chain.proceed(it) }
            }

            is AuthStrategy.TokenConsumerAndProvider -> {
                // Any other method, such as PATCH or HEAD, proceeds with no CSRF header.
                when (pendingRequest?.method) {
                    "GET" -> pendingRequest =
                        pendingRequest?.addHeaders(HttpHeaders.csrfFetchHeader)
                    "PUT", "POST", "DELETE" -> {
                        val token = tokenHandling.tokenStore.getToken()
                        if (token == null || token == "Required") {
                            pendingRequest = addCsrfHeader(tokenHandling, pendingRequest)
                        } else {
                            pendingRequest = pendingRequest?.addHeaders("x-csrf-token" to token)
                        }
                    }
                }
                lastResponse = pendingRequest?.let { chain.proceed(it) }
            }

            is AuthStrategy.NoAuth -> {
                lastResponse = pendingRequest?.let { chain.proceed(it) }
            }
        }
        // pendingRequest starts as chain.request() and every branch keeps it non-null, so a
        // response always exists for the !!.
        return attachCsrfToken(chain, pendingRequest, lastResponse)!!
    }

    private fun attachCsrfToken(chain: Interceptor.Chain, pendingRequest: Request?, lastResponse: Response?): Response? {
        // No strategy acts unless the response carries this header; without it, the response is
        // returned untouched.
        val token: String? = lastResponse?.header("x-csrf-token")
        if (token != null) {
            when (val tokenHandling = handling) {
                is AuthStrategy.TokenProviderOnly -> {
                    tokenHandling.tokenStore.setToken(token)
                }
                is AuthStrategy.TokenConsumerAndProvider ->
                    when (token) {
                        "Required" -> {
                            return retryWithCsrfToken(chain, tokenHandling, pendingRequest, lastResponse)
                        }
                        else -> {
                            tokenHandling.tokenStore.setToken(token)
                        }
                    }
                is AuthStrategy.NoAuth -> {
                }
            }
        }
        return lastResponse
    }

    private fun retryWithCsrfToken(
        chain: Interceptor.Chain,
        handling: AuthStrategy.TokenConsumerAndProvider,
        request: Request?,
        response: Response?
    ): Response? {
        var pendingRequest = request
        var lastResponse = response
        var retries = 0
        // With MAX_CSRF_RETRIES = 1 the loop runs at most once, and only while the latest response
        // is unsuccessful. A 2xx response that still carries Required is returned as it is.
        while (lastResponse != null && lastResponse?.isSuccessful == false && retries < MAX_CSRF_RETRIES) {
            retries++
            pendingRequest = addCsrfHeader(handling, pendingRequest)

            // close the previous response before retrying
            lastResponse?.close()
            lastResponse = pendingRequest?.let { chain.proceed(it) }
        }
        return lastResponse
    }

    private fun addCsrfHeader(handling: AuthStrategy.TokenConsumerAndProvider, pendingRequest: Request?): Request? {
        // The token is read back from the store after the fetch, not taken from a return value of
        // the fetch.
        handling.tokenFetcher.fetchCsrfToken()

        val token = handling.tokenStore.getToken()
        token?.let {
            return pendingRequest?.addHeaders("x-csrf-token" to it)
        } ?: Timber.w("Executing PUT/POST, but no CSRF token to put in header.")
        return pendingRequest
    }

    companion object {
        /**
         * How often to retry the request to obtain a CSRF token.
         */
        const val MAX_CSRF_RETRIES = 1
    }
}
