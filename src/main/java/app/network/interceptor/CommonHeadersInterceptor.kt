/*
 * Adds JSON headers to every request before it proceeds. GET requests get only the Accept header,
 * and every other method also gets the Content-Type header.
 */
package app.network.interceptor

import app.network2.HttpHeaders
import okhttp3.Interceptor
import okhttp3.Response

class CommonHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (chain.request().method == "GET") {
            chain.proceedWithHeaders(HttpHeaders.jsonAcceptHeader)
        } else {
            chain.proceedWithHeaders(HttpHeaders.jsonAcceptHeader, HttpHeaders.jsonContentTypeHeader)
        }
    }

    /**
     * Proceeds the chain with the request extended by the given headers.
     */
    private fun Interceptor.Chain.proceedWithHeaders(vararg headers: Pair<String, String>): Response {
        // addHeaders replaces any header of the same name that the request already carries.
        return proceed(request().addHeaders(*headers))
    }
}
