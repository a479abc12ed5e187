/*
 * Retries a request once when the server reports a session error. With SessionRequired, it sends
 * the request with a sessionid header from the token store, unless built for the gateway. If the
 * reply is HTTP 400 and its body holds one of the listed error codes, it closes that reply, clears
 * the stored token and sends again, returning the second reply whatever it is. With NoSession,
 * requests pass straight through.
 */
package app.network.interceptor

import de.torvonia.common.network.base.TokenStore
import auth.SessionStrategy
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class GatewayRetryInterceptor(
    private val handling: SessionStrategy,
    private val isGateway: Boolean = false
) : Interceptor {

    companion object {
        const val ERROR_CODE_OG20_300 = "/GKV/OG20-300"
        const val ERROR_CODE_OG20_040 = "/GKV/OG20-040"
        const val ERROR_CODE_OG20_041 = "/GKV/OG20-041"
        const val ERROR_CODE_OG20_SECURE_APP_040 = "/GKV/OG20_SECURE_APP-040"
        const val ERROR_CODE_OG20_SECURE_APP_041 = "/GKV/OG20_SECURE_APP-041"
    }

    /**
     * Only status 400 leads to a body read. An IOException while reading is logged and counts as
     * no retry, so the original response is returned.
     */
    private fun Response.shouldRetry(): Boolean {
        return try {
            (code == 400 && hasRetryErrorCode())
        } catch (e: IOException) {
            Timber.e(e)
            false
        }
    }

    /**
     * Checks whether the response body contains one of the error codes that trigger a retry
     *
     * @return true if one of the retry error codes is found in the body
     */
    private fun Response.hasRetryErrorCode(): Boolean {
        // A null body string means no retry. Matching is by substring, so a listed code anywhere
        // in the body counts.
        val bodyStr = readBodyString()
        return bodyStr != null && (
                bodyStr.contains(ERROR_CODE_OG20_041) ||
                        bodyStr.contains(ERROR_CODE_OG20_300) ||
                        bodyStr.contains(ERROR_CODE_OG20_040) ||
                        bodyStr.contains(ERROR_CODE_OG20_SECURE_APP_040) ||
                        bodyStr.contains(ERROR_CODE_OG20_SECURE_APP_041)
                )
    }

    private fun proceed(tokenStore: TokenStore, chain: Interceptor.Chain, request: Request): Response {
        return if (isGateway) {
            chain.proceed(request)
        } else {
            // Without a stored token, the request is sent unchanged, with no sessionid header.
            if (tokenStore.getToken() == null) chain.proceed(request)
            else chain.proceed(request.addHeaders("sessionid" to requireNotNull(tokenStore.getToken())))
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return when (val strategy = handling) {
            is SessionStrategy.NoSession -> chain.proceed(request)
            is SessionStrategy.SessionRequired -> {
                val tokenStore = strategy.sessionRepository
                val response = proceed(tokenStore, chain, request)

                if (response.shouldRetry()) {
                    // retry once after clearing the stored token
                    response.close()
                    tokenStore.clearToken()
                    // Uses chain.request() again, the unmodified original, so any sessionid header
                    // is added afresh from what the store holds after clearing.
                    proceed(tokenStore, chain, chain.request())
                } else {
                    response
                }
            }
        }
    }
}
