package io.gallero.sdk.ui.view.check

import android.app.Application
import android.view.View
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.check.configuration.CheckConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.R

/**
 * The check recognizer behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(CheckRecognizerActivity.Contract(), CheckConfiguration())

    /** The shutter takes a picture, which the refused licence stops; it does not cancel the screen. */
    @Test
    fun theShutterDoesNotCancel() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(CheckRecognizerActivity.Contract(), CheckConfiguration()) {
            it.findViewById<View>(R.id.shutter_button).performClick()
        }
}
