package io.gallero.sdk.ui.view.generictext

import android.app.Application
import app.textscanner.TextDataScannerStep
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.generictext.configuration.GenericTextConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The text data scanner behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextDataScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(TextDataScannerActivity.ResultContract(), TextDataScannerActivity.InputParams(GenericTextConfiguration(), TextDataScannerStep("number", "Nummer", "Nummer scannen")))
}
