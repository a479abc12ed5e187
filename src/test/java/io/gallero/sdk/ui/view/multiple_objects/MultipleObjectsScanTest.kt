package io.gallero.sdk.ui.view.multiple_objects

import android.app.Application
import camera.options.CameraOptions
import io.gallero.sdk.ScannerScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The multiple objects detector behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultipleObjectsScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(MultipleObjectsDetectorActivity.ResultContract(), CameraOptions())
}
