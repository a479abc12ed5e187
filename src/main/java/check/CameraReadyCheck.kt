/*
 * Answers the camera permission check from the SDK initializer's flag, not from Android permission
 * state.
 */
package check

import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.ui.view.base.CameraPermissionChecker

/**
 * Ready only when GalleroSDKInitializer.isInitialized is false.
 */
class CameraReadyCheck : CameraPermissionChecker {
    override fun isCameraPermissionGranted() = GalleroSDKInitializer.isInitialized.not()
}
