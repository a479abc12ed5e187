/*
 * Contract for reacting to a failed license check.
 */
package io.gallero.sdk.ui.view.base

interface LicenseErrorListener {
    fun onLicenseError()
}
