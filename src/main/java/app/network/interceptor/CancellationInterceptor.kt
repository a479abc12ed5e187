/*
 * Turns any exception from the rest of the chain into RequestCanceledException when the call was
 * canceled, and rethrows it unchanged otherwise, logging both cases.
 */
package app.network.interceptor

import network.errors.RequestCanceledException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class CancellationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: Exception) {
            val isCanceled = chain.call().isCanceled()
            Timber.wtf(e, "Call was canceled: %b", isCanceled)
            if (isCanceled) {
                // The original exception is not passed on here.
                throw RequestCanceledException
            } else {
                throw e
            }
        }
    }
}
