/*
 * Turns raw license error codes into enum values and delivers them on the main thread. handle may
 * be called from any thread. It posts work to a main-looper Handler, which decodes both codes,
 * notifies the optional listener, and logs the status and any affected feature.
 */
package io.gallero.sdk

import android.os.Handler
import android.os.Looper

import io.gallero.sap.LicenseErrorHandler
import io.gallero.sap.SDKLicenseErrorHandler
import io.gallero.sap.SdkFeature
import io.gallero.sap.SdkStatus
import io.gallero.sdk.util.log.Logger

internal class LicenseErrorDispatcher(private val listener: LicenseErrorHandler?, private val logger: Logger)
    : SDKLicenseErrorHandler {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun handle(statusCode: Int, featureCode: Int, errorMessage: String) {

        mainHandler.post {
            // Decoding runs inside the posted block, so an unknown code throws on the main thread,
            // not in the caller.
            val statusType = SdkStatus.fromCode(statusCode)
            val function = SdkFeature.fromCode(featureCode)
            listener?.onLicenseError(statusType, function, errorMessage)
            logger.logDebug("GalleroSDK", "license status:${statusType.name} message:$errorMessage")
            // NoSdkFeature means the error concerns no specific feature, so no feature line is
            // logged.
            if (SdkFeature.NoSdkFeature != function) {
                logger.logDebug("GalleroSDK", "feature not available:${function.name}")
            }
        }
    }
}
