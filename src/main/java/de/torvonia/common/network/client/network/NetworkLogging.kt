/*
 * Holds the global logger and level that ApiClientFactory copies into each logging interceptor
 * when it builds a client; later changes affect only clients built afterward.
 */
package de.torvonia.common.network.client.network

import de.torvonia.common.core.ProjectCode
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object NetworkLogging {
    var logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC
    var logger =
        HttpLoggingInterceptor.Logger { message ->
            Timber.tag("[${ProjectCode.ProjectCodeThree.code}] Network").d(message)
        }
}
