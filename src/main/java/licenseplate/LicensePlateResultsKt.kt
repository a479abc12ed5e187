/*
 * Converts an SDK scan result into the UI-layer result type by passing its four fields in order.
 */
package licenseplate

import io.gallero.sdk.licenseplate.LicensePlateScanResult
import io.gallero.sdk.ui.view.licenseplate.entity.LicensePlateScannerResult

fun LicensePlateScanResult.toScannerResult(): LicensePlateScannerResult =
    LicensePlateScannerResult(rawString, countryCode, licensePlate, confidenceValue)
