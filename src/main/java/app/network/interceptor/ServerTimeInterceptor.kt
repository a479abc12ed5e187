/*
 * Passes the Date header of each response to the server-time callback when the header is present,
 * and returns the response untouched.
 */
package app.network.interceptor

import de.torvonia.common.core.StringCallback
import okhttp3.Interceptor
import okhttp3.Response

class ServerTimeInterceptor(
    private val serverTimeUpdater: StringCallback
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val headers = response.headers
        if (headers.names().contains("Date")) {
            serverTimeUpdater.accept(headers["Date"])
        }
        return response
    }
}
