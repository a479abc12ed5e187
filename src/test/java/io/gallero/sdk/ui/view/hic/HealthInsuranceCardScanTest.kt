package io.gallero.sdk.ui.view.hic

import android.app.Application
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The health insurance card scanner behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthInsuranceCardScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(HealthInsuranceCardScannerActivity.ScannerResultContract(), HealthInsuranceCardConfiguration())
}
