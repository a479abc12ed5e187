package check

import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.ui.view.base.CameraPermissionChecker

/**
 * Ready only when GalleroSDKInitializer.s.a() returns false.
 */
class CameraReadyCheck : CameraPermissionChecker {
    override fun isCameraPermissionGranted() = GalleroSDKInitializer.s.a().not()
}
