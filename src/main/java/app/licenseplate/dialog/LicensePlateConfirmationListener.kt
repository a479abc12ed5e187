/*
 * Callbacks that the confirmation dialog expects its hosting activity to implement.
 */
package app.licenseplate.dialog

import io.gallero.sdk.ui.view.licenseplate.entity.LicensePlateScannerResult

interface LicensePlateConfirmationListener {
    fun onRetry()
    fun onConfirm(result: LicensePlateScannerResult)
}
