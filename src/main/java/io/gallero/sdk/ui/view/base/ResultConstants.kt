/*
 * Holds the result codes and intent extra keys that the scanner activity and its result contract
 * share when they build and parse intents.
 */
package io.gallero.sdk.ui.view.base

import androidx.annotation.RestrictTo

/**
 * Internal use. Result codes and intent extra keys.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ResultConstants {

  const val RESULT_CODE_LICENSE_INVALID = 501

  const val RESULT_CODE_SDK_NOT_INITIALIZED = 502

  const val EXTRA_RESULT_PAGES = "rtuResult"

  const val EXTRA_CUSTOM_CONFIGURATION = "CUSTOM_CONFIGURATION"

  const val EXTRA_CANCELLATION_REASON_TIMEOUT = "CANCELLATION_REASON_TIMEOUT"
}
