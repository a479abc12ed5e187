package logging

import android.content.Context
import android.util.Log
import io.gallero.sdk.util.log.Logger

/**
 * Logger that writes the SDK's messages to the Android log.
 */
class AndroidLogger(context: Context) : Logger {

    private val defaultTag = "GalleroSDK(${context.packageName})"

    override fun logVerbose(tag: String?, message: String?) {
        Log.v(tag ?: defaultTag, message.orEmpty())
    }

    override fun logDebug(tag: String?, message: String?) {
        Log.d(tag ?: defaultTag, message.orEmpty())
    }

    override fun logInformation(tag: String?, message: String?) {
        Log.i(tag ?: defaultTag, message.orEmpty())
    }

    override fun flush() {}

    override fun logWarning(tag: String?, message: String?) {
        Log.w(tag ?: defaultTag, message.orEmpty())
    }

    override fun logException(throwable: Throwable?) {
        Log.e(defaultTag, throwable?.message.orEmpty(), throwable)
    }
}
