/*
 * Adds a User-Agent header from the metadata header provider to every outgoing request before
 * passing it down the chain.
 */
package app.network.interceptor

import app.csrf.MetadataHeader
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentProvider: MetadataHeader) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().addHeaders(
            "User-Agent" to userAgentProvider.header()
        )
        return chain.proceed(request)
    }
}
