/*
 * Answers one yes-or-no question: is camera permission granted right now.
 */
package io.gallero.sdk.ui.view.base

interface CameraPermissionChecker {

    fun isCameraPermissionGranted(): Boolean
}
