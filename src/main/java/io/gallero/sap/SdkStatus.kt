package io.gallero.sap

import android.util.SparseArray

import annotations.PublicApi

/**
 * Codes 0 and 1 are usable states; 10 to 14 are failures, and 2 to 9 are unassigned.
 */
enum class SdkStatus(val code: Int) {
    /**
     * The license is okay.
     */
    StatusOkay(0),

    /**
     * The license is running in trial mode.
     */
    StatusTrial(1),

    /**
     * Failure. No license key set.
     */
    StatusFailureNotSet(10),

    /**
     * Failure. License key is corrupted.
     */
    StatusFailureCorrupted(11),

    /**
     * Failure. Wrong OS.
     */
    StatusFailureWrongOS(12),

    /**
     * Failure. App identifier mismatch.
     */
    StatusFailureAppIDMismatch(13),

    /**
     * Failure. The license has expired.
     */
    StatusFailureExpired(14);

    companion object {

        private val statusesByCode = SparseArray<SdkStatus>().apply {
            SdkStatus.values().forEach {
                put(it.code, it)
            }
        }

        @JvmStatic
        @PublicApi
        fun fromCode(code: Int): SdkStatus {
            // Unassigned codes such as 2 or 15 throw IllegalStateException instead of returning a
            // fallback.
            return statusesByCode.get(code) ?: error("No Status for code: $code")
        }
    }
}
