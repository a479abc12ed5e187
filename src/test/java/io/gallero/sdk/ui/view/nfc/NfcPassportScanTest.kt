package io.gallero.sdk.ui.view.nfc

import android.app.Application
import io.gallero.sdk.ScannerScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.passportconfig.PassportUiConfig

/**
 * The NFC passport scanner (its MRZ step) behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NfcPassportScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(NfcPassportScannerActivity.ScannerResultContract(), PassportUiConfig())
}
