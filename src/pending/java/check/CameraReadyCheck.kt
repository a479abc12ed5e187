package check

import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.ui.view.base.o_2

/**
 * Ready only when GalleroSDKInitializer.s.a() returns false.
 */
class CameraReadyCheck : o_2 {
    override fun a() = GalleroSDKInitializer.s.a().not()
}
