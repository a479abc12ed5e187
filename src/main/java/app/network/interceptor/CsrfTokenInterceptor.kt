package app.network.interceptor

import app.network2.HttpHeaders
import auth.AuthStrategy
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class CsrfTokenInterceptor(private val handling: AuthStrategy) : Interceptor {

    private var pendingRequest: Request? = null
    private var lastResponse: Response? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        pendingRequest = chain.request()

        when (val tokenHandling = handling) {

            is AuthStrategy.TokenProviderOnly -> {
                if (pendingRequest?.method == "GET") {
                    pendingRequest = pendingRequest?.addHeaders(HttpHeaders.csrfFetchHeader)
                }
                lastResponse = pendingRequest?.let { chain.proceed(it) }
            }

            is AuthStrategy.TokenConsumerAndProvider -> {
                when (pendingRequest?.method) {
                    "GET" -> pendingRequest =
                        pendingRequest?.addHeaders(HttpHeaders.csrfFetchHeader)
                    "PUT", "POST", "DELETE" -> {
                        val token = tokenHandling.tokenStore.getToken()
                        if (token == null || token == "Required") {
                            addCsrfHeader(tokenHandling)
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
        attachCsrfToken(chain)
        return lastResponse!!
    }

    private fun attachCsrfToken(chain: Interceptor.Chain) {
        val token: String? = lastResponse?.header("x-csrf-token")
        if (token != null) {
            when (val tokenHandling = handling) {
                is AuthStrategy.TokenProviderOnly -> {
                    tokenHandling.tokenStore.setToken(token)
                }
                is AuthStrategy.TokenConsumerAndProvider ->
                    when (token) {
                        "Required" -> {
                            retryWithCsrfToken(chain, tokenHandling)
                        }
                        else -> {
                            tokenHandling.tokenStore.setToken(token)
                        }
                    }
                is AuthStrategy.NoAuth -> {
                }
            }
        }
    }

    private fun retryWithCsrfToken(chain: Interceptor.Chain, handling: AuthStrategy.TokenConsumerAndProvider) {
        var retries = 0
        while (lastResponse != null && lastResponse?.isSuccessful == false && retries < MAX_CSRF_RETRIES) {
            retries++
            addCsrfHeader(handling)

            // close the previous response before retrying
            lastResponse?.close()
            lastResponse = pendingRequest?.let { chain.proceed(it) }
        }
    }

    private fun addCsrfHeader(handling: AuthStrategy.TokenConsumerAndProvider) {
        handling.tokenFetcher.fetchCsrfToken()

        val token = handling.tokenStore.getToken()
        token?.let {
            pendingRequest = pendingRequest?.addHeaders("x-csrf-token" to it)
        } ?: Timber.w("Executing PUT/POST, but no CSRF token to put in header.")
    }

    companion object {
        /**
         * How often to retry the request to obtain a CSRF token.
         */
        const val MAX_CSRF_RETRIES = 1
    }
}
