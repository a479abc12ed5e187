/*
 * Bundles a license status with an optional expiry date and message; isValid accepts both okay and
 * trial.
 */
package io.gallero.sap

import java.util.Date

data class SdkLicenseInfo(
    val status: SdkStatus,
    val expirationDate: Date?,
    val licenseStatusMessage: String?
) {
    val isValid: Boolean
        get() {
            return status == SdkStatus.StatusOkay || status == SdkStatus.StatusTrial
        }
}
