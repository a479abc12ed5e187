/*
 * Applies an OnlineStrategy to each outgoing request. NoCheck forwards the request unchanged,
 * while FailOnOffline first asks its connection manager whether the device is online.
 */
package app.network.interceptor

import auth.OnlineStrategy
import okhttp3.Interceptor
import okhttp3.Response

class AvailabilityInterceptor(private val handling: OnlineStrategy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        when (val internetConnectionHandling = handling) {

            OnlineStrategy.NoCheck -> {
                return chain.proceed(chain.request())
            }

            is OnlineStrategy.FailOnOffline -> {
                if (!internetConnectionHandling.internetConnectionManager.isOnline()) {
                    // The request still proceeds after this call unless unsupported() throws.
                    internetConnectionHandling.internetConnectionManager.unsupported()
                }
                return chain.proceed(chain.request())
            }
        }
    }
}
