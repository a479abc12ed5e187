/*
 * Contract for reacting when the SDK was not initialized.
 */
package io.gallero.sdk.ui.view.base

interface SdkInitListener {
    fun onSdkNotInitialized()
}
